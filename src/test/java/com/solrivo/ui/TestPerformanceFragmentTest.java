/*
 * Opens the test performance screen from the dashboard's test tile and checks its line chart, the
 * no-data fallback, the timeline rows, timeline paging and the taps that open a review or the
 * tests. signIn keeps the seed user's dashboard status JSON, and tests change attemptedTest or
 * testGraphData in it before opening the screen, relying on the backend serving that same object.
 * The helpers read the fragment now in the home container on every call. graph flattens the
 * chart's first data set into a comma-separated string that waits can compare. row scrolls the
 * timeline and lays it out so the requested row has a bound view.
 */
package com.solrivo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.solrivo.R;
import com.solrivo.backend.DashboardApi;
import com.solrivo.database.UserDashboardStatusVo;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.test.PracticeTestReviewFragment;
import com.solrivo.ui.test.TestTabsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Test performance (the dashboard's test tile): the graph, the timeline with paging, review, take test. */
@RunWith(RobolectricTestRunner.class)
public class TestPerformanceFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private HomeActivity home;
    /**
     * The backend's own status object for the seed user; changes made to it before openFromTile
     * are what the screen's fetch is expected to receive.
     */
    private JsonObject serverStatus;

    @Before
    public void signIn() {
        home = AppLauncher.signInToHome();
        serverStatus = DashboardApi.status(backend.state().user(BackendRule.SEED_USER_SYS_ID));
    }

    @Test
    public void graphAndTimelineShowAndAReviewableTestOpensItsReview() {
        openFromTile();
        // The wait is on the chart's values rather than its visibility; graph() returns an empty
        // string until the chart has data, so the wait keeps polling.
        Await.until(() -> "40,55,62,58,71,80".equals(graph()));
        assertEquals(View.VISIBLE, view(R.id.testLineChartLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.noDataAvailableLayout).getVisibility());

        View first = row(0);
        assertEquals("Practice test 25", ((TextView) first.findViewById(R.id.tvTestName)).getText().toString());
        // Only row 0 offers a review; row 1 must hide the review label.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvReview).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.tvReview).getVisibility());

        // Tapping a row without a review must leave the performance fragment shown; only the
        // reviewable row 0 moves on to PracticeTestReviewFragment.
        row(1).performClick();
        Await.until(() -> true);
        assertTrue(shown() instanceof TestPerformanceFragment);
        row(0).performClick();
        Await.until(() -> shown() instanceof PracticeTestReviewFragment);
        // The review fragment gets the tapped test's instance id under the key InstanceSysId; for
        // row 0 that id is 525.
        assertEquals(525L, shown().getArguments().getLong("InstanceSysId"));
    }

    @Test
    public void fewerThanFiveTestsShowNoGraphAndTakeTestOpensTheTests() {
        // With attemptedTest lowered to 4, the chart layout is hidden and the no-data layout shows
        // in its place.
        serverStatus.addProperty("attemptedTest", 4);
        openFromTile();
        Await.until(() -> view(R.id.noDataAvailableLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.testLineChartLayout).getVisibility());

        view(R.id.tvTakeTest).performClick();
        Await.until(() -> shown() instanceof TestTabsFragment);
    }

    /** The cached graph is drawn first; the server's changed graph then replaces it. */
    @Test
    public void aChangedGraphFromTheServerIsRedrawn() {
        // Waiting for a stored UserDashboardStatusVo makes sure a cached graph exists before the
        // server's data changes, so opening the screen has an older graph to replace.
        Await.until(() -> UserDashboardStatusVo.first(UserDashboardStatusVo.class) != null);
        serverStatus.addProperty("attemptedTest", 7);
        // Seven points are given, matching attemptedTest 7.
        serverStatus.addProperty("testGraphData", "35,50,60,66,75,82,90");
        openFromTile();
        Await.until(() -> "35,50,60,66,75,82,90".equals(graph()));
    }

    @Test
    public void timelinePagesByFeedSysIdAtTheEnd() {
        openFromTile();
        RecyclerView timeline = (RecyclerView) view(R.id.rcTimeline);
        // The first timeline page holds 20 tests, and scrolling to row 19, its last row, asks for
        // more; the second page brings the total to 25.
        Await.until(() -> timeline.getAdapter().getItemCount() == 20);
        row(19);
        Await.until(() -> timeline.getAdapter().getItemCount() == 25);
        // Row 0 is Practice test 25 and row 24 is Practice test 1, so the second page must come
        // after the first and not in front of it.
        assertEquals("Practice test 1", ((TextView) row(24).findViewById(R.id.tvTestName)).getText().toString());
        Await.until(() -> true);
        // Two timeline requests in all: the first page and one more, with no further request after
        // the short second page.
        assertEquals(2, Collections.frequency(backend.server().calls(), "GetUserTestTimeline"));
    }

    /**
     * The tap goes to the test tile of the fragment now shown, so the dashboard must be on screen;
     * the method returns only once the performance fragment has a view.
     */
    private void openFromTile() {
        shown().getView().findViewById(R.id.testLayout).performClick();
        Await.until(() -> shown() instanceof TestPerformanceFragment && shown().getView() != null);
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    /** The chart's points as "y1,y2,...". */
    private String graph() {
        LineChart chart = (LineChart) view(R.id.testLineChart);
        // An empty string before any data lets waits compare strings instead of failing on a null
        // chart data object.
        if (chart.getData() == null) {
            return "";
        }
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Each Y value is cast to int, so a point of 55.9 would read as 55.
            points.append(i == 0 ? "" : ",").append((int) set.getEntryForIndex(i).getY());
        }
        return points.toString();
    }

    /** Scrolls the timeline to a row as the user would and returns its view. */
    private View row(int position) {
        RecyclerView timeline = (RecyclerView) view(R.id.rcTimeline);
        // Waiting until the adapter holds the position lets callers ask for a row on a page that
        // is still loading.
        Await.until(() -> timeline.getAdapter() != null && timeline.getAdapter().getItemCount() > position);
        timeline.scrollToPosition(position);
        // After the scroll, an 800 pixel tall measure and layout pass binds the row at the
        // requested position, so findViewHolderForAdapterPosition does not return null.
        timeline.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        timeline.layout(0, 0, 480, 800);
        return timeline.findViewHolderForAdapterPosition(position).itemView;
    }
}
