/*
 * Drives the chapter list opened from drawer item 102 against the fake backend. The tests cover
 * loading the server's chapters, storing them as VUnivChapterVo rows, pull-to-refresh, a server
 * refusal, a missing network, where each row action leads and with which arguments, and the ad and
 * subscription gates on locked rows. ChapterScreens supplies the shared steps: it scrolls and lays
 * out rows before reading them, waits for list sizes, reads the latest dialog's text, and waits a
 * fixed time to prove that nothing happened. The backend records each request name, so tests can
 * count requests or check that one never happened.
 */
package com.solrivo.ui.kc;

import static com.solrivo.ui.kc.ChapterScreens.dialogText;
import static com.solrivo.ui.kc.ChapterScreens.inRow;
import static com.solrivo.ui.kc.ChapterScreens.list;
import static com.solrivo.ui.kc.ChapterScreens.openFromDrawer;
import static com.solrivo.ui.kc.ChapterScreens.settle;
import static com.solrivo.ui.kc.ChapterScreens.shown;
import static com.solrivo.ui.kc.ChapterScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.solrivo.R;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.backend.ChapterApi;
import com.solrivo.database.VUnivChapterVo;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.InterviewQuestionFragment;
import com.solrivo.ui.SubscriptionFragment;
import com.solrivo.ui.cloud.ChapterCloudWordFragment;
import com.solrivo.ui.flashCard.FlashCardFragment;
import com.solrivo.ui.test.TestInstructionFragment;
import com.solrivo.ui.video.ChapterTopicVideoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The chapter list, its row actions and their ad and subscription gates. */
@RunWith(RobolectricTestRunner.class)
public class ChapterFragmentTest {

    /**
     * Compared with the tv_loading view of the latest dialog whenever a fully locked row is
     * tapped.
     */
    private static final String SUBSCRIBE = "Please subscribe for unlock all powerful features and contents in App.";

