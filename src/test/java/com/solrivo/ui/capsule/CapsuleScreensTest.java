/*
 * Walks the capsule screens through the home activity: the list, the overview with its topic and
 * test lists, the plan list and the comments. Tests check both the backend's state (liked
 * capsules, likeCount, viewCount and the call log) and what the screens show. No @Before method
 * exists, so each test signs in through openListFromDrawer, openOverview or AppLauncher before it
 * uses home. awaitRows waits for a fragment type whose list already has child views. row scrolls a
 * list and waits for a bound holder. dialogText returns null unless a dialog is showing. capsule
 * looks up a capsule's JSON by capSysId, and calls and settle count requests and leave time for
 * late replies.
 */
package com.solrivo.ui.capsule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrivo.R;
import com.solrivo.adapter.CapsuleOverviewTopicsAdapter;
import com.solrivo.backend.CapsuleApi;
import com.solrivo.backend.User;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.test.ModelPaperInstructionFragment;
import com.solrivo.vo.CapsuleOverviewTopicVo;
import com.solrivo.vo.MenuVo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The capsule screens (list, overview, plans, comments) through the app and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CapsuleScreensTest {

    /**
     * JUnit makes a new test object, and so a new rule, for each test method; the tests read the
     * seed user, capsule data and the call log through it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeActivity home;

    // ---- what the screens do ----

    @Test
    public void drawerOpensCapsuleListWithFirstPage() {
        // The first page from the drawer holds 20 capsules, and the no-capsule message stays
        // hidden.
        RecyclerView list = openListFromDrawer();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Node.js basics", text(row(list, 0), R.id.tvTitle));
        assertEquals(View.GONE, home.findViewById(R.id.tvNoCapsule).getVisibility());
    }

    @Test
    public void dashboardTileOpensCapsuleList() {
        home = AppLauncher.signInToHome();
        home.findViewById(R.id.cvCapsule).performClick();
        RecyclerView list = awaitList();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void likeOnListRowIsStoredAndShown() {
        RecyclerView list = openListFromDrawer();
        row(list, 1).findViewById(R.id.btnLike).performClick();
        // Waits on both the liked set and the capsule's count, which goes from 1 to 2 for capsule
        // 102; the label is then matched against the app's own formatted string, not a literal.
        Await.until(() -> CapsuleApi.liked(user()).contains(102L) && capsule(102).get("likeCount").getAsInt() == 2);
        Await.until(() -> text(row(list, 1), R.id.btnLike).equals(home.getString(R.string.row_liked_count, 2)));

        // A second tap on the same row undoes the like: 102 leaves the liked set, the count drops
        // back to 1, and the label switches to row_like_count.
        row(list, 1).findViewById(R.id.btnLike).performClick();
        Await.until(() -> !CapsuleApi.liked(user()).contains(102L) && capsule(102).get("likeCount").getAsInt() == 1);
        Await.until(() -> text(row(list, 1), R.id.btnLike).equals(home.getString(R.string.row_like_count, 1)));
    }

    @Test
    public void rowOpensOverviewWithFourRowTypesAndCountsTheViewOnce() {
        RecyclerView overview = openOverview();
        // The four overview rows, as the lookups below use them: 0 holds the title, 1 the like,
        // buy and comment buttons, 2 the topic list and 3 the test list.
        assertEquals(4, overview.getAdapter().getItemCount());
        assertEquals("Node.js basics", text(row(overview, 0), R.id.tvCapsuleTitle));
        RecyclerView topics = row(overview, 2).findViewById(R.id.rvList);
        RecyclerView tests = row(overview, 3).findViewById(R.id.rvList);
        assertEquals("What is Node.js", text(row(topics, 0), R.id.tvTopicTitle));
        // Topic 1 shows the lock icon and topic 2 the premium icon; these are the two gated cases
        // that topicGatesOpenTheTopicOrOfferAdOrSubscription taps.
        assertEquals(View.VISIBLE, row(topics, 1).findViewById(R.id.ivLocked).getVisibility());
        assertEquals(View.VISIBLE, row(topics, 2).findViewById(R.id.ivPreminum).getVisibility());
        assertEquals("Runtime test", text(row(tests, 1), R.id.tvTitle));
        // Opening the overview raises capsule 101's view count to 11.
        Await.until(() -> capsule(101).get("viewCount").getAsInt() == 11);

        // The same capsule is opened a second time, and the test waits for the second detail
        // request; after settle the count must still be 11, so only the first of the two openings
        // is counted.
        home.onBackPressed();
        RecyclerView list = awaitList();
        row(list, 0).findViewById(R.id.mainLayout).performClick();
        Await.until(() -> shown() instanceof CapsuleOverviewFragment
                && calls("GetCapsuleOverviewDetail") == 2);
        settle();
        assertEquals(11, capsule(101).get("viewCount").getAsInt());
    }

    @Test
    public void overviewLikeIsStoredAndShown() {
        RecyclerView overview = openOverview();
        row(overview, 1).findViewById(R.id.btnLike).performClick();
        Await.until(() -> CapsuleApi.liked(user()).contains(101L));
        // The overview button must show the liked label with a count of 1 for capsule 101.
        Await.until(() -> text(row(overview, 1), R.id.btnLike).equals(home.getString(R.string.row_liked_count, 1)));
    }

    @Test
    public void buyFromListAndOverviewOpensPlans() {
        RecyclerView list = openListFromDrawer();
        row(list, 0).findViewById(R.id.btnBuyNow).performClick();
        RecyclerView plans = awaitPlans();
        // Bought from the list, the plan screen's first plan is Basic, and its title shows the
        // name of the capsule it was opened for.
        assertEquals("Basic", text(row(plans, 0), R.id.tvTitle));
        assertEquals("Node.js basics", text(shown().getView(), R.id.tvTitle));

        home.onBackPressed();
        row(awaitList(), 0).findViewById(R.id.mainLayout).performClick();
        RecyclerView overview = awaitOverview();
        row(overview, 1).findViewById(R.id.btnBuyNow).performClick();
        // Bought from the overview, the plan list holds three plans.
        assertEquals(3, awaitPlans().getAdapter().getItemCount());
    }

    @Test
    public void commentFromListAndOverviewShowsComments() {
        RecyclerView list = openListFromDrawer();
        row(list, 0).findViewById(R.id.btnComment).performClick();
        RecyclerView comments = awaitComments();
        // Two seeded comments; row 0 must show the first comment's author and text.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("Asha", text(row(comments, 0), R.id.tvUserName));
        assertEquals("Clear and short, thanks.", text(row(comments, 0), R.id.tvComments));

        home.onBackPressed();
        row(awaitList(), 0).findViewById(R.id.mainLayout).performClick();
        row(awaitOverview(), 1).findViewById(R.id.btnComment).performClick();
        assertEquals(2, awaitComments().getAdapter().getItemCount());
    }

    // ---- rules and branches ----

    @Test
    public void pagingLoadsSecondPageAndRestartsAfterRefreshAndBackStack() {
        RecyclerView list = openListFromDrawer();
        // Scrolling to row 19, the end of the first page, loads five more capsules, for 25 in all.
        row(list, 19);
        Await.until(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("Logging", text(row(list, 24), R.id.tvTitle));

        row(list, 0);
        ((CapsuleFragment) shown()).onRefresh();
        Await.until(() -> list.getAdapter().getItemCount() == 20);
        row(list, 19);
        Await.until(() -> list.getAdapter().getItemCount() == 25);

        // Back from the overview rebuilds the list from the first page; paging must still reach page 2.
        row(list, 0).findViewById(R.id.mainLayout).performClick();
        awaitOverview();
        // The count is taken before going back, so the wait below ends exactly on the rebuilt
        // list's own first-page request.
        int before = calls("GetAllCapsule");
        home.onBackPressed();
        RecyclerView rebuilt = awaitList();
        Await.until(() -> calls("GetAllCapsule") == before + 1);
        // The pause lets the first-page reply reach the rebuilt list before the scroll to row 19.
        settle();
        row(rebuilt, 19);
        Await.until(() -> rebuilt.getAdapter().getItemCount() == 25);
    }

    @Test
    public void pullToRefreshWithoutNetworkStopsTheSpinner() {
        openListFromDrawer();
        // Clearing the active network makes the app see no connection; the spinner must already be
        // off when onRefresh returns, which is why there is no wait.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((CapsuleFragment) shown()).onRefresh();
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void likeAlreadyThereShowsItsMessageOnListAndOverview() {
        RecyclerView list = openListFromDrawer();
        // Capsule 101 is marked liked in the backend without the screen knowing, so the next like
        // request finds it already there and the app shows entry_already_there.
        CapsuleApi.liked(user()).add(101L);
        row(list, 0).findViewById(R.id.btnLike).performClick();
        Await.until(() -> home.getString(R.string.entry_already_there).equals(dialogText(R.id.tv_loading)));

        // Dismissing the dialog makes dialogText return null until a new message shows, so the
        // later wait cannot match the old message.
        ShadowDialog.getLatestDialog().dismiss();
        row(list, 2).findViewById(R.id.mainLayout).performClick();
        RecyclerView overview = awaitOverview();
        CapsuleApi.liked(user()).add(103L);
        row(overview, 1).findViewById(R.id.btnLike).performClick();
        Await.until(() -> home.getString(R.string.entry_already_there).equals(dialogText(R.id.tv_loading)));
        // Capsule 103's count must read 2 after the refused like.
        assertEquals(2, capsule(103).get("likeCount").getAsInt());
    }

    @Test
    public void topicGatesOpenTheTopicOrOfferAdOrSubscription() {
        RecyclerView topics = row(openOverview(), 2).findViewById(R.id.rvList);

        // Open topic: the detail with TopicId and Seq 0.
        row(topics, 0).findViewById(R.id.mainLayout).performClick();
        Await.until(() -> shown() instanceof CapsuleTopicDetailFragment);
        // The first topic opens its detail with TopicId 501 and Seq 0.
        assertEquals(501L, shown().getArguments().getLong("TopicId"));
        assertEquals(0, shown().getArguments().getInt("Seq"));

        // Locked with a reward id: the ad-or-subscription dialog; its subscription choice opens the plans.
        home.onBackPressed();
        topics = row(awaitOverview(), 2).findViewById(R.id.rvList);
        row(topics, 1).findViewById(R.id.mainLayout).performClick();
        assertEquals("Watch a Ads Video to unlock Capsule's content", dialogText(R.id.tvAdsTitle));
        ShadowDialog.getLatestDialog().findViewById(R.id.subscriptionLayout).performClick();
        awaitPlans();

        // Locked without a reward id: the subscription prompt; Purchase opens the plans.
        home.onBackPressed();
        topics = row(awaitOverview(), 2).findViewById(R.id.rvList);
        row(topics, 2).findViewById(R.id.mainLayout).performClick();
        assertTrue(dialogText(R.id.tv_loading).startsWith("Please subscribe"));
        assertEquals("Purchase", dialogText(R.id.tvYes));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        awaitPlans();
    }

    @Test
    public void testTapsOpenThePaperOrTheSubscriptionPrompt() {
        RecyclerView tests = row(openOverview(), 3).findViewById(R.id.rvList);
        // Test row 1 is gated and brings up the subscribe prompt; the prompt is dismissed before
        // row 0 is tapped.
        row(tests, 1).findViewById(R.id.mainLayout).performClick();
        assertTrue(dialogText(R.id.tv_loading).startsWith("Please subscribe"));
        ShadowDialog.getLatestDialog().dismiss();

        row(tests, 0).findViewById(R.id.mainLayout).performClick();
        Await.until(() -> shown() instanceof ModelPaperInstructionFragment);
        // Test row 0 opens the paper's instructions with ModelPaperSysId 601.
        assertEquals(601L, shown().getArguments().getLong("ModelPaperSysId"));
    }

    @Test
    public void expandShowsSubTopicsAndASubTopicOpensAtItsOwnSeq() {
        RecyclerView overview = openOverview();
        RecyclerView topics = row(overview, 2).findViewById(R.id.rvList);
        // The nested lists are found again on every poll, because the overview row can be bound
        // again after the expand and the earlier views may no longer be the ones on screen.
        row(topics, 0).findViewById(R.id.ivExpand).performClick();
        Await.until(() -> {
            RecyclerView t = row(overview, 2).findViewById(R.id.rvList);
            return row(t, 0).findViewById(R.id.rvSubtopic).getVisibility() == View.VISIBLE;
        });
        // For the same reason, the sub-topic list is looked up again after the wait, not reused
        // from before it.
        RecyclerView sub = row(row(overview, 2).findViewById(R.id.rvList), 0).findViewById(R.id.rvSubtopic);
        assertEquals("Key cards", text(row(sub, 2), R.id.tvTopicTitle));
        row(sub, 2).findViewById(R.id.mainLayout).performClick();
        Await.until(() -> shown() instanceof CapsuleTopicDetailFragment);
        assertEquals(501L, shown().getArguments().getLong("TopicId"));
        // The sub-topic at position 2 passes its own Seq 2 and ResType 3, together with its parent
        // topic's TopicId 501.
        assertEquals(2, shown().getArguments().getInt("Seq"));
        assertEquals(3, shown().getArguments().getInt("ResType"));
    }

    @Test
    public void recycledTopicRowExpandedWithoutSubTopicsKeepsNoEarlierSubTopics() {
        // Topic A is expanded with one sub-topic, and topic B is expanded with an empty sub-topic
        // list. Binding one holder to A and then to B imitates a recycled row, and B must leave
        // the sub-topic list with no adapter, not with A's.
        List<CapsuleOverviewTopicVo> topics = Arrays.asList(new Gson().fromJson(
                "[{topicSysId:501,topicTitle:'A',subTopic:[{title:'Key cards',resType:3}],expend:true},"
                        + "{topicSysId:502,topicTitle:'B',subTopic:[],expend:true}]", CapsuleOverviewTopicVo[].class));
        CapsuleOverviewTopicsAdapter adapter = new CapsuleOverviewTopicsAdapter(RuntimeEnvironment.getApplication(), topics, null, null);
        // A bare FrameLayout parent and view type 0 are enough to create a holder without a
        // RecyclerView.
        CapsuleOverviewTopicsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertNull(holder.rvSubtopic.getAdapter());
    }

    @Test
    public void planTapIsRefusedAndTheMessageShows() {
        RecyclerView list = openListFromDrawer();
        row(list, 0).findViewById(R.id.btnBuyNow).performClick();
        row(awaitPlans(), 1).findViewById(R.id.squreLayout).performClick();
        // Waits until the subscription request has been sent and the refusal message is showing;
        // the plan screen must stay in place afterwards.
        Await.until(() -> backend.server().calls().contains("CreateSubscription")
                && "Purchases are not available: billing is not active.".equals(dialogText(R.id.tv_loading)));
        assertTrue(shown() instanceof CapsuleSubscriptionFragment);
    }

    // ---- helpers ----

    private RecyclerView openListFromDrawer() {
        // Signs in again and replaces home, so every test that opens the list starts from a fresh
        // home screen.
        home = AppLauncher.signInToHome();
        MenuVo capsules = new MenuVo();
        capsules.setItemId(118);
        home.onItemClick(13, capsules);
        return awaitList();
    }

    private RecyclerView openOverview() {
        row(openListFromDrawer(), 0).findViewById(R.id.mainLayout).performClick();
        return awaitOverview();
    }

    private RecyclerView awaitList() {
        return awaitRows(CapsuleFragment.class, R.id.recyclerView);
    }

    private RecyclerView awaitOverview() {
        return awaitRows(CapsuleOverviewFragment.class, R.id.rvOverview);
    }

    private RecyclerView awaitPlans() {
        return awaitRows(CapsuleSubscriptionFragment.class, R.id.rvPlans);
    }

    private RecyclerView awaitComments() {
        return awaitRows(CapsuleCommentFragment.class, R.id.rvComments);
    }

    /** Waits for the screen to be shown with its list laid out, and returns the list. */
    private RecyclerView awaitRows(Class<? extends Fragment> type, int listId) {
        // The wait ends only when the shown fragment is of the given type, its view exists and the
        // list has at least one child view; a list that stays empty never meets this condition.
        Await.until(() -> type.isInstance(shown()) && shown().getView() != null
                && ((RecyclerView) shown().getView().findViewById(listId)).getChildCount() > 0);
        return shown().getView().findViewById(listId);
    }

    private int calls(String endpoint) {
        // Counts how many entries in the call log equal the endpoint name.
        return Collections.frequency(backend.server().calls(), endpoint);
    }

    /** Lets replies still on their way reach the screen. */
    private static void settle() {
        // A fixed 500 ms pause, for cases where there is no condition to wait on.
        long until = System.currentTimeMillis() + 500;
        Await.until(() -> System.currentTimeMillis() > until);
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    /** Scrolls the list to the row, as a user does, and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Await.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog exists, when it is no longer showing or when it lacks the view, so
        // callers compare by calling equals on the expected string and avoid a
        // NullPointerException.
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private User user() {
        return backend.state().user(BackendRule.SEED_USER_SYS_ID);
    }

    private JsonObject capsule(long id) {
        // A linear search of the backend's capsules array by capSysId; it returns null when no
        // capsule matches, so a chained get call would then throw.
        for (com.google.gson.JsonElement e : CapsuleApi.data(backend.state()).getAsJsonArray("capsules")) {
            if (e.getAsJsonObject().get("capSysId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
