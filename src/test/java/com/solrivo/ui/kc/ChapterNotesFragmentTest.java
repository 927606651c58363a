/*
 * Opens drawer item 117's video list and plays the first video, whose note button opens the
 * chapter notes screen. It then checks the notes list, the dialog that shows a note's text, and
 * paging. The setup waits for four videos and then for the first page of ten notes. Every test
 * starts from that notes list, and the backend's request counts show how many pages were asked
 * for.
 */
package com.solrivo.ui.kc;

import static com.solrivo.testsupport.StudyScreens.calls;
import static com.solrivo.testsupport.StudyScreens.openMenu;
import static com.solrivo.testsupport.StudyScreens.row;
import static com.solrivo.testsupport.StudyScreens.shown;
import static com.solrivo.testsupport.StudyScreens.tap;
import static com.solrivo.testsupport.StudyScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.R;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.video.ChapterTopicVideoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Chapter notes, opened by the note button of a playing video (drawer 117): the list, a note's text, paging. */
@RunWith(RobolectricTestRunner.class)
public class ChapterNotesFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private HomeActivity home;
    private RecyclerView notes;

    @Before
    public void openNotesOfTheFirstVideosChapter() {
        home = AppLauncher.signInToHome();
        openMenu(home, 117);
        ChapterTopicVideoFragment videos = shown(home, ChapterTopicVideoFragment.class);
        RecyclerView list = videos.getView().findViewById(R.id.rvVideo);
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        // A video must be selected first, since the note button belongs to the playing video's
        // view.
        tap(row(list, 0));
        tap(videos.getView().findViewById(R.id.ivNote));
        notes = shown(home, ChapterNotesFragment.class).getView().findViewById(R.id.rvNotes);
        Await.until(() -> notes.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aTapShowsTheNotesText() {
        assertEquals("Notes", text(shown(home, ChapterNotesFragment.class).getView(), R.id.tvTitle));
        assertEquals("Strings", text(row(notes, 3), R.id.tvNotesTitle));

        tap(row(notes, 3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The note's body is shown in a dialog's tv_loading view rather than on a new screen.
        assertEquals("A String never changes once made.", text(dialog.getWindow().getDecorView(), R.id.tv_loading));
    }

    @Test
    public void notesComeAPageAtATimeByTheLastNoteId() {
        assertEquals(1, calls(backend, "GetChapterNotesList"));
        // Laying out row 9, the last note of the first page, asks for the notes after that note's
        // id. The returned view is not needed.
        row(notes, 9);
        // Twelve notes are the first page of ten plus the two that remain.
        Await.until(() -> notes.getAdapter().getItemCount() == 12);
        assertEquals("Exceptions", text(row(notes, 11), R.id.tvNotesTitle));
        assertEquals(2, calls(backend, "GetChapterNotesList"));
    }
}
