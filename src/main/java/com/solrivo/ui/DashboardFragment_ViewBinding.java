/*
 * Connects a DashboardFragment to the views of an already inflated layout. The constructor looks
 * up each id in the source view, casts the view and stores it in the fragment's fields, and
 * attaches a click listener to the clickable ones. Every such listener forwards to the fragment's
 * single onClick, so that method decides what each tap does from the clicked view. The clickable
 * views are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after it clears the fragment's fields. Construct once per inflated view and call
 * unbind once; a second unbind throws.
 */
package com.solrivo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.solrivo.R;
import com.solrivo.customView.ExtensiblePageIndicator;
import com.solrivo.customView.RoundCornerProgressBar;
import com.solrivo.customView.autoscrollviewpager.AutoScrollViewPager;

/**
 * Implements Unbinder, so code that holds only that interface can release every binding with one
 * unbind call.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, which treats a null
   * value here as a sign of a repeated call.
   */
  private DashboardFragment target;

  /**
   * Holds the clickable view itself rather than a fragment field, so its listener can still be
   * removed in unbind after the fragment fields are nulled; the same holds for every view field
   * below.
   */
  private View viewIvMessages;

  private View viewTlQuizLayout;

  private View viewTlCardLayout;

  private View viewTlQuickLearningLayout;

  private View viewTechUpdatesLayout;

  private View viewWhatNewLayout;

  private View viewCvNoSubscribe;

  private View viewCvSubscribe;

  private View viewAnimatorFreeSubscribe;

  private View viewQuizLayout;

  private View viewNotificationLayout;

  /**
   * From here on the views get a listener but have no matching fragment field, so this reference
   * is the only one this class keeps to them.
   */
  private View viewAskQuesLayout;

  private View viewIvHome;

  private View viewIvMike;

  private View viewTvFacebook;

  private View viewCardLayout;

  private View viewChapterLayout;

  private View viewCvCapsule;

  private View viewTvTwitter;

  private View viewTvMockTest;

  private View viewTvPracticeTest;

  private View viewFaqLayout;

  private View viewMyNotesLayout;

  private View viewVideoLayout;

  private View viewTestLayout;

  private View viewCvOnlineCourse;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // One scratch variable reused for every clickable view: the view is found, cast into the
    // fragment field, stored in this class's own field, and then given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener. The quoted description appears only in the exception text when the view is missing
    // or has the wrong type.
    target.animator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'animator'", ViewAnimator.class);
    // nsvList is cast to NestedScrollView, so a layout that puts a different widget type at this
    // id fails here during construction.
    target.nsvList = Utils.findRequiredViewAsType(source, R.id.nsvList, "field 'nsvList'", NestedScrollView.class);
    // The description names both the field and onClick, so a missing view reports both uses. The
    // untyped result is kept in view so that the same instance can be cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivMessages, "field 'ivMessages' and method 'onClick'");
    // castView checks the type only after the view is known to exist, so a layout that declares
    // ivMessages as another widget fails here rather than at first use.
    target.ivMessages = Utils.castView(view, R.id.ivMessages, "field 'ivMessages'", AppCompatImageView.class);
    viewIvMessages = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. Two quick taps on any of the bound views therefore produce
    // only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the constructor's final target parameter, not the field, so
        // clearing this.target in unbind does not stop it; only removing the listener ends its
        // calls into the fragment.
        target.onClick(clicked);
      }
    });
    target.tvTotalCapsule = Utils.findRequiredViewAsType(source, R.id.tvTotalCapsule, "field 'tvTotalCapsule'", AppCompatTextView.class);
    // tlQuizLayout goes through the same find, cast, store and listen sequence as ivMessages, and
    // the stored view and the fragment field refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tlQuizLayout, "field 'tlQuizLayout' and method 'onClick'");
    target.tlQuizLayout = Utils.castView(view, R.id.tlQuizLayout, "field 'tlQuizLayout'", RelativeLayout.class);
    viewTlQuizLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tlCardLayout, "field 'tlCardLayout' and method 'onClick'");
    target.tlCardLayout = Utils.castView(view, R.id.tlCardLayout, "field 'tlCardLayout'", RelativeLayout.class);
    viewTlCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tlTestLayout and tlVideoLayout are bound without a listener, unlike the quiz, card and
    // quick-learning tiles around them, so taps on these two do not reach onClick through this
    // class.
    target.tlTestLayout = Utils.findRequiredViewAsType(source, R.id.tlTestLayout, "field 'tlTestLayout'", RelativeLayout.class);
    target.tlVideoLayout = Utils.findRequiredViewAsType(source, R.id.tlVideoLayout, "field 'tlVideoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tlQuickLearningLayout, "field 'tlQuickLearningLayout' and method 'onClick'");
    target.tlQuickLearningLayout = Utils.castView(view, R.id.tlQuickLearningLayout, "field 'tlQuickLearningLayout'", RelativeLayout.class);
    viewTlQuickLearningLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.todayLearningLayout = Utils.findRequiredViewAsType(source, R.id.todayLearningLayout, "field 'todayLearningLayout'", RelativeLayout.class);
    target.tvExpertsAvailable = Utils.findRequiredViewAsType(source, R.id.tvExpertsAvailable, "field 'tvExpertsAvailable'", TextView.class);
    target.tvTotalFaq = Utils.findRequiredViewAsType(source, R.id.tvTotalFaq, "field 'tvTotalFaq'", TextView.class);
    target.tvDoneFaq = Utils.findRequiredViewAsType(source, R.id.tvDoneFaq, "field 'tvDoneFaq'", TextView.class);
    target.tvTotalVideos = Utils.findRequiredViewAsType(source, R.id.tvTotalVideos, "field 'tvTotalVideos'", TextView.class);
    target.tvTotalFalshCard = Utils.findRequiredViewAsType(source, R.id.tvTotalFalshCard, "field 'tvTotalFalshCard'", TextView.class);
    target.tvTotalNotes = Utils.findRequiredViewAsType(source, R.id.tvTotalNotes, "field 'tvTotalNotes'", TextView.class);
    target.tvCapsuleDone = Utils.findRequiredViewAsType(source, R.id.tvCapsuleDone, "field 'tvCapsuleDone'", AppCompatTextView.class);
    target.tvChapterDone = Utils.findRequiredViewAsType(source, R.id.tvChapterDone, "field 'tvChapterDone'", AppCompatTextView.class);
    target.tvTotalChapter = Utils.findRequiredViewAsType(source, R.id.tvTotalChapter, "field 'tvTotalChapter'", AppCompatTextView.class);
    target.tvCapsuleDonePercentage = Utils.findRequiredViewAsType(source, R.id.tvCapsuleDonePercentage, "field 'tvCapsuleDonePercentage'", AppCompatTextView.class);
    // progressBarCapsule is one of several RoundCornerProgressBar fields, each bound under its own
    // id; no progress value is set in this class.
    target.progressBarCapsule = Utils.findRequiredViewAsType(source, R.id.progressBarCapsule, "field 'progressBarCapsule'", RoundCornerProgressBar.class);
    target.tvDonePercentageChapter = Utils.findRequiredViewAsType(source, R.id.tvDonePercentageChapter, "field 'tvDonePercentageChapter'", TextView.class);
    target.doneProgressbarChapter = Utils.findRequiredViewAsType(source, R.id.doneProgressbarChapter, "field 'doneProgressbarChapter'", RoundCornerProgressBar.class);
    target.testLineChart = Utils.findRequiredViewAsType(source, R.id.testLineChart, "field 'testLineChart'", LineChart.class);
    target.tvTotalAskQues = Utils.findRequiredViewAsType(source, R.id.tvTotalAskQues, "field 'tvTotalAskQues'", TextView.class);
    target.ivNewQuiz = Utils.findRequiredViewAsType(source, R.id.ivNewQuiz, "field 'ivNewQuiz'", ImageView.class);
    target.ivQuizDone = Utils.findRequiredViewAsType(source, R.id.ivQuizDone, "field 'ivQuizDone'", ImageView.class);
    target.ivNewCard = Utils.findRequiredViewAsType(source, R.id.ivNewCard, "field 'ivNewCard'", ImageView.class);
    target.ivCardDone = Utils.findRequiredViewAsType(source, R.id.ivCardDone, "field 'ivCardDone'", ImageView.class);
    target.ivNewQuickLearning = Utils.findRequiredViewAsType(source, R.id.ivNewQuickLearning, "field 'ivNewQuickLearning'", ImageView.class);
    target.ivQuickLearningDone = Utils.findRequiredViewAsType(source, R.id.ivQuickLearningDone, "field 'ivQuickLearningDone'", ImageView.class);
    target.tvQuizTitle = Utils.findRequiredViewAsType(source, R.id.tvQuizTitle, "field 'tvQuizTitle'", TextView.class);
    // Two AutoScrollViewPager fields are bound, this one and performancePager, and each is paired
    // with its own ExtensiblePageIndicator field.
    target.recommandPager = Utils.findRequiredViewAsType(source, R.id.recommandPager, "field 'recommandPager'", AutoScrollViewPager.class);
    // The field name and the id differ: extensiblePageIndicator is filled from
    // R.id.flexibleIndicator, so renaming either the layout id or the fragment field means
    // updating this line too.
    target.extensiblePageIndicator = Utils.findRequiredViewAsType(source, R.id.flexibleIndicator, "field 'extensiblePageIndicator'", ExtensiblePageIndicator.class);
    // Video, card and FAQ each get a wrapper RelativeLayout, a RoundCornerProgressBar and a
    // percentage TextView, bound as separate fields under separate ids.
    target.videoProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.videoProgressBarLayout, "field 'videoProgressBarLayout'", RelativeLayout.class);
    target.doneVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.doneVideoProgressBar, "field 'doneVideoProgressBar'", RoundCornerProgressBar.class);
    target.tvVideoPercentage = Utils.findRequiredViewAsType(source, R.id.tvVideoPercentage, "field 'tvVideoPercentage'", TextView.class);
    target.cardProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.cardProgressBarLayout, "field 'cardProgressBarLayout'", RelativeLayout.class);
    target.doneCardProgressBar = Utils.findRequiredViewAsType(source, R.id.doneCardProgressBar, "field 'doneCardProgressBar'", RoundCornerProgressBar.class);
    target.tvCardPercentage = Utils.findRequiredViewAsType(source, R.id.tvCardPercentage, "field 'tvCardPercentage'", TextView.class);
    target.faqProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.faqProgressBarLayout, "field 'faqProgressBarLayout'", RelativeLayout.class);
    target.doneFaqProgressBar = Utils.findRequiredViewAsType(source, R.id.doneFaqProgressBar, "field 'doneFaqProgressBar'", RoundCornerProgressBar.class);
    target.tvFaqPercentage = Utils.findRequiredViewAsType(source, R.id.tvFaqPercentage, "field 'tvFaqPercentage'", TextView.class);
    target.tvDoneVideo = Utils.findRequiredViewAsType(source, R.id.tvDoneVideo, "field 'tvDoneVideo'", TextView.class);
    target.tvDoneFlashCard = Utils.findRequiredViewAsType(source, R.id.tvDoneFlashCard, "field 'tvDoneFlashCard'", TextView.class);
    // The whatsNew fields and the event and news fields below have parallel names but distinct
    // ids, so each set is looked up separately and every one of those ids must exist in the
    // layout.
    target.ivWhatsNewEvent = Utils.findRequiredViewAsType(source, R.id.ivWhatsNewEvent, "field 'ivWhatsNewEvent'", ImageView.class);
    target.tvWhatsNewEventTitle = Utils.findRequiredViewAsType(source, R.id.tvWhatsNewEventTitle, "field 'tvWhatsNewEventTitle'", TextView.class);
    target.tvWhatsNewEventDate = Utils.findRequiredViewAsType(source, R.id.tvWhatsNewEventDate, "field 'tvWhatsNewEventDate'", TextView.class);
    target.tvWhatsNewEventDestination = Utils.findRequiredViewAsType(source, R.id.tvWhatsNewEventDestination, "field 'tvWhatsNewEventDestination'", TextView.class);
    target.tvWhatsNewNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvWhatsNewNewsTitle, "field 'tvWhatsNewNewsTitle'", TextView.class);
    target.tvWhatsNewNewsLocation = Utils.findRequiredViewAsType(source, R.id.tvWhatsNewNewsLocation, "field 'tvWhatsNewNewsLocation'", TextView.class);
    target.tvWhatsNewNewsDescription = Utils.findRequiredViewAsType(source, R.id.tvWhatsNewNewsDescription, "field 'tvWhatsNewNewsDescription'", TextView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tvEventDate, "field 'tvEventDate'", TextView.class);
    target.tvEventDestination = Utils.findRequiredViewAsType(source, R.id.tvEventDestination, "field 'tvEventDestination'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsLocation = Utils.findRequiredViewAsType(source, R.id.tvNewsLocation, "field 'tvNewsLocation'", TextView.class);
    target.tvNewsDescription = Utils.findRequiredViewAsType(source, R.id.tvNewsDescription, "field 'tvNewsDescription'", TextView.class);
    // whatsNewAnimator is a ViewAnimator bound as a plain field; which of its children is shown is
    // not decided here.
    target.whatsNewAnimator = Utils.findRequiredViewAsType(source, R.id.whatsNewAnimator, "field 'whatsNewAnimator'", ViewAnimator.class);
    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.eventLayout, "field 'eventLayout'", RelativeLayout.class);
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.newsLayout, "field 'newsLayout'", RelativeLayout.class);
    target.whatsNewNewsLayout = Utils.findRequiredViewAsType(source, R.id.whatsNewNewsLayout, "field 'whatsNewNewsLayout'", RelativeLayout.class);
    target.whatsNewEventLayout = Utils.findRequiredViewAsType(source, R.id.whatsNewEventLayout, "field 'whatsNewEventLayout'", RelativeLayout.class);
    // techUpdatesLayout is cast to LinearLayout while most clickable tiles are RelativeLayout, so
    // the layout must declare the matching widget type or castView throws.
    view = Utils.findRequiredView(source, R.id.techUpdatesLayout, "field 'techUpdatesLayout' and method 'onClick'");
    target.techUpdatesLayout = Utils.castView(view, R.id.techUpdatesLayout, "field 'techUpdatesLayout'", LinearLayout.class);
    viewTechUpdatesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatNewLayout, "field 'whatNewLayout' and method 'onClick'");
    target.whatNewLayout = Utils.castView(view, R.id.whatNewLayout, "field 'whatNewLayout'", RelativeLayout.class);
    viewWhatNewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    // cvNoSubscribe and cvSubscribe are both clickable and both forward to the same onClick, so
    // the fragment receives the clicked view and has to tell the two apart itself.
    view = Utils.findRequiredView(source, R.id.cvNoSubscribe, "field 'cvNoSubscribe' and method 'onClick'");
    target.cvNoSubscribe = Utils.castView(view, R.id.cvNoSubscribe, "field 'cvNoSubscribe'", LinearLayout.class);
    viewCvNoSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noSubscripionAvailable = Utils.findRequiredViewAsType(source, R.id.noSubscripionAvailable, "field 'noSubscripionAvailable'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cvSubscribe, "field 'cvSubscribe' and method 'onClick'");
    target.cvSubscribe = Utils.castView(view, R.id.cvSubscribe, "field 'cvSubscribe'", RelativeLayout.class);
    viewCvSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activeSubDetailLayout = Utils.findRequiredViewAsType(source, R.id.activeSubDetailLayout, "field 'activeSubDetailLayout'", LinearLayout.class);
    target.freeSubscribeLayout = Utils.findRequiredViewAsType(source, R.id.freeSubscribeLayout, "field 'freeSubscribeLayout'", RelativeLayout.class);
    target.ivFreeSubscribe = Utils.findRequiredViewAsType(source, R.id.ivFreeSubscribe, "field 'ivFreeSubscribe'", AppCompatImageView.class);
    // animatorFreeSubscribe is a ViewAnimator that is itself clickable, so onClick receives the
    // animator, not whichever child it is currently showing.
    view = Utils.findRequiredView(source, R.id.animatorFreeSubscribe, "field 'animatorFreeSubscribe' and method 'onClick'");
    target.animatorFreeSubscribe = Utils.castView(view, R.id.animatorFreeSubscribe, "field 'animatorFreeSubscribe'", ViewAnimator.class);
    viewAnimatorFreeSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activeFreeSubscriptionLayout = Utils.findRequiredViewAsType(source, R.id.activeFreeSubscriptionLayout, "field 'activeFreeSubscriptionLayout'", RelativeLayout.class);
    target.tvFreeSubscribeExpire = Utils.findRequiredViewAsType(source, R.id.tvFreeSubscribeExpire, "field 'tvFreeSubscribeExpire'", TextView.class);
    target.recommandLayout = Utils.findRequiredViewAsType(source, R.id.recommandLayout, "field 'recommandLayout'", RelativeLayout.class);
    target.performancePager = Utils.findRequiredViewAsType(source, R.id.performancePager, "field 'performancePager'", AutoScrollViewPager.class);
    target.flexibleIndicatorPerf = Utils.findRequiredViewAsType(source, R.id.flexibleIndicatorPerf, "field 'flexibleIndicatorPerf'", ExtensiblePageIndicator.class);
    target.performanceLayout = Utils.findRequiredViewAsType(source, R.id.performanceLayout, "field 'performanceLayout'", RelativeLayout.class);
    target.tvTotalMockTest = Utils.findRequiredViewAsType(source, R.id.tvTotalMockTest, "field 'tvTotalMockTest'", TextView.class);
    // quizLayout is a separate clickable view from the tlQuizLayout bound earlier, and both
    // forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.quizLayout, "field 'quizLayout' and method 'onClick'");
    target.quizLayout = Utils.castView(view, R.id.quizLayout, "field 'quizLayout'", RelativeLayout.class);
    viewQuizLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // notificationLayout gets the listener, while tvNotificationCount after it is bound as a plain
    // text field.
    view = Utils.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout' and method 'onClick'");
    target.notificationLayout = Utils.castView(view, R.id.notificationLayout, "field 'notificationLayout'", RelativeLayout.class);
    viewNotificationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationCount, "field 'tvNotificationCount'", TextView.class);
    // etSearch is bound only as a field; this class attaches no text or click listener to it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.capsuleDoneStatusLayout = Utils.findRequiredViewAsType(source, R.id.capsuleDoneStatusLayout, "field 'capsuleDoneStatusLayout'", LinearLayout.class);
    // From here the description names only onClick, because these views have no fragment field.
    // findRequiredView still throws if the id is missing, so every one of these views must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.askQuesLayout, "method 'onClick'");
    viewAskQuesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHome, "method 'onClick'");
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMike, "method 'onClick'");
    viewIvMike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvFacebook and tvTwitter are text views made clickable here, and their taps go to the same
    // onClick as the layout tiles.
    view = Utils.findRequiredView(source, R.id.tvFacebook, "method 'onClick'");
    viewTvFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout, "method 'onClick'");
    viewCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chapterLayout, "method 'onClick'");
    viewChapterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCapsule, "method 'onClick'");
    viewCvCapsule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTwitter, "method 'onClick'");
    viewTvTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvMockTest and tvPracticeTest are distinct ids that both forward to onClick; the
    // tvTotalMockTest bound earlier is not clickable.
    view = Utils.findRequiredView(source, R.id.tvMockTest, "method 'onClick'");
    viewTvMockTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPracticeTest, "method 'onClick'");
    viewTvPracticeTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.faqLayout, "method 'onClick'");
    viewFaqLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myNotesLayout, "method 'onClick'");
    viewMyNotesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoLayout, "method 'onClick'");
    viewVideoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.testLayout, "method 'onClick'");
    viewTestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last click-only view. Adding a clickable view means adding a new field, a block like
    // this one and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.cvOnlineCourse, "method 'onClick'");
    viewCvOnlineCourse = view;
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
    DashboardFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is read into a local and cleared before any other work, so a later call is seen as
    // already unbound even if a later line here throws.
    this.target = null;

    // Each fragment field set in the constructor is reset here in the same order, so the fragment
    // keeps no reference into the unbound layout.
    target.animator = null;
    target.nsvList = null;
    target.ivMessages = null;
    target.tvTotalCapsule = null;
    target.tlQuizLayout = null;
    target.tlCardLayout = null;
    target.tlTestLayout = null;
    target.tlVideoLayout = null;
    target.tlQuickLearningLayout = null;
    target.todayLearningLayout = null;
    target.tvExpertsAvailable = null;
    target.tvTotalFaq = null;
    target.tvDoneFaq = null;
    target.tvTotalVideos = null;
    target.tvTotalFalshCard = null;
    target.tvTotalNotes = null;
    target.tvCapsuleDone = null;
    target.tvChapterDone = null;
    target.tvTotalChapter = null;
    target.tvCapsuleDonePercentage = null;
    target.progressBarCapsule = null;
    target.tvDonePercentageChapter = null;
    target.doneProgressbarChapter = null;
    target.testLineChart = null;
    target.tvTotalAskQues = null;
    target.ivNewQuiz = null;
    target.ivQuizDone = null;
    target.ivNewCard = null;
    target.ivCardDone = null;
    target.ivNewQuickLearning = null;
    target.ivQuickLearningDone = null;
    target.tvQuizTitle = null;
    target.recommandPager = null;
    target.extensiblePageIndicator = null;
    target.videoProgressBarLayout = null;
    target.doneVideoProgressBar = null;
    target.tvVideoPercentage = null;
    target.cardProgressBarLayout = null;
    target.doneCardProgressBar = null;
    target.tvCardPercentage = null;
    target.faqProgressBarLayout = null;
    target.doneFaqProgressBar = null;
    target.tvFaqPercentage = null;
    target.tvDoneVideo = null;
    target.tvDoneFlashCard = null;
    target.ivWhatsNewEvent = null;
    target.tvWhatsNewEventTitle = null;
    target.tvWhatsNewEventDate = null;
    target.tvWhatsNewEventDestination = null;
    target.tvWhatsNewNewsTitle = null;
    target.tvWhatsNewNewsLocation = null;
    target.tvWhatsNewNewsDescription = null;
    target.ivEvent = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.tvEventDestination = null;
    target.tvNewsTitle = null;
    target.tvNewsLocation = null;
    target.tvNewsDescription = null;
    target.whatsNewAnimator = null;
    target.eventLayout = null;
    target.newsLayout = null;
    target.whatsNewNewsLayout = null;
    target.whatsNewEventLayout = null;
    target.techUpdatesLayout = null;
    target.whatNewLayout = null;
    target.tvExpireDate = null;
    target.cvNoSubscribe = null;
    target.noSubscripionAvailable = null;
    target.cvSubscribe = null;
    target.activeSubDetailLayout = null;
    target.freeSubscribeLayout = null;
    target.ivFreeSubscribe = null;
    target.animatorFreeSubscribe = null;
    target.activeFreeSubscriptionLayout = null;
    target.tvFreeSubscribeExpire = null;
    target.recommandLayout = null;
    target.performancePager = null;
    target.flexibleIndicatorPerf = null;
    target.performanceLayout = null;
    target.tvTotalMockTest = null;
    target.quizLayout = null;
    target.notificationLayout = null;
    target.tvNotificationCount = null;
    target.etSearch = null;
    target.capsuleDoneStatusLayout = null;

    // Listeners must be removed explicitly because each one holds the fragment through its
    // captured parameter. Nulling the view field without this line would leave taps on a
    // still-attached view calling the fragment's onClick.
    viewIvMessages.setOnClickListener(null);
    viewIvMessages = null;
    viewTlQuizLayout.setOnClickListener(null);
    viewTlQuizLayout = null;
    viewTlCardLayout.setOnClickListener(null);
    viewTlCardLayout = null;
    viewTlQuickLearningLayout.setOnClickListener(null);
    viewTlQuickLearningLayout = null;
    viewTechUpdatesLayout.setOnClickListener(null);
    viewTechUpdatesLayout = null;
    viewWhatNewLayout.setOnClickListener(null);
    viewWhatNewLayout = null;
    viewCvNoSubscribe.setOnClickListener(null);
    viewCvNoSubscribe = null;
    viewCvSubscribe.setOnClickListener(null);
    viewCvSubscribe = null;
    viewAnimatorFreeSubscribe.setOnClickListener(null);
    viewAnimatorFreeSubscribe = null;
    viewQuizLayout.setOnClickListener(null);
    viewQuizLayout = null;
    viewNotificationLayout.setOnClickListener(null);
    viewNotificationLayout = null;
    // For the click-only views this is the only cleanup, since no fragment field points at them.
    viewAskQuesLayout.setOnClickListener(null);
    viewAskQuesLayout = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewIvMike.setOnClickListener(null);
    viewIvMike = null;
    viewTvFacebook.setOnClickListener(null);
    viewTvFacebook = null;
    viewCardLayout.setOnClickListener(null);
    viewCardLayout = null;
    viewChapterLayout.setOnClickListener(null);
    viewChapterLayout = null;
    viewCvCapsule.setOnClickListener(null);
    viewCvCapsule = null;
    viewTvTwitter.setOnClickListener(null);
    viewTvTwitter = null;
    viewTvMockTest.setOnClickListener(null);
    viewTvMockTest = null;
    viewTvPracticeTest.setOnClickListener(null);
    viewTvPracticeTest = null;
    viewFaqLayout.setOnClickListener(null);
    viewFaqLayout = null;
    viewMyNotesLayout.setOnClickListener(null);
    viewMyNotesLayout = null;
    viewVideoLayout.setOnClickListener(null);
    viewVideoLayout = null;
    viewTestLayout.setOnClickListener(null);
    viewTestLayout = null;
    // The last detach; every view field declared above needs its own pair of lines like this one.
    viewCvOnlineCourse.setOnClickListener(null);
    viewCvOnlineCourse = null;
  }
}
