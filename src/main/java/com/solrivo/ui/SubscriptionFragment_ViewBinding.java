/*
 * Binds SubscriptionFragment's three view fields and sends a debounced tap on ivDrawer to the
 * fragment's onClick; unbind clears them once and throws on a repeat call.
 */
package com.solrivo.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  /**
   * ivDrawer has no fragment field, so this is the only reference unbind can use to remove its
   * listener.
   */
  private View viewIvDrawer;

  /**
   * Each lookup is required; a missing or mistyped view throws with the quoted description.
   */
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    this.target = target;

    View view;
    target.rvSubscription = Utils.findRequiredViewAsType(source, R.id.rvSubscription, "field 'rvSubscription'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names only the method because this view is bound for its click alone.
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
    // The target is nulled before the fields, so a second unbind throws rather than acting on a
    // cleared fragment.
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubscription = null;
    target.tvNoData = null;
    target.tvTitle = null;

    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
