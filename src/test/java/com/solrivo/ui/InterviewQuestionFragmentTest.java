/*
 * Drives the interview-question screen under Robolectric by signing in with AppLauncher, reaching
 * the screen from the drawer's chapter list or the dashboard's FAQ panel, and tapping its real
 * views. BackendRule's server answers the screen, records each endpoint it is called with, and
 * keeps per-user mark sets. Await.until polls while replies arrive, and assertions then compare
 * the list rows with the server's marks (through marks) and the local InterviewQuestionsVo table
 * (through stored). openChapterFaq expects the chapter list to be on screen, so openFromDrawer
 * runs before it, and each case in the filter test presses back to return there.
 */
package com.solrivo.ui;

import static com.solrivo.ui.kc.ChapterScreens.awaitList;
import static com.solrivo.ui.kc.ChapterScreens.dialogText;
import static com.solrivo.ui.kc.ChapterScreens.inRow;
import static com.solrivo.ui.kc.ChapterScreens.list;
import static com.solrivo.ui.kc.ChapterScreens.openFromDrawer;
import static com.solrivo.ui.kc.ChapterScreens.settle;
import static com.solrivo.ui.kc.ChapterScreens.shown;
import static com.solrivo.ui.kc.ChapterScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.solrivo.R;
import com.solrivo.backend.ChapterApi;
import com.solrivo.database.InterviewQuestionsVo;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** The FAQ / interview question screen: paging, filters, expand, done and bookmark. */
@RunWith(RobolectricTestRunner.class)
public class InterviewQuestionFragmentTest {

    /**
     * Endpoint name counted in the server's call log; comparing its frequency before and after an
     * action shows whether the screen asked for another page or a reload.
     */
    private static final String ASKED = "GetChapterInterviewQues";

