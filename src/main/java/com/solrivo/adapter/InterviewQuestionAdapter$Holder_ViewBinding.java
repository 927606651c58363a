/*
 * Looks up the five views of an InterviewQuestionAdapter.Holder row by id, casts each to its
 * declared class and stores it in the holder. unbind drops those references.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * target is kept until unbind, which sets it to null first, so any later unbind throws
 * IllegalStateException.
 */
public class InterviewQuestionAdapter$Holder_ViewBinding implements Unbinder {
  private InterviewQuestionAdapter.Holder target;

  public InterviewQuestionAdapter$Holder_ViewBinding(InterviewQuestionAdapter.Holder target, View source) {
    this.target = target;

    target.expendLayout = Utils.findRequiredViewAsType(source, R.id.expendLayout, "field 'expendLayout'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    // btnDone and btnBookmark are bound as TextView, so the layout may use any TextView subclass
    // for them.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", TextView.class);
    target.btnBookmark = Utils.findRequiredViewAsType(source, R.id.btnBookmark, "field 'btnBookmark'", TextView.class);
  }

  @Override
  public void unbind() {
    InterviewQuestionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendLayout = null;
    target.tvQuestion = null;
    target.tvAnswer = null;
    target.btnDone = null;
    target.btnBookmark = null;
  }
}
