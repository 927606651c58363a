/*
 * Binds TestPerformanceFragment's eight view fields, including an MPAndroidChart LineChart, and
 * forwards debounced taps on tvTakeTest and ivDrawer to the fragment's single onClick. Neither
 * clickable view is stored on the fragment, so this class keeps both for unbind, which may run
 * only once.
 */
package com.solrivo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.solrivo.R;

public class TestPerformanceFragment_ViewBinding implements Unbinder {
  private TestPerformanceFragment target;

  /**
   * Held only so unbind can detach the listeners; the fragment has no fields for these views.
   */
  private View viewTvTakeTest;

  private View viewIvDrawer;

  /**
   * Main-thread only. Each lookup throws through the ButterKnife helper when the id is absent or
   * the view is not the requested class, so the layout must contain all ten ids.
   */
  @UiThread
  public TestPerformanceFragment_ViewBinding(final TestPerformanceFragment target, View source) {
    this.target = target;

    View view;
    target.testPerformanceLayout = Utils.findRequiredViewAsType(source, R.id.testPerformanceLayout, "field 'testPerformanceLayout'", LinearLayout.class);
    // The layout's testLineChart view must be a LineChart or a subclass for this cast to pass.
    target.testLineChart = Utils.findRequiredViewAsType(source, R.id.testLineChart, "field 'testLineChart'", LineChart.class);
    target.rcTimeline = Utils.findRequiredViewAsType(source, R.id.rcTimeline, "field 'rcTimeline'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.testLineChartLayout = Utils.findRequiredViewAsType(source, R.id.testLineChartLayout, "field 'testLineChartLayout'", RelativeLayout.class);
    target.noDataAvailableLayout = Utils.findRequiredViewAsType(source, R.id.noDataAvailableLayout, "field 'noDataAvailableLayout'", RelativeLayout.class);
    target.dataAvailableLayout = Utils.findRequiredViewAsType(source, R.id.dataAvailableLayout, "field 'dataAvailableLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTakeTest, "method 'onClick'");
    viewTvTakeTest = view;
    // Both listeners call the same onClick, which must branch on the tapped view. Debouncing drops
    // a repeat tap until clicks are re-enabled on the main thread.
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
    TestPerformanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testPerformanceLayout = null;
    target.testLineChart = null;
    target.rcTimeline = null;
    target.tvNoData = null;
    target.tvTitle = null;
    target.testLineChartLayout = null;
    target.noDataAvailableLayout = null;
    target.dataAvailableLayout = null;

    viewTvTakeTest.setOnClickListener(null);
    viewTvTakeTest = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
