/*
 * Wires QuizFragment to its inflated layout: twenty views are looked up under source and written
 * into the fragment's fields, and six views get a debounced click listener that forwards to the
 * fragment's one onClick. Three of those six (tvSeeMoreComments, tvShowCorrectAns, sendAnswer) are
 * also fields; ivDrawer, quizLikeLayout and tvGotoDashboard are held only by this class. unbind
 * reverses the work once and throws if called again.
 */
package com.solrivo.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class QuizFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the already-cleared marker.
   */
  private QuizFragment target;

  /**
   * Each of these six fields keeps a clickable view so unbind can remove its listener, including
   * views the fragment itself holds no field for.
   */
  private View viewTvSeeMoreComments;

  private View viewTvShowCorrectAns;

  private View viewSendAnswer;

  private View viewIvDrawer;

  private View viewQuizLikeLayout;

  private View viewTvGotoDashboard;

  /**
   * Main-thread only. Lookups run in the order written. If a view is missing or of the wrong
   * class, the helper throws with the quoted description; fields assigned before that point stay
   * set and later ones are not assigned.
   */
  @UiThread
  public QuizFragment_ViewBinding(final QuizFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.rvPreviousQuiz = Utils.findRequiredViewAsType(source, R.id.rvPreviousQuiz, "field 'rvPreviousQuiz'", RecyclerView.class);
    // The field name wvDetails differs from its id webviewDetails; the id is what the layout must
    // contain.
    target.wvDetails = Utils.findRequiredViewAsType(source, R.id.webviewDetails, "field 'wvDetails'", WebView.class);
    // animator is held as a ViewAnimator, so the layout's view with this id must be that class or
    // a subclass.
    target.animator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'animator'", ViewAnimator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivQuiz = Utils.findRequiredViewAsType(source, R.id.ivQuiz, "field 'ivQuiz'", ImageView.class);
    target.tvNoQuiz = Utils.findRequiredViewAsType(source, R.id.tvNoQuiz, "field 'tvNoQuiz'", TextView.class);
    target.ivQuizLike = Utils.findRequiredViewAsType(source, R.id.ivQuizLike, "field 'ivQuizLike'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    // The view is found untyped first, so the same reference serves both the TextView cast for the
    // field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.tvSeeMoreComments, "field 'tvSeeMoreComments' and method 'onClick'");
    target.tvSeeMoreComments = Utils.castView(view, R.id.tvSeeMoreComments, "field 'tvSeeMoreComments'", TextView.class);
    viewTvSeeMoreComments = view;
    // Debounced: a tap arriving before clicks are re-enabled on the main thread is dropped, so a
    // double tap on this view calls onClick once. All six listeners call the same onClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowCorrectAns, "field 'tvShowCorrectAns' and method 'onClick'");
    target.tvShowCorrectAns = Utils.castView(view, R.id.tvShowCorrectAns, "field 'tvShowCorrectAns'", TextView.class);
    viewTvShowCorrectAns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tQuizAnsAvailableInfo = Utils.findRequiredViewAsType(source, R.id.tQuizAnsAvailableInfo, "field 'tQuizAnsAvailableInfo'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etAnswer, "field 'etAnswer'", EditText.class);
    // sendAnswer is held as a TextView, so the cast needs only a TextView or a subclass there.
    view = Utils.findRequiredView(source, R.id.sendAnswer, "field 'sendAnswer' and method 'onClick'");
    target.sendAnswer = Utils.castView(view, R.id.sendAnswer, "field 'sendAnswer'", TextView.class);
    viewSendAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.latestQuizData = Utils.findRequiredViewAsType(source, R.id.latestQuizData, "field 'latestQuizData'", ScrollView.class);
    target.previousQuizLayout = Utils.findRequiredViewAsType(source, R.id.previousQuizLayout, "field 'previousQuizLayout'", LinearLayout.class);
    target.wvLayout = Utils.findRequiredViewAsType(source, R.id.wvLayout, "field 'wvLayout'", RelativeLayout.class);
    // The last three click sources are bound for the click alone and are reachable afterwards only
    // through these private fields.
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    viewIvDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizLikeLayout, "method 'onClick'");
    viewQuizLikeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGotoDashboard, "method 'onClick'");
    viewTvGotoDashboard = view;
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
    QuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rvComments = null;
    target.rvPreviousQuiz = null;
    target.wvDetails = null;
    target.animator = null;
    target.tvTitle = null;
    target.ivQuiz = null;
    target.tvNoQuiz = null;
    target.ivQuizLike = null;
    target.tvViewCount = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.tvSeeMoreComments = null;
    target.tvShowCorrectAns = null;
    target.tQuizAnsAvailableInfo = null;
    target.etAnswer = null;
    target.sendAnswer = null;
    target.latestQuizData = null;
    target.previousQuizLayout = null;
    target.wvLayout = null;

    // The listeners are removed rather than only dropping the references, because the views could
    // otherwise still call into the fragment.
    viewTvSeeMoreComments.setOnClickListener(null);
    viewTvSeeMoreComments = null;
    viewTvShowCorrectAns.setOnClickListener(null);
    viewTvShowCorrectAns = null;
    viewSendAnswer.setOnClickListener(null);
    viewSendAnswer = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
    viewQuizLikeLayout.setOnClickListener(null);
    viewQuizLikeLayout = null;
    viewTvGotoDashboard.setOnClickListener(null);
    viewTvGotoDashboard = null;
  }
}
