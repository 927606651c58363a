/*
 * Signs in through AppLauncher against BackendRule's server and, after a fixed two-second wait for
 * delayed start-up work, reads the drawer header, the menu RecyclerView and the dashboard's views.
 * The texts helper gathers the visible strings for output. Only the user name, the
 * DashboardFragment in the container and a Logout row are asserted.
 */
package com.solrivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.R;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.DashboardFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The start (README): launcher, sign-in as the seed user, HomeActivity; prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void signInOpensHomeWithDrawerHeaderAndDashboard() {
        HomeActivity home = AppLauncher.signInToHome();
        // The condition only turns true once two seconds of wall-clock time have passed, which
        // gives asynchronous start-up work time to land before anything is read.
        long until = System.currentTimeMillis() + 2000;
        Await.until(() -> System.currentTimeMillis() > until);

        assertEquals("Demo Learner", ((TextView) home.findViewById(R.id.userName)).getText().toString());
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
        assertTrue(shown instanceof DashboardFragment);

        RecyclerView menu = home.findViewById(R.id.recyclerviewMenu);
        // Nothing is drawn under Robolectric, so the menu is measured and laid out by hand, and a
        // tall 480 by 4000 box lets it bind rows far down the list.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 4000);
        List<String> menuNames = new ArrayList<>();
        texts(menu, menuNames);
        List<String> dashboard = new ArrayList<>();
        // getView() can be null if the fragment has no view, and texts then returns at once with
        // nothing added.
        texts(shown.getView(), dashboard);
        System.out.println("== Drawer: " + ((TextView) home.findViewById(R.id.userName)).getText()
                + " | " + ((TextView) home.findViewById(R.id.tvVersion)).getText());
        System.out.println("== Menu: " + String.join(" | ", menuNames));
        System.out.println("== Dashboard: " + String.join(" | ", dashboard));
        // Logout is found by its text, so renaming that string fails the test even if the row
        // still works.
        assertTrue(menuNames.contains("Logout"));
    }

    /**
     * Collects texts depth-first in child order. A view that is not VISIBLE ends the walk there,
     * so a GONE group hides all its children even when they are visible themselves. Empty
     * TextViews are skipped and the others are trimmed. For example, a layout holding a TextView "
     * Home " and a hidden group with "Tests" yields just "Home".
     */
    private static void texts(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
