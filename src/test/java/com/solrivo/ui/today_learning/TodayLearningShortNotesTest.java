/*
 * Drives the today's-learning screen under Robolectric against the in-memory backend that the
 * BackendRule field supplies. Each test signs in to the home activity and opens the screen through
 * the dashboard tile. It then taps buttons or history rows and checks three things: the views, the
 * local TLCardVo or TLHistoryCardVo rows, and the server's per-user status map and call log, read
 * through statuses() and count(). Every wait goes through waitFor, which advances the main looper
 * 50 ms per poll so that delayed replies and image loads can land. The helpers read home's
 * fragment container and views, so home must be set first.
 */
package com.solrivo.ui.today_learning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solrivo.R;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.backend.TodayLearningApi;
import com.solrivo.customView.slidinguppanel.SlidingUpPanelLayout;
import com.solrivo.database.TLCardVo;
import com.solrivo.database.TLHistoryCardVo;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Today's learning (TodayLearningShortNotesFragment and its history card screen) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TodayLearningShortNotesTest {

    /**
     * Card ids that the tests compare with the server's status map, local rows and fragment
     * arguments.
     */
    private static final long TODAY_CARD = 701, HISTORY_IMAGE_CARD = 711, HISTORY_HTML_CARD = 713;

    /**
     * JUnit builds a new test instance for each test method, and with it a new rule, so each test
     * gets its own backend.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set at the start of every test; shown(), mediaStore() and the open helpers all read it.
     */
    private HomeActivity home;

    /**
     * Bookmark is stored on the server before the screen opens, so the first fetch reports it. The
     * status array's first slot is bookmark, since the local row then holds bookmark status 1.
     * Only the bookmark icon turns filled; done and like keep the outline.
     */
    @Test
    public void todaysCardShowsTitleImageAndStatusFromServer() {
        home = AppLauncher.signInToHome();
        statuses().put(TODAY_CARD, new int[]{1, 0, 0});
        TodayLearningShortNotesFragment screen = open();

        assertEquals("Stack or queue?", text(screen, R.id.tvQuickLearningTitle));
        assertImageLoaded(screen.getView());
        assertEquals(R.drawable.primary_circle_drawable, background(screen, R.id.ivFullBookmark));
        assertEquals(R.drawable.primary_circle_boundry, background(screen, R.id.ivFullDone));
        assertEquals(R.drawable.primary_circle_boundry, background(screen, R.id.ivFullLike));
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.ivFullShare).getVisibility());
        assertEquals(1, TLCardVo.find(TLCardVo.class, "CARD_SYS_ID = ?", "" + TODAY_CARD).get(0).getBookmarkeStatus());
    }

    @Test
    public void bookmarkDoneAndLikeAreStoredOnServerAndInRows() {
        home = AppLauncher.signInToHome();
        TodayLearningShortNotesFragment screen = open();

        CommonSharedPreference pref = new CommonSharedPreference(home);
        // One tap at a time: the screen keeps only the last toggle for its reply. Like changes its icon
        // on the reply, done sets the refresh flag on it.
        click(screen, R.id.ivFullLike);
        // Each wait listens for the signal that one toggle's reply produces, so the next tap never
        // overlaps a pending reply.
        waitFor(() -> background(screen, R.id.ivFullLike) == R.drawable.primary_circle_drawable);
        click(screen, R.id.ivFullDone);
        waitFor(pref::getTodayLearningRefersh);
        click(screen, R.id.ivFullBookmark);
        waitFor(() -> statuses().get(TODAY_CARD)[0] == 1);

        // After three toggles, every slot of the server's array is 1; slot 0 is bookmark and slot
        // 1 is done, and the local row mirrors both.
        assertArrayEquals(new int[]{1, 1, 1}, statuses().get(TODAY_CARD));
        TLCardVo row = TLCardVo.find(TLCardVo.class, "CARD_SYS_ID = ?", "" + TODAY_CARD).get(0);
        assertEquals(1, row.getBookmarkeStatus());
        assertEquals(1, row.getDoneStatus());
        assertEquals(R.drawable.primary_circle_drawable, background(screen, R.id.ivFullBookmark));
        assertEquals(R.drawable.primary_circle_drawable, background(screen, R.id.ivFullDone));

        // A second bookmark tap turns it off.
        click(screen, R.id.ivFullBookmark);
        // Both the icon and the server entry are awaited, so neither is checked before the reply
        // lands.
        waitFor(() -> background(screen, R.id.ivFullBookmark) == R.drawable.primary_circle_boundry
                && statuses().get(TODAY_CARD)[0] == 0);
    }

    /**
     * Comments open CardCommentFragment listing this card's commenters in seed order. Back then
     * restores the same screen instance, and the note button opens CardMyNoteFragment for the card
     * with card type 61.
     */
    @Test
    public void commentListsTheCardsCommentsAndNoteOpensMyNote() {
        home = AppLauncher.signInToHome();
        TodayLearningShortNotesFragment screen = open();

        click(screen, R.id.ivFullComment);
        assertCommentsShown(TODAY_CARD, "Asha", "Ravi");

        home.onBackPressed();
        // Waiting on identity proves the earlier fragment came back rather than a new one.
        waitFor(() -> shown() == screen);
        click(screen, R.id.ivFullNote);
        waitFor(() -> shown() instanceof CardMyNoteFragment);
        assertEquals(TODAY_CARD, shown().getArguments().getLong("CARD_SYS_ID"));
        assertEquals(61, shown().getArguments().getInt("CardType"));
    }

    @Test
    public void shareAsksForStorageThenOpensTheChooserWithTheDownloadedImage() {
        home = AppLauncher.signInToHome();
        TodayLearningShortNotesFragment screen = open();
        // After a visit to a history card, the permission answer still reaches this screen.
        RecyclerView history = screen.getView().findViewById(R.id.rvHistory);
        // Laid out by hand so the rows exist as children; the first day's first card is the
        // image-backed history card.
        layout(history);
        ((RecyclerView) history.getChildAt(0).findViewById(R.id.rvCards)).getChildAt(0).performClick();
        waitFor(() -> shown() instanceof TodayLearningShortNotesDetailFragment);
        home.onBackPressed();
        waitFor(() -> shown() == screen);

        // Registered before the tap so the image written during sharing lands in this stream.
        ByteArrayOutputStream saved = mediaStore();
        click(screen, R.id.ivFullShare);
        // The share tap requests storage with code 101. The grant is then made in the shadow
        // application and the answer is delivered to the activity by hand.
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Passing means the answer reached this screen, which then saved the image and started the
        // chooser.
        assertChooserWithImage(saved);
    }

    @Test
    public void historyPanelListsEarlierDaysAndAShortNoteOpensWithItsOwnToggles() {
        home = AppLauncher.signInToHome();
        TodayLearningShortNotesFragment screen = open();
        SlidingUpPanelLayout panel = screen.getView().findViewById(R.id.sliding_layout);
        // Expanding the panel swaps its hint to the slide-down text.
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        assertEquals(home.getString(R.string.slide_down_for_history), text(screen, R.id.tvSlideUpDown));

        RecyclerView history = screen.getView().findViewById(R.id.rvHistory);
        layout(history);
        // Two day groups and two cards on the first day, as seeded; the header and title text come
        // from seed data.
        assertEquals(2, history.getChildCount());
        assertEquals("15 Dec 2026", ((TextView) history.getChildAt(0).findViewById(R.id.tvDate)).getText().toString());
        RecyclerView firstDay = history.getChildAt(0).findViewById(R.id.rvCards);
        assertEquals(2, firstDay.getChildCount());
        assertEquals("Hash map lookups", ((TextView) firstDay.getChildAt(0).findViewById(R.id.tvCardTitle)).getText().toString());

        // A short note with back HTML.
        ((RecyclerView) history.getChildAt(1).findViewById(R.id.rvCards)).getChildAt(0).performClick();
        // The second day's first card has an HTML back. The check only needs the sentence to
        // appear in the data loaded into the WebView.
        waitFor(() -> shown() instanceof TodayLearningShortNotesDetailFragment);
        Fragment detail = shown();
        assertEquals("Linked list insert", text(detail, R.id.tvQuickLearningTitle));
        assertTrue(shadowOf((WebView) detail.getView().findViewById(R.id.webviewDetails))
                .getLastLoadDataWithBaseURL().data.contains("O(1) after the node is found."));
        home.onBackPressed();
        waitFor(() -> shown() == screen);

        // A short note with a back image (the other host), toggled and shared.
        layout(history);
        ((RecyclerView) history.getChildAt(0).findViewById(R.id.rvCards)).getChildAt(0).performClick();
        // The identity check stops the wait from passing on the earlier detail fragment before the
        // new one replaces it.
        waitFor(() -> shown() instanceof TodayLearningShortNotesDetailFragment && shown() != detail);
        Fragment card = shown();
        assertEquals(HISTORY_IMAGE_CARD, card.getArguments().getLong("CARD_SYS_ID"));
        assertImageLoaded(card.getView());
        click(card, R.id.ivFullDone);
        // Done on a history card stores {0,1,0} for that card only and marks its TLHistoryCardVo
        // row.
        waitFor(() -> statuses().containsKey(HISTORY_IMAGE_CARD));
        assertArrayEquals(new int[]{0, 1, 0}, statuses().get(HISTORY_IMAGE_CARD));
        assertEquals(1, TLHistoryCardVo.find(TLHistoryCardVo.class, "CARD_SYS_ID = ?", "" + HISTORY_IMAGE_CARD).get(0).getDoneStatus());
        assertEquals(R.drawable.primary_circle_drawable, background(card, R.id.ivFullDone));

        // Granted before the tap, so, unlike the today-card test, no permission answer has to be
        // delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = mediaStore();
        click(card, R.id.ivFullShare);
        assertChooserWithImage(saved);
    }

    /**
     * Comment and note from a history card carry that card's id, not today's card's id.
     */
    @Test
    public void historyCardCommentAndNoteOpenForThatCard() {
        home = AppLauncher.signInToHome();
        TodayLearningShortNotesFragment screen = open();
        RecyclerView history = screen.getView().findViewById(R.id.rvHistory);
        layout(history);
        ((RecyclerView) history.getChildAt(0).findViewById(R.id.rvCards)).getChildAt(0).performClick();
        waitFor(() -> shown() instanceof TodayLearningShortNotesDetailFragment);
        Fragment card = shown();

        click(card, R.id.ivFullComment);
        assertCommentsShown(HISTORY_IMAGE_CARD, "Meera");
        home.onBackPressed();
        waitFor(() -> shown() == card);
        click(card, R.id.ivFullNote);
        waitFor(() -> shown() instanceof CardMyNoteFragment);
        assertEquals(HISTORY_IMAGE_CARD, shown().getArguments().getLong("CARD_SYS_ID"));
    }

    /** The stored set is fetched again only when the last fetch is older than two minutes or the refresh flag is set. */
    @Test
    public void storedSetIsRefreshedWhenOlderThanTwoMinutesOrFlagged() {
        // open() lets the first fetch happen, so each case below starts from a screen that has
        // already loaded once.
        home = AppLauncher.signInToHome();
        open();
        Object[][] cases = {
                // minutes since last fetch, refresh flag, fetched again
                {1, false, false},
                {3, false, true},
                {1, true, true},
        };
        CommonSharedPreference pref = new CommonSharedPreference(home);
        for (Object[] c : cases) {
            // Backdates the last fetch by whole minutes plus one second. Case one gives about 61
            // s, under two minutes, and case three about 181 s, over two minutes.
            pref.setLastTLRefreshDate(System.currentTimeMillis() - (int) c[0] * 60_000L - 1000);
            pref.setTodayLearningRefersh((boolean) c[1]);
            // Counts are taken before reopening. The test relies on the history endpoint being
            // called on every opening, so a rise in its count marks a finished load.
            int fetches = count("CreateAndGetTodayLearnings");
            int histories = count("GetTodayLearningsHistory");
            home.gotoHome();
            open();
            // A card fetch sent after the history call still counts, because the wait also lasts
            // at least 500 ms.
            long until = System.currentTimeMillis() + 500;
            waitFor(() -> count("GetTodayLearningsHistory") > histories && System.currentTimeMillis() > until);
            // The case array is the failure message, so a failure names which row broke.
            assertEquals(java.util.Arrays.toString(c), c[2], count("CreateAndGetTodayLearnings") > fetches);
        }
    }

    @Test
    public void emptyCardSetShowsNoCard() {
        // An empty cards array is seeded before sign-in, so the fetch returns no card.
        TodayLearningApi.seed(backend.state()).add("cards", new JsonArray());
        home = AppLauncher.signInToHome();
        // open() would wait for a card view that never becomes visible here.
        TodayLearningShortNotesFragment screen = openWithoutWaiting();

        waitFor(() -> screen.tvNoCard.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.no_card_today), screen.tvNoCard.getText().toString());
        assertEquals(View.GONE, screen.fullImageLayout.getVisibility());
    }

    @Test
    public void toggleRefusedByServerShowsItsMessage() {
        home = AppLauncher.signInToHome();
        TodayLearningShortNotesFragment screen = open();
        // The first seeded card is removed after the screen loaded, so the server refuses the
        // toggle for it.
        TodayLearningApi.seed(backend.state()).getAsJsonArray("cards").remove(0);

        click(screen, R.id.ivFullLike);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("This card is no longer available.", ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
        // On refusal the server's message is shown, nothing is stored for the card and the like
        // icon keeps its outline.
        assertFalse(statuses().containsKey(TODAY_CARD));
        assertEquals(R.drawable.primary_circle_boundry, background(screen, R.id.ivFullLike));
    }

    // --- helpers

    /** Opens the screen from the dashboard: its quick-learning tile when shown, else the transaction the tile's click runs. */
    private TodayLearningShortNotesFragment openWithoutWaiting() {
        // The tile can exist before it is shown, so both conditions are checked before the click.
        waitFor(() -> home.findViewById(R.id.tlQuickLearningLayout) != null
                && home.findViewById(R.id.tlQuickLearningLayout).isShown());
        home.findViewById(R.id.tlQuickLearningLayout).performClick();
        waitFor(() -> shown() instanceof TodayLearningShortNotesFragment);
        return (TodayLearningShortNotesFragment) shown();
    }

    private TodayLearningShortNotesFragment open() {
        TodayLearningShortNotesFragment screen = openWithoutWaiting();
        // Ready means the card view is visible and the history adapter has items; the tests that
        // tap card buttons or history rows need both.
        waitFor(() -> screen.fullImageLayout.getVisibility() == View.VISIBLE
                && ((RecyclerView) screen.getView().findViewById(R.id.rvHistory)).getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Checks that the comment screen is for this card and type 61. It waits until the adapter
     * holds exactly as many items as users before laying out rows, so users must be given in the
     * seed's order.
     */
    private void assertCommentsShown(long cardSysId, String... users) {
        waitFor(() -> shown() instanceof CardCommentFragment);
        assertEquals(cardSysId, shown().getArguments().getLong("CARD_SYS_ID"));
        assertEquals(61, shown().getArguments().getInt("CardType"));
        RecyclerView list = shown().getView().findViewById(R.id.rvComments);
        waitFor(() -> list.getAdapter().getItemCount() == users.length);
        layout(list);
        for (int i = 0; i < users.length; i++) {
            assertEquals(users[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvUserName)).getText().toString());
        }
    }

    /** Media storage here has no provider: the inserted image's bytes go to a stream the test keeps. */
    private ByteArrayOutputStream mediaStore() {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // assertChooserWithImage expects this same URI, ending in /1, in the share intent.
        shadowOf(home.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        return saved;
    }

    private void assertChooserWithImage(ByteArrayOutputStream saved) {
        // A one-element array lets the lambda hand the intent it found back out.
        Intent[] next = new Intent[1];
        // The permission request is started as an activity too; the chooser comes after it.
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        assertEquals(Intent.ACTION_CHOOSER, next[0].getAction());
        Intent send = next[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // A non-empty stream shows that the image bytes were written before sharing.
        assertTrue(saved.size() > 0);
    }

    /** The back image came from the stand-in: Picasso's drawable is shown instead of the placeholder or error image. */
    private void assertImageLoaded(View root) {
        ViewAnimator animator = root.findViewById(R.id.animatorBack);
        ImageView image = root.findViewById(R.id.ivCardBack);
        // Displayed child 0, plus a drawable whose shadow reports -1 because it was not made from
        // a resource, rules out the placeholder and error images.
        waitFor(() -> animator.getDisplayedChild() == 0 && shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
        assertEquals("PicassoDrawable", image.getDrawable().getClass().getSimpleName());
    }

    /**
     * The server's per-user map from card id to toggle slots, with bookmark first and done second.
     */
    private java.util.Map<Long, int[]> statuses() {
        return TodayLearningApi.statuses(backend.state().user(BackendRule.SEED_USER_SYS_ID));
    }

    private int count(String endpoint) {
        // Counts the occurrences of the endpoint name in the server's ordered call log.
        return Collections.frequency(backend.server().calls(), endpoint);
    }

    private Fragment shown() {
        // The fragment that currently fills the home container, or null before any is added.
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static int background(Fragment f, int id) {
        // Backgrounds are compared by the resource id that the shadow recorded when the drawable
        // was inflated.
        return shadowOf(f.getView().findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void click(Fragment f, int id) {
        // One poll of waitFor idles the looper 50 ms, so work left from the previous step settles
        // before the tap.
        waitFor(() -> true);
        f.getView().findViewById(id).performClick();
    }

    private static void layout(ViewGroup v) {
        // A fixed 480 by 4000 px box makes the RecyclerView bind its rows, without a window, so
        // they can be reached as children.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    /** Like Await.until, but lets the clock run too (Picasso batches its results on a delay). */
    private static void waitFor(BooleanSupplier condition) {
        Await.until(() -> {
            // The clock moves 50 ms before each check, so delayed posts run between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
