/*
 * Signs in and checks the practice test screen, reached from drawer item 105 or the home screen's
 * mock test tile. The tests cover its two tabs: chapter selection with the Done button and the
 * comma-joined chapter ids, and the model paper list. They also cover the locked rows, where a
 * reward id brings an ad offer and no reward id brings a subscription prompt, and a refresh that
 * must keep selected rows. rows() measures and lays out a list tall enough that every row has a
 * view holder. Await.until(() -> true) runs between clicks, and after each test, so the click
 * debounce resets.
 */
package com.solrivo.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrivo.R;
import com.solrivo.backend.TestApi;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.vo.MenuVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Practice tests (drawer 105, dashboard tiles): chapter selection, model papers, their ad and subscription gates. */
@RunWith(RobolectricTestRunner.class)
public class TestTabsFragmentTest {

    /**
     * Fake server state per test. Several tests edit TestApi's chapters in it before the screen
     * loads.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeActivity home;

    @Before
    public void signIn() {
        // Every test starts on the home screen. Some go through the drawer and others through the
        // mock test tile.
        home = AppLauncher.signInToHome();
    }

    @Test
    public void chapterRowsToggleAndDoneOpensInstructionsWithTheIds() {
        openFromDrawer();
        List<View> rows = rows(R.id.rvChapterList);
        assertEquals("Numbers and Units", text(rows.get(0), R.id.tvChapterName));
        // Row 0 is free, row 3 has a reward id, and row 4 is premium only.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tvLockState).getVisibility());
        assertEquals("Watch an ad to unlock", text(rows.get(3), R.id.tvLockState));
        assertEquals("Premium", text(rows.get(4), R.id.tvLockState));
        // With no row selected, Done stays disabled.
        assertFalse(view(R.id.bDone).isEnabled());

        rows.get(0).performClick();
        rows.get(2).performClick();
        rows.get(1).performClick();
        // Row 1 is tapped a second time through a freshly laid-out list, so it ends unchecked
        // while rows 0 and 2 stay checked.
        rows(R.id.rvChapterList).get(1).performClick();
        rows = rows(R.id.rvChapterList);
        assertTrue(checked(rows.get(0)) && checked(rows.get(2)) && !checked(rows.get(1)));
        assertTrue(view(R.id.bDone).isEnabled());

        view(R.id.bDone).performClick();
        Await.until(() -> shown() instanceof TestInstructionFragment);
        // Holds the ids of rows 0 and 2, each with a leading comma.
        assertEquals(",3,7", shown().getArguments().getString("chapterSysIdList"));
        assertTrue(backend.server().calls().contains("GetTestChapters"));
    }

    @Test
    public void modelPaperTileShowsPapersSwitchesTabsAndOpensAPaper() {
        // The tile opens the test screen straight on the model paper tab, whose assessment layout
        // is hidden.
        shown().getView().findViewById(R.id.tvMockTest).performClick();
        Await.until(() -> shown() instanceof TestTabsFragment && rows(R.id.rvModelPaperTest).size() == 4);
        List<View> papers = rows(R.id.rvModelPaperTest);
        assertEquals("Model Paper 2", text(papers.get(1), R.id.tvTitle));
        assertEquals("Watch an ad to unlock", text(papers.get(2), R.id.tvLockState));
        assertEquals("Premium", text(papers.get(3), R.id.tvLockState));
        assertEquals(View.GONE, view(R.id.assesmentTestLayout).getVisibility());

        view(R.id.tvAssesmentTest).performClick();
        assertEquals(View.VISIBLE, view(R.id.assesmentTestLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.rvModelPaperTest).getVisibility());
        // Lets the click debounce reset so the next tab tap is not ignored.
        Await.until(() -> true);
        view(R.id.tvModelPaperTest).performClick();
        assertEquals(View.VISIBLE, view(R.id.rvModelPaperTest).getVisibility());

        rows(R.id.rvModelPaperTest).get(1).performClick();
        Await.until(() -> shown() instanceof ModelPaperInstructionFragment);
        // Row 1 is Model Paper 2, whose id is 22.
        assertEquals(22L, shown().getArguments().getLong("ModelPaperSysId"));
    }

    /** A subject with no test chapters: the model paper tile opens on an empty tab, and the papers replace its message. */
    @Test
    public void papersLoadedIntoTheEmptyModelPaperTabHideTheNoDataMessage() {
        JsonArray chapters = TestApi.chapters(backend.state());
        // Removes the first element until the server has no test chapters left for this subject.
        while (chapters.size() > 0) {
            chapters.remove(0);
        }
        shown().getView().findViewById(R.id.tvMockTest).performClick();
        Await.until(() -> shown() instanceof TestTabsFragment && rows(R.id.rvModelPaperTest).size() == 4);
        // Lets any late replies land before checking that the no-data message stays hidden.
        Await.settle();
        assertEquals(View.GONE, view(R.id.tvNoData).getVisibility());
    }

