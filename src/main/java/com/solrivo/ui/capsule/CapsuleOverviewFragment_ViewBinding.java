/*
 * Connects CapsuleOverviewFragment's three view fields and its back and drawer click handler to
 * views in the inflated layout. unbind undoes this once.
 */
package com.solrivo.ui.capsule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleOverviewFragment_ViewBinding implements Unbinder {
  private CapsuleOverviewFragment target;

  private View viewIvBack;

  private View viewIvDrawer;

  public CapsuleOverviewFragment_ViewBinding(final CapsuleOverviewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception that names the field, rather than leaving it null.
    target.tvNoCapsule = Utils.findRequiredViewAsType(source, R.id.tvNoCapsule, "field 'tvNoCapsule'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvOverview = Utils.findRequiredViewAsType(source, R.id.rvOverview, "field 'rvOverview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener forwards a click to the fragment's onClick only once it passes the
    // debounce check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    viewIvDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CapsuleOverviewFragment target = this.target;
    // Clearing target first makes a second unbind fail, instead of dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoCapsule = null;
    target.tvTitle = null;
    target.rvOverview = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
