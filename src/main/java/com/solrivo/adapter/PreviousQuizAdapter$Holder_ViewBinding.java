/*
 * Connects PreviousQuizAdapter.Holder's row layout and quiz name fields to views found by id, and
 * unbind nulls both.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Calling unbind twice throws IllegalStateException, since the first call clears target.
 */
public class PreviousQuizAdapter$Holder_ViewBinding implements Unbinder {
  private PreviousQuizAdapter.Holder target;

  public PreviousQuizAdapter$Holder_ViewBinding(PreviousQuizAdapter.Holder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.tvQuizName = Utils.findRequiredViewAsType(source, R.id.tvQuizName, "field 'tvQuizName'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviousQuizAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvQuizName = null;
  }
}
