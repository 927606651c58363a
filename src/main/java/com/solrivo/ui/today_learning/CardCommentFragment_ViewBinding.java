/*
 * Points CardCommentFragment's comment list and no-comments text at views in the layout and clears
 * them again in unbind.
 */
package com.solrivo.ui.today_learning;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Binds CardCommentFragment's list and its empty-list text; a missing id or wrong type fails,
 * naming the field.
 */
public class CardCommentFragment_ViewBinding implements Unbinder {
  private CardCommentFragment target;

  public CardCommentFragment_ViewBinding(CardCommentFragment target, View source) {
    this.target = target;

    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
  }

  /**
   * A second unbind throws, since target is nulled on the first; after it the fragment holds no
   * view references from this binding.
   */
  @Override
  public void unbind() {
    CardCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComments = null;
    target.tvNoComments = null;
  }
}