    /** Locked rows of both tabs: a reward id offers the ad (which never loads, so nothing unlocks), none the subscription. */
    @Test
    public void lockedRowsAreGatedByAdOrSubscription() {
        openFromDrawer();
        // Each case gives the tab to select, its list, a locked row, and whether that row has a
        // reward id.
        Object[][] cases = {
                {R.id.tvAssesmentTest, R.id.rvChapterList, 3, true},
                {R.id.tvAssesmentTest, R.id.rvChapterList, 4, false},
                {R.id.tvModelPaperTest, R.id.rvModelPaperTest, 2, true},
                {R.id.tvModelPaperTest, R.id.rvModelPaperTest, 3, false},
        };
        for (Object[] c : cases) {
            // Lets the click debounce reset before each tab tap.
            Await.until(() -> true);
            view((int) c[0]).performClick();
            rows((int) c[1]).get((int) c[2]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            if ((boolean) c[3]) {
                dialog.findViewById(R.id.watchAdsLayout).performClick();
                Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
                View row = rows((int) c[1]).get((int) c[2]);
                // The ad never loads, so the row still shows its lock text.
                assertEquals("Watch an ad to unlock", text(row, R.id.tvLockState));
            } else {
                assertEquals("Purchase", ((TextView) dialog.findViewById(R.id.tvYes)).getText().toString());
                // The subscription prompt has a Purchase button and subscription text. The test
                // dismisses it without buying.
                assertTrue(((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString().contains("subscribe"));
                dialog.dismiss();
            }
            assertTrue(shown() instanceof TestTabsFragment);
        }
        // None of the gates selected a row, so Done stays disabled.
        assertFalse(view(R.id.bDone).isEnabled());
        assertFalse(checked(rows(R.id.rvChapterList).get(3)));
    }

    /** Rows picked while the cached list is being refreshed stay marked in the server's new list. */
    @Test
    public void selectionIsKeptAcrossARefresh() {
        openFromDrawer();
        // Renames the server's second chapter, so the refreshed list can be told apart from the
        // cached one.
        JsonObject motion = TestApi.chapters(backend.state()).get(1).getAsJsonObject();
        motion.addProperty("title", "Motion and Speed");

        // Opening the screen again first shows the stored list. executePendingTransactions makes
        // it visible before the refresh reply arrives.
        menu105();
        home.getSupportFragmentManager().executePendingTransactions();
        List<View> cached = rows(R.id.rvChapterList);
        assertEquals("Motion", text(cached.get(1), R.id.tvChapterName));
        // These picks are made on the cached rows, before the server's list replaces them.
        cached.get(0).performClick();
        cached.get(2).performClick();

        // Waits until the server's new title replaces the cached one.
        Await.until(() -> "Motion and Speed".equals(text(rows(R.id.rvChapterList).get(1), R.id.tvChapterName)));
        List<View> rows = rows(R.id.rvChapterList);
        assertTrue(checked(rows.get(0)) && checked(rows.get(2)) && !checked(rows.get(1)));
        view(R.id.bDone).performClick();
        Await.until(() -> shown() instanceof TestInstructionFragment);
        // Same ids as in the selection test, so the picks made before the refresh carried over.
        assertEquals(",3,7", shown().getArguments().getString("chapterSysIdList"));
    }

    /** Lets ButterKnife's click debounce (a static flag) reset, so the next test's first click counts. */
    @After
    public void idle() {
        Await.until(() -> true);
    }

    /**
     * Sends the screen item 105 as the drawer's fourth entry, position 3, just as a tap would.
     */
    private void menu105() {
        MenuVo item = new MenuVo();
        item.setItemId(105);
        home.onItemClick(3, item);
    }

    private void openFromDrawer() {
        menu105();
        // The full chapter list has six rows. The tests read up to row 4.
        Await.until(() -> shown() instanceof TestTabsFragment && rows(R.id.rvChapterList).size() == 6);
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    /** Lays the list out as the screen would and returns its row views. */
    private List<View> rows(int listId) {
        List<View> rows = new ArrayList<>();
        // Returns no rows while no screen or view exists, so Await conditions can poll during a
        // screen change without failing.
        if (shown() == null || shown().getView() == null) {
            return rows;
        }
        RecyclerView list = (RecyclerView) view(listId);
        list.requestLayout();
        // A 4000-pixel height lays out every row, so findViewHolderForAdapterPosition finds a
        // holder for each position. A shorter list would leave rows off screen without one.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean checked(View row) {
        return ((CheckBox) row.findViewById(R.id.cbSelected)).isChecked();
    }
}
