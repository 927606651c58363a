/*
 * Tests the video list screen opened from drawer entry 117. Before each test it signs in, opens
 * the screen and waits for the four seeded videos. Taps go through the StudyScreens helpers.
 * Results are checked in each row's state text, in the server's per-user id sets and in its shared
 * view counts, and playback is checked on the player object the home activity holds.
 */
package com.solrivo.ui.video;

import static com.solrivo.testsupport.StudyScreens.calls;
import static com.solrivo.testsupport.StudyScreens.openMenu;
import static com.solrivo.testsupport.StudyScreens.row;
import static com.solrivo.testsupport.StudyScreens.shown;
import static com.solrivo.testsupport.StudyScreens.tap;
import static com.solrivo.testsupport.StudyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.StandInYouTubePlayer;
import com.solrivo.R;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.kc.ChapterNotesFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The video screen, opened from the drawer (117): list, play, done/like/bookmark, comments, full screen, filter. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTopicVideoFragmentTest {

    /**
     * JUnit makes a new rule for each test, so seeded sets and call counts start over.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeActivity home;
    /**
     * Reassigned when a test leaves the screen and comes back, since the view list is rebuilt.
     */
    private ChapterTopicVideoFragment screen;
    private RecyclerView list;

    @Before
    public void openVideos() {
        home = AppLauncher.signInToHome();
        openMenu(home, 117);
        screen = shown(home, ChapterTopicVideoFragment.class);
        list = screen.getView().findViewById(R.id.rvVideo);
        // Four rows are expected from the seed; the filter test counts against this total.
        Await.until(() -> list.getAdapter().getItemCount() == 4);
    }

    /**
     * The seed user's set of video ids under this key, read and changed in place; tests add ids to
     * it directly to preset state.
     */
    private Set<Long> stored(String key) {
        return backend.state().user(BackendRule.SEED_USER_SYS_ID).area(key, HashSet::new);
    }

    /**
     * The first row is video 51. One tap plays it on the activity's player, calls UpdateVideoView
     * once and shows the options button.
     */
    @Test
    public void tappingAVideoPlaysItAndCountsAView() {
        assertEquals("Videos", text(screen.getView(), R.id.tvTitle));
        assertEquals("Your first class", text(row(list, 0), R.id.tvVideoTitle));

        tap(row(list, 0));
        Await.until(() -> calls(backend, "UpdateVideoView") == 1);

        StandInYouTubePlayer player = (StandInYouTubePlayer) home.youTubePlayer;
        assertEquals("vid-first-class", player.getVideoId());
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.btnOptions).getVisibility());
        // View counts sit in the server's shared state, not in the user's.
        Map<Long, Integer> views = backend.state().area("videos.views", HashMap::new);
        assertEquals(Integer.valueOf(1), views.get(51L));
    }

    /**
     * The state text lists the flags in the fixed order Done, Bookmarked, Liked, joined by two
     * spaces, whatever the tap order. A second done tap removes done on the server as well.
     */
    @Test
    public void doneLikeAndBookmarkAreStoredAndShown() {
        tap(row(list, 0));
        tap(screen.getView().findViewById(R.id.ivDone));
        Await.until(() -> text(row(list, 0), R.id.tvVideoState).equals("Done"));
        tap(screen.getView().findViewById(R.id.ivLike));
        Await.until(() -> text(row(list, 0), R.id.tvVideoState).equals("Done  Liked"));
        tap(screen.getView().findViewById(R.id.ivBookmark));
        Await.until(() -> text(row(list, 0), R.id.tvVideoState).equals("Done  Bookmarked  Liked"));
        assertTrue(stored("videos.done").contains(51L));
        assertTrue(stored("videos.like").contains(51L));
        assertTrue(stored("videos.bookmark").contains(51L));

        tap(screen.getView().findViewById(R.id.ivDone));
        Await.until(() -> text(row(list, 0), R.id.tvVideoState).equals("Bookmarked  Liked"));
        assertFalse(stored("videos.done").contains(51L));
    }

    /**
     * The comment button opens a dialog whose list holds the video's two seeded comments, the
     * first by Asha.
     */
    @Test
    public void commentButtonListsTheVideosComments() {
        tap(row(list, 0));
        tap(screen.getView().findViewById(R.id.ivComment));
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView comments = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("Clear and short, thanks.", text(row(comments, 0), R.id.tvComments));
        assertEquals("Asha", text(row(comments, 0), R.id.tvUserName));
    }

    /**
     * Leaving for the notes and coming back restores the same fragment, but its views are new, so
     * list is looked up again.
     */
    @Test
    public void backFromFullScreenReopensTheVideoList() {
        // Played, left for the notes and come back to: the next tap works as on a fresh screen.
        tap(row(list, 0));
        tap(screen.getView().findViewById(R.id.ivNote));
        shown(home, ChapterNotesFragment.class);
        home.onBackPressed();
        Await.until(() -> shown(home, ChapterTopicVideoFragment.class) == screen && screen.getView() != null);
        list = screen.getView().findViewById(R.id.rvVideo);
        Await.until(() -> list.getAdapter().getItemCount() == 4);

        tap(row(list, 1));
        StandInYouTubePlayer player = (StandInYouTubePlayer) home.youTubePlayer;
        assertTrue(player.isPlaying());
        // Full screen is set on the player itself; the activity's flag follows it.
        player.setFullscreen(true);
        assertTrue(home.isYouTubePlayerFullScreen);

        // Back while in full screen replaces the screen with a new instance and takes both the
        // player and the activity out of full screen.
        home.onBackPressed();
        ChapterTopicVideoFragment reopened = shown(home, ChapterTopicVideoFragment.class);
        Await.until(() -> reopened != screen && reopened.getView() != null);

        assertNotSame(screen, reopened);
        assertFalse(player.isFullscreen());
        assertFalse(home.isYouTubePlayerFullScreen);
        assertEquals("Videos", text(reopened.getView(), R.id.tvTitle));
    }

    @Test
    public void filterShowsOnlyDoneOrNotDoneVideos() {
        // Marks the second video done on the server before filtering.
        stored("videos.done").add(52L);
        View view = screen.getView();

        tap(view.findViewById(R.id.ivOption1));
        assertEquals(View.VISIBLE, view.findViewById(R.id.videosFilterLayout).getVisibility());
        tap(view.findViewById(R.id.cbDone));
        tap(view.findViewById(R.id.doneFilter));
        // The done filter leaves the one done video, the not-done filter the other three, and the
        // all filter restores all four.
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Primitive types", text(row(list, 0), R.id.tvVideoTitle));
        assertEquals("Done", text(row(list, 0), R.id.tvVideoState));

        tap(view.findViewById(R.id.ivOption1));
        tap(view.findViewById(R.id.cbNoneDone));
        tap(view.findViewById(R.id.doneFilter));
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Your first class", text(row(list, 0), R.id.tvVideoTitle));

        tap(view.findViewById(R.id.ivOption1));
        tap(view.findViewById(R.id.cbAllCard));
        tap(view.findViewById(R.id.doneFilter));
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        // Filtering reloads the list inside the same fragment instead of replacing it.
        assertSame(screen, shown(home, ChapterTopicVideoFragment.class));
    }
}
