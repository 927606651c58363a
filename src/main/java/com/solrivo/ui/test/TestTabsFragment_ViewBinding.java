/*
 * Fills TestTabsFragment's eight view fields from the inflated layout and routes taps on five
 * views to the fragment's onClick through ButterKnife's debouncing listener. tvAssesmentTest,
 * tvModelPaperTest and bDone are both fields and click targets; the back and drawer icons are
 * click targets only. unbind clears every field and listener, and it throws if called a second
 * time.
 */
package com.solrivo.ui.test;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class TestTabsFragment_ViewBinding implements Unbinder {
  private TestTabsFragment target;

  /**
   * References to the five clickable views are kept here so unbind can remove their listeners
   * after the target's fields are nulled.
   */
  private View viewTvAssesmentTest;

  private View viewTvModelPaperTest;

  private View viewBDone;

  private View viewIvBack;

  private View viewIvDrawer;

  @UiThread
  public TestTabsFragment_ViewBinding(final TestTabsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView lookup serves both
    // and castView then checks its type; the message names both uses, so a failure says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tvAssesmentTest, "field 'tvAssesmentTest' and method 'onClick'");
    target.tvAssesmentTest = Utils.castView(view, R.id.tvAssesmentTest, "field 'tvAssesmentTest'", TextView.class);
    viewTvAssesmentTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModelPaperTest, "field 'tvModelPaperTest' and method 'onClick'");
    target.tvModelPaperTest = Utils.castView(view, R.id.tvModelPaperTest, "field 'tvModelPaperTest'", TextView.class);
    viewTvModelPaperTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvChapterList = Utils.findRequiredViewAsType(source, R.id.rvChapterList, "field 'rvChapterList'", RecyclerView.class);
    // The field rvModelPaper is bound to the layout id rvModelPaperTest, not to an id of its own
    // name.
    target.rvModelPaper = Utils.findRequiredViewAsType(source, R.id.rvModelPaperTest, "field 'rvModelPaper'", RecyclerView.class);
    target.assesmentTestLayout = Utils.findRequiredViewAsType(source, R.id.assesmentTestLayout, "field 'assesmentTestLayout'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bDone, "field 'bDone' and method 'onClick'");
    target.bDone = Utils.castView(view, R.id.bDone, "field 'bDone'", TextView.class);
    viewBDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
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
  @CallSuper
  public void unbind() {
    TestTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAssesmentTest = null;
    target.tvModelPaperTest = null;
    target.rvChapterList = null;
    target.rvModelPaper = null;
    target.assesmentTestLayout = null;
    target.tvNoData = null;
    target.bDone = null;

    // Clearing the listeners releases the fragment they capture; each kept view reference is then
    // dropped as well.
    viewTvAssesmentTest.setOnClickListener(null);
    viewTvAssesmentTest = null;
    viewTvModelPaperTest.setOnClickListener(null);
    viewTvModelPaperTest = null;
    viewBDone.setOnClickListener(null);
    viewBDone = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
