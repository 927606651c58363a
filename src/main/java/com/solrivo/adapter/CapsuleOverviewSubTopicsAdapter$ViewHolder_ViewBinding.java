/*
 * Binds the four view fields of a sub-topic row to views in an inflated row layout, and clears
 * them again on unbind. The constructor looks up each view by id in the source view and casts it
 * to the field's type. unbind nulls every field and rejects a second call.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleOverviewSubTopicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CapsuleOverviewSubTopicsAdapter.ViewHolder target;

  /**
   * Every lookup is required, because Utils.findRequiredViewAsType throws when an id is missing or
   * the view has the wrong class. The row layout must therefore contain all four ids with matching
   * widget types.
   */
  public CapsuleOverviewSubTopicsAdapter$ViewHolder_ViewBinding(
      CapsuleOverviewSubTopicsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tvTopicNum, "field 'tvTopicNum'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    CapsuleOverviewSubTopicsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind fails the null check above.
    this.target = null;

    target.mainLayout = null;
    target.tvTopicNum = null;
    target.tvTopicTitle = null;
    target.ivContent = null;
  }
}
