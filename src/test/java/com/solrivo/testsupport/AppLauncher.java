package com.solrivo.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.solrivo.R;
import com.solrivo.main.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as Android does: the manifest's launcher activity, then the activity it opens. */
public final class AppLauncher {

    private AppLauncher() {
    }

    /** Launches the launcher activity named by the manifest. */
    public static Activity launch() {
        return launch(new Bundle());
    }

    /** Launches the launcher activity named by the manifest with these extras, as a tapped notification does. */
    public static Activity launch(Bundle extras) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtras(extras);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the user id and password into the sign-in screen and taps Sign in. */
    public static void signIn(Activity login, String userId, String password) {
        ((EditText) login.findViewById(R.id.etUserId)).setText(userId);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
    }

    /** Starts the activity that {@code from} started (waiting for it), as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        ShadowActivity shadow = shadowOf(from);
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Launches the app, signs in as the seed user and returns the HomeActivity it opens. */
    public static HomeActivity signInToHome() {
        Activity login = launch();
        signIn(login, BackendRule.SEED_USER_ID, BackendRule.SEED_PASSWORD);
        HomeActivity home = follow(login, HomeActivity.class);
        Await.until(() -> true);
        return home;
    }
}
