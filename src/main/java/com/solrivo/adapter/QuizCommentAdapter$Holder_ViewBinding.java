/*
 * Fills QuizCommentAdapter.Holder's user name, comment and like count fields from views found by
 * id, and nulls them in unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * target is held until unbind; the first unbind clears it, so calling unbind again throws
 * IllegalStateException.
 */
public class QuizCommentAdapter$Holder_ViewBinding implements Unbinder {
  private QuizCommentAdapter.Holder target;

  public QuizCommentAdapter$Holder_ViewBinding(QuizCommentAdapter.Holder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // Each lookup fails with the quoted field name in its message when the id is missing from the
    // row.
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizCommentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvComment = null;
    target.tvLikeCount = null;
  }
}
