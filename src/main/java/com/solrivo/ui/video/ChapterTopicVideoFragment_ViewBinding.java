/*
 * Connects a fragment's layout views to its fields and routes taps on ten views to its one onClick
 * method. The constructor finds each view in the source tree by id, assigns the typed ones to the
 * fragment, and keeps a private View reference for every view it gives a listener. unbind reverses
 * this only once: it nulls the fragment's fields, then detaches and forgets each listener, and
 * throws if called again.
 */
package com.solrivo.ui.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class ChapterTopicVideoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null check there rejects a repeated call.
   */
  private ChapterTopicVideoFragment target;

  /**
   * unbind clears the fragment's ivDone before removing listeners, so this separate reference is
   * what lets it still reach the view; the fields below serve the same role for their views.
   */
  private View viewIvDone;

  private View viewIvLike;

  private View viewIvBookmark;

  private View viewVideosFilterLayout;

  private View viewIvOption1;

  private View viewIvBack;

  private View viewIvDrawer;

  private View viewIvNote;

  private View viewIvComment;

  private View viewDoneFilter;

  /**
   * A missing id or, for typed lookups, a wrong view class makes the lookup throw, ending binding
   * with the fields already assigned left in place.
   */
  public ChapterTopicVideoFragment_ViewBinding(final ChapterTopicVideoFragment target, View source
      ) {
    this.target = target;

    View view;
    // The field name rvCards differs from the id rvVideo. The description string uses the field
    // name, so an error names the Java field rather than the id.
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvCards'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDone, "field 'ivDone' and method 'onClick'");
    target.ivDone = Utils.castView(view, R.id.ivDone, "field 'ivDone'", ImageView.class);
    viewIvDone = view;
    // All listeners forward the clicked view to the same onClick, which has to branch on its id.
    // The debouncing base class drops a second click that comes before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBookmark, "field 'ivBookmark' and method 'onClick'");
    target.ivBookmark = Utils.castView(view, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
    viewIvBookmark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The checkboxes are bound without listeners here, so toggling them is not reported through
    // onClick by this binder.
    target.btnOptions = Utils.findRequiredViewAsType(source, R.id.btnOptions, "field 'btnOptions'", LinearLayout.class);
    target.cbBookmark = Utils.findRequiredViewAsType(source, R.id.cbBookmark, "field 'cbBookmark'", CheckBox.class);
    target.cbDone = Utils.findRequiredViewAsType(source, R.id.cbDone, "field 'cbDone'", CheckBox.class);
    target.cbNoneBookmark = Utils.findRequiredViewAsType(source, R.id.cbNoneBookmark, "field 'cbNoneBookmark'", CheckBox.class);
    target.cbNoneDone = Utils.findRequiredViewAsType(source, R.id.cbNoneDone, "field 'cbNoneDone'", CheckBox.class);
    target.cbAllCard = Utils.findRequiredViewAsType(source, R.id.cbAllCard, "field 'cbAllCard'", CheckBox.class);
    // Bound under the field name filterLayout though the id is videosFilterLayout, so both the
    // field and its click handler come from this one lookup.
    view = Utils.findRequiredView(source, R.id.videosFilterLayout, "field 'filterLayout' and method 'onClick'");
    target.filterLayout = Utils.castView(view, R.id.videosFilterLayout, "field 'filterLayout'", RelativeLayout.class);
    viewVideosFilterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOption1, "field 'ivOption1' and method 'onClick'");
    target.ivOption1 = Utils.castView(view, R.id.ivOption1, "field 'ivOption1'", ImageView.class);
    viewIvOption1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.youtubefragment = Utils.findRequiredViewAsType(source, R.id.youtube_fragment, "field 'youtubefragment'", FrameLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    // From here on the views are click-only: the fragment gets no field, and the private reference
    // is the only handle unbind has on them.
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
    view = Utils.findRequiredView(source, R.id.ivNote, "method 'onClick'");
    viewIvNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComment, "method 'onClick'");
    viewIvComment = view;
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
  }

  @Override
  public void unbind() {
    // The field is nulled right after the check, before anything else runs, so a second unbind
    // hits the exception instead of repeating the work.
    ChapterTopicVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's hold on the view tree.
    target.rvCards = null;
    target.tvNoData = null;
    target.tvTitle = null;
    target.ivDone = null;
    target.ivLike = null;
    target.ivBookmark = null;
    target.btnOptions = null;
    target.cbBookmark = null;
    target.cbDone = null;
    target.cbNoneBookmark = null;
    target.cbNoneDone = null;
    target.cbAllCard = null;
    target.filterLayout = null;
    target.ivOption1 = null;
    target.youtubefragment = null;
    target.headerLayout = null;

    // Each listener captures target, so removing it breaks the view's link back to the fragment.
    // Nulling the private references afterwards leaves this binder holding no views.
    viewIvDone.setOnClickListener(null);
    viewIvDone = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewIvBookmark.setOnClickListener(null);
    viewIvBookmark = null;
    viewVideosFilterLayout.setOnClickListener(null);
    viewVideosFilterLayout = null;
    viewIvOption1.setOnClickListener(null);
    viewIvOption1 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
    viewIvNote.setOnClickListener(null);
    viewIvNote = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewDoneFilter.setOnClickListener(null);
    viewDoneFilter = null;
  }
}
