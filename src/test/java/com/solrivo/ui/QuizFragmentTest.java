/*
 * Exercises the quiz screen reached from the dashboard's quiz panel. openQuiz signs in, taps the
 * panel and waits until the screen has fetched the quiz and its history and reported views, so
 * every test starts from the same loaded state with home and quiz set. Tests act on the fragment's
 * fields or views and compare texts, colours and visibility with the server's records from
 * serverQuiz and the call counts from count. rows lays a RecyclerView out by hand and flattens
 * each row's TextViews into one "|"-joined string, which row and the comment assertions match; the
 * dialog helpers read the latest dialog shown.
 */
package com.solrivo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.R;
import com.solrivo.Utils.Util;
import com.solrivo.backend.QuizApi;
import com.solrivo.database.CurrentQuizVo;
import com.solrivo.main.HomeActivity;
import com.solrivo.main.LoginActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What the quiz screen does, opened from the dashboard's quiz panel, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {

    /**
     * A new rule per test, so quizzes, comments, likes and call logs start seeded each time.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by openQuiz, which every test calls first.
     */
    private HomeActivity home;
    private QuizFragment quiz;

    /** Signs in, waits for the dashboard's quiz panel, taps it and waits for the quiz screen's replies. */
    private void openQuiz() {
        home = AppLauncher.signInToHome();
        Await.until(() -> home.findViewById(R.id.quizLayout) != null
                && home.findViewById(R.id.quizLayout).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.quizLayout).performClick();
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer) instanceof QuizFragment);
        quiz = (QuizFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
        // The checks use >= so extra calls cannot stall the wait; the previous-quiz strip turning
        // visible marks the history reply as applied.
        Await.until(() -> count("GetDynamicPanelQuiz") >= 2 && count("GetDynamicPanelQuizHistory") >= 1
                && count("UpdatePanelQuizView") >= 2 && quiz.previousQuizLayout.getVisibility() == View.VISIBLE);
    }

    private int count(String endpoint) {
        return Collections.frequency(backend.server().calls(), endpoint);
    }

    /**
     * Searches the server's quiz list by id; an AssertionError fails the test with the missing id.
     */
    private QuizApi.Quiz serverQuiz(int id) {
        for (QuizApi.Quiz q : QuizApi.quizzes(backend.state()).quizzes) {
            if (q.quizSysId == id) {
                return q;
            }
        }
        throw new AssertionError("no quiz " + id);
    }

    /** Lays the list out (nothing draws under Robolectric) and returns each row's texts, joined by "|". */
    private static List<String> rows(RecyclerView list) {
        // An exact 480 px width and at most 6000 px of height let the list create a child view for
        // each row that fits; rows past that height are not read. Laying the list out also binds
        // its last rows, which the paging test uses to trigger the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 6000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            out.add(String.join("|", texts));
        }
        return out;
    }

    /**
     * Depth-first in child order; subclasses of TextView count as text, other leaf views add
     * nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The row of {@code list} whose texts contain {@code part}. */
    private static View row(RecyclerView list, String part) {
        List<String> texts = rows(list);
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(part)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + part + " in " + texts);
    }

    private static RecyclerView dialogList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }

    private static String dialogTitle() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle));
    }

    @Test
    public void theCurrentQuizShowsItsHtmlCountsCommentsAndAvailabilityNote() {
        openQuiz();

        assertEquals("Quiz 14", text(quiz.tvTitle));
        assertEquals(View.VISIBLE, quiz.wvLayout.getVisibility());
        assertEquals(View.GONE, quiz.animator.getVisibility());
        // The HTML handed to the WebView is read back from its shadow; a phrase from the text quiz
        // shows its content went to wvDetails.
        assertTrue(shadowOf(quiz.wvDetails).getLastLoadDataWithBaseURL().data.contains("one horizontal row"));
        assertEquals("25", text(quiz.tvCommentCount));
        assertEquals("2", text(quiz.tvLikeCount));
        // Each view the screen reported is counted; the screen shows the count of its last reply.
        int views = serverQuiz(14).viewCount;
        assertEquals(40 + count("UpdatePanelQuizView"), views);
        // The view count shown comes from a reply, so it falls between the seeded 40 and the
        // server's total at the end.
        int shown = Integer.parseInt(text(quiz.tvViewCount));
        assertTrue(shown >= 40 && shown <= views);
        assertEquals(View.VISIBLE, quiz.tQuizAnsAvailableInfo.getVisibility());
        // Quiz 14 is the current quiz, so the answer button is hidden and the note is shown in its
        // place.
        assertEquals("The correct answer will be shown tomorrow.", text(quiz.tQuizAnsAvailableInfo));
        assertEquals(View.GONE, quiz.tvShowCorrectAns.getVisibility());
        assertEquals(View.VISIBLE, quiz.tvSeeMoreComments.getVisibility());
        // The five newest comments, newest first.
        assertEquals(Arrays.asList(
                "Meera Iyer|LinearLayoutManager with HORIZONTAL orientation|Like (1)",
                "Ravi Kumar|GridLayoutManager|Like (0)",
                "Asha Verma|LinearLayoutManager|Like (0)",
                "Demo Learner|LinearLayoutManager set to HORIZONTAL|Like (2)",
                "Meera Iyer|LinearLayoutManager, reverseLayout false|Like (0)"), rows(quiz.rvComments));
    }

    @Test
    public void anEmptyAnswerIsNotSentAndASentOneShowsAsTheUsersComment() {
        openQuiz();
        quiz.etAnswer.setText("   ");
        quiz.sendAnswer.performClick();
        Await.until(() -> true);
        // A whitespace-only answer is rejected on the device with a toast, and no comment request
        // is sent.
        assertEquals("Please enter your answer...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("NewQuizComment"));

        // The surrounding spaces are trimmed before sending, as the stored comment shows.
        quiz.etAnswer.setText(" LinearLayoutManager, HORIZONTAL ");
        quiz.sendAnswer.performClick();
        // A third quiz fetch and a count of 26 (25 + 1) mean the screen reloaded the quiz after
        // posting.
        Await.until(() -> count("GetDynamicPanelQuiz") >= 3 && "26".equals(text(quiz.tvCommentCount)));

        // Index 25 is the 26th comment, the one just posted by the seed user.
        QuizApi.Comment stored = serverQuiz(14).comments.get(25);
        assertEquals(BackendRule.SEED_USER_SYS_ID, stored.userSysId);
        assertEquals("LinearLayoutManager, HORIZONTAL", stored.comment);
        // The input box is cleared after a successful post.
        assertEquals("", text(quiz.etAnswer));
        assertEquals("Demo Learner|LinearLayoutManager, HORIZONTAL|Like (0)", rows(quiz.rvComments).get(0));
    }

    @Test
    public void likingTheQuizTogglesTheUsersLikeAndTheCount() {
        openQuiz();
        int primary = home.getResources().getColor(R.color.colorPrimary);
        // The unliked colour before the first tap is grey_level8, while after unliking the screen
        // uses grey_level_9.
        assertEquals(home.getResources().getColor(R.color.grey_level8), quiz.tvLikeCount.getCurrentTextColor());

        home.findViewById(R.id.quizLikeLayout).performClick();
        // Count goes 2 to 3 on liking and back to 2 on the second tap, and the server's likedBy
        // set follows each tap.
        Await.until(() -> "3".equals(text(quiz.tvLikeCount)));
        assertTrue(serverQuiz(14).likedBy.contains(BackendRule.SEED_USER_SYS_ID));
        assertEquals(primary, quiz.tvLikeCount.getCurrentTextColor());

        home.findViewById(R.id.quizLikeLayout).performClick();
        Await.until(() -> "2".equals(text(quiz.tvLikeCount)));
        assertFalse(serverQuiz(14).likedBy.contains(BackendRule.SEED_USER_SYS_ID));
        assertEquals(home.getResources().getColor(R.color.grey_level_9), quiz.tvLikeCount.getCurrentTextColor());
    }

    @Test
    public void seeMoreOpensTheDialogWithTheFirstPageOfComments() {
        openQuiz();
        quiz.tvSeeMoreComments.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);

        assertEquals("All Quiz Comments", dialogTitle());
        // The dialog's first page holds 20 of the quiz's 25 comments.
        assertEquals(20, dialogList().getAdapter().getItemCount());
        assertEquals("Meera Iyer|LinearLayoutManager with HORIZONTAL orientation|Like (1)", rows(dialogList()).get(0));
    }

    @Test
    public void aFurtherPageIsAskedForOnlyWhileFewerThanTheTotalAreLoaded() {
        openQuiz();
        quiz.tvSeeMoreComments.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        RecyclerView list = dialogList();
        assertEquals(1, count("GetCommentsOnQuiz"));

        rows(list); // scrolled to the end: 20 of 25 loaded
        Await.until(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(2, count("GetCommentsOnQuiz"));
        List<String> all = rows(list); // the end again: 25 of 25 loaded
        // A fixed 300 ms wait gives any further page request time to reach the server before the
        // count is checked again.
        long until = System.currentTimeMillis() + 300;
        Await.until(() -> System.currentTimeMillis() > until);

        assertEquals(2, count("GetCommentsOnQuiz"));
        List<QuizApi.Comment> stored = serverQuiz(14).comments;
        for (int i = 0; i < 25; i++) {
            // The server keeps comments oldest first, so dialog row i holds stored comment 24 - i;
            // field 1 of each row is the comment text, between the name and the like label.
            assertEquals(stored.get(24 - i).comment, all.get(i).split("\\|")[1]);
        }
    }

    @Test
    public void tappingAnotherUsersCommentLikeTogglesItOnTheServer() {
        openQuiz();
        row(quiz.rvComments, "Ravi Kumar|GridLayoutManager").findViewById(R.id.tvLikeCount).performClick();
        Await.until(() -> count("UpdateQuizCommentAcolo") == 1);
        // Index 23 is the second-newest comment, the second row on screen; its label turns from
        // "Like (0)" to "Liked (1)" in the primary colour.
        QuizApi.Comment liked = serverQuiz(14).comments.get(23);
        Await.until(() -> liked.likedBy.contains(BackendRule.SEED_USER_SYS_ID)
                && rows(quiz.rvComments).get(1).endsWith("Liked (1)"));
        assertEquals(home.getResources().getColor(R.color.colorPrimary),
                ((TextView) row(quiz.rvComments, "Liked (1)").findViewById(R.id.tvLikeCount)).getCurrentTextColor());
    }

    @Test
    public void tappingOnesOwnCommentListsWhoLikedIt() {
        openQuiz();
        // Tapping the like count on the user's own comment opens the list of likers instead of
        // toggling a like.
        row(quiz.rvComments, "Demo Learner").findViewById(R.id.tvLikeCount).performClick();
        Await.until(() -> count("GetQuizCommentAcolo") == 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);

        assertEquals("All given acolo", dialogTitle());
        assertEquals(Arrays.asList("Asha Verma", "Meera Iyer"), rows(dialogList()));
        // No toggle request was sent, and the comment's two likes on the server stay as they were.
        assertEquals(0, count("UpdateQuizCommentAcolo"));
        assertEquals(2, serverQuiz(14).comments.get(21).likedBy.size());
    }

    @Test
    public void thePreviousQuizStripOpensAnEarlierQuizWithoutReplacingTheCurrentOne() {
        openQuiz();
        // The strip lists quizzes newest first, with the current quiz's label in white.
        assertEquals(Arrays.asList("Quiz 14", "Quiz 13", "Quiz 12"), rows(quiz.rvPreviousQuiz));
        int white = home.getResources().getColor(R.color.white);
        assertEquals(white, ((TextView) row(quiz.rvPreviousQuiz, "Quiz 14").findViewById(R.id.tvQuizName)).getCurrentTextColor());

        row(quiz.rvPreviousQuiz, "Quiz 13").performClick();
        Await.until(() -> "Quiz 13".equals(text(quiz.tvTitle)));

        assertEquals(View.VISIBLE, quiz.animator.getVisibility());
        assertEquals(View.GONE, quiz.wvLayout.getVisibility());
        // The image quiz's picture keeps its own size: larger than the 5 dp rounding it is given.
        Await.until(() -> {
            // Polls with 50 ms of main-looper time each turn so the delayed image result is handed
            // on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso hands results on after a delay
            // A drawable not created from a resource id means the loaded picture has replaced the
            // placeholder.
            return quiz.animator.getDisplayedChild() == 0 && shadowOf(quiz.ivQuiz.getDrawable()).getCreatedFromResId() == -1;
        });
        Bitmap picture = ((BitmapDrawable) quiz.ivQuiz.getDrawable()).getBitmap();
        assertTrue(picture.getWidth() > Util.dpToPx(home, 5) && picture.getHeight() > Util.dpToPx(home, 5));
        assertEquals("2", text(quiz.tvCommentCount));
        assertEquals(Arrays.asList("Meera Iyer|Fragment life cycle|Like (0)", "Ravi Kumar|The activity life cycle|Like (0)"),
                rows(quiz.rvComments));
        // The label of the quiz now shown is also white.
        assertEquals(white, ((TextView) row(quiz.rvPreviousQuiz, "Quiz 13").findViewById(R.id.tvQuizName)).getCurrentTextColor());
        // The stored current quiz is still 14, so browsing an earlier quiz does not replace it.
        assertEquals(14, CurrentQuizVo.first(CurrentQuizVo.class).getQuizSysId());
    }

    @Test
    public void theCorrectAnswerDialogShowsTheAnswerAndItsExplanation() {
        openQuiz();
        row(quiz.rvPreviousQuiz, "Quiz 12").performClick();
        Await.until(() -> "Quiz 12".equals(text(quiz.tvTitle)));
        // Quiz 12 is past its answer day, so the answer button shows and the availability note is
        // hidden.
        assertEquals(View.VISIBLE, quiz.tvShowCorrectAns.getVisibility());
        assertEquals(View.GONE, quiz.tQuizAnsAvailableInfo.getVisibility());

        quiz.tvShowCorrectAns.performClick();
        Await.until(() -> true);

        String shown = text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading));
        // The dialog shows the correct answer, a blank line, then the explanation after its label.
        assertEquals("onSaveInstanceState(Bundle)\n\nAnswer Explanation: The saved Bundle comes back in onCreate and onRestoreInstanceState.", shown);
    }

    @Test
    public void aSessionEndedOnTheServerLeadsToLoginAgain() {
        openQuiz();
        // Ending every session on the server makes the next authenticated request, the comment
        // post, fail.
        backend.state().clearSessions();
        quiz.etAnswer.setText("LinearLayoutManager");
        quiz.sendAnswer.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading)).contains("Login again"));
        // The post was refused, so the server still has 25 comments.
        assertEquals(25, serverQuiz(14).comments.size());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Confirming the dialog starts the login screen and clears the stored current quiz.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(CurrentQuizVo.first(CurrentQuizVo.class));
    }
}
