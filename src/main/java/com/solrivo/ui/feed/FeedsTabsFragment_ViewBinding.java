/*
 * Binds FeedsTabsFragment's feed list, empty-state text and title, and sends debounced clicks on
 * the drawer icon to its onClick, which opens the navigation drawer. unbind clears the fields and
 * the listener, and throws if called a second time.
 */
package com.solrivo.ui.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class FeedsTabsFragment_ViewBinding implements Unbinder {
  private FeedsTabsFragment target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View viewIvDrawer;

  public FeedsTabsFragment_ViewBinding(final FeedsTabsFragment target, View source) {
    this.target = target;

    View view;
    target.rvFeeds = Utils.findRequiredViewAsType(source, R.id.rvFeeds, "field 'rvFeeds'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Throws at bind time if the layout has no ivDrawer view; the message names the onClick method
    // that needed it.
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
    FeedsTabsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeeds = null;
    target.tvNoData = null;
    target.tvTitle = null;

    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
