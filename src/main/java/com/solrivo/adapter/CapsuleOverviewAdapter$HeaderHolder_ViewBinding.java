/*
 * Looks up the six views of the capsule overview header row (title, progress bar, done percentage,
 * study time, counts and view count) and sets them back to null on unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleOverviewAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private CapsuleOverviewAdapter.HeaderHolder target;

  public CapsuleOverviewAdapter$HeaderHolder_ViewBinding(CapsuleOverviewAdapter.HeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view is of another class; the progressBar view must really be a ProgressBar or a
    // subclass of it.
    target.tvCapsuleTitle = Utils.findRequiredViewAsType(source, R.id.tvCapsuleTitle, "field 'tvCapsuleTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvDonePercentage = Utils.findRequiredViewAsType(source, R.id.tvDonePercentage, "field 'tvDonePercentage'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CapsuleOverviewAdapter.HeaderHolder target = this.target;
    // Only one unbind per binding: target is already null after the first, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCapsuleTitle = null;
    target.progressBar = null;
    target.tvDonePercentage = null;
    target.tvStudyTime = null;
    target.tvCounts = null;
    target.tvViewCount = null;
  }
}
