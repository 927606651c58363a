/*
 * Drives the signed-in home screen under Robolectric to check the contact form, the subscription
 * plan list, the feed list and pushed messages. Each test signs in through signIn, opens a screen
 * with openMenuItem, and then checks both the views and what BackendRule recorded, such as
 * endpoint calls, request bodies and stored questions. Lists go through layout before a row is
 * read, so the row has a bound view holder. Dialog text is read through latestDialogText, which
 * waits past any dialog that lacks the message view. Where a test checks that a request was not
 * sent, a fixed timed wait comes first, so a late request has time to reach the call log.
 */
package com.solrivo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.solrivo.R;
import com.solrivo.backend.BackendState;
import com.solrivo.backend.SupportApi;
import com.solrivo.main.HomeActivity;
import com.solrivo.receiver.AmberSystemMessagingService;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.feed.FeedsTabsFragment;
import com.solrivo.vo.MenuVo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Contact us, subscription plans, feeds and pushed notifications. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    /**
     * JUnit builds a new test object for every test method, so each test gets its own rule
     * instance; tests reach the seed user, the call log and request bodies through it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set again before every test by signIn; openMenuItem and the tests read fragments and views
     * from it.
     */
    private HomeActivity home;

    @Before
    public void signIn() {
        home = AppLauncher.signInToHome();
    }

    /**
     * Imitates a drawer choice by passing a MenuVo with only its item id set and position 0. It
     * returns only after the container's fragment has a view, so callers can call getView()
     * straight away without getting null.
     */
    private Fragment openMenuItem(int itemId) {
        MenuVo vo = new MenuVo();
        vo.setItemId(itemId);
        home.onItemClick(0, vo);
        // The container is queried again on every poll, because the new fragment is attached after
        // the click; checking its view, and not just the fragment, skips one whose view has not
        // yet been created.
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer).getView() != null);
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    /**
     * A fixed 480 by 8000 pixel pass makes a RecyclerView bind rows far below a normal screen
     * height, so findViewHolderForAdapterPosition returns a holder for those positions instead of
     * null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 8000);
    }

    /** The text of the app's message dialog, once it shows (a progress dialog may show before it). */
    private static String latestDialogText() {
        // The wait ends only when the newest dialog is showing and also contains tv_loading; a
        // dismissed dialog, or one without that view, keeps it polling.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading)).getText().toString();
    }

    @Test
    public void contactUsSendsTheQueryAndClearsTheField() {
        Fragment contact = openMenuItem(110);
        EditText query = contact.getView().findViewById(R.id.etQuery);
        query.setText("How do I reset my progress?");
        contact.getView().findViewById(R.id.btnSendQuery).performClick();
        // The emptied field is the point at which the send is done; checking the toast and the
        // stored question right after the click could run before the reply arrives.
        Await.until(() -> query.getText().length() == 0);

        assertEquals("Your query has been sent.", ShadowToast.getTextOfLatestToast());
        // The seed user must hold exactly this one question, so a second send of the same text
        // would also fail here.
        assertEquals(Collections.singletonList("How do I reset my progress?"),
                SupportApi.questions(backend.state().user(BackendRule.SEED_USER_SYS_ID)));
    }

    @Test
    public void anEmptyQueryIsNotSent() {
        Fragment contact = openMenuItem(110);
        ((EditText) contact.getView().findViewById(R.id.etQuery)).setText("   ");
        contact.getView().findViewById(R.id.btnSendQuery).performClick();
        // No reply is expected, so nothing can be waited on; the 300 ms pause gives a wrongly sent
        // request time to appear in the call log before the test asserts that CreateFaq was never
        // called.
        long until = System.currentTimeMillis() + 300;
        Await.until(() -> System.currentTimeMillis() > until);

        assertEquals("Please enter your query.", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.server().calls().contains("CreateFaq"));
    }

    @Test
    public void contactUsOpensEmailDialerAndWebPage() {
        Fragment contact = openMenuItem(110);
        // Each case is the view to tap, the intent action it must start and the exact data URI
        // that intent must carry.
        Object[][] cases = {
                {R.id.tvEmail, Intent.ACTION_SENDTO, "mailto:support@solrivo.example"},
                {R.id.tvCall, Intent.ACTION_DIAL, "tel:+15550100"},
                {R.id.tvAmberSystem, Intent.ACTION_VIEW, "https://solrivo.example"},
        };
        for (Object[] c : cases) {
            contact.getView().findViewById((Integer) c[0]).performClick();
            // Robolectric removes the returned intent from its queue, so each loop pass reads the
            // intent started by its own tap and not one left over from an earlier case.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(c[1], started.getAction());
            assertEquals(c[2], started.getData().toString());
            Await.until(() -> true);
        }
    }

    /**
     * Before the plan screen opens, the billing area is given a supplier that loads billing.json,
     * and discountedPrice is set to 0 on the second entry of the products array under key "0". The
     * list must then hold three plans, and row 1 must show 799 both on screen and in the
     * CreateSubscription body.
     */
    @Test
    public void aPlanTapIsRefusedByBillingAndTheMessageShows() {
        // A plan without a discount is shown, and asked for, at its actual price.
        backend.state().area("billing", () -> BackendState.seed("billing.json").getAsJsonObject())
                .getAsJsonObject("products").getAsJsonArray("0").get(1).getAsJsonObject().addProperty("discountedPrice", 0);
        Fragment plans = openMenuItem(109);
        RecyclerView list = plans.getView().findViewById(R.id.rvSubscription);
        // Waiting for all three plans before the one layout pass means position 1 is already in
        // the adapter when it is laid out.
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // With discountedPrice 0, the discount-price field shows the actual price, 799, rather
        // than 0.
        assertEquals("799", ((TextView) row.findViewById(R.id.tvDiscountPrice)).getText().toString());
        row.findViewById(R.id.squreLayout).performClick();

        assertEquals("Purchases are not available: billing is not active.", latestDialogText());
        // The amount sent when asking for the subscription must match the price shown on the row.
        assertEquals("799", backend.server().lastBody("CreateSubscription").get("Amount").getAsString());
        assertTrue(backend.server().calls().contains("GetSubscriptionProduct"));
    }

    @Test
    public void feedsListTheUpdatesAndATapShowsItsDetails() {
        Fragment feeds = openMenuItem(108);
        assertTrue(feeds instanceof FeedsTabsFragment);
        RecyclerView list = feeds.getView().findViewById(R.id.rvFeeds);
        // Layout runs only after the first page is in the adapter; with an empty adapter there
        // would be no holder for position 0.
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        // With the seeded feed, row 0 is item 30, so its detail dialog must start with that
        // event's title and contain its details text.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentLayout).performClick();

        assertTrue(latestDialogText().startsWith("Event 30"));
        assertTrue(latestDialogText().contains("Details of item 30."));
    }

    @Test
    public void feedsPageByFeedSysIdUntilAllAreLoaded() {
        Fragment feeds = openMenuItem(108);
        RecyclerView list = feeds.getView().findViewById(R.id.rvFeeds);
        // The first page holds 20 items. Scrolling to row 19, the last one, with a layout pass
        // after it, makes the list ask for the next page, which brings the total to 30.
        Await.until(() -> list.getAdapter().getItemCount() == 20);
        layout(list);
        list.scrollToPosition(19);
        layout(list);
        Await.until(() -> list.getAdapter().getItemCount() == 30);
        // Scrolling to the end of the second page must not ask for a third one; the 300 ms pause
        // gives such a request time to reach the call log.
        list.scrollToPosition(29);
        layout(list);
        long until = System.currentTimeMillis() + 300;
        Await.until(() -> System.currentTimeMillis() > until);

        // One request for the dashboard's cards, then the feed's two pages and no third.
        assertEquals(3, Collections.frequency(backend.server().calls(), "GetTechUpdates"));
    }

    /**
     * One message carries only a data payload with a title, and the other carries only a
     * notification; both must count, so the badge reads 2.
     */
    @Test
    public void aPushedMessageRaisesTheDashboardsUnreadCount() {
        TextView count = home.findViewById(R.id.tvNotificationCount);
        // setupService builds the service and runs its onCreate, so onMessageReceived is called on
        // a service that has been started as it would be on delivery.
        AmberSystemMessagingService service = Robolectric.setupService(AmberSystemMessagingService.class);
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("title", "New quiz")));
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("Tip", "Revise chapter 2")));
        // The badge is polled, because the count can reach the dashboard view after
        // onMessageReceived returns.
        Await.until(() -> "2".equals(count.getText().toString()));

        assertEquals(View.VISIBLE, home.findViewById(R.id.notificationLayout).getVisibility());
        assertEquals(View.VISIBLE, count.getVisibility());
    }
}
