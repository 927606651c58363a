/*
 * Checks HomeActivity end to end. Each test signs in through AppLauncher against BackendRule's
 * server, then taps menu rows, header views, dialog buttons or keys. It asserts the fragment shown
 * and the dialogs, and checks the server's state, the Sugar tables and the preferences.
 * Robolectric draws nothing, so helpers lay out the menu RecyclerView and step the drawer's
 * scroller by hand, while Await.until polls for work that finishes later. The installed version
 * under test is 25, as the status test shows.
 */
package com.solrivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orm.SugarRecord;
import com.orm.util.ReflectionUtil;
import com.solrivo.R;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.adapter.MenuItemAdapter;
import com.solrivo.backend.User;
import com.solrivo.database.UserDataVo;
import com.solrivo.listener.KeyUpDownChangeListener;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.ContactUsFragment;
import com.solrivo.ui.DashboardFragment;
import com.solrivo.ui.NotificationFragment;
import com.solrivo.ui.QucikRevisionFragment;
import com.solrivo.ui.SettingFragment;
import com.solrivo.ui.SubscriptionFragment;
import com.solrivo.ui.TimeLineFragment;
import com.solrivo.ui.capsule.CapsuleFragment;
import com.solrivo.ui.cloud.CloudWordFragment;
import com.solrivo.ui.feed.FeedsTabsFragment;
import com.solrivo.ui.flashCard.CardNotificationFullImageFragment;
import com.solrivo.ui.flashCard.FlashCardChapterFragment;
import com.solrivo.ui.kc.ChapterFragment;
import com.solrivo.ui.test.TestTabsFragment;
import com.solrivo.ui.video.ChapterTopicVideoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What HomeActivity does, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * One day in milliseconds, 86,400,000, which the rate-prompt tests use to back-date the last
     * launch by one or four days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Rule
    public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetRemoteConfig() {
        // getInstance returns a shared object, so without this reset values set by one test would
        // remain for the next.
        FirebaseRemoteConfig.getInstance().setDefaults(new HashMap<String, Object>());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        // Pairs each menu id with the fragment class its tap must show. 101 comes last so the loop
        // ends on the dashboard, which lets the 108 and 117 taps after the loop see a change of
        // fragment.
        Object[][] table = {
                {102, ChapterFragment.class}, {103, FlashCardChapterFragment.class}, {105, TestTabsFragment.class},
                {107, TimeLineFragment.class}, {108, FeedsTabsFragment.class}, {109, SubscriptionFragment.class},
                {110, ContactUsFragment.class}, {111, SettingFragment.class}, {115, CloudWordFragment.class},
                {116, QucikRevisionFragment.class}, {117, ChapterTopicVideoFragment.class},
                {118, CapsuleFragment.class}, {101, DashboardFragment.class}};
        HomeActivity home = AppLauncher.signInToHome();
        // The table's ids and 113 (logout) are the whole menu: 104, 106, 112 and 114 have no row.
        assertEquals(table.length + 1, home.getResources().getIntArray(R.array.menu_item_ids).length);
        for (Object[] row : table) {
            int id = (Integer) row[0];
            // Each tap must show its class, close the drawer and mark only the tapped row. Its
            // name is drawn in the primary colour and a neighbour's is not, with row 1 as the
            // neighbour when the tapped row is at position 0.
            int position = tapMenu(home, id);
            Await.until(() -> ((Class<?>) row[1]).isInstance(shown(home)));
            assertFalse("drawer stays open after " + id, home.drawer.isDrawerOpen(Gravity.START));
            assertTrue("row of " + id + " selected", selected(menuRow(home, position).tvMenuName));
            assertFalse(selected(menuRow(home, position == 0 ? 1 : 0).tvMenuName));
        }
        assertEquals(50, tapMenuAndShow(home, 108).getArguments().getInt("Position"));
        // The videos screen opened from the menu is tied to no chapter: ChapterId is 0 and the
        // name is Videos.
        Bundle videos = tapMenuAndShow(home, 117).getArguments();
        assertEquals(0L, videos.getLong("ChapterId"));
        assertEquals("Videos", videos.getString("ChapterName"));
    }

    @Test
    public void headerShowsTheUserAndItsTapsOpenSettings() {
        HomeActivity home = AppLauncher.signInToHome();
        assertEquals("Demo Learner", home.userName.getText().toString());
        assertEquals("Ver 3.4", home.tvVersion.getText().toString());
        for (int viewId : new int[]{R.id.userName, R.id.ivAccountImg, R.id.tvEditProfile}) {
            // Each header view is tried from a fresh dashboard, because otherwise the
            // SettingFragment left from the previous round would satisfy the wait before this
            // click had any effect.
            home.gotoHome();
            Await.until(() -> shown(home) instanceof DashboardFragment);
            home.drawer.openDrawer(Gravity.START, false);
            home.findViewById(viewId).performClick();
            settle(home);
            Await.until(() -> shown(home) instanceof SettingFragment);
            assertEquals("", shown(home).getArguments().getString("Value"));
            assertFalse(home.drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void logoutAsksThenClearsTablesAndPreferencesAndOpensLogin() {
        HomeActivity home = AppLauncher.signInToHome();
        // The first round answers No, which must only close the dialog and leave the stored user,
        // the preferences and the activity as they were.
        tapMenu(home, 113);
        Dialog dialog = awaitDialogWith(R.id.tvYes);
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, UserDataVo.count(UserDataVo.class));
        assertEquals(BackendRule.SEED_USER_SYS_ID, new CommonSharedPreference(context).getUserSysId());
        assertFalse(home.isFinishing());

        tapMenu(home, 113);
        awaitDialogWith(R.id.tvYes).findViewById(R.id.tvYes).performClick();
        assertSignedOut(home);
    }

    @Test
    public void aSessionExpiredReplyLeadsToLoginAgain() {
        HomeActivity home = AppLauncher.signInToHome();
        // Dropping every session makes the next authenticated call fail, and tapping the dashboard
        // row triggers one.
        backend.state().clearSessions();
        tapMenu(home, 101);
        Dialog dialog = awaitDialogWith(R.id.tv_ok);
        assertEquals("Looking you are logging in other device.\nLogin again",
                ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertSignedOut(home);
    }

    @Test
    public void aMinimumAboveTheInstalledVersionForcesTheUpdate() {
        // Minimum 26 is above the installed 25, so the update is forced: the dialog has no
        // negative button, and its positive button finishes the activity and opens the store page.
        FirebaseRemoteConfig.getInstance().setDefaults(config(26, 26));
        HomeActivity home = AppLauncher.signInToHome();
        Dialog dialog = awaitDialogWith(R.id.btnPositive);
        assertEquals("A new version is out", ((TextView) dialog.findViewById(R.id.tvContent1)).getText().toString());
        assertNull(dialog.findViewById(R.id.btnNagative));
        dialog.findViewById(R.id.btnPositive).performClick();
        assertTrue(home.isFinishing());
        assertEquals("market://details?id=com.solrivo", nextStartedData(home));
    }

    @Test
    public void aMaximumAboveTheInstalledVersionOffersTheUpdate() {
        // Minimum 25 is not above 25 but maximum 26 is, so the update is only offered: the
        // positive button reads Later, and the negative one opens the store while the activity
        // stays open.
        FirebaseRemoteConfig.getInstance().setDefaults(config(25, 26));
        HomeActivity home = AppLauncher.signInToHome();
        Dialog dialog = awaitDialogWith(R.id.btnNagative);
        assertEquals("Later", ((TextView) dialog.findViewById(R.id.btnPositive)).getText().toString());
        dialog.findViewById(R.id.btnNagative).performClick();
        assertFalse(home.isFinishing());
        assertEquals("market://details?id=com.solrivo", nextStartedData(home));
    }

    @Test
    public void theDeviceTokenIsSentOnceAndSavedAndTheAppStatusOnEveryStart() {
        // The token is read first so it can be compared with what reaches the local table and the
        // server.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        AppLauncher.signInToHome();
        User user = backend.state().user(BackendRule.SEED_USER_SYS_ID);
        Await.until(() -> token.equals(UserDataVo.first(UserDataVo.class).getFcmToken()));
        assertEquals(token, user.fcmToken);
        // The app-status call is awaited on its own, and it reports platform Android, no rating
        // yet and version 25.
        Await.until(() -> "Android".equals(user.deviceType));
        assertEquals(Boolean.FALSE, user.updateRatingStatus);
        assertEquals(25, user.version);

        AppLauncher.follow(AppLauncher.launch(), HomeActivity.class);
        // A second start sends the app status again, but the token call stays at one, so a saved
        // token is not sent again.
        Await.until(() -> Collections.frequency(backend.server().calls(), "UpdateAppStatus") == 2);
        assertEquals(1, Collections.frequency(backend.server().calls(), "UpdateUserFcmToken"));
    }

    @Test
    public void theRatePromptWaitsForThreeLaunchesAndThreeDays() {
        CommonSharedPreference preference = new CommonSharedPreference(context);
        // Trace: count 1 becomes 2 on this start with four days passed, and no prompt appears. The
        // next start makes 3 with only one day passed, and still no prompt appears. The third
        // start makes 4 with four days passed, and the prompt appears.
        preference.setLaunchCount(1);
        preference.setLastLaunchDate(System.currentTimeMillis() - 4 * DAY);
        AppLauncher.signInToHome();
        assertNull(dialogWith(R.id.btn1));

        preference.setLastLaunchDate(System.currentTimeMillis() - DAY);
        AppLauncher.follow(AppLauncher.launch(), HomeActivity.class);
        assertNull(dialogWith(R.id.btn1));

        preference.setLastLaunchDate(System.currentTimeMillis() - 4 * DAY);
        AppLauncher.follow(AppLauncher.launch(), HomeActivity.class);
        assertEquals(4, preference.getLaunchCount());
        // btn2 closes the prompt without setting dontShowAgain, unlike btn3.
        awaitDialogWith(R.id.btn2).findViewById(R.id.btn2).performClick();
        assertNull(dialogWith(R.id.btn1));
        assertFalse(preference.getDontShowAgain());
    }

    @Test
    public void rateSendsTheStatusSavesItAndOpensTheStore() {
        // Count 2 becomes 3 on this start with four days passed, which is enough to show the
        // prompt at once.
        new CommonSharedPreference(context).setLaunchCount(2);
        new CommonSharedPreference(context).setLastLaunchDate(System.currentTimeMillis() - 4 * DAY);
        HomeActivity home = AppLauncher.signInToHome();
        // btn1 rates, which saves the rating flag locally and on the server and opens the store
        // page.
        awaitDialogWith(R.id.btn1).findViewById(R.id.btn1).performClick();
        Await.until(() -> UserDataVo.first(UserDataVo.class).isAndroidRatingStatus());
        assertTrue(backend.state().user(BackendRule.SEED_USER_SYS_ID).androidRatingStatus);
        assertEquals("market://details?id=com.solrivo", nextStartedData(home));
    }

    @Test
    public void noThanksStopsThePromptForGood() {
        CommonSharedPreference preference = new CommonSharedPreference(context);
        preference.setLaunchCount(2);
        preference.setLastLaunchDate(System.currentTimeMillis() - 4 * DAY);
        AppLauncher.signInToHome();
        // btn3 sets dontShowAgain, and the count then stays at 3 across the next start, so
        // launches are no longer counted and no prompt shows.
        awaitDialogWith(R.id.btn3).findViewById(R.id.btn3).performClick();
        assertTrue(preference.getDontShowAgain());
        AppLauncher.follow(AppLauncher.launch(), HomeActivity.class);
        assertNull(dialogWith(R.id.btn1));
        assertEquals(3, preference.getLaunchCount());
    }

    @Test
    public void aNotificationOpensTheCardWithItsIdsWhateverTheCaseOfItsTypeKey() {
        AppLauncher.signInToHome();
        // All three spellings of the type key must route a Card push to the full-image card
        // screen.
        for (String typeKey : new String[]{"Type", "type", "TYPE"}) {
            Fragment card = openFromNotification(typeKey, "Card");
            assertTrue(typeKey, card instanceof CardNotificationFullImageFragment);
            // The ids go in as the strings 11 and 22 and must arrive as long arguments.
            assertEquals(11L, card.getArguments().getLong("CARD_SYS_ID"));
            assertEquals(22L, card.getArguments().getLong("CHAPTER_SYS_ID"));
        }
        assertTrue(openFromNotification("type", "News") instanceof NotificationFragment);
    }

    @Test
    public void volumeKeysGoToTheListenerAndBackClosesTheDrawerThenGoesToTheScreen() {
        HomeActivity home = AppLauncher.signInToHome();
        List<String> heard = new ArrayList<>();
        home.keyUpDownChangeListener = new KeyUpDownChangeListener() {
            @Override
            public void inKeyDown(int keyCode, KeyEvent event) {
                heard.add("down");
            }

            @Override
            public void inKeyUp(int keyCode, KeyEvent event) {
                heard.add("up");
            }
        };
        // Only key-down events are dispatched, yet volume-up reaches inKeyUp, so the activity
        // routes by key code rather than by action, and both keys count as consumed.
        assertTrue(press(home, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(press(home, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(2, heard.size());
        assertEquals("down", heard.get(0));
        assertEquals("up", heard.get(1));

        home.drawer.openDrawer(Gravity.START, false);
        int toasts = ShadowToast.shownToastCount();
        // Back with the drawer open only closes it, so the toast count must not change.
        assertTrue(press(home, KeyEvent.KEYCODE_BACK));
        settle(home);
        assertFalse(home.drawer.isDrawerOpen(Gravity.START));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // With the drawer closed, the first back shows a toast and a second one straight after
        // finishes the activity.
        press(home, KeyEvent.KEYCODE_BACK);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        press(home, KeyEvent.KEYCODE_BACK);
        assertTrue(home.isFinishing());
    }

    // ---- helpers ----

    private static Map<String, Object> config(long min, long max) {
        // Builds Remote Config defaults for the version check: the message plus the minimum and
        // maximum versions as longs.
        Map<String, Object> values = new HashMap<>();
        values.put("version_msg", "A new version is out");
        values.put("android_min_ver_pro", min);
        values.put("android_max_ver_pro", max);
        return values;
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    /** Opens the drawer and taps the row of the menu item with this id; returns the row's position. */
    private static int tapMenu(HomeActivity home, int itemId) {
        // The row position is taken as the id's index in this array. An id missing from it runs
        // the search past the end and throws ArrayIndexOutOfBoundsException.
        int[] ids = home.getResources().getIntArray(R.array.menu_item_ids);
        int position = 0;
        while (ids[position] != itemId) {
            position++;
        }
        home.drawer.openDrawer(Gravity.START, false);
        // The click goes to the row's mainLayout, and settle then lets the drawer finish closing.
        menuRow(home, position).mainLayout.performClick();
        settle(home);
        return position;
    }

    /** The menu's row at this position, laid out afresh. */
    private static MenuItemAdapter.Holder menuRow(HomeActivity home, int position) {
        RecyclerView menu = home.findViewById(R.id.recyclerviewMenu);
        // Measure and layout by hand make the RecyclerView bind its holders, since nothing is
        // drawn, so that the holder lookup can find the row.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 4000);
        return (MenuItemAdapter.Holder) menu.findViewHolderForAdapterPosition(position);
    }

    private static Fragment tapMenuAndShow(HomeActivity home, int itemId) {
        // The fragment from before the tap is kept, so the wait ends only when another instance
        // replaces it. Tapping the screen already shown would leave that wait unmet.
        Fragment before = shown(home);
        tapMenu(home, itemId);
        Await.until(() -> shown(home) != before);
        return shown(home);
    }

    /** Lets the drawer's slide finish: nothing draws under Robolectric, so its scroller is stepped by hand. */
    private static void settle(HomeActivity home) {
        // 50 steps of 20 ms advance the main looper by one second in total, with computeScroll
        // called after each step so the drawer's slide moves on.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            home.drawer.computeScroll();
        }
    }

    /** A selected row's name is drawn in the primary colour. */
    private static boolean selected(TextView name) {
        // Selection is read from the text colour alone, so any other row drawn in colorPrimary
        // also counts as selected.
        return name.getCurrentTextColor() == name.getResources().getColor(R.color.colorPrimary);
    }

    private static boolean press(HomeActivity home, int keyCode) {
        boolean consumed = home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        Await.until(() -> true);
        return consumed;
    }

    /** Taps a pushed notification: the launcher starts with its data as extras and opens HomeActivity. */
    private Fragment openFromNotification(String typeKey, String type) {
        Bundle data = new Bundle();
        // The type goes under the given key so its case can vary, and every value is a string.
        data.putString(typeKey, type);
        data.putString("CARD_SYS_ID", "11");
        data.putString("CHAPTER_SYS_ID", "22");
        // The launcher starts with these extras, and follow waits for it to open HomeActivity,
        // whose first fragment is then returned.
        HomeActivity home = AppLauncher.follow(AppLauncher.launch(data), HomeActivity.class);
        Await.until(() -> shown(home) != null);
        return shown(home);
    }

    private void assertSignedOut(HomeActivity home) {
        // Every Sugar domain class must have zero rows and the SolrivoPreference file must be
        // empty. Then the activity must be finishing with LoginActivity as the next start.
        for (Class<?> table : ReflectionUtil.getDomainClasses(context)) {
            assertEquals(table.getSimpleName(), 0, SugarRecord.count(table));
        }
        assertTrue(context.getSharedPreferences("SolrivoPreference", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String nextStartedData(HomeActivity home) {
        // A one-slot array lets the lambda store the intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0].getDataString();
    }

    /** The last shown dialog that holds a view with this id, or null. */
    private static Dialog dialogWith(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from newest to oldest and skips dialogs that are no longer showing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static Dialog awaitDialogWith(int viewId) {
        // The dialog is fetched again after the wait, and the null check turns a wait that ended
        // without one into a failed assertion.
        Await.until(() -> dialogWith(viewId) != null);
        Dialog dialog = dialogWith(viewId);
        assertNotNull(dialog);
        return dialog;
    }
}
