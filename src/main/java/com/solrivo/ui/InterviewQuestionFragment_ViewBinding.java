/*
 * Connects InterviewQuestionFragment's fields to views in an inflated layout, sends taps on five
 * of those views to the fragment's single onClick, and undoes both in unbind. The constructor
 * looks up each view under source by id. It stores eleven of them on the fragment and keeps the
 * five clickable ones in private fields of its own, because ivBack, doneFilter and ivDrawer have
 * no fragment field to reach them through later. unbind may run once, after the constructor; a
 * second call throws.
 */
package com.solrivo.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class InterviewQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared to null first thing in
   * unbind, which is how a repeated unbind is detected.
   */
  private InterviewQuestionFragment target;

  /**
   * Views that carry a click listener are kept here so unbind can remove the listener; for ivBack,
   * doneFilter and ivDrawer these are the only references held.
   */
  private View viewIvOption1;

  private View viewQuesFilterLayout;

  private View viewIvBack;

  private View viewDoneFilter;

  private View viewIvDrawer;

  /**
   * Must run on the main thread, as the annotation states. Each lookup is required: a missing id
   * or a view of the wrong class makes the ButterKnife helper throw, and the quoted text names the
   * field or method in that error.
   */
  @UiThread
  public InterviewQuestionFragment_ViewBinding(final InterviewQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.rcFaq = Utils.findRequiredViewAsType(source, R.id.rcFaq, "field 'rcFaq'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivOption1 is both a field and a click source, so the view is found once, cast for the field,
    // and the untyped reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivOption1, "field 'ivOption1' and method 'onClick'");
    target.ivOption1 = Utils.castView(view, R.id.ivOption1, "field 'ivOption1'", ImageView.class);
    viewIvOption1 = view;
    // The debouncing listener drops a tap that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap reaches onClick once. Every source here calls the same
    // onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quesFilterLayout, "field 'quesFilterLayout' and method 'onClick'");
    target.quesFilterLayout = Utils.castView(view, R.id.quesFilterLayout, "field 'quesFilterLayout'", RelativeLayout.class);
    viewQuesFilterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbAllQues = Utils.findRequiredViewAsType(source, R.id.cbAllQues, "field 'cbAllQues'", CheckBox.class);
    target.cbDone = Utils.findRequiredViewAsType(source, R.id.cbDone, "field 'cbDone'", CheckBox.class);
    target.cbNoneDone = Utils.findRequiredViewAsType(source, R.id.cbNoneDone, "field 'cbNoneDone'", CheckBox.class);
    target.cbBookmark = Utils.findRequiredViewAsType(source, R.id.cbBookmark, "field 'cbBookmark'", CheckBox.class);
    target.cbNoneBookmark = Utils.findRequiredViewAsType(source, R.id.cbNoneBookmark, "field 'cbNoneBookmark'", CheckBox.class);
    target.tvNoFaq = Utils.findRequiredViewAsType(source, R.id.tvNoFaq, "field 'tvNoFaq'", TextView.class);
    // ivBack, doneFilter and ivDrawer are bound only for their clicks; the fragment has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneFilter, "method 'onClick'");
    viewDoneFilter = view;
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
    InterviewQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcFaq = null;
    target.swipeRefresh = null;
    target.tvTitle = null;
    target.ivOption1 = null;
    target.quesFilterLayout = null;
    target.cbAllQues = null;
    target.cbDone = null;
    target.cbNoneDone = null;
    target.cbBookmark = null;
    target.cbNoneBookmark = null;
    target.tvNoFaq = null;

    viewIvOption1.setOnClickListener(null);
    viewIvOption1 = null;
    viewQuesFilterLayout.setOnClickListener(null);
    viewQuesFilterLayout = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewDoneFilter.setOnClickListener(null);
    viewDoneFilter = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
