/*
 * Drives the home dashboard inside HomeActivity. Each section is first drawn from rows already
 * stored through the Vo classes' static queries, then refreshed through NetworkEngine.
 * onCreateView inflates the layout once and calls each check method. These methods render what is
 * stored and, when online and a user id exists, send a request tagged with a request id.
 * onResponseSuccess switches on that id, replaces the stored rows and calls the matching render
 * method, so the stored tables are the state shared between request and render. Taps on tiles,
 * pager pages and the back key replace the content of homeFragmentContainer or leave the activity.
 */
package com.solrivo.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.PerformancePagerAdapter;
import com.solrivo.adapter.RecommandPagerAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.crop.CropImageActivity;
import com.solrivo.customView.ExtensiblePageIndicator;
import com.solrivo.customView.ImageInputHelper;
import com.solrivo.customView.PieChartValueFormatter;
import com.solrivo.customView.RoundCornerProgressBar;
import com.solrivo.customView.autoscrollviewpager.AutoScrollViewPager;
import com.solrivo.customView.shortcut_badger.ShortcutBadger;
import com.solrivo.database.CurrentQuizVo;
import com.solrivo.database.DashboardTodayLearningStatusVo;
import com.solrivo.database.FreeSubscriptionDetailsVo;
import com.solrivo.database.NotificationVo;
import com.solrivo.database.PerfChapterVo;
import com.solrivo.database.StrongWeakAreaVo;
import com.solrivo.database.SubscriptionStatusVo;
import com.solrivo.database.TechUpdateEventsVo;
import com.solrivo.database.UserDashboardStatusVo;
import com.solrivo.database.UserDataVo;
import com.solrivo.database.UserFreeSubscribePlanVo;
import com.solrivo.database.UserPerformanceVo;
import com.solrivo.database.UserQuizCommentVo;
import com.solrivo.database.UserRecommandItemVo;
import com.solrivo.database.UserRecommandVo;
import com.solrivo.database.VUnivChapterVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.receiver.AmberSystemMessagingService;
import com.solrivo.ui.ask_question.AskQuestionFragment;
import com.solrivo.ui.capsule.CapsuleFragment;
import com.solrivo.ui.capsule.CapsuleOverviewFragment;
import com.solrivo.ui.feed.FeedsTabsFragment;
import com.solrivo.ui.flashCard.FlashCardChapterFragment;
import com.solrivo.ui.flashCard.RecommandFlashCardFragment;
import com.solrivo.ui.kc.ChapterFragment;
import com.solrivo.ui.kc.TopicContentFragment;
import com.solrivo.ui.kc.TopicsFragment;
import com.solrivo.ui.search.SearchFragment;
import com.solrivo.ui.test.ModelPaperInstructionFragment;
import com.solrivo.ui.test.TestTabsFragment;
import com.solrivo.ui.today_learning.TodayLearningCardFragment;
import com.solrivo.ui.today_learning.TodayLearningShortNotesFragment;
import com.solrivo.ui.video.ChapterTopicVideoFragment;
import com.solrivo.ui.video.RecommandVideoFragment;
import com.solrivo.vo.CommonResponseVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the callback for several sources. onCreateView registers it as the activity's back
 * listener, the activity's result fragment and the messaging service's notification listener. It
 * is also passed as the listener to every NetworkEngine call and to both pager adapters, so their
 * events all come back to methods of this class.
 */
public class DashboardFragment extends BaseFragment implements PerformancePagerAdapter.OnPerformanceItemClickListener, RecommandPagerAdapter.OnRecommandItemClickListener, ImageInputHelper.ImageActionListener, OnHomeBackListener, ParserCallbackInterface, AmberSystemMessagingService.NotificationListener {

    /**
     * Passed to super.onCreate under the key "fragmentTag", so the base class receives this
     * class's simple name.
     */
    private final String TAG = DashboardFragment.class.getSimpleName();
    private Context context;
    /**
     * Set by the first back press and cleared by a runnable posted 2000 ms later; a second press
     * while it is true finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Request code for the crop activity that both image callbacks start, so its result can be
     * told apart from other activity results.
     */
    private static final int REQUEST_CODE = 99;
    /**
     * Inflated root kept for the fragment's lifetime. A later onCreateView returns it at once, so
     * the bound views and the setup block are reused rather than rebuilt.
     */
    private View view;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    @BindView(R.id.animator)
    public ViewAnimator animator;
    @BindView(R.id.nsvList)
    public NestedScrollView nsvList;
    @BindView(R.id.ivMessages)
    AppCompatImageView ivMessages;
    @BindView(R.id.tvTotalCapsule)
    AppCompatTextView tvTotalCapsule;
    @BindView(R.id.tlQuizLayout)
    public RelativeLayout tlQuizLayout;
    @BindView(R.id.tlCardLayout)
    public RelativeLayout tlCardLayout;
    @BindView(R.id.tlTestLayout)
    public RelativeLayout tlTestLayout;
    @BindView(R.id.tlVideoLayout)
    public RelativeLayout tlVideoLayout;
    @BindView(R.id.tlQuickLearningLayout)
    public RelativeLayout tlQuickLearningLayout;
    @BindView(R.id.todayLearningLayout)
    public RelativeLayout todayLearningLayout;
    private CommonSharedPreference commonSharedPreference;
    /**
     * Overwritten by updateQuizData with the first stored quiz row, and by the quiz response
     * before that row is saved.
     */
    private CurrentQuizVo currentQuizVo;
    /**
     * Stored dashboard counts. They are read once in onCreateView and replaced when a
     * GET_DASHBOARD_DATA response succeeds; setDashboardDataCount only draws when this is not
     * null.
     */
    private UserDashboardStatusVo dashboardDataVo;
    /**
     * One-entry palette holding white. It is used for the chart line, circles, fill, value text
     * and the chart's no-data text.
     */
    public static final int[]
            COLOR = {
            ColorTemplate.rgb("#FFFFFF")
    };
    @BindView(R.id.tvExpertsAvailable)
    public TextView tvExpertsAvailable;
    @BindView(R.id.tvTotalFaq)
    public TextView tvTotalFaq;
    @BindView(R.id.tvDoneFaq)
    public TextView tvDoneFaq;
    @BindView(R.id.tvTotalVideos)
    public TextView tvTotalVideos;
    @BindView(R.id.tvTotalFalshCard)
    public TextView tvTotalFalshCard;
    @BindView(R.id.tvTotalNotes)
    public TextView tvTotalNotes;
    @BindView(R.id.tvCapsuleDone)
    AppCompatTextView tvCapsuleDone;
    @BindView(R.id.tvChapterDone)
    AppCompatTextView tvChapterDone;
    @BindView(R.id.tvTotalChapter)
    AppCompatTextView tvTotalChapter;
    @BindView(R.id.tvCapsuleDonePercentage)
    AppCompatTextView tvCapsuleDonePercentage;
    @BindView(R.id.progressBarCapsule)
    RoundCornerProgressBar progressBarCapsule;
    @BindView(R.id.tvDonePercentageChapter)
    TextView tvDonePercentageChapter;
    @BindView(R.id.doneProgressbarChapter)
    RoundCornerProgressBar doneProgressbarChapter;
    @BindView(R.id.testLineChart)
    public LineChart testLineChart;
    @BindView(R.id.tvTotalAskQues)
    public TextView tvTotalAskQues;
    @BindView(R.id.ivNewQuiz)
    public ImageView ivNewQuiz;
    @BindView(R.id.ivQuizDone)
    public ImageView ivQuizDone;
    @BindView(R.id.ivNewCard)
    public ImageView ivNewCard;
    @BindView(R.id.ivCardDone)
    public ImageView ivCardDone;
    @BindView(R.id.ivNewQuickLearning)
    public ImageView ivNewQuickLearning;
    @BindView(R.id.ivQuickLearningDone)
    public ImageView ivQuickLearningDone;
    /**
     * Chart points parsed from the comma-separated graph string. setTestListData clears and
     * refills it before each redraw.
     */
    private ArrayList<Float> testDataList;
    @BindView(R.id.tvQuizTitle)
    public TextView tvQuizTitle;
    @BindView(R.id.recommandPager)
    public AutoScrollViewPager recommandPager;
    @BindView(R.id.flexibleIndicator)
    protected ExtensiblePageIndicator extensiblePageIndicator;
    /**
     * Replaced by a new adapter on every checkRecommandData call; the old one is dropped with the
     * pager's previous adapter.
     */
    private RecommandPagerAdapter recommandPagerAdapater;
    @BindView(R.id.videoProgressBarLayout)
    public RelativeLayout videoProgressBarLayout;
    @BindView(R.id.doneVideoProgressBar)
    public RoundCornerProgressBar doneVideoProgressBar;
    @BindView(R.id.tvVideoPercentage)
    public TextView tvVideoPercentage;
    @BindView(R.id.cardProgressBarLayout)
    public RelativeLayout cardProgressBarLayout;
    @BindView(R.id.doneCardProgressBar)
    public RoundCornerProgressBar doneCardProgressBar;
    @BindView(R.id.tvCardPercentage)
    public TextView tvCardPercentage;
    @BindView(R.id.faqProgressBarLayout)
    public RelativeLayout faqProgressBarLayout;
    @BindView(R.id.doneFaqProgressBar)
    public RoundCornerProgressBar doneFaqProgressBar;
    @BindView(R.id.tvFaqPercentage)
    public TextView tvFaqPercentage;
    @BindView(R.id.tvDoneVideo)
    public TextView tvDoneVideo;
    @BindView(R.id.tvDoneFlashCard)
    public TextView tvDoneFlashCard;
    /**
     * Request ids handed to NetworkEngine and returned with each response; the switch in
     * onResponseSuccess picks its handler by this value, so every id in this class must differ
     * from the others.
     */
    private static final int GET_DASHBOARD_DATA = 108;
    private UserDataVo userDataVo;
    @BindView(R.id.ivWhatsNewEvent)
    public ImageView ivWhatsNewEvent;
    @BindView(R.id.tvWhatsNewEventTitle)
    public TextView tvWhatsNewEventTitle;
    @BindView(R.id.tvWhatsNewEventDate)
    public TextView tvWhatsNewEventDate;
    @BindView(R.id.tvWhatsNewEventDestination)
    public TextView tvWhatsNewEventDestination;
    @BindView(R.id.tvWhatsNewNewsTitle)
    public TextView tvWhatsNewNewsTitle;
    @BindView(R.id.tvWhatsNewNewsLocation)
    public TextView tvWhatsNewNewsLocation;
    @BindView(R.id.tvWhatsNewNewsDescription)
    public TextView tvWhatsNewNewsDescription;
    @BindView(R.id.ivEvent)
    public ImageView ivEvent;
    @BindView(R.id.tvEventTitle)
    public TextView tvEventTitle;
    @BindView(R.id.tvEventDate)
    public TextView tvEventDate;
    @BindView(R.id.tvEventDestination)
    public TextView tvEventDestination;
    @BindView(R.id.tvNewsTitle)
    public TextView tvNewsTitle;
    @BindView(R.id.tvNewsLocation)
    public TextView tvNewsLocation;
    @BindView(R.id.tvNewsDescription)
    public TextView tvNewsDescription;
    @BindView(R.id.whatsNewAnimator)
    public ViewAnimator whatsNewAnimator;
    @BindView(R.id.eventLayout)
    public RelativeLayout eventLayout;
    @BindView(R.id.newsLayout)
    public RelativeLayout newsLayout;
    @BindView(R.id.whatsNewNewsLayout)
    public RelativeLayout whatsNewNewsLayout;
    @BindView(R.id.whatsNewEventLayout)
    public RelativeLayout whatsNewEventLayout;
    @BindView(R.id.techUpdatesLayout)
    public LinearLayout techUpdatesLayout;
    @BindView(R.id.whatNewLayout)
    public RelativeLayout whatNewLayout;
    private static final int REQ_CODE_TECH_UPDATES = 138;
    private static final int REQ_CODE_GET_SUBSCRIPTION_STATUS = 135;
    private static final int GET_USER_TODAY_LEARNING_STATUS = 137;
    private List<VUnivChapterVo> chaptersVoList;
    /**
     * Created once per inflated view. Every request in this class goes through it with this
     * fragment as the callback.
     */
    private NetworkEngine engine;
    private static final int REQ_CODE_CREATE_SUBSCRIPTION = 141;
    @BindView(R.id.tvExpireDate)
    public TextView tvExpireDate;
    @BindView(R.id.cvNoSubscribe)
    public LinearLayout cvNoSubscribe;
    @BindView(R.id.noSubscripionAvailable)
    public RelativeLayout noSubscripionAvailable;
    @BindView(R.id.cvSubscribe)
    public RelativeLayout cvSubscribe;
    @BindView(R.id.activeSubDetailLayout)
    public LinearLayout activeSubDetailLayout;
    @BindView(R.id.freeSubscribeLayout)
    public RelativeLayout freeSubscribeLayout;
    @BindView(R.id.ivFreeSubscribe)
    protected AppCompatImageView ivFreeSubscribe;
    @BindView(R.id.animatorFreeSubscribe)
    protected ViewAnimator animatorFreeSubscribe;
    @BindView(R.id.activeFreeSubscriptionLayout)
    protected RelativeLayout activeFreeSubscriptionLayout;
    @BindView(R.id.tvFreeSubscribeExpire)
    protected TextView tvFreeSubscribeExpire;
    @BindView(R.id.recommandLayout)
    public RelativeLayout recommandLayout;
    @BindView(R.id.performancePager)
    public AutoScrollViewPager performancePager;
    /**
     * Rebuilt in checkPerformanceData around the current contents of userPerformanceVoList.
     */
    private PerformancePagerAdapter performancePagerAdapater;
    @BindView(R.id.flexibleIndicatorPerf)
    protected ExtensiblePageIndicator flexibleIndicatorPerf;
    /**
     * Filled by setPerformanceData and handed to PerformancePagerAdapter. Each entry's performance
     * type decides which page it becomes and where a tap on it leads.
     */
    private List<UserPerformanceVo> userPerformanceVoList;
    @BindView(R.id.performanceLayout)
    public RelativeLayout performanceLayout;
    @BindView(R.id.tvTotalMockTest)
    protected TextView tvTotalMockTest;
    @BindView(R.id.quizLayout)
    public RelativeLayout quizLayout;
    @BindView(R.id.notificationLayout)
    public RelativeLayout notificationLayout;
    @BindView(R.id.tvNotificationCount)
    public TextView tvNotificationCount;
    private static final int GET_FREE_SUBSCRIBE = 140;
    @BindView(R.id.etSearch)
    protected EditText etSearch;
    @BindView(R.id.capsuleDoneStatusLayout)
    public LinearLayout capsuleDoneStatusLayout;
    private static final int GET_DYNAMIC_PANEL_QUIZ = 142;
    /**
     * The same list instance is held by RecommandPagerAdapter and indexed by the page listener.
     * For that reason it is cleared and refilled in place, never reassigned.
     */
    private List<UserRecommandVo> userRecommandVoList;
    private static final int GET_USER_RECOMMAND = 143;
    private static final int GET_USER_DASH_PERF = 144;

