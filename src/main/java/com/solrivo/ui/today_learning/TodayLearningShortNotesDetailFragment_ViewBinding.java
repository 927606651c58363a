/*
 * Connects the fragment's annotated fields to views in its inflated layout, and sends clicks on
 * seven views to the fragment's single onClick, which tells them apart by view id. The constructor
 * runs when ButterKnife.bind is called in onCreateView. Each required lookup throws if its id is
 * missing from the layout, naming the field or method in the message. unbind clears every field
 * and detaches every click listener, so the views can no longer call into the fragment.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Holds the fragment until unbind, plus the clickable views, so their listeners can be removed
 * later.
 */
public class TodayLearningShortNotesDetailFragment_ViewBinding implements Unbinder {
  private TodayLearningShortNotesDetailFragment target;

  private View ivFullBookmarkView;
  private View ivFullShareView;
  private View ivFullLikeView;
  private View ivFullNoteView;
  private View ivFullDoneView;
  /**
   * ivFullComment and ivDrawer have no field in the fragment; these references are kept here only
   * so unbind can remove their listeners.
   */
  private View ivFullCommentView;
  private View ivDrawerView;

  public TodayLearningShortNotesDetailFragment_ViewBinding(
      final TodayLearningShortNotesDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoCard = Utils.findRequiredViewAsType(source, R.id.tvNoCard, "field 'tvNoCard'", TextView.class);
    target.fullImageLayout = Utils.findRequiredViewAsType(source, R.id.fullImageLayout, "field 'fullImageLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Views that are both a field and a click target are looked up once, cast to the field type,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ivFullBookmark, "field 'ivFullBookmark' and method 'onClick'");
    target.ivFullBookmark = Utils.castView(view, R.id.ivFullBookmark, "field 'ivFullBookmark'", AppCompatImageView.class);
    ivFullBookmarkView = view;
    // ButterKnife's debouncing listener ignores a new click until the previous one's frame has
    // passed, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullShare, "field 'ivFullShare' and method 'onClick'");
    target.ivFullShare = Utils.castView(view, R.id.ivFullShare, "field 'ivFullShare'", AppCompatImageView.class);
    ivFullShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullLike, "field 'ivFullLike' and method 'onClick'");
    target.ivFullLike = Utils.castView(view, R.id.ivFullLike, "field 'ivFullLike'", AppCompatImageView.class);
    ivFullLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullNote, "field 'ivFullNote' and method 'onClick'");
    target.ivFullNote = Utils.castView(view, R.id.ivFullNote, "field 'ivFullNote'", AppCompatImageView.class);
    ivFullNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullDone, "field 'ivFullDone' and method 'onClick'");
    target.ivFullDone = Utils.castView(view, R.id.ivFullDone, "field 'ivFullDone'", AppCompatImageView.class);
    ivFullDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that are fields only are looked up and cast in one step; they get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.animatorBack = Utils.findRequiredViewAsType(source, R.id.animatorBack, "field 'animatorBack'", ViewAnimator.class);
    target.ivCardBack = Utils.findRequiredViewAsType(source, R.id.ivCardBack, "field 'ivCardBack'", ImageView.class);
    target.wvDetails = Utils.findRequiredViewAsType(source, R.id.webviewDetails, "field 'wvDetails'", WebView.class);
    target.wvDetailLayout = Utils.findRequiredViewAsType(source, R.id.wvDetailLayout, "field 'wvDetailLayout'", RelativeLayout.class);
    target.tvQuickLearningTitle = Utils.findRequiredViewAsType(source, R.id.tvQuickLearningTitle, "field 'tvQuickLearningTitle'", TextView.class);
    // Click-only binding: the view is required in the layout, but no fragment field is set.
    view = Utils.findRequiredView(source, R.id.ivFullComment, "method 'onClick'");
    ivFullCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    ivDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Can run only once: a second call throws, because target has already been set to null.
   */
  @Override
  public void unbind() {
    TodayLearningShortNotesDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are set to null first, so the fragment keeps no references to the old views.
    target.tvNoCard = null;
    target.fullImageLayout = null;
    target.progressBar = null;
    target.ivFullBookmark = null;
    target.ivFullShare = null;
    target.ivFullLike = null;
    target.ivFullNote = null;
    target.ivFullDone = null;
    target.tvTitle = null;
    target.animatorBack = null;
    target.ivCardBack = null;
    target.wvDetails = null;
    target.wvDetailLayout = null;
    target.tvQuickLearningTitle = null;

    // Each stored view's listener is removed and the reference dropped, so a late click cannot
    // reach the released fragment.
    ivFullBookmarkView.setOnClickListener(null);
    ivFullBookmarkView = null;
    ivFullShareView.setOnClickListener(null);
    ivFullShareView = null;
    ivFullLikeView.setOnClickListener(null);
    ivFullLikeView = null;
    ivFullNoteView.setOnClickListener(null);
    ivFullNoteView = null;
    ivFullDoneView.setOnClickListener(null);
    ivFullDoneView = null;
    ivFullCommentView.setOnClickListener(null);
    ivFullCommentView = null;
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
  }
}