    /**
     * A new rule per test, so call logs, marks and stored questions start from the seeded state in
     * every test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aChaptersFaqPagesExpandsAndSavesDoneAndBookmarkOnTheServerAndInTheTable() {
        HomeActivity home = AppLauncher.signInToHome();
        openFromDrawer(home);
        InterviewQuestionFragment faq = openChapterFaq(home, 0, 20);
        RecyclerView rows = list(faq.getView(), R.id.rcFaq);

        assertEquals("Variables and Types", text(faq.getView().findViewById(R.id.tvTitle)));
        assertEquals("What is a variable?", text(inRow(rows, 0, R.id.tvQuestion)));
        inRow(rows, 19, R.id.tvQuestion); // scrolling to the last row asks for the next page
        // 20 from the first page plus 3, so waiting for exactly 23 shows the second page was
        // appended, not swapped in for the first.
        Await.until(() -> rows.getAdapter().getItemCount() == 23);
        assertEquals(View.GONE, inRow(rows, 0, R.id.tvAnswer).getVisibility());
        inRow(rows, 0, R.id.expendLayout).performClick();
        assertEquals(View.VISIBLE, inRow(rows, 0, R.id.tvAnswer).getVisibility());
        assertEquals("A named place that holds a value.", text(inRow(rows, 0, R.id.tvAnswer)));
        // A second click on the same header hides the answer again, so expanding toggles rather
        // than only opening.
        inRow(rows, 0, R.id.expendLayout).performClick();
        assertEquals(View.GONE, inRow(rows, 0, R.id.tvAnswer).getVisibility());

        assertEquals("Mark as done", text(inRow(rows, 0, R.id.btnDone)));
        inRow(rows, 0, R.id.btnDone).performClick();
        inRow(rows, 1, R.id.btnBookmark).performClick();
        // Both server sets are polled together because the two taps send separate requests that
        // can finish in either order.
        Await.until(() -> marks("faq.done").contains(101L) && marks("faq.bookmark").contains(102L));
        // The local table is checked apart from the server: done is stored as an int flag where 1
        // means done, bookmark as a boolean.
        Await.until(() -> stored(101).getDoneStatus() == 1 && stored(102).getBookmarkStatus());
        assertEquals("Done", text(inRow(rows, 0, R.id.btnDone)));
        assertEquals("Bookmarked", text(inRow(rows, 1, R.id.btnBookmark)));
        // Row 0 keeps its plain bookmark label, so marking it done left its bookmark state alone.
        assertEquals("Bookmark", text(inRow(rows, 0, R.id.btnBookmark)));

        // The screen's own back icon lands on the dashboard, while the system back press in the
        // filter test pops to the chapter list.
        faq.getView().findViewById(R.id.ivBack).performClick();
        Await.until(() -> shown(home) instanceof DashboardFragment);
    }

    @Test
    public void theDashboardsFaqPagesByTwentyAndStopsAtTheTotal() {
        HomeActivity home = AppLauncher.signInToHome();
        Await.until(() -> home.findViewById(R.id.faqLayout) != null);
        home.findViewById(R.id.faqLayout).performClick();
        Await.until(() -> shown(home) instanceof InterviewQuestionFragment && shown(home).getView() != null);
        RecyclerView rows = list(shown(home).getView(), R.id.rcFaq);
        Await.until(() -> rows.getAdapter().getItemCount() == 20);

        inRow(rows, 19, R.id.tvQuestion);
        Await.until(() -> rows.getAdapter().getItemCount() == 26);
        inRow(rows, 25, R.id.tvQuestion);
        // Gives any request started by binding row 25 time to reach the server, so a late third
        // call cannot slip past the count below.
        settle();
        // Two page requests: the first 20 and the one that raised the count to 26.
        assertEquals(2, Collections.frequency(backend.server().calls(), ASKED));
        // Open chapters only: the reward chapter's questions come only when asked for by its id.
        assertEquals(26, rows.getAdapter().getItemCount());
        assertEquals("What does break do in a loop?", text(inRow(rows, 25, R.id.tvQuestion)));

        home.onBackPressed();
        Await.until(() -> shown(home) instanceof DashboardFragment);
    }

    @Test
    public void eachFilterThePanelCanSendShowsOnlyTheMatchingQuestions() {
        // Seeded before sign-in so chapter row 1's three questions cover each mix: 201 done only,
        // 202 done and bookmarked, 203 bookmarked only.
        marks("faq.done").addAll(Arrays.asList(201L, 202L));
        marks("faq.bookmark").addAll(Arrays.asList(202L, 203L));
        HomeActivity home = AppLauncher.signInToHome();
        openFromDrawer(home);
        int all = R.id.cbAllQues, done = R.id.cbDone, notDone = R.id.cbNoneDone, marked = R.id.cbBookmark,
                notMarked = R.id.cbNoneBookmark;
        // Cases show that a fresh panel has only the all box checked, that checking any other box
        // clears it, that done and not done exclude each other as bookmarked and not bookmarked do
        // (the later tap wins), that tapping all clears the rest, and that unchecking all still
        // lists every question.
        Object[][] cases = {
            // boxes tapped on a fresh panel, boxes then checked (all, done, not done, bookmarked, not bookmarked), questions shown
            {new int[]{}, "10000", new long[]{201, 202, 203}},
            {new int[]{done}, "01000", new long[]{201, 202}},
            {new int[]{notDone}, "00100", new long[]{203}},
            {new int[]{marked}, "00010", new long[]{202, 203}},
            {new int[]{notMarked}, "00001", new long[]{201}},
            {new int[]{done, marked}, "01010", new long[]{202}},
            {new int[]{done, notMarked}, "01001", new long[]{201}},
            {new int[]{notDone, marked}, "00110", new long[]{203}},
            {new int[]{notDone, notMarked}, "00101", new long[]{}},
            {new int[]{done, notDone}, "00100", new long[]{203}},
            {new int[]{notMarked, marked}, "00010", new long[]{202, 203}},
            {new int[]{done, marked, all}, "10000", new long[]{201, 202, 203}},
            {new int[]{all}, "00000", new long[]{201, 202, 203}},
        };
        for (Object[] c : cases) {
            // Reopened for each case so every case starts from a fresh filter panel; the back
            // press at the end of the loop returns to the chapter list that openChapterFaq needs.
            View screen = openChapterFaq(home, 1, 3).getView();
            screen.findViewById(R.id.ivOption1).performClick();
            Await.until(() -> screen.findViewById(R.id.quesFilterLayout).getVisibility() == View.VISIBLE);
            for (int box : (int[]) c[0]) {
                screen.findViewById(box).performClick();
            }
            StringBuilder checked = new StringBuilder();
            for (int box : new int[]{all, done, notDone, marked, notMarked}) {
                checked.append(((CheckBox) screen.findViewById(box)).isChecked() ? '1' : '0');
            }
            // The tapped box ids are the failure message, which names the failing case.
            assertEquals(Arrays.toString((int[]) c[0]), c[1], checked.toString());

            // Taken before applying, so the wait below can see a new request and also that the
            // loading dialog has closed, meaning the list holds the reply.
            int asked = Collections.frequency(backend.server().calls(), ASKED);
            screen.findViewById(R.id.doneFilter).performClick();
            Await.until(() -> Collections.frequency(backend.server().calls(), ASKED) > asked
                    && !ShadowDialog.getLatestDialog().isShowing());
            RecyclerView rows = list(screen, R.id.rcFaq);
            List<String> questions = new ArrayList<>();
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                questions.add(text(inRow(rows, i, R.id.tvQuestion)));
            }
            // Expected texts follow the id order of the case, so this also checks row order.
            assertEquals(c[1].toString(), questions((long[]) c[2]), questions);
            // The empty-list note shows only when the filter leaves nothing, as in case "00101".
            assertEquals(questions.isEmpty() ? View.VISIBLE : View.GONE, screen.findViewById(R.id.tvNoFaq).getVisibility());
            home.onBackPressed();
            awaitList(home, 4); // back from a chapter's FAQ pops to the chapter list
        }
        // Thirteen reloads of one chapter still leave three rows, so a reload updates stored
        // questions instead of adding copies.
        assertEquals(3, InterviewQuestionsVo.count(InterviewQuestionsVo.class));
    }

    @Test
    public void aRefusedToggleShowsTheServersMessage() {
        HomeActivity home = AppLauncher.signInToHome();
        openFromDrawer(home);
        RecyclerView rows = list(openChapterFaq(home, 1, 3).getView(), R.id.rcFaq);
        // Question 201 leaves the server after the screen has shown it, so row 0's bookmark tap
        // names a question the server no longer has; the iterator lets the element be removed
        // during the loop.
        for (Iterator<JsonElement> it = ChapterApi.faqs(backend.state()).iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("faqSysId").getAsLong() == 201) {
                it.remove();
            }
        }

        inRow(rows, 0, R.id.btnBookmark).performClick();
        Await.until(() -> backend.server().calls().contains("UpdateInterviewQuesStatus"));
        settle();
        assertEquals("This question is no longer available.", dialogText(R.id.tv_loading));
        // The refused toggle stored no bookmark on the server.
        assertTrue(marks("faq.bookmark").isEmpty());
    }

    @Test
    public void aBusyServerLeavesTheStoredQuestionsShown() {
        HomeActivity home = AppLauncher.signInToHome();
        Await.until(() -> home.findViewById(R.id.faqLayout) != null);
        home.findViewById(R.id.faqLayout).performClick();
        Await.until(() -> shown(home) instanceof InterviewQuestionFragment && shown(home).getView() != null
                && list(shown(home).getView(), R.id.rcFaq).getAdapter().getItemCount() == 20);
        home.onBackPressed();
        Await.until(() -> shown(home) instanceof DashboardFragment);

        // Only the question endpoint is made busy, so other calls still succeed.
        backend.server().busy(ASKED);
        home.findViewById(R.id.faqLayout).performClick();
        Await.until(() -> Collections.frequency(backend.server().calls(), ASKED) == 2);
        settle();
        assertEquals("Oops Server is busy, please try again!", dialogText(R.id.tv_loading));
        // The list and the table both still hold the 20 earlier rows, so a failed refresh clears
        // neither.
        assertEquals(20, list(shown(home).getView(), R.id.rcFaq).getAdapter().getItemCount());
        assertEquals(20, InterviewQuestionsVo.count(InterviewQuestionsVo.class));
    }

    /** Taps FAQ on row {@code row} of the chapter list shown and waits for the first page. */
    private static InterviewQuestionFragment openChapterFaq(HomeActivity home, int row, int questions) {
        inRow(list(awaitList(home, 4).getView(), R.id.verticalRc), row, R.id.fabFaq).performClick();
        Await.until(() -> shown(home) instanceof InterviewQuestionFragment && shown(home).getView() != null
                && list(shown(home).getView(), R.id.rcFaq).getAdapter().getItemCount() == questions);
        return (InterviewQuestionFragment) shown(home);
    }

    /**
     * The live server set for the seed user, since the filter test adds ids to it before sign-in
     * and the screen then reflects them.
     */
    private Set<Long> marks(String area) {
        return backend.state().user(BackendRule.SEED_USER_SYS_ID).area(area, HashSet::new);
    }

    /**
     * The first stored row with that faq_sys_id; get(0) fails if the question is not yet stored.
     */
    private static InterviewQuestionsVo stored(long faqSysId) {
        return InterviewQuestionsVo.find(InterviewQuestionsVo.class, "faq_sys_id = ?", String.valueOf(faqSysId)).get(0);
    }

    /**
     * Question texts in the order of ids, not server order; an id the server lacks adds nothing.
     */
    private List<String> questions(long[] ids) {
        List<String> out = new ArrayList<>();
        for (long id : ids) {
            for (JsonElement e : ChapterApi.faqs(backend.state())) {
                if (e.getAsJsonObject().get("faqSysId").getAsLong() == id) {
                    out.add(e.getAsJsonObject().get("question").getAsString());
                }
            }
        }
        return out;
    }
}
