/*
 * Shows the user's test performance as a line chart of past scores and a scrollable timeline of
 * taken tests, drawing first from rows cached in the local database and then from the web service.
 * onCreateView binds the views, reads the cached dashboard status and timeline, and sends requests
 * through NetworkEngine. Replies come back to onResponseSuccess keyed by request id; there the
 * data is saved, the shared timeline list is updated and the chart is redrawn. The paging fields
 * feedCount, totalFeeds and feedSysId are shared by refreshTimeline, scrollEnd and the response
 * handler. The chart appears only once the user has at least five attempted tests.
 */
package com.solrivo.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.TestTimeLineAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.customView.PieChartValueFormatter;
import com.solrivo.database.TestTimelineVo;
import com.solrivo.database.UserDashboardStatusVo;
import com.solrivo.database.UserDataVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.test.PracticeTestReviewFragment;
import com.solrivo.ui.test.TestTabsFragment;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.FeedCommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Performance fragment on home screen which have performance graph of user for every test
 * and a timeline of every test
 */

public class TestPerformanceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        TestTimeLineAdapter.OnTimelineClickListener, OnHomeBackListener, ParserCallbackInterface,
        ScrollEndListener {
    // timeline start with sys id 0
    private static final int GET_FIRST_TIMELINE = 101;
    // timeline start with last sys id
    private static final int GET_TIMELINE = 102;
    // dashboard data status
    private static final int GET_DASHBOARD_DATA = 108;
    /**
     * Passed to the superclass in onCreate under the "fragmentTag" key.
     */
    private final String TAG = TestPerformanceFragment.class.getSimpleName();
    // Primary color of the chart
    private static final String PRIMARY_COLOR = "#804290";
    @BindView(R.id.testPerformanceLayout)
    public LinearLayout testPerformanceLayout;
    @BindView(R.id.testLineChart)
    protected LineChart testLineChart;
    @BindView(R.id.rcTimeline)
    protected RecyclerView rcTimeline;
    @BindView(R.id.tvNoData)
    protected TextView tvNoData;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.testLineChartLayout)
    public RelativeLayout testLineChartLayout;
    @BindView(R.id.noDataAvailableLayout)
    public RelativeLayout noDataAvailableLayout;
    @BindView(R.id.dataAvailableLayout)
    public RelativeLayout dataAvailableLayout;
    private Context context;
    private HomeActivity activity;
    private NetworkEngine engine;
    private TestTimeLineAdapter adapter;
    /**
     * Read only by setTestListData: false until the first graph string has been parsed, so that
     * first call always parses.
     */
    private boolean graphLoaded = false;
    /**
     * Read by setDashboardDataCount: once true, the chart is rebuilt only when the graph string
     * differs from lastTestGraphData.
     */
    private boolean isGraphLoaded = false;
    /**
     * Graph string most recently parsed; compared case-insensitively so an identical string does
     * not trigger a redraw.
     */
    private String lastTestGraphData;
    private int chartColor;
    /**
     * Paging cursor: feedCount is the number of feeds received so far, totalFeeds the total the
     * server reported, and feedSysId the id sent with the next timeline request (0 asks for the
     * first page).
     */
    private long feedCount, feedSysId, totalFeeds;
    private FragmentManager fragmentManager;
    /**
     * The same list instance is handed to the adapter in setRecyclerView; the code only clears,
     * adds and then notifies the adapter, and never assigns a new list.
     */
    private List<TestTimelineVo> timeLineVoList;
    /**
     * Kept across onCreateView calls so returning from the back stack reuses the bound views
     * instead of inflating and fetching again.
     */
    private View view;
    /**
     * Scores parsed from the graph string; the index of each score becomes its x position on the
     * chart.
     */
    private ArrayList<Float> perfDataList;
    /**
     * Cached dashboard status, read from the database in onCreateView and replaced by each
     * successful GET_DASHBOARD_DATA reply.
     */
    private UserDashboardStatusVo dashboardDataVo;

    /**
     * check dash board data from db
     */
    private void checkDashboardData() {
        try {
            UserDataVo vo = UserDataVo.first(UserDataVo.class);
            // With a cached status already on screen, the refresh runs without a progress dialog,
            // and nothing happens when offline.
            if (dashboardDataVo != null) {
                // if data found in db
                if (isNetworkAvailable(context)) {
                    // no progress dialogue but update data via webservice
                    engine.getDashboardStatusData(this, GET_DASHBOARD_DATA, false);
                }
            } else {

                // Nothing cached, so the user waits behind a progress dialog, or gets a toast when
                // there is no network.
                if (isNetworkAvailable(context))
                    // call webservice with progress dialogue
                    engine.getDashboardStatusData(this, GET_DASHBOARD_DATA, true);
                else
                    // show no internet connection
                    Util.showToast(context, "No Internet Connection");
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * method used to check timeline data of every test and after this fetch data from webservice
     */
    private void checkTimelineData() {
        try {
            // Reloads the list in place from the database so the adapter shows cached rows before
            // any network reply arrives.
            timeLineVoList.clear();
            timeLineVoList.addAll(TestTimelineVo.listAll(TestTimelineVo.class));
            if (timeLineVoList.size() > 0) {

                tvNoData.setVisibility(View.GONE);
                testPerformanceLayout.setVisibility(View.VISIBLE);
                feedCount = timeLineVoList.size();
                totalFeeds = timeLineVoList.size() + 1;
                if (feedSysId == 0) {
                    feedSysId = timeLineVoList.get(timeLineVoList.size() - 1).getTestId();
                }
                adapter.notifyDataSetChanged();
                feedCount = 0;
                feedSysId = 0;
                totalFeeds = 0;
                // The counters are zeroed first, so the request goes out with feedSysId 0 and
                // restarts paging from the first page. No progress dialog is shown because cached
                // rows are already visible.
                refreshTimeline(false);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                testPerformanceLayout.setVisibility(View.GONE);
                feedCount = 0;
                feedSysId = 0;
                totalFeeds = 0;
                // The list is empty, so the request shows a progress dialog while the empty-state
                // text stays visible.
                refreshTimeline(true);
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException
        // on attach.
        activity = (HomeActivity) this.context;
    }

    @OnClick({R.id.tvTakeTest, R.id.ivDrawer})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivDrawer:
                    // Opens the host activity's navigation drawer from the left (start) edge.
                    activity.drawer.openDrawer(GravityCompat.START);
                    break;
                // Adds the transaction to the back stack, so Back returns here and onCreateView
                // reuses the cached view.
                case R.id.tvTakeTest:
                    // take test screen
                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, new TestTabsFragment())
                            .addToBackStack(null).commit();
                    break;
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestId, String message) {
        // Any timed-out request, whether dashboard or timeline, shows the same retry dialog.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives a new bundle holding only this fragment's tag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view already exists when returning from the back stack. The back listener is
        // registered again, because the activity field may point at the fragment that was shown in
        // between.
        if (view != null) {
            activity.homeBackListener = this;
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dashboard_performance, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            fragmentManager = activity.getSupportFragmentManager();
            activity.sendEvent("Test_Performance");
            activity.homeBackListener = this;
            engine = new NetworkEngine(context);
            // Registers this fragment with the host activity, which keeps a reference to it.
            activity.resultfragment = this;
            // Parses the hex color once; it is used for the chart line, circles, fill fallback,
            // value text and no-data text.
            chartColor = ColorTemplate.rgb(PRIMARY_COLOR);
            tvTitle.setText("Performance");
            // Starts in the empty state; checkTimelineData or the first timeline reply switches to
            // the list once rows exist.
            tvNoData.setVisibility(View.VISIBLE);
            testPerformanceLayout.setVisibility(View.GONE);
            dashboardDataVo = UserDashboardStatusVo.first(UserDashboardStatusVo.class);
            // Both lists must exist before setRecyclerView hands the timeline list to the adapter
            // and before setTestListData fills the score list.
            timeLineVoList = new ArrayList<>();
            perfDataList = new ArrayList<>();
            // This order matters: the engine and the cached status must be set first, and the
            // adapter must exist before checkTimelineData notifies it.
            checkDashboardData();
            setDashboardDataCount();
            setRecyclerView();
            checkTimelineData();
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }


        return view;
    }

    @Override
    public void onHomeBackClick() {
        try {
            // Replaces this screen with the dashboard without adding to the back stack.
            fragmentManager.beginTransaction().replace
                    (R.id.homeFragmentContainer, new DashboardFragment()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from the first page; totalFeeds keeps its value until the
        // reply overwrites it.
        feedSysId = 0;
        feedCount = 0;
        refreshTimeline(false);
    }

    @Override
    public void onResponseSuccess(int requestId, Object object) {
        if (object != null) {
            try {
                Gson gson = new Gson();
                // The reply is parsed twice: as a JSONObject to reach the nested "response"
                // object, and by Gson into CommonResponseVo to read the return code.
                JSONObject jsonRootObject = new JSONObject(object.toString());
                CommonResponseVo vo = gson.fromJson(object.toString(), CommonResponseVo.class);
                JSONObject jsonObject;
                switch (requestId) {
                    case GET_DASHBOARD_DATA: {
                        // Return code 0 means success and -6 sends the user to log in again. Any
                        // other code on this request is ignored without a message.
                        if (vo.getReturnCode() == 0) {
                            jsonObject = jsonRootObject.getJSONObject("response");
                            // Deletes before saving so the table holds a single row, which is the
                            // row first() reads in onCreateView.
                            UserDashboardStatusVo.deleteAll(UserDashboardStatusVo.class);
                            dashboardDataVo = gson.fromJson(jsonObject.toString(),
                                    UserDashboardStatusVo.class);
                            dashboardDataVo.save();
                            setDashboardDataCount();
                        } else if (vo.getReturnCode() == -6) {
                            activity.loginAgain();
                        }
                    }
                    break;
                    // first timeline data
                    case GET_FIRST_TIMELINE: {
                        if (vo.getReturnCode() == 0) {
                            jsonObject = jsonRootObject.getJSONObject("response");
                            if (jsonObject != null) {
                                FeedCommonResponseVo feedVo = gson.fromJson(
                                        jsonObject.toString(),
                                        FeedCommonResponseVo.class);
                                // feedCount adds up across pages, while totalFeeds and feedSysId
                                // are overwritten with the server's values, so the next scrollEnd
                                // continues from the cursor it returned.
                                feedCount = feedCount + feedVo.getFeedCount();
                                totalFeeds = feedVo.getTotalFeeds();
                                feedSysId = feedVo.getFeedSysId();
                                JSONArray readerJsonArray = jsonObject.getJSONArray("Feeds");
                                if (readerJsonArray.length() > 0) {
                                    tvNoData.setVisibility(View.GONE);
                                    testPerformanceLayout.setVisibility(View.VISIBLE);
                                    // The first page replaces the whole cache: old rows are
                                    // deleted, each feed is saved, and the list is reloaded from
                                    // the database so it matches what is stored.
                                    TestTimelineVo.deleteAll(TestTimelineVo.class);
                                    for (int i = 0; i < readerJsonArray.length(); i++) {
                                        gson.fromJson(readerJsonArray.get(i).toString(),
                                                TestTimelineVo.class).save();
                                    }
                                    timeLineVoList.clear();
                                    timeLineVoList.addAll(TestTimelineVo.listAll(TestTimelineVo.class));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page switches back to the empty-state text
                                    // and hides the list.
                                    tvNoData.setVisibility(View.VISIBLE);
                                    testPerformanceLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // no detail found
                                dialgueWithButton(context, "No detail found.");
                            }
                        } else if (vo.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");

                        }
                    }
                    break;
                    // get timeline
                    case GET_TIMELINE: {
                        if (vo.getReturnCode() == 0) {
                            jsonObject = jsonRootObject.getJSONObject("response");
                            if (jsonObject != null) {
                                FeedCommonResponseVo feedVo = gson.fromJson(
                                        jsonObject.toString(),
                                        FeedCommonResponseVo.class);
                                feedCount = feedCount + feedVo.getFeedCount();
                                totalFeeds = feedVo.getTotalFeeds();
                                feedSysId = feedVo.getFeedSysId();
                                JSONArray readerJsonArray = jsonObject.getJSONArray("Feeds");
                                // Later pages are appended to the in-memory list only; they are
                                // not saved, so the database cache holds just the first page.
                                if (readerJsonArray.length() > 0) {
                                    for (int i = 0; i < readerJsonArray.length(); i++) {
                                        TestTimelineVo timelineVo = gson.fromJson(readerJsonArray.get(i).toString(),
                                                TestTimelineVo.class);
                                        timeLineVoList.add(timelineVo);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (vo.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");

                        }
                    }
                    break;
                }
            } catch (Exception e) {

                CommonCustomLog.error(e);
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        }

    }

    @Override
    public void onTimelineItemClick(int position, TestTimelineVo vo) {
        // open practice test review
        if (vo.isReviewAvailable()) {
            PracticeTestReviewFragment instanceTestReviewFragment = new
                    PracticeTestReviewFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("InstanceSysId", vo.getTestInstanceId());
            instanceTestReviewFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                    instanceTestReviewFragment).addToBackStack(null).commit();
        }
    }

    /**
     * refresh dash board data -- show graph and no data show layout
     */
    private void setDashboardDataCount() {
        try {

            if (dashboardDataVo != null) {

                // Fewer than five attempted tests shows the placeholder layout instead of the
                // chart. For example, 3 attempts falls into the second branch and hides the chart.
                if (dashboardDataVo.getAttemptedTest() == 0) {
                    testLineChartLayout.setVisibility(View.GONE);
                    dataAvailableLayout.setVisibility(View.GONE);
                    noDataAvailableLayout.setVisibility(View.VISIBLE);
                } else if (dashboardDataVo.getAttemptedTest() < 5) {
                    testLineChartLayout.setVisibility(View.GONE);
                    dataAvailableLayout.setVisibility(View.GONE);
                    noDataAvailableLayout.setVisibility(View.VISIBLE);
                } else if (dashboardDataVo.getAttemptedTest() >= 5) {
                    // On the first load the graph is always drawn; later it is drawn again only
                    // when the graph string changed, ignoring case.
                    if (!isGraphLoaded) {
                        isGraphLoaded = true;
                        testLineChartLayout.setVisibility(View.VISIBLE);
                        setTestListData(dashboardDataVo.getTestGraphData());
                        dataAvailableLayout.setVisibility(View.VISIBLE);
                        noDataAvailableLayout.setVisibility(View.GONE);

                    } else {

                        if (!lastTestGraphData.equalsIgnoreCase(dashboardDataVo.getTestGraphData())) {
                            isGraphLoaded = true;
                            testLineChartLayout.setVisibility(View.VISIBLE);
                            setTestListData(dashboardDataVo.getTestGraphData());
                            dataAvailableLayout.setVisibility(View.VISIBLE);
                            noDataAvailableLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    testLineChartLayout.setVisibility(View.GONE);
                    dataAvailableLayout.setVisibility(View.GONE);
                    noDataAvailableLayout.setVisibility(View.VISIBLE);
                }

                if (dashboardDataVo.getAttemptedTest() >= 5) {
                    if (!isGraphLoaded) {
                        isGraphLoaded = true;
                        testLineChartLayout.setVisibility(View.VISIBLE);
                        setTestListData(dashboardDataVo.getTestGraphData());
                        dataAvailableLayout.setVisibility(View.VISIBLE);
                        noDataAvailableLayout.setVisibility(View.GONE);

                    } else {

                        if (!lastTestGraphData.equalsIgnoreCase(dashboardDataVo.getTestGraphData())) {
                            isGraphLoaded = true;
                            testLineChartLayout.setVisibility(View.VISIBLE);
                            setTestListData(dashboardDataVo.getTestGraphData());
                            dataAvailableLayout.setVisibility(View.VISIBLE);
                            noDataAvailableLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    testLineChartLayout.setVisibility(View.GONE);
                    dataAvailableLayout.setVisibility(View.GONE);
                    noDataAvailableLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show timeline data of every test user made on recycler view
     */
    private void setRecyclerView() {
        try {
            // The item count changes, but fixed size tells the RecyclerView that item changes do
            // not resize the RecyclerView itself.
            rcTimeline.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rcTimeline.setLayoutManager(linearLayoutManager);
            // This fragment serves as both the item-click listener and the scroll-end listener
            // that triggers paging.
            adapter = new TestTimeLineAdapter(context, timeLineVoList, this,
                    this);
            rcTimeline.setAdapter(adapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * set graph view here
     */
    private void setTestLineChart() {
        // Sets up a display-only chart: no touch, drag, scale or pinch, and no description, legend
        // or axes, so only the filled line and its value labels are drawn.
        try {
            //Hide the description
            testLineChart.getDescription().setEnabled(false);
            //disable touch
            testLineChart.setTouchEnabled(false);
            // set the drag deceleration friction coefficient
            testLineChart.setDragDecelerationFrictionCoef(0.9f);
            // disable scaling and dragging
            testLineChart.setDragEnabled(false);
            testLineChart.setScaleEnabled(false);
            testLineChart.setDrawGridBackground(false);
            testLineChart.setHighlightPerDragEnabled(true);
            testLineChart.setNoDataText("No test yet taken");
            testLineChart.setNoDataTextColor(chartColor);
            //disable pinch zoom
            testLineChart.setPinchZoom(false);
            //Set the background color
            testLineChart.setBackgroundColor(Color.TRANSPARENT);
            // Data is attached only when scores exist; otherwise the chart shows its no-data text
            // in the primary color.
            if (perfDataList.size() > 0) {
                settestLineChartData();
            }
            // draw line chart with animation
            testLineChart.animateX(2500);
            // Hide the legend
            Legend l = testLineChart.getLegend();
            l.setEnabled(false);
            // Hide the x axis and the y axes
            XAxis xAxis = testLineChart.getXAxis();
            xAxis.setEnabled(false);
            YAxis leftAxis = testLineChart.getAxisLeft();
            leftAxis.setEnabled(false);
            YAxis rightAxis = testLineChart.getAxisRight();
            //disabling right side of chart
            rightAxis.setEnabled(false);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }

    }

    /**
     * set data into graph
     *
     * @param testGraphData comma separated test ratings like 60,32,45,89
     */
    private void setTestListData(String testGraphData) {
        // Cleared on every call, so old and new scores never mix.
        perfDataList.clear();
        // The first call always parses. Later calls return early when the string matches the last
        // one, which leaves perfDataList empty but skips setTestLineChart, so the chart keeps what
        // it already shows.
        if (!graphLoaded) {
            graphLoaded = true;
            lastTestGraphData = testGraphData;
            if (!TextUtils.isEmpty(testGraphData)) {
                // For example, "60, 32,,45" splits into four tokens. The empty one is skipped and
                // parseFloat accepts the surrounding spaces, giving 60, 32 and 45. A non-numeric
                // token throws NumberFormatException out of this method.
                String[] data = testGraphData.split(",");
                for (String datum : data) {
                    if (!datum.trim().equalsIgnoreCase("")) {
                        perfDataList.add(Float.parseFloat(datum));
                    }
                }
            }
        } else {

            // Compared ignoring case, like the check in setDashboardDataCount.
            if (testGraphData.equalsIgnoreCase(lastTestGraphData)) {
                return;
            } else {
                lastTestGraphData = testGraphData;
                if (!TextUtils.isEmpty(testGraphData)) {
                    String[] data = testGraphData.split(",");
                    for (String datum : data) {
                        if (!datum.trim().equalsIgnoreCase("")) {
                            perfDataList.add(Float.parseFloat(datum));
                        }
                    }
                }
            }
        }
        // Reconfigures the chart, which in turn loads perfDataList into it.
        setTestLineChart();
    }

    /**
     * set test data on test graph
     */
    private void settestLineChartData() {
        try {
            // Each score becomes a point with x equal to its position in the list and y equal to
            // the score; for example, 60, 32, 45 become (0,60), (1,32), (2,45).
            ArrayList<Entry> yVal = new ArrayList<Entry>();
            if (perfDataList.size() > 0) {
                for (int i = 0; i < perfDataList.size(); i++) {
                    yVal.add(new Entry(i, perfDataList.get(i)));
                }
            }
            // Once a data set exists, only its values are replaced. Both the data and the chart
            // are notified so their bounds are recalculated, and the styling from the first build
            // is kept.
            if (testLineChart.getData() != null && testLineChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) testLineChart.getData().getDataSetByIndex(0);
                set1.setValues(yVal);
                testLineChart.getData().notifyDataChanged();
                testLineChart.notifyDataSetChanged();
            } else {
                // The first build creates a single data set with an empty label, since the legend
                // is hidden.
                LineDataSet set1 = new LineDataSet(yVal, "");

                set1.setColor(chartColor);
                set1.setCircleColor(chartColor);
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);
                set1.setDrawFilled(true);
                set1.setFormLineWidth(1f);
                // The legend form line is dashed with 10 px on and 5 px off, starting at phase 0.
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                // Value labels above each point are formatted by the project's
                // PieChartValueFormatter.
                set1.setValueFormatter(new PieChartValueFormatter());
                // Uses a gradient fill drawable on API 18 and above, and a flat chartColor fill
                // below that.
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(chartColor);
                }
                // Value text is drawn at size 12 in the primary color, which overrides the data
                // set's size of 9.
                LineData data = new LineData(set1);
                data.setValueTextColor(chartColor);
                data.setValueTextSize(12f);
                testLineChart.setData(data);
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void scrollEnd(int position, int requestCode) {
        // Pages only when the server reports more than 20 feeds and fewer have arrived. For
        // example, with totalFeeds 45, scrolling loads more at feedCount 20 and 40, then stops at
        // 45; with totalFeeds 20, it never pages.
        if (totalFeeds > 20 && feedCount < totalFeeds) {
            // Sent as GET_TIMELINE with the server's last cursor, so the reply is appended rather
            // than replacing the list.
            if (isNetworkAvailable(context))
                engine.getTestTimeline(this, GET_TIMELINE, true, feedSysId);
            else
                Util.showToast(context, "No Internet Connection");

        }
    }

    /**
     * refresh timeline from the webservice
     *
     * @param mShowProgress show progress
     */
    private void refreshTimeline(boolean mShowProgress) {
        // Sent as GET_FIRST_TIMELINE, so the reply replaces both the cached rows and the list.
        if (isNetworkAvailable(context))
            engine.getTestTimeline(this, GET_FIRST_TIMELINE, mShowProgress, feedSysId);
        else
            Util.showToast(context, "No Internet Connection");
    }

    /**
     * this method used to show dialog to tell user no test attempted by him.
     *
     * @param msg       text of message
     * @param testType  test type
     * @param btnsValue header text of the dialog
     */
    @SuppressWarnings("SameParameterValue")
    private void noTestGiven(String msg, int testType, String btnsValue) {
        // Builds a two-button dialog that shows msg under the btnsValue header.
        try {
            // The ProgressDialog serves only as a window for the custom layout that replaces its
            // content, on a transparent background.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "",
                    "", true);
            // Makes the window background transparent so only the custom layout's own background
            // is visible.
            mProgressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // Replaces the spinner content after show() with the title-and-buttons layout.
            mProgressDialog.setContentView(R.layout.dialogue_with_title);
            mProgressDialog.setCancelable(true);
            TextView tvContent = mProgressDialog.findViewById(R.id.tvContent1);
            TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
            TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
            // Only the first content line is used, so the second is hidden.
            tvContent2.setVisibility(View.GONE);
            tvHeader.setText(btnsValue);
            tvContent.setText(msg);
            TextView btnPositive = mProgressDialog.findViewById(R.id.btnPositive);
            TextView btnNagative = mProgressDialog.findViewById(R.id.btnNagative);
            btnPositive.setText(context.getResources().getString(R.string.start_first_test));
            btnNagative.setText(context.getString(R.string.okay));
            // The okay button only closes the dialog.
            btnNagative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                }
            });
            // The start-test button closes the dialog before checking testType.
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                    switch (testType) {
                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }
}
