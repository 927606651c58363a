/*
 * Copies the five views of a comment row into the fields of CommentsAdapter.Holder and nulls them
 * on unbind; a second unbind throws.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;
import com.solrivo.customView.CircularImageView;

public class CommentsAdapter$Holder_ViewBinding implements Unbinder {
  private CommentsAdapter.Holder target;

  public CommentsAdapter$Holder_ViewBinding(CommentsAdapter.Holder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // Field names differ from their ids here: ivUser is found by R.id.ivPhoto and animator by
    // R.id.ivAnimator. Renaming either id in the layout must be matched both in these lookups and
    // in the Holder annotations.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivUser'", CircularImageView.class);
    target.animator = Utils.findRequiredViewAsType(source, R.id.ivAnimator, "field 'animator'", ViewAnimator.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tvCommentTime, "field 'tvCommentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.ivUser = null;
    target.animator = null;
    target.tvComments = null;
    target.tvCommentTime = null;
  }
}
