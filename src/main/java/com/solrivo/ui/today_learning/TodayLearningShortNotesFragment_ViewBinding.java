/*
 * Binds a fragment's layout views to its fields and sends taps on seven image views to its single
 * onClick method. The constructor looks up each view in the source tree by id and stores it on the
 * fragment. For each clickable view it also keeps a private reference so that unbind can detach
 * the listener later. unbind can run only once after construction: it clears the fragment's
 * fields, then removes and forgets every listener, and a second call throws.
 */
package com.solrivo.ui.today_learning;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;
import com.solrivo.customView.slidinguppanel.SlidingUpPanelLayout;

public class TodayLearningShortNotesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is how a repeated unbind is detected.
   */
  private TodayLearningShortNotesFragment target;

  /**
   * Kept apart from the fragment's ivFullBookmark field because unbind nulls that field before it
   * removes listeners, and it still needs the view at that point; the other view fields here
   * follow the same pattern.
   */
  private View viewIvFullBookmark;

  private View viewIvFullShare;

  private View viewIvFullLike;

  private View viewIvFullNote;

  private View viewIvFullDone;

  private View viewIvFullComment;

  private View viewIvDrawer;

  /**
   * Each required lookup throws if the id is missing from source or, for typed lookups, if the
   * view has the wrong class. Binding therefore stops at the first bad view, and fields assigned
   * before it stay set on the fragment.
   */
  public TodayLearningShortNotesFragment_ViewBinding(final TodayLearningShortNotesFragment target,
      View source) {
    this.target = target;

    // Reused for every clickable lookup, so one found view can be both cast into the fragment's
    // typed field and saved as the plain View whose listener unbind clears.
    View view;
    target.tvNoCard = Utils.findRequiredViewAsType(source, R.id.tvNoCard, "field 'tvNoCard'", TextView.class);
    target.fullImageLayout = Utils.findRequiredViewAsType(source, R.id.fullImageLayout, "field 'fullImageLayout'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The description names both the field and the onClick method, so a lookup failure reports
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.ivFullBookmark, "field 'ivFullBookmark' and method 'onClick'");
    target.ivFullBookmark = Utils.castView(view, R.id.ivFullBookmark, "field 'ivFullBookmark'", AppCompatImageView.class);
    viewIvFullBookmark = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method, so onClick has to tell the buttons apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullShare, "field 'ivFullShare' and method 'onClick'");
    target.ivFullShare = Utils.castView(view, R.id.ivFullShare, "field 'ivFullShare'", AppCompatImageView.class);
    viewIvFullShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullLike, "field 'ivFullLike' and method 'onClick'");
    target.ivFullLike = Utils.castView(view, R.id.ivFullLike, "field 'ivFullLike'", AppCompatImageView.class);
    viewIvFullLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullNote, "field 'ivFullNote' and method 'onClick'");
    target.ivFullNote = Utils.castView(view, R.id.ivFullNote, "field 'ivFullNote'", AppCompatImageView.class);
    viewIvFullNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullDone, "field 'ivFullDone' and method 'onClick'");
    target.ivFullDone = Utils.castView(view, R.id.ivFullDone, "field 'ivFullDone'", AppCompatImageView.class);
    viewIvFullDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are bound for display only and get no listener, so unbind just nulls their
    // fields.
    target.cardDetailLayout = Utils.findRequiredViewAsType(source, R.id.cardDetailLayout, "field 'cardDetailLayout'", RelativeLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.ivUpdArrow = Utils.findRequiredViewAsType(source, R.id.ivUpdArrow, "field 'ivUpdArrow'", ImageView.class);
    target.tvSlideUpDown = Utils.findRequiredViewAsType(source, R.id.tvSlideUpDown, "field 'tvSlideUpDown'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.animatorBack = Utils.findRequiredViewAsType(source, R.id.animatorBack, "field 'animatorBack'", ViewAnimator.class);
    target.ivCardBack = Utils.findRequiredViewAsType(source, R.id.ivCardBack, "field 'ivCardBack'", ImageView.class);
    target.wvDetails = Utils.findRequiredViewAsType(source, R.id.webviewDetails, "field 'wvDetails'", WebView.class);
    target.wvDetailLayout = Utils.findRequiredViewAsType(source, R.id.wvDetailLayout, "field 'wvDetailLayout'", RelativeLayout.class);
    target.tvQuickLearningTitle = Utils.findRequiredViewAsType(source, R.id.tvQuickLearningTitle, "field 'tvQuickLearningTitle'", TextView.class);
    // Click-only binding: the fragment has no field for this view, so viewIvFullComment is the only
    // reference used to clear its listener.
    view = Utils.findRequiredView(source, R.id.ivFullComment, "method 'onClick'");
    viewIvFullComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ivDrawer is likewise click-only; its listener is the whole binding, with nothing assigned on
    // the fragment.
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
    // Copying target to a local and nulling the field before any other work means a second call
    // fails at the check below instead of clearing fields again.
    TodayLearningShortNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the fragment no
    // longer holds those views.
    target.tvNoCard = null;
    target.fullImageLayout = null;
    target.webview = null;
    target.progressBar = null;
    target.ivFullBookmark = null;
    target.ivFullShare = null;
    target.ivFullLike = null;
    target.ivFullNote = null;
    target.ivFullDone = null;
    target.cardDetailLayout = null;
    target.rvHistory = null;
    target.tvNoHistory = null;
    target.mLayout = null;
    target.ivUpdArrow = null;
    target.tvSlideUpDown = null;
    target.tvTitle = null;
    target.animatorBack = null;
    target.ivCardBack = null;
    target.wvDetails = null;
    target.wvDetailLayout = null;
    target.tvQuickLearningTitle = null;

    // Each anonymous listener captures target, so removing it stops the view from referring to the
    // fragment. The private view fields are then nulled so this binder holds no views either.
    viewIvFullBookmark.setOnClickListener(null);
    viewIvFullBookmark = null;
    viewIvFullShare.setOnClickListener(null);
    viewIvFullShare = null;
    viewIvFullLike.setOnClickListener(null);
    viewIvFullLike = null;
    viewIvFullNote.setOnClickListener(null);
    viewIvFullNote = null;
    viewIvFullDone.setOnClickListener(null);
    viewIvFullDone = null;
    viewIvFullComment.setOnClickListener(null);
    viewIvFullComment = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
