/*
 * Drives the app's launcher activity under Robolectric against the BackendServer that BackendRule
 * runs for each test. The tests check that a refused or blank sign-in stays on the sign-in screen,
 * and that the credentials travel over TLS. They also check that once a session is stored, a later
 * launch forwards straight to HomeActivity.
 */
package com.solrivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.solrivo.R;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in screen's refusals and the signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Each test gets its own server from BackendRule.before(). It is stopped in after() only once
     * Await.settle has let that test's pending replies finish.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void wrongPasswordStaysOnLoginAndShowsTheServersMessage() {
        Activity login = AppLauncher.launch();
        AppLauncher.signIn(login, BackendRule.SEED_USER_ID, "not-the-password");
        TextView message = login.findViewById(R.id.tvMessage);
        // The sign-in reply ends on the main looper, so the looper is idled until the message view
        // has any text; Await fails the test after 10 s.
        Await.until(() -> message.getText().length() > 0);

        assertEquals("Invalid user id or password", message.getText().toString());
        // A null next-started intent means the screen opened no activity, so HomeActivity was not
        // reached.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anEmptyUserIdOrPasswordSendsNothing() {
        Activity login = AppLauncher.launch();
        AppLauncher.signIn(login, BackendRule.SEED_USER_ID, "  ");
        // One idle of the main looper lets the first tap be handled, and its click debounce reset,
        // before the second tap.
        Await.until(() -> true);
        AppLauncher.signIn(login, "", BackendRule.SEED_PASSWORD);
        // Waiting a fixed 500 ms of wall-clock time gives a request, had one been sent, time to
        // reach the server before calls() is read.
        long until = System.currentTimeMillis() + 500;
        Await.until(() -> System.currentTimeMillis() > until);

        assertEquals(login.getString(R.string.login_empty_fields),
                ((TextView) login.findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(backend.server().calls().isEmpty());
    }

    @Test
    public void theUserIdAndPasswordGoOverHttps() {
        AppLauncher.signInToHome();
        // overTls checks that AuthenticateUser arrived on the TLS port that BackendRule set as
        // https.proxyPort.
        assertTrue(backend.server().overTls("AuthenticateUser"));
    }

    @Test
    public void aSecondStartAfterSignInGoesStraightToHome() {
        // Signing in stores the session in the app's preferences, which the second launch in the
        // same test reads.
        AppLauncher.signInToHome();

        Activity second = AppLauncher.launch();
        // With a session stored, the launcher activity finishes itself and starts HomeActivity
        // instead of staying on sign-in.
        assertTrue(second.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