    /**
     * The context is cast to HomeActivity, so hosting this fragment in any other activity throws
     * ClassCastException here. The support fragment manager taken from it is used for all
     * navigation below.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) this.context;
        this.fragmentManager = activity.getSupportFragmentManager();
        closeKeyboard(this.context);
    }

    /**
     * ButterKnife routes every listed view id to this method. An id without a case reaches default
     * and is ignored.
     */
    @OnClick({R.id.askQuesLayout, R.id.ivHome, R.id.ivMike, R.id.tvFacebook, R.id.cardLayout, R.id.quizLayout, R.id.chapterLayout, R.id.cvCapsule, R.id.tlQuickLearningLayout, R.id.tvTwitter, R.id.tlQuizLayout, R.id.tvMockTest, R.id.tvPracticeTest, R.id.faqLayout, R.id.tlCardLayout, R.id.myNotesLayout, R.id.videoLayout, R.id.whatNewLayout, R.id.techUpdatesLayout, R.id.testLayout, R.id.cvSubscribe, R.id.cvNoSubscribe, R.id.animatorFreeSubscribe, R.id.notificationLayout, R.id.ivMessages, R.id.cvOnlineCourse})
    public void onClick(final View view) {
        // Each case either sets fragmentTransaction and breaks, or handles the click itself and
        // returns. Only the break path reaches the call after the switch, so fragmentTransaction
        // is never null there. Any exception while opening a screen is logged and the click is
        // ignored.
        FragmentTransaction fragmentTransaction = null;
        BaseFragment fragment = null;
        try {
            switch (view.getId()) {
                case R.id.ivHome:
                    // The menu button only opens the activity's navigation drawer; no transaction
                    // is built.
                    activity.drawer.openDrawer(Gravity.LEFT);
                    return;
                case R.id.ivMike: {
                    // search type 1: voice search
                    goForSearch(1, "");
                }
                return;
                case R.id.askQuesLayout:
                    // Most cases replace this fragment without a back-stack entry. Only
                    // quizLayout, faqLayout and videoLayout call addToBackStack, so back returns
                    // here from those three screens alone.
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AskQuestionFragment());
                    break;
                case R.id.cardLayout:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new FlashCardChapterFragment());
                    break;
                case R.id.chapterLayout:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ChapterFragment());
                    break;
                case R.id.testLayout:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new TestPerformanceFragment());
                    break;
                case R.id.cvCapsule:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new CapsuleFragment());
                    break;
                case R.id.tvPracticeTest:
                    // Both test buttons open the same tab screen and differ only in the index
                    // passed to newInstance, 0 for practice and 1 for mock.
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TestTabsFragment.newInstance(0));
                    break;
                case R.id.tvMockTest:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TestTabsFragment.newInstance(1));
                    break;
                case R.id.tvTwitter:
                    // Opens the profile page in whatever app handles ACTION_VIEW for the link. If
                    // none is installed, startActivity throws and the catch below logs it.
                    String url = "https://twitter.com/ExampleHandle";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    return;
                case R.id.tvFacebook:
                    // Same pattern as the case above, for the other social profile page.
                    String facebookUrl = "https://www.facebook.com/ExamplePage/";
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    facebookIntent.setData(Uri.parse(facebookUrl));
                    startActivity(facebookIntent);
                    return;
                case R.id.quizLayout:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new QuizFragment()).addToBackStack(null);
                    break;
                case R.id.faqLayout: {
                    InterviewQuestionFragment interviewQuestionFragment = new InterviewQuestionFragment();
                    Bundle bundle = new Bundle();
                    // ChapterId 0 with the fixed name "FAQ" asks the question screen for the list
                    // that is not tied to one chapter.
                    bundle.putLong("ChapterId", 0);
                    bundle.putString("ChapterName", "FAQ");
                    interviewQuestionFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, interviewQuestionFragment).addToBackStack(null);
                    break;
                }
                case R.id.videoLayout: {
                    ChapterTopicVideoFragment chapterTopicVideoFragment = new ChapterTopicVideoFragment();
                    Bundle bundle = new Bundle();
                    // Same convention as the FAQ case: ChapterId 0 and a fixed title open the
                    // video list that is not tied to one chapter.
                    bundle.putLong("ChapterId", 0);
                    bundle.putString("ChapterName", "Videos");
                    chapterTopicVideoFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, chapterTopicVideoFragment).addToBackStack(null);
                    break;
                }
                case R.id.myNotesLayout:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new QucikRevisionFragment());
                    break;
                case R.id.whatNewLayout:
                // Both news panels open the same feed tabs screen with the same "Position"
                // argument.
                case R.id.techUpdatesLayout: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", 50);
                    fragment = new FeedsTabsFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment);
                    break;
                }
                case R.id.tlQuizLayout:
                    // The three today-learning tiles each open their screen with a fixed argument
                    // of their own.
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TodayLearningCardFragment.newInstance(12));
                    break;
                case R.id.tlCardLayout:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TodayLearningCardFragment.newInstance(13));
                    break;
                case R.id.tlQuickLearningLayout:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TodayLearningShortNotesFragment.newInstance(14));
                    break;
                case R.id.cvSubscribe:
                // The active and the missing subscription cards both lead to the same subscription
                // screen.
                case R.id.cvNoSubscribe:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SubscriptionFragment());
                    break;
                case R.id.notificationLayout:
                case R.id.ivMessages:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new NotificationFragment());
                    break;
                case R.id.animatorFreeSubscribe: {
                    // The free-offer banner acts on the first stored plan and does nothing when
                    // there is none. A discount plan opens the subscription screen with its promo
                    // code. Any other plan is redeemed at once by a create request, answered under
                    // REQ_CODE_CREATE_SUBSCRIPTION, and the case returns without navigating.
                    UserFreeSubscribePlanVo freeSubscribePlanVo = UserFreeSubscribePlanVo.first(UserFreeSubscribePlanVo.class);
                    if (freeSubscribePlanVo != null) {
                        String promoCode = freeSubscribePlanVo.getPromoCode();
                        if (freeSubscribePlanVo.isForDiscount()) {
                            SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("PromoCode", promoCode);
                            subscriptionFragment.setArguments(bundle);
                            fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, subscriptionFragment);
                            break;
                        } else {
                            // The plan's period is turned into a string by appending an empty
                            // string. The payment fields are passed as "0" or empty, and
                            // "PROMOCODE" names the redemption method.
                            engine.createSubscription(this, REQ_CODE_CREATE_SUBSCRIPTION, 0, "0", "0", freeSubscribePlanVo.getPeriod() + "", promoCode, "PROMOCODE", "", "", "", freeSubscribePlanVo.getSubscriptionType());
                        }
                    }
                    return;
                }
                case R.id.cvOnlineCourse:
                    fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new OnlineCourseFragment());
                    break;
                default:
                    return;
            }
            // Reached only through a break, with the transaction each case built; commit schedules
            // the replacement.
            fragmentTransaction.commit();
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * super.onCreate receives a new bundle that holds only the fragment tag, not
     * savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything before the cached-view check runs on every call. That covers the portrait
        // lock, the analytics event, the listener registration, the menu reset and the user-id
        // recovery, even when the view is reused.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.sendEvent("Home_Screen");
        activity.homeBackListener = this;
        activity.adapter.unselectAllItem(0);
        activity.resultfragment = this;
        userDataVo = UserDataVo.first(UserDataVo.class);
        commonSharedPreference = new CommonSharedPreference(context);
        // When the preference has no user id, it is restored from the stored UserDataVo together
        // with its access token. If no stored user with a positive id exists, the activity is
        // asked to log in again.
        if (commonSharedPreference.getUserSysId() == 0) {
            if (userDataVo != null && userDataVo.getUserSysId() > 0) {
                commonSharedPreference.setUserSysId(userDataVo.getUserSysId());
                commonSharedPreference.setAuthToken(userDataVo.getAcessToken());
            } else {
                activity.loginAgain();
            }
        }
        // Returning the kept view skips binding and every data check, so sections are not
        // refreshed when coming back to this fragment.
        if (view != null) {
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        }
        try {
            // Binding must come first; every render method below reads the bound view fields and
            // would fail on nulls without it.
            ButterKnife.bind(this, view);
            engine = new NetworkEngine(context);
            // Registers for new-notification callbacks so the badge can update while the dashboard
            // is shown.
            AmberSystemMessagingService.setListener(this);
            testDataList = new ArrayList<>();
            chaptersVoList = new ArrayList<>();
            userRecommandVoList = new ArrayList<>();
            userPerformanceVoList = new ArrayList<>();
            // The stored lists are loaded before any render call so the recommendation pager can
            // draw from them immediately.
            chaptersVoList.addAll(VUnivChapterVo.listAll(VUnivChapterVo.class));
            userRecommandVoList.addAll(UserRecommandVo.listAll(UserRecommandVo.class));
            dashboardDataVo = UserDashboardStatusVo.first(UserDashboardStatusVo.class);
            nsvList.getParent().requestChildFocus(nsvList, nsvList);
            // Each check method draws stored data, then asks for fresh data. The answers come back
            // later through onResponseSuccess and redraw the same sections.
            checkUserTodayLearningData();
            checkDashboardData();
            checkUserSubscripiton();
            checkTechUpdate();
            setFreeSubscribe();
            checkFreeSubscripitonPlanForUser(false);
            checkAndUpdateQuiz();
            // The notification entry is shown only when at least one stored notification exists.
            // The count text is set only when unread rows exist ("read" stored as the string
            // "false"); otherwise it keeps whatever the layout holds.
            this.notificationLayout.setVisibility(View.GONE);
            if (NotificationVo.count(NotificationVo.class) > 0) {
                this.notificationLayout.setVisibility(View.VISIBLE);
            }
            List<NotificationVo> notificationVoList = NotificationVo.find(NotificationVo.class, "read = ?", new String[]{false + ""});
            if (notificationVoList.size() > 0) {
                this.tvNotificationCount.setText("" + notificationVoList.size());
            }
            // Recommendations and performance are requested silently when online. The stored
            // versions are drawn right after, so the pagers show cached pages until the responses
            // replace them.
            if (isNetworkAvailable(context)) {
                engine.getUserRecommand(this, GET_USER_RECOMMAND, false);
            }
            if (isNetworkAvailable(context)) {
                engine.getUserDashPerformance(this, GET_USER_DASH_PERF, false);
            }
            checkRecommandData();
            // Passing the first stored performance row, which may be null, lets
            // checkPerformanceData hide the section when nothing is stored.
            checkPerformanceData(UserPerformanceVo.first(UserPerformanceVo.class));
            setSearchTextListener();
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    /**
     * Requests the free-offer status only when online. The flag shows a progress indicator: false
     * for the initial load, true after a successful redemption.
     */
    private void checkFreeSubscripitonPlanForUser(boolean isToShowProgress) {
        if (isNetworkAvailable(context)) {
            engine.getFreeSubscriptionStatus(this, GET_FREE_SUBSCRIBE, isToShowProgress);
        }
    }

    @Override
    public void onImageSelectedFromGallery(Uri uri, File imageFile) {
        try {
            Intent i = new Intent(activity, CropImageActivity.class);
            i.putExtra("selectUri", uri);
            i.putExtra("selectFile", imageFile);
            i.putExtra("image_height", 300);
            i.putExtra("image_width", 300);
            startActivityForResult(i, REQUEST_CODE);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onImageTakenFromCamera(Uri uri, File imageFile) {
        try {
            Intent i = new Intent(activity, CropImageActivity.class);
            i.putExtra("selectUri", uri);
            i.putExtra("selectFile", imageFile);
            i.putExtra("image_height", 300);
            i.putExtra("image_width", 300);
            startActivityForResult(i, REQUEST_CODE);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestId, Object result) {
        if (result == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(result.toString());
            CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);
            switch (requestId) {
                case REQ_CODE_GET_SUBSCRIPTION_STATUS:
                    // On success the single stored status row is replaced. Deleting first means
                    // first() in setSubscriptionData returns the new row.
                    if (commonResponseVo.getReturnCode() == 0) {
                        JSONObject getJsonData = jsonObject.getJSONObject("response");
                        if (getJsonData != null) {
                            SubscriptionStatusVo.deleteAll(SubscriptionStatusVo.class);
                            SubscriptionStatusVo subscriptionStatusVo = gson.fromJson(getJsonData.toString(), SubscriptionStatusVo.class);
                            subscriptionStatusVo.save();
                            setSubscriptionData();
                        }
                    }
                    break;
                case GET_USER_TODAY_LEARNING_STATUS:
                    if (commonResponseVo.getReturnCode() == 0) {
                        // Records the refresh time that checkUserTodayLearningData compares
                        // against, so the next screen load can skip the request while the data is
                        // recent.
                        commonSharedPreference.setDashboardTLStatusRefreshDate(Util.getDateInMillis(0));
                        DashboardTodayLearningStatusVo.deleteAll(DashboardTodayLearningStatusVo.class);
                        DashboardTodayLearningStatusVo statusVo = gson.fromJson(jsonObject.getJSONObject("response").toString(), DashboardTodayLearningStatusVo.class);
                        statusVo.save();
                        updateTodayLearningData();
                    }
                    break;
                case GET_FREE_SUBSCRIBE:
                    if (commonResponseVo.getReturnCode() == 0) {
                        // On success both the plan and its details tables are cleared; a failing
                        // return code clears only the plan table. setFreeSubscribe runs after both
                        // branches, so the banner always follows what is now stored.
                        UserFreeSubscribePlanVo.deleteAll(UserFreeSubscribePlanVo.class);
                        FreeSubscriptionDetailsVo.deleteAll(FreeSubscriptionDetailsVo.class);
                        JSONObject getJsonData = jsonObject.getJSONObject("response");
                        if (getJsonData != null) {
                            UserFreeSubscribePlanVo planVo = gson.fromJson(getJsonData.toString(), UserFreeSubscribePlanVo.class);
                            planVo.save();
                            // Details are saved as their own row only when the plan reports a
                            // subscription and carries them. setFreeSubscribe reads them back from
                            // that table.
                            if (planVo.isSubsribed() && planVo.getSubscriptionDetail() != null) {
                                planVo.getSubscriptionDetail().save();
                            }
                        }
                    } else {
                        UserFreeSubscribePlanVo.deleteAll(UserFreeSubscribePlanVo.class);
                    }
                    setFreeSubscribe();
                    break;
                case REQ_CODE_CREATE_SUBSCRIPTION:
                    // After a successful redemption, the confirmation dialog is shown, the paid
                    // status is re-requested silently and the free-offer status is re-requested
                    // with progress. Both answers redraw their cards through the cases above.
                    if (commonResponseVo.getReturnCode() == 0) {
                        showFreeSubscribeDialogue();
                        checkUserSubscripiton();
                        checkFreeSubscripitonPlanForUser(true);
                    }
                    break;
                case REQ_CODE_TECH_UPDATES:
                    if (commonResponseVo.getReturnCode() == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("response");
                        if (dataObject != null) {
                            // All stored news rows are deleted before the new ones are saved, even
                            // when the array is empty. An empty "News" array therefore hides both
                            // news panels on the redraw.
                            JSONArray newsArray = dataObject.getJSONArray("News");
                            TechUpdateEventsVo.deleteAll(TechUpdateEventsVo.class);
                            if (newsArray.length() > 0) {
                                for (int i = 0; i < newsArray.length(); i++) {
                                    TechUpdateEventsVo events = gson.fromJson(newsArray.get(i).toString(), TechUpdateEventsVo.class);
                                    events.save();
                                }
                            }
                            checkTechUpdateData();
                        }
                    }
                    break;
                case GET_DASHBOARD_DATA:
                    if (commonResponseVo.getReturnCode() == 0) {
                        // getJSONObject throws when "response" is missing, which sends control to
                        // the catch and its dialog rather than to the null checks.
                        JSONObject getJsonData = jsonObject.getJSONObject("response");
                        UserDashboardStatusVo.deleteAll(UserDashboardStatusVo.class);
                        // The field is replaced as well as the table, because
                        // setDashboardDataCount reads the field and not the table.
                        dashboardDataVo = gson.fromJson(getJsonData.toString(), UserDashboardStatusVo.class);
                        dashboardDataVo.save();
                        setDashboardDataCount();
                    } else if (commonResponseVo.getReturnCode() == -6) {
                        // session no longer valid
                        activity.loginAgain();
                    }
                    break;
                case GET_DYNAMIC_PANEL_QUIZ:
                    if (commonResponseVo.getReturnCode() == 0) {
                        JSONObject getJsonData = jsonObject.getJSONObject("response");
                        if (getJsonData != null) {
                            // The response is parsed before the old row is deleted. The stored
                            // quiz comments are then replaced by the ones carried in the new quiz,
                            // or left empty when it has none.
                            currentQuizVo = gson.fromJson(getJsonData.toString(), CurrentQuizVo.class);
                            CurrentQuizVo.deleteAll(CurrentQuizVo.class);
                            currentQuizVo.save();
                            updateQuizData();
                            UserQuizCommentVo.deleteAll(UserQuizCommentVo.class);
                            if (currentQuizVo.getQuizComments() != null && currentQuizVo.getQuizComments().size() > 0) {
                                for (UserQuizCommentVo vo : currentQuizVo.getQuizComments()) {
                                    vo.save();
                                }
                            }
                        }
                    } else {
                        // A failing return code clears the quiz and its comments, so
                        // updateQuizData hides the quiz card.
                        CurrentQuizVo.deleteAll(CurrentQuizVo.class);
                        UserQuizCommentVo.deleteAll(UserQuizCommentVo.class);
                        updateQuizData();
                    }
                    break;
                case GET_USER_RECOMMAND:
                    if (commonResponseVo.getReturnCode() == 0) {
                        // Unlike the other cases, "response" here is an array. Each recommendation
                        // is saved with its items as separate rows, which onRecommandItemClick
                        // later finds by RECON_SYS_ID.
                        JSONArray getJsonData = jsonObject.getJSONArray("response");
                        UserRecommandVo.deleteAll(UserRecommandVo.class);
                        UserRecommandItemVo.deleteAll(UserRecommandItemVo.class);
                        if (getJsonData.length() > 0) {
                            for (int i = 0; i < getJsonData.length(); i++) {
                                UserRecommandVo vo = gson.fromJson(getJsonData.get(i).toString(), UserRecommandVo.class);
                                vo.save();
                                for (UserRecommandItemVo itemVo : vo.getItem()) {
                                    itemVo.save();
                                }
                            }
                        }
                        // The shared list is refilled in place from the table so the adapter and
                        // the page listener keep referring to the same instance.
                        userRecommandVoList.clear();
                        userRecommandVoList.addAll(UserRecommandVo.listAll(UserRecommandVo.class));
                        checkRecommandData();
                    }
                    break;
                case GET_USER_DASH_PERF:
                    if (commonResponseVo.getReturnCode() == 0) {
                        JSONObject getJsonData = jsonObject.getJSONObject("response");
                        if (getJsonData != null) {
                            // The new record is parsed before the three tables are cleared.
                            // Chapter rows and strong or weak area rows are saved separately
                            // because the per-page setters query those tables rather than the
                            // parsed object.
                            UserPerformanceVo vo = gson.fromJson(getJsonData.toString(), UserPerformanceVo.class);
                            UserPerformanceVo.deleteAll(UserPerformanceVo.class);
                            PerfChapterVo.deleteAll(PerfChapterVo.class);
                            StrongWeakAreaVo.deleteAll(StrongWeakAreaVo.class);
                            vo.save();
                            if (vo.getChaptersPerf() != null) {
                                for (PerfChapterVo item : vo.getChaptersPerf()) {
                                    item.save();
                                }
                            }
                            if (vo.getSWOT() != null) {
                                for (StrongWeakAreaVo areaVo : vo.getSWOT()) {
                                    areaVo.save();
                                }
                            }
                            checkPerformanceData(vo);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception in parsing, storing or drawing lands here. It is logged, and the same
            // server-busy dialog is shown whatever the request id was.
            CommonCustomLog.error(e);
            dialgueWithButton(context, "Oops Server is busy, please try again!");
        }
    }

    /**
     * The section starts hidden and appears only if updateTodayLearningData finds cards. With
     * stored status, a refresh is requested only when the preference flag is set or the time since
     * the stored refresh exceeds 2 as measured by the util method; with nothing stored, it is
     * always requested.
     */
    private void checkUserTodayLearningData() {
        todayLearningLayout.setVisibility(View.GONE);
        if (DashboardTodayLearningStatusVo.count(DashboardTodayLearningStatusVo.class) > 0) {
            updateTodayLearningData();
            if (commonSharedPreference.getTodayLearningRefersh() || Util.getTimeDifferenceInMinWithMillis(commonSharedPreference.getDashboardTLStatusRefreshDate()) > 2) {
                getUserTodayLearningData(false);
            }
        } else {
            getUserTodayLearningData(false);
        }
    }

    /**
     * Both a positive user id and a network connection are required; otherwise nothing is sent and
     * the stored status stays on screen.
     */
    private void getUserTodayLearningData(boolean isShowProgress) {
        if (commonSharedPreference.getUserSysId() > 0) {
            if (isNetworkAvailable(context)) {
                engine.getUserTodayLearningStatus(this, GET_USER_TODAY_LEARNING_STATUS, isShowProgress);
            }
        }
    }

    /**
     * Opens the search screen with its type and text, 0 for typed text and 1 for voice. The
     * replacement adds no back-stack entry.
     */
    private void goForSearch(int searchFrom, String content) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("SearchType", searchFrom);
            bundle.putString("SearchText", content);
            SearchFragment searchFragment = new SearchFragment();
            searchFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, searchFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner area appears only when a plan row is stored. An available offer shows the offer
     * image through the helper, with a default drawable. Otherwise the stored free-subscription
     * expiry is shown if a details row exists; with neither, the area stays visible but both inner
     * views are hidden.
     */
    private void setFreeSubscribe() {
        freeSubscribeLayout.setVisibility(View.GONE);
        UserFreeSubscribePlanVo freeSubscribePlanVo = UserFreeSubscribePlanVo.first(UserFreeSubscribePlanVo.class);
        if (freeSubscribePlanVo != null) {
            animatorFreeSubscribe.setVisibility(View.GONE);
            activeFreeSubscriptionLayout.setVisibility(View.GONE);
            freeSubscribeLayout.setVisibility(View.VISIBLE);
            if (freeSubscribePlanVo.getIsSubsriptionAvailable()) {
                animatorFreeSubscribe.setVisibility(View.VISIBLE);
                Util.imageWithPicasso(ivFreeSubscribe, freeSubscribePlanVo.getBgImgUrl(), context, animatorFreeSubscribe, true, true, context.getResources().getDrawable(R.drawable.offer_default_img), 0);
            } else {
                FreeSubscriptionDetailsVo detailsVo = FreeSubscriptionDetailsVo.first(FreeSubscriptionDetailsVo.class);
                if (detailsVo != null) {
                    activeFreeSubscriptionLayout.setVisibility(View.VISIBLE);
                    tvFreeSubscribeExpire.setText(detailsVo.getSubscrptionExpireDate());
                }
            }
        }
    }

    /**
     * The "no subscription" card is shown first, so nothing stored means that card stays. Stored
     * status is drawn immediately, then a silent refresh is sent when a user id exists and the
     * device is online.
     */
    @SuppressLint("SetTextI18n")
    private void checkUserSubscripiton() {
        try {
            cvNoSubscribe.setVisibility(View.VISIBLE);
            cvSubscribe.setVisibility(View.GONE);
            if (SubscriptionStatusVo.count(SubscriptionStatusVo.class) > 0) {
                setSubscriptionData();
                SubscriptionStatusVo subscriptionStatusVo = SubscriptionStatusVo.first(SubscriptionStatusVo.class);
                if (subscriptionStatusVo != null) {
                    subscriptionStatusVo.getIsActive();
                }
            }
            if (commonSharedPreference.getUserSysId() > 0) {
                if (isNetworkAvailable(context)) {
                    engine.getSubscriptionStatus(this, REQ_CODE_GET_SUBSCRIPTION_STATUS, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setVideoData(UserDashboardStatusVo dashboardStatusVo) {
        try {
            this.tvTotalVideos.setText("");
            this.tvDoneVideo.setText("");
            videoProgressBarLayout.setVisibility(View.GONE);
            if (dashboardStatusVo.getTotalAvailableVideos() > 0) {
                this.tvTotalVideos.setText(dashboardStatusVo.getTotalAvailableVideos() + " Videos");
            }
            if (dashboardStatusVo.getDoneVideosCount() > 0) {
                this.tvDoneVideo.setText(dashboardStatusVo.getDoneVideosCount() + " Done");
            }
            if (dashboardStatusVo.getDoneVideosCount() > 0 && dashboardStatusVo.getTotalAvailableVideos() > 0) {
                // Integer division truncates. For example, 7 done of 20 gives 7*100/20 = 35, and 2
                // of 3 gives 200/3 = 66. Both counts must be positive, so a zero total never
                // reaches the division.
                int perCentage = Math.abs(dashboardStatusVo.getDoneVideosCount() * 100 / dashboardStatusVo.getTotalAvailableVideos());
                videoProgressBarLayout.setVisibility(View.VISIBLE);
                doneVideoProgressBar.setProgress(perCentage);
                tvVideoPercentage.setText(perCentage + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setFaqData(UserDashboardStatusVo dashboardStatusVo) {
        try {
            this.tvTotalFaq.setText("");
            this.tvDoneFaq.setText("");
            faqProgressBarLayout.setVisibility(View.GONE);
            if (dashboardStatusVo.getTotalInterviewQues() > 0) {
                this.tvTotalFaq.setText(dashboardStatusVo.getTotalInterviewQues() + " FAQs");
            }
            if (dashboardStatusVo.getDoneInterviewQues() > 0) {
                this.tvDoneFaq.setText(dashboardStatusVo.getDoneInterviewQues() + " Done");
            }
            if (dashboardStatusVo.getTotalInterviewQues() > 0 && dashboardStatusVo.getDoneInterviewQues() > 0) {
                int perCentage = Math.abs(dashboardStatusVo.getDoneInterviewQues() * 100 / dashboardStatusVo.getTotalInterviewQues());
                faqProgressBarLayout.setVisibility(View.VISIBLE);
                doneFaqProgressBar.setProgress(perCentage);
                tvFaqPercentage.setText(perCentage + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setFlashCardData(UserDashboardStatusVo dashboardStatusVo) {
        try {
            this.tvTotalFalshCard.setText("");
            this.tvDoneFlashCard.setText("");
            cardProgressBarLayout.setVisibility(View.GONE);
            if (dashboardStatusVo.getTotalAvailableFlashCard() > 0) {
                this.tvTotalFalshCard.setText(dashboardStatusVo.getTotalAvailableFlashCard() + " Cards");
            }
            if (dashboardStatusVo.getDoneFlashCardCount() > 0) {
                this.tvDoneFlashCard.setText(dashboardStatusVo.getDoneFlashCardCount() + " Done");
            }
            if (dashboardStatusVo.getDoneFlashCardCount() > 0 && dashboardStatusVo.getTotalAvailableFlashCard() > 0) {
                int perCentage = Math.abs(dashboardStatusVo.getDoneFlashCardCount() * 100 / dashboardStatusVo.getTotalAvailableFlashCard());
                cardProgressBarLayout.setVisibility(View.VISIBLE);
                doneCardProgressBar.setProgress(perCentage);
                tvCardPercentage.setText(perCentage + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setMyNotesData(UserDashboardStatusVo dashboardStatusVo) {
        try {
            this.tvTotalNotes.setText("");
            if (dashboardStatusVo.getTotalMyNotes() > 0) {
                // Picks the plural above one: 1 gives "1 Note" and 4 gives "4 Notes". Zero leaves
                // the label empty.
                this.tvTotalNotes.setText(dashboardStatusVo.getTotalMyNotes() > 1
                        ? dashboardStatusVo.getTotalMyNotes() + " Notes" : dashboardStatusVo.getTotalMyNotes() + " Note");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTestData(UserDashboardStatusVo dashboardStatusVo) {
        try {
            // the graph is only shown after at least five attempted tests
            if (dashboardStatusVo.getAttemptedTest() >= 5) {
                setTestListData(dashboardStatusVo.getTestGraphData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setDashboardDataCount() {
        try {
            if (dashboardDataVo != null) {
                this.tvTotalCapsule.setText("" + dashboardDataVo.getTotalAvailableCapsule());
                this.capsuleDoneStatusLayout.setVisibility(dashboardDataVo.getDoneCapsule() > 0 ? View.VISIBLE : View.INVISIBLE);
                this.tvCapsuleDone.setText("" + dashboardDataVo.getDoneCapsule());
                this.tvTotalChapter.setText("" + dashboardDataVo.getTotalAvilableChapter());
                // Shows one fewer than the number of model papers, followed by a plus: 11 papers
                // give "10+".
                this.tvTotalMockTest.setText((dashboardDataVo.getTotalAvailableModelPaper() - 1) + "+");
                setFlashCardData(dashboardDataVo);
                setFaqData(dashboardDataVo);
                setMyNotesData(dashboardDataVo);
                setTestData(dashboardDataVo);
                setVideoData(dashboardDataVo);
                this.tvExpertsAvailable.setText(dashboardDataVo.getAvailableExperts() + " experts are available for giving you best training for NodeJS.");
                // Each half picks the plural only above one. Totals 1 and 3 give "1 question asked
                // and 3 questions waiting for answers.", and 0 also takes the singular form.
                this.tvTotalAskQues.setText((dashboardDataVo.getTotalFaq() > 1
                        ? dashboardDataVo.getTotalFaq() + " questions asked and " : dashboardDataVo.getTotalFaq() + " question asked and ")
                        + (dashboardDataVo.getTotalFaqNeedTobeAnswer() > 1
                        ? dashboardDataVo.getTotalFaqNeedTobeAnswer() + " questions waiting for answers."
                        : dashboardDataVo.getTotalFaqNeedTobeAnswer() + " question waiting for answers."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With stored counts, they are drawn and then refreshed silently. With none, the request shows
     * progress, or when offline a toast appears and the cards stay empty. Both paths need a
     * positive user id.
     */
    private void checkDashboardData() {
        try {
            if (dashboardDataVo != null) {
                setDashboardDataCount();
                if (commonSharedPreference.getUserSysId() > 0) {
                    if (isNetworkAvailable(context)) {
                        engine.getDashboardStatusData(this, GET_DASHBOARD_DATA, false);
                    }
                }
            } else {
                if (commonSharedPreference.getUserSysId() > 0) {
                    if (isNetworkAvailable(context)) {
                        engine.getDashboardStatusData(this, GET_DASHBOARD_DATA, true);
                    } else {
                        Util.showToast(context, "No Internet Connection");
                    }
                }
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTestListData(String testData) {
        testDataList.clear();
        if (!TextUtils.isEmpty(testData)) {
            String[] resultArray = testData.split(",");
            for (String s : resultArray) {
                if (!s.trim().equalsIgnoreCase("")) {
                    testDataList.add(Float.parseFloat(s));
                }
            }
        }
        setTestLineChart();
    }

    /**
     * The chart settings are applied on every call. Points are set only when the list is not
     * empty; otherwise the no-data text "Take your first test" is drawn in white. Touch, drag and
     * zoom are off, and legend and axes are hidden.
     */
    private void setTestLineChart() {
        try {
            testLineChart.getDescription().setEnabled(false);
            testLineChart.setTouchEnabled(false);
            testLineChart.setDragDecelerationFrictionCoef(0.9f);
            testLineChart.setDragEnabled(false);
            testLineChart.setScaleEnabled(false);
            testLineChart.setDrawGridBackground(false);
            testLineChart.setHighlightPerDragEnabled(true);
            testLineChart.setNoDataText("Take your first test");
            testLineChart.setNoDataTextColor(COLOR[0]);
            testLineChart.setPinchZoom(false);
            testLineChart.setBackgroundColor(Color.TRANSPARENT);
            if (testDataList.size() > 0) {
                settestLineChartData();
            }
            // Animates the x direction over 2500 ms each time the chart is set up, including
            // redraws after a refresh.
            testLineChart.animateX(2500);
            testLineChart.getLegend().setEnabled(false);
            testLineChart.getXAxis().setEnabled(false);
            testLineChart.getAxisLeft().setEnabled(false);
            testLineChart.getAxisRight().setEnabled(false);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    private void settestLineChartData() {
        // Each score becomes an entry whose x value is its index, so 55, 70, 80 plot at x 0, 1 and
        // 2.
        try {
            ArrayList<Entry> values = new ArrayList<>();
            if (testDataList.size() > 0) {
                for (int i = 0; i < testDataList.size(); i++) {
                    values.add(new Entry(i, testDataList.get(i)));
                }
            }
            // When the chart already holds a data set, its values are swapped and both the data
            // and the chart are notified. Otherwise a white, filled line set is built once with
            // the custom value formatter.
            if (testLineChart.getData() != null && testLineChart.getData().getDataSetCount() > 0) {
                LineDataSet set = (LineDataSet) testLineChart.getData().getDataSetByIndex(0);
                set.setValues(values);
                testLineChart.getData().notifyDataChanged();
                testLineChart.notifyDataSetChanged();
            } else {
                LineDataSet set1 = new LineDataSet(values, "");
                set1.setColor(COLOR[0]);
                set1.setCircleColor(COLOR[0]);
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);
                set1.setDrawFilled(true);
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setValueFormatter(new PieChartValueFormatter());
                set1.setFillColor(COLOR[0]);
                LineData data = new LineData(set1);
                data.setValueTextColor(COLOR[0]);
                data.setValueTextSize(12f);
                testLineChart.setData(data);
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * The request is sent first, but updateQuizData draws the stored quiz right away without
     * waiting. The response then redraws through GET_DYNAMIC_PANEL_QUIZ.
     */
    private void checkAndUpdateQuiz() {
        if (isNetworkAvailable(context)) {
            engine.getDynamicPanelQuiz(this, GET_DYNAMIC_PANEL_QUIZ, false, 0);
        }
        updateQuizData();
    }

    /**
     * The quiz card is shown only while a stored quiz row exists, with its title taken from
     * getCutInfo.
     */
    private void updateQuizData() {
        currentQuizVo = CurrentQuizVo.first(CurrentQuizVo.class);
        quizLayout.setVisibility(View.GONE);
        if (currentQuizVo != null) {
            this.quizLayout.setVisibility(View.VISIBLE);
            tvQuizTitle.setText(currentQuizVo.getCutInfo());
        }
    }

    /**
     * Stamps its own fetched record with type 64. The page and the capsule progress bar are filled
     * only when the done percentage is above zero.
     */
    private void setCapsulePerfData() {
        UserPerformanceVo userPerformanceVo = UserPerformanceVo.first(UserPerformanceVo.class);
        // performance type 64: capsules done
        userPerformanceVo.setPerformanceType(64);
        if (userPerformanceVo.getCapsuleDonePer() > 0) {
            userPerformanceVoList.add(userPerformanceVo);
            progressBarCapsule.setProgress(userPerformanceVo.getCapsuleDonePer());
            tvCapsuleDonePercentage.setText(userPerformanceVo.getCapsuleDonePer() + "%");
        }
    }

    private void setChapterPerfData() {
        // Adds a chapters page only when chapter rows are stored. The bar shows the whole-number
        // mean of their percentages: 40, 60 and 0 give 100/3 = 33.
        UserPerformanceVo userPerformanceVo = UserPerformanceVo.first(UserPerformanceVo.class);
        if (PerfChapterVo.listAll(PerfChapterVo.class).size() > 0) {
            List<PerfChapterVo> chapterVoList = PerfChapterVo.listAll(PerfChapterVo.class);
            // performance type 61: chapters
            userPerformanceVo.setPerformanceType(61);
            userPerformanceVo.setChaptersPerf(chapterVoList);
            userPerformanceVoList.add(userPerformanceVo);
            int percent = 0;
            int totalPercent = 0;
            for (PerfChapterVo chapterVo : chapterVoList) {
                totalPercent = totalPercent + chapterVo.getChapterCompletePercentage();
            }
            // The division happens only with a positive total, so all-zero chapters leave the bar
            // at 0.
            if (totalPercent > 0 && chapterVoList.size() > 0) {
                percent = totalPercent / chapterVoList.size();
            }
            doneProgressbarChapter.setProgress(percent);
            tvDonePercentageChapter.setText(percent + "%");
        }
    }

    private void updateTodayLearningData() {
        // Does nothing when no status row is stored. Otherwise every tile is hidden and every
        // badge reset to "new", then each type with cards is shown. Its done badge replaces the
        // new one when the done count equals the total, for example quiz 5 of 5. The video and
        // test tiles are never shown here.
        try {
            DashboardTodayLearningStatusVo statusVo = DashboardTodayLearningStatusVo.first(DashboardTodayLearningStatusVo.class);
            if (statusVo != null) {
                tlQuizLayout.setVisibility(View.GONE);
                tlCardLayout.setVisibility(View.GONE);
                tlQuickLearningLayout.setVisibility(View.GONE);
                tlVideoLayout.setVisibility(View.GONE);
                tlTestLayout.setVisibility(View.GONE);
                ivNewQuiz.setVisibility(View.VISIBLE);
                ivQuizDone.setVisibility(View.GONE);
                ivNewCard.setVisibility(View.VISIBLE);
                ivCardDone.setVisibility(View.GONE);
                ivNewQuickLearning.setVisibility(View.VISIBLE);
                ivQuickLearningDone.setVisibility(View.GONE);
                // The whole section appears only if at least one of the three types has cards.
                if (statusVo.getCardTotalCard() > 0 || statusVo.getQuickLearningTotalCard() > 0 || statusVo.getQuizTotalCard() > 0) {
                    todayLearningLayout.setVisibility(View.VISIBLE);
                    tlQuizLayout.setVisibility(View.GONE);
                    if (statusVo.getQuizTotalCard() > 0) {
                        tlQuizLayout.setVisibility(View.VISIBLE);
                        if (statusVo.getQuizTotalCard() == statusVo.getQuizDoneCard()) {
                            ivNewQuiz.setVisibility(View.GONE);
                            ivQuizDone.setVisibility(View.VISIBLE);
                        }
                    }
                    tlCardLayout.setVisibility(View.GONE);
                    if (statusVo.getCardTotalCard() > 0) {
                        tlCardLayout.setVisibility(View.VISIBLE);
                        if (statusVo.getCardTotalCard() == statusVo.getCardDoneCard()) {
                            ivNewCard.setVisibility(View.GONE);
                            ivCardDone.setVisibility(View.VISIBLE);
                        }
                    }
                    tlQuickLearningLayout.setVisibility(View.GONE);
                    if (statusVo.getQuickLearningTotalCard() > 0) {
                        tlQuickLearningLayout.setVisibility(View.VISIBLE);
                        if (statusVo.getQuickLearningTotalCard() == statusVo.getQuickLearningDoneCard()) {
                            ivNewQuickLearning.setVisibility(View.GONE);
                            ivQuickLearningDone.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    todayLearningLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a ProgressDialog as a plain custom dialog: it is shown, given a transparent window and
     * the free-subscribe layout, and closed by its button or by cancelling.
     */
    private void showFreeSubscribeDialogue() {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_free_subscribe);
            mProgressDialog.setCancelable(true);
            TextView btnPositive = mProgressDialog.findViewById(R.id.btnPositive);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * The stored news is drawn first. The refresh needs a user id and a connection, and its answer
     * comes back under REQ_CODE_TECH_UPDATES.
     */
    private void checkTechUpdate() {

        checkTechUpdateData();
        if (commonSharedPreference.getUserSysId() > 0) {
            if (isNetworkAvailable(context))
                engine.getTechUpdates(this, REQ_CODE_TECH_UPDATES, false, 20, 0, 0);
        }
    }

    /**
     * Reads stored rows of NewsType 2 for the what's-new panel and NewsType 1 for the tech-updates
     * panel, and shows only the first row of each. A display type of 1 uses the event layout, and
     * any other value the news layout. Only Resources.NotFoundException is caught here; other
     * exceptions reach the caller's catch.
     */
    private void checkTechUpdateData() {
        try {
            List<TechUpdateEventsVo> eventsVoList = TechUpdateEventsVo.find(TechUpdateEventsVo.class, "NewsType = ?", "2");
            List<TechUpdateEventsVo> techUpdateNewsVoList = TechUpdateEventsVo.find(TechUpdateEventsVo.class, "NewsType = ?", "1");
            techUpdatesLayout.setVisibility(View.GONE);
            whatNewLayout.setVisibility(View.GONE);
            if (eventsVoList.size() > 0) {
                TechUpdateEventsVo eventsVo = eventsVoList.get(0);
                whatNewLayout.setVisibility(View.VISIBLE);
                if (eventsVo.getDisplaytype() == 1) {
                    whatsNewEventLayout.setVisibility(View.VISIBLE);
                    whatsNewNewsLayout.setVisibility(View.GONE);
                    tvWhatsNewEventTitle.setText(eventsVo.getNewstitle());
                    tvWhatsNewEventDestination.setVisibility(View.GONE);
                    // All three place parts present give "city, state, country". Otherwise the
                    // first pair found in the order city and state, city and country, state and
                    // country is used. With city empty, state "S" and country "C", the text is "S,
                    // C".
                    if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                        tvWhatsNewEventDestination.setVisibility(View.VISIBLE);
                        tvWhatsNewEventDestination.setText(eventsVo.getCity().trim() + ", " + eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim());
                    } else {
                        String locationStr = "";
                        if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getState().trim();
                        } else if (eventsVo.getCity().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getCountry().trim();
                        } else if (eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim();
                        } else {
                            // With at most one part present, the country is preferred, then the
                            // state, then the city. When all are blank the text is empty and the
                            // label stays hidden.
                            locationStr = (eventsVo.getCountry().trim().length() > 0 ? eventsVo.getCountry() : (eventsVo.getState().trim().length() > 0 ? eventsVo.getState() : eventsVo.getCity())).trim();
                        }
                        if (locationStr.length() > 0) {
                            tvWhatsNewEventDestination.setVisibility(View.VISIBLE);
                            tvWhatsNewEventDestination.setText(locationStr);
                        }
                    }
                    this.tvWhatsNewEventDate.setText("");
                    // Only rows flagged as events get a date. When the start date formats to the
                    // year "1970", only the end date is shown as "dd MMM yyyy". Otherwise the text
                    // is the start as "dd MMM", a dash, and the end as "dd MMM yyyy". Both inputs
                    // are read as "dd MMM yyyy HH:mm".
                    if (eventsVo.isEvent()) {
                        String finalDateStr = "";
                        String startYear = Util.convertDateFormat(eventsVo.getEventstartdatestr(), "dd MMM yyyy HH:mm", "yyyy");
                        if (startYear.equalsIgnoreCase("1970")) {
                            finalDateStr = Util.convertDateFormat(eventsVo.getEventenddatestr(), "dd MMM yyyy HH:mm", "dd MMM yyyy");
                        } else {
                            String startDate = Util.convertDateFormat(eventsVo.getEventstartdatestr(), "dd MMM yyyy HH:mm", "dd MMM");
                            String endDate = Util.convertDateFormat(eventsVo.getEventenddatestr(), "dd MMM yyyy HH:mm", "dd MMM yyyy");
                            finalDateStr = startDate + " - " + endDate;
                        }
                        this.tvWhatsNewEventDate.setText(finalDateStr);
                    }
                    Util.imageWithPicasso(ivWhatsNewEvent, eventsVo.getNewsimage(), context, whatsNewAnimator, true, false, context.getResources().getDrawable(R.drawable.default_banner), 0);
                } else {
                    whatsNewEventLayout.setVisibility(View.GONE);
                    whatsNewNewsLayout.setVisibility(View.VISIBLE);
                    tvWhatsNewNewsTitle.setText(eventsVo.getNewstitle());
                    // News details are rendered from HTML so markup in the text shows as
                    // formatting.
                    tvWhatsNewNewsDescription.setText(Html.fromHtml(eventsVo.getNewsdetails()));
                    this.tvWhatsNewNewsLocation.setVisibility(View.GONE);
                    if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                        this.tvWhatsNewNewsLocation.setVisibility(View.VISIBLE);
                        this.tvWhatsNewNewsLocation.setText(eventsVo.getCity().trim() + ", " + eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim());
                    } else {
                        String locationStr = "";
                        if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getState().trim();
                        } else if (eventsVo.getCity().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getCountry().trim();
                        } else if (eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim();
                        } else {
                            locationStr = (eventsVo.getCountry().trim().length() > 0 ? eventsVo.getCountry() : (eventsVo.getState().trim().length() > 0 ? eventsVo.getState() : eventsVo.getCity())).trim();
                        }
                        if (locationStr.length() > 0) {
                            this.tvWhatsNewNewsLocation.setVisibility(View.VISIBLE);
                            this.tvWhatsNewNewsLocation.setText(locationStr);
                        }
                    }
                }
            }
            // The tech-updates panel repeats the same layout choice, place fallback and date rules
            // as above, on its own set of views.
            if (techUpdateNewsVoList.size() > 0) {
                TechUpdateEventsVo eventsVo = techUpdateNewsVoList.get(0);
                techUpdatesLayout.setVisibility(View.VISIBLE);
                if (eventsVo.getDisplaytype() == 1) {
                    eventLayout.setVisibility(View.VISIBLE);
                    newsLayout.setVisibility(View.GONE);
                    tvEventTitle.setText(eventsVo.getNewstitle());
                    tvEventDestination.setVisibility(View.GONE);
                    if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                        tvEventDestination.setVisibility(View.VISIBLE);
                        tvEventDestination.setText(eventsVo.getCity().trim() + ", " + eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim());
                    } else {
                        String locationStr = "";
                        if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getState().trim();
                        } else if (eventsVo.getCity().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getCountry().trim();
                        } else if (eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim();
                        } else {
                            locationStr = (eventsVo.getCountry().trim().length() > 0 ? eventsVo.getCountry() : (eventsVo.getState().trim().length() > 0 ? eventsVo.getState() : eventsVo.getCity())).trim();
                        }
                        if (locationStr.length() > 0) {
                            tvEventDestination.setVisibility(View.VISIBLE);
                            tvEventDestination.setText(locationStr);
                        }
                    }
                    this.tvEventDate.setText("");
                    if (eventsVo.isEvent()) {
                        String finalDateStr = "";
                        String startYear = Util.convertDateFormat(eventsVo.getEventstartdatestr(), "dd MMM yyyy HH:mm", "yyyy");
                        if (startYear.equalsIgnoreCase("1970")) {
                            finalDateStr = Util.convertDateFormat(eventsVo.getEventenddatestr(), "dd MMM yyyy HH:mm", "dd MMM yyyy");
                        } else {
                            String startDate = Util.convertDateFormat(eventsVo.getEventstartdatestr(), "dd MMM yyyy HH:mm", "dd MMM");
                            String endDate = Util.convertDateFormat(eventsVo.getEventenddatestr(), "dd MMM yyyy HH:mm", "dd MMM yyyy");
                            finalDateStr = startDate + " - " + endDate;
                        }
                        this.tvEventDate.setText(finalDateStr);
                    }
                    Util.imageWithPicasso(ivEvent, eventsVo.getNewsimage(), context, animator, true, false, context.getResources().getDrawable(R.drawable.default_banner), 0);
                } else {
                    eventLayout.setVisibility(View.GONE);
                    newsLayout.setVisibility(View.VISIBLE);
                    tvNewsTitle.setText(eventsVo.getNewstitle());
                    tvNewsDescription.setText(Html.fromHtml(eventsVo.getNewsdetails()));
                    this.tvNewsLocation.setVisibility(View.GONE);
                    if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                        this.tvNewsLocation.setVisibility(View.VISIBLE);
                        this.tvNewsLocation.setText(eventsVo.getCity().trim() + ", " + eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim());
                    } else {
                        String locationStr = "";
                        if (eventsVo.getCity().trim().length() > 0 && eventsVo.getState().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getState().trim();
                        } else if (eventsVo.getCity().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getCity().trim() + ", " + eventsVo.getCountry().trim();
                        } else if (eventsVo.getState().trim().length() > 0 && eventsVo.getCountry().trim().length() > 0) {
                            locationStr = eventsVo.getState().trim() + ", " + eventsVo.getCountry().trim();
                        } else {
                            locationStr = (eventsVo.getCountry().trim().length() > 0 ? eventsVo.getCountry() : (eventsVo.getState().trim().length() > 0 ? eventsVo.getState() : eventsVo.getCity())).trim();
                        }
                        if (locationStr.length() > 0) {
                            this.tvNewsLocation.setVisibility(View.VISIBLE);
                            this.tvNewsLocation.setText(locationStr);
                        }
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setSubscriptionData() {
        try {
            SubscriptionStatusVo subscriptionStatusVo = SubscriptionStatusVo.first(SubscriptionStatusVo.class);
            boolean isValidSubscription = false;
            if (subscriptionStatusVo != null) {
                isValidSubscription = subscriptionStatusVo.getIsActive();
            }
            if (isValidSubscription) {
                cvNoSubscribe.setVisibility(View.GONE);
                cvSubscribe.setVisibility(View.VISIBLE);
                activeSubDetailLayout.setVisibility(View.VISIBLE);
                noSubscripionAvailable.setVisibility(View.GONE);
                this.tvExpireDate.setText(Util.getParticularPartFromDate(subscriptionStatusVo.getSubscrptionExpireDate(), "dd MMM yyyy"));
            } else {
                cvNoSubscribe.setVisibility(View.VISIBLE);
                cvSubscribe.setVisibility(View.GONE);
                activeSubDetailLayout.setVisibility(View.GONE);
                noSubscripionAvailable.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the entry only while any notification is stored. The unread count ("Read" stored as
     * "false") sets both the label and the launcher icon badge, using the application context from
     * FacebookSdk. With no unread rows the count label is hidden and the badge is left as it was.
     */
    private void setNotificationCount() {
        try {
            if (NotificationVo.listAll(NotificationVo.class).size() > 0) {
                this.notificationLayout.setVisibility(View.VISIBLE);
                List<NotificationVo> notificationVoList = NotificationVo.find(NotificationVo.class, "Read = ?", "false");
                this.tvNotificationCount.setVisibility(View.GONE);
                if (notificationVoList.size() > 0) {
                    ShortcutBadger.applyCount(FacebookSdk.getApplicationContext(), notificationVoList.size());
                    this.tvNotificationCount.setVisibility(View.VISIBLE);
                    this.tvNotificationCount.setText("" + notificationVoList.size());
                }
            } else {
                this.notificationLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationGet() {
        // The listener can be called off the main thread, and views may only be changed on the
        // main thread, so the update is posted to the activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setNotificationCount();
            }
        });
    }

    /**
     * Handles only the Enter key's down event. Text of three or more characters after trimming
     * closes the keyboard and starts a text search; Enter is consumed even when the text is
     * shorter, so nothing else reacts to it.
     */
    private void setSearchTextListener() {
        try {
            this.etSearch.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN)
                            && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        if (DashboardFragment.this.etSearch.getText().toString().trim().length() > 2) {
                            closeKeyboard(context);
                            // search type 0: text search
                            goForSearch(0, DashboardFragment.this.etSearch.getText().toString().trim());
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the recommendation pager from the shared list each time. The indicator appears only
     * with two or more pages, and auto scroll runs every 4500 ms with a scroll factor of 10.
     */
    private void checkRecommandData() {
        try {
            extensiblePageIndicator.setVisibility(View.GONE);
            if (userRecommandVoList.size() > 1) {
                extensiblePageIndicator.setVisibility(View.VISIBLE);
            }
            recommandPagerAdapater = new RecommandPagerAdapter(userRecommandVoList, context, this);
            recommandPager.setAdapter(recommandPagerAdapater);
            // The previous call's listeners go first; initViewPager adds the indicator's again.
            recommandPager.clearOnPageChangeListeners();
            extensiblePageIndicator.initViewPager(recommandPager);
            recommandPager.setScrollFactor(10);
            recommandPager.startAutoScroll(4500);
            recommandPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The position indexes the shared list directly, so the list must keep the
                    // adapter's order and size.
                    setPagerBackground(userRecommandVoList.get(position).getReconType());
                }

                @Override
                public void onPageScrolled(int state, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The whole section stays hidden for an empty list; otherwise the first page's type
            // sets the starting background.
            this.recommandLayout.setVisibility(View.GONE);
            if (userRecommandVoList.size() > 0) {
                setPagerBackground(userRecommandVoList.get(0).getReconType());
                this.recommandLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecommandItemClick(int position, UserRecommandVo userRecommandVo, int recommandType) {
        FragmentTransaction fragmentTransaction = null;
        BaseFragment baseFragment;
        switch (userRecommandVo.getReconType()) {
            case 102: // flash cards
                Bundle bundle = new Bundle();
                bundle.putLong("RecommandSysId", userRecommandVo.getReconSysId());
                bundle.putString("TITLE", "Recommand Cards");
                RecommandFlashCardFragment flashCardFragment = new RecommandFlashCardFragment();
                flashCardFragment.setArguments(bundle);
                fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, flashCardFragment);
                break;
            case 101: // mock test
                List<UserRecommandItemVo> itemVoList = UserRecommandItemVo.find(UserRecommandItemVo.class, "RECON_SYS_ID = ?", "" + userRecommandVo.getReconSysId());
                if (itemVoList.size() > 0) {
                    long itemRefId = itemVoList.get(0).getItemRefId();
                    if (itemRefId > 0) {
                        fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, ModelPaperInstructionFragment.newInstance(itemRefId));
                    }
                }
                break;
            case 106: // videos
                Bundle bundleVideo = new Bundle();
                bundleVideo.putLong("RecommandSysId", userRecommandVo.getReconSysId());
                bundleVideo.putString("TITLE", "Recommand Videos");
                RecommandVideoFragment recommandVideoFragment = new RecommandVideoFragment();
                recommandVideoFragment.setArguments(bundleVideo);
                fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, recommandVideoFragment);
                break;
            case 103: // write-up
                // A positive item reference opens that topic, with the sub reference as its
                // chapter. If only the sub reference is positive, the chapter's topic list opens
                // with blank name and zero placement values.
                List<UserRecommandItemVo> itemVoWriteUpList = UserRecommandItemVo.find(UserRecommandItemVo.class, "RECON_SYS_ID = ?", "" + userRecommandVo.getReconSysId());
                if (itemVoWriteUpList.size() > 0) {
                    long itemRefId = itemVoWriteUpList.get(0).getItemRefId();
                    long subItemRef = itemVoWriteUpList.get(0).getItemRefSubId();
                    if (itemRefId > 0) {
                        TopicContentFragment topicContentFragment = new TopicContentFragment();
                        baseFragment = topicContentFragment;
                        Bundle bundleTopic = new Bundle();
                        bundleTopic.putLong("ChapterId", subItemRef);
                        bundleTopic.putString("TopicName", "");
                        bundleTopic.putLong("TopicId", itemRefId);
                        topicContentFragment.setArguments(bundleTopic);
                        fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, baseFragment);
                    } else if (subItemRef > 0) {
                        TopicsFragment topicsFragment = new TopicsFragment();
                        baseFragment = topicsFragment;
                        Bundle bundleChapter = new Bundle();
                        bundleChapter.putString("ChapterName", "");
                        bundleChapter.putLong("ChapterId", subItemRef);
                        bundleChapter.putLong("RewardSysId", 0);
                        bundleChapter.putLong("CHAPTER_SEQ", 0);
                        bundleChapter.putInt("CHAPTER_NUM", 0);
                        bundleChapter.putString("cardBg", "");
                        topicsFragment.setArguments(bundleChapter);
                        fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, baseFragment);
                    }
                }
                break;
            case 105: // capsule
                List<UserRecommandItemVo> itemVoCapsuleList = UserRecommandItemVo.find(UserRecommandItemVo.class, "RECON_SYS_ID = ?", "" + userRecommandVo.getReconSysId());
                if (itemVoCapsuleList.size() > 0) {
                    long itemRefId = itemVoCapsuleList.get(0).getItemRefId();
                    if (itemRefId > 0) {
                        Bundle bundleCapsule = new Bundle();
                        bundleCapsule.putLong("CapsuleSysId", itemRefId);
                        bundleCapsule.putString("CapsuleTitle", "Capsule");
                        CapsuleOverviewFragment overviewFragment = new CapsuleOverviewFragment();
                        baseFragment = overviewFragment;
                        overviewFragment.setArguments(bundleCapsule);
                        fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, baseFragment);
                    }
                }
                break;
        }
        // Every recommendation screen is pushed with a back-stack entry, unlike most tiles in
        // onClick. A null transaction means no match, and the tap is ignored.
        if (fragmentTransaction != null) {
            fragmentTransaction.addToBackStack(null).commit();
        }
    }

    /**
     * Sets the section background for the page's type. Type 106 and unknown types leave the
     * current background in place. API 16 and above use setBackground; older versions call the
     * older setBackgroundDrawable.
     */
    private void setPagerBackground(int reconType) {
        switch (reconType) {
            case 102: // flash cards
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    recommandLayout.setBackground(context.getResources().getDrawable(R.drawable.flash_card_recommand_bg));
                } else {
                    recommandLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flash_card_recommand_bg));
                }
                break;
            case 101: // mock test
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    recommandLayout.setBackground(context.getResources().getDrawable(R.drawable.test_recommand_bg));
                } else {
                    recommandLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_recommand_bg));
                }
                break;
            case 106: // videos
                break;
            case 103: // write-up
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    recommandLayout.setBackground(context.getResources().getDrawable(R.drawable.writeup_recommand_bg));
                } else {
                    recommandLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.writeup_recommand_bg));
                }
                break;
            case 105: // capsule
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    recommandLayout.setBackground(context.getResources().getDrawable(R.drawable.capsule_recommand_bg));
                } else {
                    recommandLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.capsule_recommand_bg));
                }
                break;
        }
    }

    /**
     * A null record hides the section. Otherwise the page list is rebuilt and a new adapter is set
     * on it, with the indicator shown for two or more pages and auto scroll every 4500 ms.
     */
    private void checkPerformanceData(final UserPerformanceVo userPerformanceVo) {
        try {
            performanceLayout.setVisibility(View.GONE);
            if (userPerformanceVo != null) {
                performanceLayout.setVisibility(View.VISIBLE);
                setPerformanceData();
                flexibleIndicatorPerf.setVisibility(View.GONE);
                if (userPerformanceVoList.size() > 1) {
                    flexibleIndicatorPerf.setVisibility(View.VISIBLE);
                }
                performancePagerAdapater = new PerformancePagerAdapter(userPerformanceVoList, context, this);
                performancePager.setAdapter(performancePagerAdapater);
                flexibleIndicatorPerf.initViewPager(performancePager);
                performancePager.setScrollFactor(10);
                performancePager.startAutoScroll(4500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The call order sets the page order: chapters, overall, strong areas, weak areas, remaining
     * questions, capsules, rank. Each setter adds a page only when its own condition holds, so the
     * list can be empty.
     */
    private void setPerformanceData() {
        userPerformanceVoList.clear();
        setChapterPerfData();
        setOverallPerfData();
        setStrongAreaData();
        setWeakAreaData();
        setRemainingPerfData();
        setCapsulePerfData();
        setRankPerfData();
    }

    /**
     * Adds the overall page only when both the practice and the mock test graph strings are
     * non-null and non-empty.
     */
    private void setOverallPerfData() {
        UserPerformanceVo userPerformanceVo = UserPerformanceVo.first(UserPerformanceVo.class);
        // performance type 62: overall
        userPerformanceVo.setPerformanceType(62);
        if (userPerformanceVo.getPracTestGraph() != null && userPerformanceVo.getPracTestGraph().length() > 0 && (userPerformanceVo.getMockTestGraph() != null && userPerformanceVo.getMockTestGraph().length() > 0)) {
            userPerformanceVoList.add(userPerformanceVo);
        }
    }

    /**
     * Adds the strong-area page when any stored area row has ANALYSIS_TYPE 1. The rows themselves
     * are not attached, so the page code reads them by type.
     */
    private void setStrongAreaData() {
        List<StrongWeakAreaVo> strongWeakAreaVoList = StrongWeakAreaVo.find(StrongWeakAreaVo.class, "ANALYSIS_TYPE = ?", "1");
        if (strongWeakAreaVoList.size() > 0) {
            UserPerformanceVo userPerformanceVo = UserPerformanceVo.first(UserPerformanceVo.class);
            // performance type 67: strong areas
            userPerformanceVo.setPerformanceType(67);
            userPerformanceVoList.add(userPerformanceVo);
        }
    }

    /**
     * Mirror of setStrongAreaData for rows with ANALYSIS_TYPE 2.
     */
    private void setWeakAreaData() {
        List<StrongWeakAreaVo> strongWeakAreaVoList = StrongWeakAreaVo.find(StrongWeakAreaVo.class, "ANALYSIS_TYPE = ?", "2");
        if (strongWeakAreaVoList.size() > 0) {
            UserPerformanceVo userPerformanceVo = UserPerformanceVo.first(UserPerformanceVo.class);
            // performance type 66: weak areas
            userPerformanceVo.setPerformanceType(66);
            userPerformanceVoList.add(userPerformanceVo);
        }
    }

    /**
     * Adds the remaining-questions page only when the done-question percentage is above zero.
     */
    private void setRemainingPerfData() {
        UserPerformanceVo userPerformanceVo = UserPerformanceVo.first(UserPerformanceVo.class);
        // performance type 63: remaining questions
        userPerformanceVo.setPerformanceType(63);
        if (userPerformanceVo.getQuesDonePer() > 0) {
            userPerformanceVoList.add(userPerformanceVo);
        }
    }

    /**
     * Adds the rank page only for a positive rank.
     */
    private void setRankPerfData() {
        UserPerformanceVo userPerformanceVo = UserPerformanceVo.first(UserPerformanceVo.class);
        // performance type 65: rank
        userPerformanceVo.setPerformanceType(65);
        if (userPerformanceVo.getRank() > 0) {
            userPerformanceVoList.add(userPerformanceVo);
        }
    }

    @Override
    public void onPerformanceItemClick(int position, UserPerformanceVo userPerformanceVo, int perfType) {
        FragmentTransaction fragmentTransaction = null;
        BaseFragment baseFragment;
        switch (userPerformanceVo.getPerformanceType()) {
            case 64: // capsules done
                baseFragment = new CapsuleFragment();
                fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, baseFragment);
                break;
            case 65: // rank
                Bundle bundle = new Bundle();
                bundle.putInt("Position", 51);
                baseFragment = new FeedsTabsFragment();
                baseFragment.setArguments(bundle);
                fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, baseFragment);
                break;
            case 62: // overall
            case 63: // remaining questions
                baseFragment = new TestTabsFragment();
                fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, baseFragment);
                break;
            default:
                return;
        }
        fragmentTransaction.commit();
    }

    /**
     * Shows the same connection dialog for every request id that times out; nothing is retried.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }

    @Override
    public void onHomeBackClick() {
        if (doubleBackToExitPressedOnce) {
            activity.finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Util.showToast(context, "Please click BACK again to exit");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
