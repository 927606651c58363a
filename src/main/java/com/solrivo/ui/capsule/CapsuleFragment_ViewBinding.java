/*
 * Connects CapsuleFragment's annotated view fields to views from the inflated layout and forwards
 * drawer icon clicks to its onClick. unbind releases those references and the click listener, and
 * may be called only once.
 */
package com.solrivo.ui.capsule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleFragment_ViewBinding implements Unbinder {
  private CapsuleFragment target;

  private View viewIvDrawer;

  public CapsuleFragment_ViewBinding(final CapsuleFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoCapsule = Utils.findRequiredViewAsType(source, R.id.tvNoCapsule, "field 'tvNoCapsule'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    viewIvDrawer = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CapsuleFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvNoCapsule = null;
    target.tvTitle = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
