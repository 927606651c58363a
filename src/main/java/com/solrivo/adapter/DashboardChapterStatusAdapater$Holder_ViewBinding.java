/*
 * Fills DashboardChapterStatusAdapater.Holder's chapter name, progress bar and percentage fields
 * by looking up their ids in the row view, and nulls them again in unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Holds its target until unbind. Calling unbind a second time throws IllegalStateException,
 * because target is already null.
 */
public class DashboardChapterStatusAdapater$Holder_ViewBinding implements Unbinder {
  private DashboardChapterStatusAdapater.Holder target;

  public DashboardChapterStatusAdapater$Holder_ViewBinding(DashboardChapterStatusAdapater.Holder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvDonePercentage = Utils.findRequiredViewAsType(source, R.id.tvDonePercentage, "field 'tvDonePercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardChapterStatusAdapater.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterName = null;
    target.progressBar = null;
    target.tvDonePercentage = null;
  }
}
