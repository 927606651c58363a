/*
 * Sets ChapterNotesFragment's three view fields from the layout and sends taps on the back and
 * drawer icons to its onClick through a debouncing listener. unbind reverses this and may run only
 * once.
 */
package com.solrivo.ui.kc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Binds ChapterNotesFragment's fields and routes the back and drawer buttons to onClick.
 */
public class ChapterNotesFragment_ViewBinding implements Unbinder {
  private ChapterNotesFragment target;

  private View viewBack;

  private View viewDrawer;

  /**
   * Throws if any of the five ids is missing from source or a field's view has the wrong type,
   * naming the field or method in the message.
   */
  public ChapterNotesFragment_ViewBinding(final ChapterNotesFragment target, View source) {
    this.target = target;

    View view;
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rvNotes, "field 'rvNotes'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewBack = view;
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
    ChapterNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotes = null;
    target.tvNoData = null;
    target.tvTitle = null;

    // Removing the listeners drops their captured reference to the fragment; the kept view fields
    // exist so this can happen after the fragment's own fields are cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
  }
}
