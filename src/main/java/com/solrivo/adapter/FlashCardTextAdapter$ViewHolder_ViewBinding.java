/*
 * Wires the four views of a card-title row into FlashCardTextAdapter.ViewHolder, and clears them
 * later. The constructor resolves each id inside source and checks its widget type. unbind() nulls
 * the fields and the target, and a second call throws.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class FlashCardTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private FlashCardTextAdapter.ViewHolder target;

  public FlashCardTextAdapter$ViewHolder_ViewBinding(FlashCardTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The two icons must be AppCompatImageView, because the adapter tints them through
    // setColorFilter. The holder's fields are package-private, so this class must stay in the same
    // package.
    target.ivItemComplete = Utils.findRequiredViewAsType(source, R.id.ivItemComplete, "field 'ivItemComplete'", AppCompatImageView.class);
    target.ivItemBookmark = Utils.findRequiredViewAsType(source, R.id.ivItemBookmark, "field 'ivItemBookmark'", AppCompatImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlashCardTextAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemComplete = null;
    target.ivItemBookmark = null;
    target.tvCardName = null;
    target.mainLayout = null;
  }
}
