/*
 * Runs against the fragment's inflated view. Each lookup throws IllegalStateException naming the
 * field or method if the id is missing or the view has another type. unbind nulls the fields and
 * detaches the drawer listener, and refuses a second call.
 */
package com.solrivo.ui.flashCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Binds FlashCardChapterFragment's fields and routes the drawer button to onClick.
 */
public class FlashCardChapterFragment_ViewBinding implements Unbinder {
  private FlashCardChapterFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewDrawer;

  public FlashCardChapterFragment_ViewBinding(final FlashCardChapterFragment target, View source) {
    this.target = target;

    View view;
    target.rvChapters = Utils.findRequiredViewAsType(source, R.id.rvChapters, "field 'rvChapters'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    viewDrawer = view;
    // Debounced, so a burst of taps on the drawer icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FlashCardChapterFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws instead of touching fields
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapters = null;
    target.tvNoData = null;
    target.tvTitle = null;

    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
  }
}
