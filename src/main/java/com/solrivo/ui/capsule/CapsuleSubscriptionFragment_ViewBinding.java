/*
 * Looks up the fragment's plan list, empty-plans text and title in the inflated layout and assigns
 * them to its fields, then wires the back icon to the fragment's onClick. unbind reverses every
 * assignment and may run only once.
 */
package com.solrivo.ui.capsule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleSubscriptionFragment_ViewBinding implements Unbinder {
  private CapsuleSubscriptionFragment target;

  private View viewIvBack;

  public CapsuleSubscriptionFragment_ViewBinding(final CapsuleSubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view has another type, so a renamed id fails at bind time and not on first use.
    target.rvPlans = Utils.findRequiredViewAsType(source, R.id.rvPlans, "field 'rvPlans'", RecyclerView.class);
    target.tvNoPlans = Utils.findRequiredViewAsType(source, R.id.tvNoPlans, "field 'tvNoPlans'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener collapses a burst of quick taps on the back icon into one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CapsuleSubscriptionFragment target = this.target;
    // target is nulled on the first unbind, so a second call finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlans = null;
    target.tvNoPlans = null;
    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
