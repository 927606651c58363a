/*
 * Fills FlashCardFragment's four view fields from the inflated layout and hooks the back and
 * drawer icons to the fragment's onClick. The constructor must run before the fragment reads those
 * fields. unbind clears the fields and listeners again, and a second call throws.
 */
package com.solrivo.ui.flashCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Binds FlashCardFragment's fields and routes the back and drawer buttons to onClick.
 */
public class FlashCardFragment_ViewBinding implements Unbinder {
  private FlashCardFragment target;

  private View viewBack;

  private View viewDrawer;

  /**
   * Each lookup throws when the id is missing from source or the view has the wrong type; the
   * quoted text is the name used in that error.
   */
  public FlashCardFragment_ViewBinding(final FlashCardFragment target, View source) {
    this.target = target;

    View view;
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rvCards, "field 'rvCards'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.ivCardBg, "field 'ivCardBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before doClick hands the
    // tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FlashCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCards = null;
    target.tvNoData = null;
    target.tvTitle = null;
    target.ivCardBg = null;

    // The listeners capture target through their anonymous classes, so removing them stops the
    // views from keeping the fragment reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
  }
}