    /**
     * Gives each test its own fake server state. Its calls() list records request names in order.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theDrawerOpensTheServersChaptersStoresThemAndPullToRefreshReloads() {
        HomeActivity home = AppLauncher.signInToHome();
        ChapterFragment screen = openFromDrawer(home);
        RecyclerView rows = list(screen.getView(), R.id.verticalRc);

        assertEquals("Variables and Types", text(inRow(rows, 0, R.id.tvChapterName)));
        assertEquals("23 FAQs", text(inRow(rows, 0, R.id.tvFaqCount)));
        // The reward row (index 2) shows no lock icon.
        assertEquals(View.GONE, inRow(rows, 2, R.id.ivLocked).getVisibility());
        // The fully locked row (index 3) does show one.
        assertEquals(View.VISIBLE, inRow(rows, 3, R.id.ivLocked).getVisibility());
        // Every chapter from the server is stored in the local table.
        assertEquals(4, VUnivChapterVo.count(VUnivChapterVo.class));
        // Collections is stored with chaptSysId 0 and reward id 3. The row-action table relies on
        // this: TopicsFragment gets ChapterId 0 for that row, while the FAQ screen gets 3.
        VUnivChapterVo reward = VUnivChapterVo.find(VUnivChapterVo.class, "title = ?", "Collections").get(0);
        assertEquals(0, reward.getChaptSysId());
        assertEquals(3, reward.getRewardSysId());

        ((JsonObject) ChapterApi.chapters(backend.state()).get(1)).addProperty("title", "Loops and Branches");
        // Calls the refresh listener directly. Another test drives the swipe gesture itself.
        screen.onRefresh();
        Await.until(() -> text(inRow(rows, 1, R.id.tvChapterName)).equals("Loops and Branches"));
        // The refresh rewrites the stored chapter under its new title.
        assertEquals(1, VUnivChapterVo.find(VUnivChapterVo.class, "title = ?", "Loops and Branches").size());
        // One GetChapters request came from opening the screen and one from the refresh.
        assertEquals(2, Collections.frequency(backend.server().calls(), "GetChapters"));
    }

    @Test
    public void aRefusalEmptiesTheStoredListAndShowsTheServersMessage() {
        HomeActivity home = AppLauncher.signInToHome();
        openFromDrawer(home);
        // Stores a subject id that, as the checks below show, the backend answers with a refusal.
        new CommonSharedPreference(home).setSubjectSysId(99);

        // The list is reopened from the home screen's chapter tile so the new subject id is used.
        home.gotoHome();
        Await.until(() -> home.findViewById(R.id.chapterLayout) != null);
        home.findViewById(R.id.chapterLayout).performClick();
        // Waits for the chapter screen with an empty list.
        ChapterFragment screen = ChapterScreens.awaitList(home, 0);

        // The refusal also deletes the stored chapters, not just the rows on screen.
        Await.until(() -> VUnivChapterVo.count(VUnivChapterVo.class) == 0);
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.tvNoFeed).getVisibility());
        assertEquals("No chapters are available for this subject yet.", dialogText(R.id.tv_loading));
    }

    @Test
    public void withoutNetworkAnEmptyListShowsTheToastAndAsksNothing() {
        HomeActivity home = AppLauncher.signInToHome();
        // With no active network info, the app sees itself as offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChapterScreens.tapDrawerChapters(home);
        // Waits half a second so that a request, if one were sent, would show up in the call list.
        settle();

        assertTrue(shown(home) instanceof ChapterFragment);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.server().calls().contains("GetChapters"));
    }

    @Test
    public void pullToRefreshWithoutNetworkStopsTheSpinner() {
        HomeActivity home = AppLauncher.signInToHome();
        ChapterFragment screen = openFromDrawer(home);
        SwipeRefreshLayout pull = screen.getView().findViewById(R.id.swipeRefresh);
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Builds a drag down the list: ACTION_DOWN at y 0, ACTION_MOVE at 50 through 350, and
        // ACTION_UP at 400. That is nine events, all at x 100 and sharing one start time.
        long t = SystemClock.uptimeMillis();
        for (int y = 0; y <= 400; y += 50) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 400 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
        }
        // The drag alone starts the spinner.
        assertTrue(pull.isRefreshing());
        // The layout calls its listener once its spinner has settled, at the end of a drawn animation.
        screen.onRefresh();
        // Offline, the refresh stops the spinner instead of sending a request.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void eachRowActionOpensItsScreenWithTheArgumentsTheCodePasses() {
        HomeActivity home = AppLauncher.signInToHome();
        openFromDrawer(home);
        // Each case gives a row, the view tapped in it, the screen expected, and key-value pairs
        // for its arguments. Row 2's main tap passes ViewStatus false and ChapterId 0, its
        // chaptSysId, while its FAQ tap passes 3.
        Object[][] cases = {
            // row, tapped view, screen opened, its arguments (key, value, ...)
            {0, R.id.mainLayout, TopicsFragment.class, new Object[]{"ChapterName", "Variables and Types", "ChapterId", 1L,
                    "RewardSysId", 1L, "CHAPTER_SEQ", 1L, "CHAPTER_NUM", 0, "cardBg", "", "ViewStatus", true}},
            {2, R.id.tvChapterName, TopicsFragment.class, new Object[]{"ChapterName", "Collections", "ChapterId", 0L,
                    "RewardSysId", 3L, "CHAPTER_SEQ", 3L, "CHAPTER_NUM", 2, "ViewStatus", false}},
            {0, R.id.fabVideo, ChapterTopicVideoFragment.class, new Object[]{"ChapterId", 1L, "ChapterName", "Variables and Types"}},
            {0, R.id.fabNotes, ChapterNotesFragment.class, new Object[]{"ChapterId", 1L, "ChapterName", "Variables and Types"}},
            {0, R.id.fabFaq, InterviewQuestionFragment.class, new Object[]{"ChapterId", 1L, "ChapterName", "Variables and Types"}},
            {2, R.id.fabFaq, InterviewQuestionFragment.class, new Object[]{"ChapterId", 3L, "ChapterName", "Collections"}},
            {0, R.id.fabCloud, ChapterCloudWordFragment.class, new Object[]{"ChapterId", 1L, "ChapterName", "Variables and Types"}},
            {1, R.id.fabFlashCard, FlashCardFragment.class, new Object[]{"ChapterId", 2L, "TITLE", "Control Flow", "cardBg", ""}},
            {1, R.id.fabTest, TestInstructionFragment.class, new Object[]{"chapterSysIdList", "2"}},
        };
        for (Object[] c : cases) {
            // Every case starts again from the four-row list, which the popBackStack at the end of
            // the previous case brings back.
            ChapterFragment screen = ChapterScreens.awaitList(home, 4);
            inRow(list(screen.getView(), R.id.verticalRc), (int) c[0], (int) c[1]).performClick();
            Await.until(() -> ((Class<?>) c[2]).isInstance(shown(home)));
            Bundle args = shown(home).getArguments();
            Object[] expected = (Object[]) c[3];
            // The pairs are read two at a time. The failure message names the screen class and the
            // key.
            for (int i = 0; i < expected.length; i += 2) {
                assertEquals(c[2] + " " + expected[i], expected[i + 1], args.get((String) expected[i]));
            }
            // Pops the opened screen so the next case taps the chapter list again.
            home.getSupportFragmentManager().popBackStack();
        }
    }

    @Test
    public void lockedRowsOfferTheAdOrTheSubscriptionAndNothingUnlocks() {
        HomeActivity home = AppLauncher.signInToHome();
        // This test opens the chapter list from the home screen's chapter tile instead of the
        // drawer.
        Await.until(() -> home.findViewById(R.id.chapterLayout) != null);
        home.findViewById(R.id.chapterLayout).performClick();
        ChapterFragment screen = ChapterScreens.awaitList(home, 4);
        RecyclerView rows = list(screen.getView(), R.id.verticalRc);

        // The reward row: flash cards and test offer an ad; the ad never loads, so nothing opens.
        for (int action : new int[]{R.id.fabFlashCard, R.id.fabTest}) {
            // Both actions on the reward row must bring up the same ad offer.
            inRow(rows, 2, action).performClick();
            assertEquals("Watch a Ads Video to unlock Learning Cards", dialogText(R.id.tvAdsTitle));
            ShadowDialog.getLatestDialog().findViewById(R.id.watchAdsLayout).performClick();
            // After the watch-ad tap, the latest dialog is a new one, which the test waits to see
            // close.
            Dialog progress = ShadowDialog.getLatestDialog();
            Await.until(() -> !progress.isShowing());
            // Waits so that a late reply would have had time to open a screen, then checks the
            // list is still shown.
            settle();
            assertSame(screen, shown(home));
        }
        // The fully locked row: every action only prompts for the subscription.
        for (int action : new int[]{R.id.mainLayout, R.id.fabVideo, R.id.fabNotes, R.id.fabFaq, R.id.fabCloud,
                R.id.fabFlashCard, R.id.fabTest}) {
            inRow(rows, 3, action).performClick();
            assertEquals(SUBSCRIBE, dialogText(R.id.tv_loading));
            // tvNo declines the prompt. No action on the locked row opens anything.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
            settle();
            assertSame(screen, shown(home));
        }
        inRow(rows, 3, R.id.fabFaq).performClick();
        // Accepting the prompt (tvYes) opens the subscription screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        Await.until(() -> shown(home) instanceof SubscriptionFragment);

        // Reopens the list, because the subscription screen replaced it. The reward row's ad offer
        // also has a subscriptionLayout that leads to the subscription screen.
        rows = list(openFromDrawer(home).getView(), R.id.verticalRc);
        inRow(rows, 2, R.id.fabTest).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.subscriptionLayout).performClick();
        Await.until(() -> shown(home) instanceof SubscriptionFragment);
    }
}
