/*
 * Exercises the dashboard in HomeActivity's home container end to end. Each test signs in through
 * the launcher activity against BackendRule's server and waits until no AsyncTask runs and the
 * main looper is idle. It then reads DashboardFragment's views, or taps them and checks which
 * fragment replaced the dashboard and with which arguments. start, reopen, goHome and settle keep
 * the home and dash fields current, and tap acts on the dashboard that settle stored last. The
 * second group edits the server's BackendState before a start or reopen, steering which branch the
 * dashboard takes.
 */
package com.solrivo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.solrivo.R;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.backend.BackendState;
import com.solrivo.backend.DashboardApi;
import com.solrivo.backend.QuizApi;
import com.solrivo.customView.shortcut_badger.ShortcutBadger;
import com.solrivo.database.CurrentQuizVo;
import com.solrivo.database.NotificationVo;
import com.solrivo.database.UserDataVo;
import com.solrivo.database.UserFreeSubscribePlanVo;
import com.solrivo.database.UserPerformanceVo;
import com.solrivo.main.HomeActivity;
import com.solrivo.main.LoginActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What the dashboard does, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    /**
     * A fresh server per test, so the call counts and session the tests read belong to that test
     * alone.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Replaced by start and reopen; goHome keeps the same activity.
     */
    private HomeActivity home;
    /**
     * Set only by settle, so after any screen change it must be refreshed through goHome, reopen
     * or settle before tap is used again.
     */
    private DashboardFragment dash;

    /** Signs in as the seed user and waits until every reply the dashboard asked for is drawn. */
    private DashboardFragment start() {
        // signInToHome waits for the sign-in screen's started intent and builds the HomeActivity
        // from it.
        home = AppLauncher.signInToHome();
        return settle();
    }

    /** Opens the app again (signed in: straight to a new HomeActivity and dashboard). */
    private DashboardFragment reopen() {
        // A launch with a stored session forwards at once, so follow waits for that forwarded
        // intent rather than for a sign-in.
        home = AppLauncher.follow(AppLauncher.launch(), HomeActivity.class);
        return settle();
    }

    /** The drawer's Home item: a new dashboard in the same HomeActivity. */
    private DashboardFragment goHome() {
        home.gotoHome();
        return settle();
    }

    /** Waits until no request of the app is on its way and its replies are handled. */
    private DashboardFragment settle() {
        // Both checks are needed. requestRunning sees AsyncTask work still on a background thread,
        // which an idle looper alone would miss, and isIdle sees replies posted but not yet
        // handled. The cast below throws if the container shows anything but a dashboard.
        Await.until(() -> !Await.requestRunning() && shadowOf(Looper.getMainLooper()).isIdle());
        dash = (DashboardFragment) shown();
        return dash;
    }

    private Fragment shown() {
        // Applies transactions a click has committed but not yet run, so the lookup sees the new
        // screen and not the old one.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    /** A user's tap on a dashboard view; returns the screen shown after it. */
    private Fragment tap(int id) {
        // Looks the view up in the stored dashboard's root; if dash no longer belongs to the shown
        // screen, the tap goes to a detached view.
        dash.getView().findViewById(id).performClick();
        // One idle lets work the click posted, such as a fragment transaction or the debounce
        // reset, run before the container is read.
        Await.until(() -> true);
        return shown();
    }

    /** The page the pager's adapter makes for position i. */
    private static View page(PagerAdapter adapter, int i) {
        // Instantiating into a detached FrameLayout builds a page without the pager laying it out;
        // the adapter's returned object is cast to View, so it must be the page itself.
        return (View) adapter.instantiateItem(new FrameLayout(RuntimeEnvironment.getApplication()), i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * keyValues alternates key and expected value. Comparison is of boxed objects, so 12 and 12L
     * differ: "CategoryType", 12 passes only if the argument is stored as an Integer.
     */
    private static void assertShown(Fragment f, Class<?> type, Object... keyValues) {
        assertEquals(type, f.getClass());
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals(keyValues[i] + " of " + type.getSimpleName(), keyValues[i + 1], f.getArguments().get((String) keyValues[i]));
        }
    }

    private JsonObject freePlan() {
        // The dashboard is served the freePlan object of the server's billing area, built from
        // billing.json, and tests edit it before start(), as the discount test relies on.
        return backend.state().area("billing", () -> BackendState.seed("billing.json").getAsJsonObject()).getAsJsonObject("freePlan");
    }

    // ---- what the dashboard shows and opens ----

    @Test
    public void countersAndTestGraphShowTheStatus() {
        start();
        View v = dash.getView();
        assertEquals("6", text(v, R.id.tvTotalCapsule));
        assertEquals("12", text(v, R.id.tvTotalChapter));
        assertEquals("4+", text(v, R.id.tvTotalMockTest));
        assertEquals("40 Cards", text(v, R.id.tvTotalFalshCard));
        assertEquals("25%", text(v, R.id.tvCardPercentage));
        assertEquals("3 Notes", text(v, R.id.tvTotalNotes));
        // Data set 0 must hold 6 points, the sixth at y = 80.
        LineData data = dash.testLineChart.getData();
        assertEquals(6, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(80f, data.getDataSetByIndex(0).getEntryForIndex(5).getY(), 0f);
    }

    @Test
    public void todayLearningTilesShowTheirStateAndOpenTheirScreens() {
        start();
        assertEquals(View.VISIBLE, dash.todayLearningLayout.getVisibility());
        assertEquals(View.VISIBLE, dash.ivNewQuiz.getVisibility());
        assertEquals(View.VISIBLE, dash.ivCardDone.getVisibility());
        assertEquals(View.VISIBLE, dash.ivNewQuickLearning.getVisibility());
        assertEquals(View.GONE, dash.tlVideoLayout.getVisibility());
        // Both tiles open TodayLearningCardFragment, told apart only by the CategoryType argument.
        assertShown(tap(R.id.tlQuizLayout), TodayLearningCardFragment.class, "CategoryType", 12);
        // The tap replaced the dashboard, so a new one is shown, and dash refreshed, before the
        // next tile is tapped.
        goHome();
        assertShown(tap(R.id.tlCardLayout), TodayLearningCardFragment.class, "CategoryType", 13);
        goHome();
        assertShown(tap(R.id.tlQuickLearningLayout), TodayLearningShortNotesFragment.class);
    }

    @Test
    public void unpaidUserSeesTheNoSubscriptionCardThatOpensSubscription() {
        start();
        assertEquals(View.VISIBLE, dash.cvNoSubscribe.getVisibility());
        assertEquals(View.GONE, dash.cvSubscribe.getVisibility());
        assertShown(tap(R.id.cvNoSubscribe), SubscriptionFragment.class);
    }

    @Test
    public void discountOfferOpensSubscriptionWithItsPromoCode() {
        // Set before start() so the dashboard's first billing fetch already carries the discount
        // offer.
        freePlan().addProperty("forDiscount", true);
        start();
        assertEquals(View.VISIBLE, dash.freeSubscribeLayout.getVisibility());
        assertEquals(View.VISIBLE, dash.animatorFreeSubscribe.getVisibility());
        assertShown(tap(R.id.animatorFreeSubscribe), SubscriptionFragment.class, "PromoCode", "FREE7");
    }

    @Test
    public void updateCardsShowTheNewestItemsAndOpenTheFeeds() {
        start();
        View v = dash.getView();
        assertEquals(View.VISIBLE, dash.whatsNewEventLayout.getVisibility());
        assertEquals("Event 30", text(v, R.id.tvWhatsNewEventTitle));
        assertEquals("03 Jan - 03 Jan 2027", text(v, R.id.tvWhatsNewEventDate));
        assertEquals("Pune, Maharashtra, India", text(v, R.id.tvWhatsNewEventDestination));
        assertEquals(View.VISIBLE, dash.newsLayout.getVisibility());
        assertEquals("Tech update 29", text(v, R.id.tvNewsTitle));
        assertEquals("Details of item 29.", text(v, R.id.tvNewsDescription).trim());
        assertEquals(View.GONE, v.findViewById(R.id.tvNewsLocation).getVisibility());
        // Both update cards open the feeds on the same Position.
        assertShown(tap(R.id.whatNewLayout), FeedsTabsFragment.class, "Position", 50);
        goHome();
        assertShown(tap(R.id.techUpdatesLayout), FeedsTabsFragment.class, "Position", 50);
    }

    @Test
    public void quizPanelShowsTheCurrentQuizAndOpensIt() {
        start();
        assertEquals(View.VISIBLE, dash.quizLayout.getVisibility());
        assertTrue(dash.tvQuizTitle.getText().toString().startsWith("Quiz 14"));
        assertShown(tap(R.id.quizLayout), QuizFragment.class);
        // Exactly one back-stack entry, so the quiz screen was added to the back stack once.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void recommendationsPagerShowsEachRecommendation() {
        start();
        assertEquals(View.VISIBLE, dash.recommandLayout.getVisibility());
        assertEquals(View.VISIBLE, dash.extensiblePageIndicator.getVisibility());
        PagerAdapter adapter = dash.recommandPager.getAdapter();
        assertEquals(7, adapter.getCount());
        View first = page(adapter, 0);
        assertEquals("Cards on the activity lifecycle", text(first, R.id.tvRecommandTitle));
        assertEquals(home.getString(R.string.flash_cards), text(first, R.id.tvRecommandType));
        // Advancing the looper clock by 4.6 s runs the pager's timed auto-scroll, which must move
        // it just one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        assertEquals(1, dash.recommandPager.getCurrentItem()); // scrolls on by itself
    }

    @Test
    public void performancePagerShowsPages61To67() {
        start();
        PagerAdapter adapter = dash.performancePager.getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each page carries its UserPerformanceVo as its view tag; the list below is the
            // adapter's order, not numeric order.
            types.add(((UserPerformanceVo) page(adapter, i).getTag()).getPerformanceType());
        }
        assertEquals(Arrays.asList(61, 62, 67, 66, 63, 64, 65), types);
        assertEquals("23%", dash.tvDonePercentageChapter.getText().toString());
        assertEquals(2, ((LineChart) page(adapter, 1).findViewById(R.id.testLineChart)).getData().getDataSetCount());
        WebView strong = page(adapter, 2).findViewById(R.id.wvStrongArea);
        // Robolectric's WebView shadow records the HTML last loaded, so the page's content is read
        // without rendering it.
        assertTrue(shadowOf(strong).getLastLoadDataWithBaseURL().data.contains("Strong area"));
        WebView weak = page(adapter, 3).findViewById(R.id.wvWeakArea);
        assertTrue(shadowOf(weak).getLastLoadDataWithBaseURL().data.contains("Weak area: bound services."));
        assertEquals("30%", text(page(adapter, 4), R.id.tvCorrectPer));
        assertEquals("12 Rank", text(page(adapter, 6), R.id.tvRank));
        assertEquals("Demo Learner", text(page(adapter, 6), R.id.tvUserName));
    }

    @Test
    public void notificationBadgeCountsUnreadNotifications() {
        start();
        // Three local rows, two marked "false", so two unread are expected.
        for (String read : new String[]{"false", "true", "false"}) {
            NotificationVo n = new NotificationVo();
            n.setTitle("Note");
            n.setRead(read);
            n.save();
        }
        // Called directly so the dashboard recounts from the rows just saved, without a new fetch.
        dash.onNotificationGet();
        Await.until(() -> true);
        assertEquals(View.VISIBLE, dash.notificationLayout.getVisibility());
        assertEquals("2", dash.tvNotificationCount.getText().toString());
        assertEquals(2, ShortcutBadger.getCount());
        // The reopened dashboard reaches the same count on its own as it opens.
        assertEquals("2", reopen().tvNotificationCount.getText().toString()); // counted as the dashboard opens
        assertShown(tap(R.id.notificationLayout), NotificationFragment.class);
    }

    @Test
    public void navigationTilesOpenTheirScreens() {
        start();
        // Each row holds a view id, the expected screen and optional key/value arguments;
        // copyOfRange passes an empty array when there are none.
        Object[][] rows = {
                {R.id.askQuesLayout, AskQuestionFragment.class},
                {R.id.cardLayout, FlashCardChapterFragment.class},
                {R.id.chapterLayout, ChapterFragment.class},
                {R.id.testLayout, TestPerformanceFragment.class},
                {R.id.cvCapsule, CapsuleFragment.class},
                {R.id.tvPracticeTest, TestTabsFragment.class},
                {R.id.tvMockTest, TestTabsFragment.class},
                {R.id.faqLayout, InterviewQuestionFragment.class, "ChapterName", "FAQ"},
                {R.id.videoLayout, ChapterTopicVideoFragment.class, "ChapterName", "Videos"},
                {R.id.myNotesLayout, QucikRevisionFragment.class},
                {R.id.cvOnlineCourse, OnlineCourseFragment.class},
        };
        for (Object[] row : rows) {
            // A fresh dashboard for every row, since the previous tap replaced the old one.
            goHome();
            assertShown(tap((Integer) row[0]), (Class<?>) row[1], Arrays.copyOfRange(row, 2, row.length));
        }
        goHome();
        tap(R.id.tvTwitter);
        // The Twitter tile starts an ACTION_VIEW activity instead of showing a fragment.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        tap(R.id.ivHome);
        // 60 frames of 16 ms give about 960 ms of looper time, and computeScroll moves the
        // drawer's slide forward on each frame.
        for (int frame = 0; frame < 60; frame++) { // nothing draws here: run the drawer's slide by hand
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.drawer.computeScroll();
        }
        assertTrue(home.drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void searchBoxAndMicrophoneOpenSearch() {
        start();
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        // With " ab " Enter must leave the dashboard in place, so the same dash is still valid for
        // the "abc" entry that follows.
        dash.etSearch.setText(" ab ");
        dash.etSearch.dispatchKeyEvent(enter);
        assertTrue(shown() instanceof DashboardFragment);
        dash.etSearch.setText("abc");
        dash.etSearch.dispatchKeyEvent(enter);
        assertShown(shown(), SearchFragment.class, "SearchType", 0, "SearchText", "abc");
        goHome();
        assertShown(tap(R.id.ivMike), SearchFragment.class, "SearchType", 1, "SearchText", "");
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only shows the toast.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2.1 s is past the two-second window, so the next press counts as a first press again,
        // and only the press after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void noStoredSessionAndNoUserRowAsksToSignInAgain() {
        start();
        // With userSysId 0 and no UserDataVo rows, the new dashboard must show the sign-in-again
        // dialog, whose OK starts LoginActivity.
        new CommonSharedPreference(home).setUserSysId(0);
        UserDataVo.deleteAll(UserDataVo.class);
        goHome();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading);
        assertEquals("Looking you are logging in other device.\nLogin again", message.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the rules behind it ----

    @Test
    public void todayLearningRefreshesAfterTwoMinutesOrWhenFlagged() {
        start();
        // quizDoneCard 1 on the server makes a fetch visible: ivQuizDone shows only when the
        // status was fetched again.
        DashboardApi.panels(backend.state().user(BackendRule.SEED_USER_SYS_ID))
                .getAsJsonObject("todayLearning").addProperty("quizDoneCard", 1);
        CommonSharedPreference prefs = new CommonSharedPreference(home);
        Object[][] rows = {
                // stamp age in minutes, refresh flag, fetched again
                {1, false, false},
                {2, false, false},
                {3, false, true},
                {1, true, true},
        };
        for (Object[] row : rows) {
            // The stamp is set that many minutes plus one second in the past. For example, {2,
            // false, false} is 2 min 1 s old and not fetched, while {3, false, true} is 3 min 1 s
            // old and fetched.
            prefs.setDashboardTLStatusRefreshDate(System.currentTimeMillis() - (Integer) row[0] * 60000L - 1000);
            prefs.setTodayLearningRefersh((Boolean) row[1]);
            // Counting before and after isolates the fetches of this one reopen from the earlier
            // ones.
            int before = Collections.frequency(backend.server().calls(), "GetTodayLearningStatus");
            reopen();
            int fetched = Collections.frequency(backend.server().calls(), "GetTodayLearningStatus") - before;
            assertEquals(Arrays.toString(row), (Boolean) row[2] ? 1 : 0, fetched);
            assertEquals(Arrays.toString(row), (Boolean) row[2], dash.ivQuizDone.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void fewerThanFiveTestsDrawNoGraph() {
        // Set before start so the dashboard's first status reply carries 4 attempted tests; the
        // counters still draw, but the chart gets no data.
        DashboardApi.status(backend.state().user(BackendRule.SEED_USER_SYS_ID)).addProperty("attemptedTest", 4);
        start();
        assertEquals("12", ((TextView) dash.getView().findViewById(R.id.tvTotalChapter)).getText().toString());
        assertNull(dash.testLineChart.getData());
    }

    @Test
    public void refusedFreePlanClaimLeavesThePlanUnclaimed() {
        start();
        // The seed server refuses this claim; settle waits until its reply is handled.
        tap(R.id.animatorFreeSubscribe);
        settle();
        List<String> calls = backend.server().calls();
        // The last call being CreateSubscription means the refusal triggered no further fetch.
        assertEquals("CreateSubscription", calls.get(calls.size() - 1)); // refused: nothing fetched again
        assertTrue(dash == shown());
        // The latest dialog is the request's progress dialog, which must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // only the request's progress, closed
        UserFreeSubscribePlanVo plan = UserFreeSubscribePlanVo.first(UserFreeSubscribePlanVo.class);
        assertFalse(plan.isSubsribed());
        assertEquals(View.VISIBLE, dash.animatorFreeSubscribe.getVisibility());
        assertEquals(View.GONE, dash.getView().findViewById(R.id.activeFreeSubscriptionLayout).getVisibility());
    }

    @Test
    public void nonZeroQuizReplyClearsThePanel() {
        start();
        assertEquals(View.VISIBLE, dash.quizLayout.getVisibility());
        // With no quizzes on the server, the reopened dashboard must delete the stored
        // CurrentQuizVo rows and hide the panel.
        QuizApi.quizzes(backend.state()).quizzes.clear();
        reopen();
        assertEquals(0, CurrentQuizVo.count(CurrentQuizVo.class));
        assertEquals(View.GONE, dash.quizLayout.getVisibility());
    }

    @Test
    public void recommendationTapOpensTheScreenOfItsType() {
        start();
        // Long-typed values such as 301L must match the argument's boxed type, because assertShown
        // compares objects.
        Object[][] rows = {
                // page, screen, arguments
                {0, RecommandFlashCardFragment.class, "RecommandSysId", 301L, "TITLE", "Recommand Cards"},
                {1, ModelPaperInstructionFragment.class, "ModelPaperSysId", 2L},
                {2, TopicContentFragment.class, "ChapterId", 4L, "TopicId", 41L},
                {3, TopicsFragment.class, "ChapterId", 5L, "CHAPTER_NUM", 0},
                {4, CapsuleOverviewFragment.class, "CapsuleSysId", 101L, "CapsuleTitle", "Capsule"},
                {5, RecommandVideoFragment.class, "RecommandSysId", 306L, "TITLE", "Recommand Videos"},
                {6, null}, // premium model paper: sent with id 0, opens nothing
        };
        for (Object[] row : rows) {
            page(dash.recommandPager.getAdapter(), (Integer) row[0]).performClick();
            Fragment f = shown();
            if (row[1] == null) {
                assertTrue(f == dash);
                continue;
            }
            assertShown(f, (Class<?>) row[1], Arrays.copyOfRange(row, 2, row.length));
            // Popping returns to the same dashboard, so the next row clicks the same pager; it
            // also shows the screen was added to the back stack.
            assertTrue(home.getSupportFragmentManager().popBackStackImmediate());
        }
    }

    @Test
    public void performanceTapOpensTheScreenOfItsType() {
        start();
        // A view id of 0 means the whole page is tapped; otherwise the view with that id inside
        // the page is tapped.
        Object[][] rows = {
                // page, view tapped, screen (null: the dashboard stays)
                {0, 0, null},
                {1, R.id.overallPerfLayout, TestTabsFragment.class},
                {2, 0, null},
                {3, 0, null},
                {4, R.id.remainingPerfLayout, TestTabsFragment.class},
                {5, R.id.capsulePerfLayout, CapsuleFragment.class},
                {6, R.id.userRankPerfLayout, FeedsTabsFragment.class, "Position", 51},
                {6, R.id.btnWow, FeedsTabsFragment.class, "Position", 51},
        };
        for (Object[] row : rows) {
            View page = page(dash.performancePager.getAdapter(), (Integer) row[0]);
            ((Integer) row[1] == 0 ? page : page.findViewById((Integer) row[1])).performClick();
            Fragment f = shown();
            if (row[2] == null) {
                assertTrue(f == dash);
                continue;
            }
            assertShown(f, (Class<?>) row[2], Arrays.copyOfRange(row, 3, row.length));
            // goHome rather than a pop, so each row reads its page from a new dashboard's pager.
            goHome();
        }
    }
}
