/*
 * Builds one ViewPager page per UserPerformanceVo, choosing a layout from the item's performance
 * type code and filling it with pie charts, a line chart, a chapter grid, a rank card or HTML
 * rendered in a WebView. instantiateItem dispatches each case to private helpers: the
 * update*PieChart methods style a chart and then call the matching set*PieChartData, and
 * setTestListData parses score strings before setTestLineChart and settestLineChartData draw them.
 * Each page view is tagged with its item so getItemPosition can find it again after the list
 * changes. Every click is forwarded to a single listener with the page position, the item and the
 * resource id of the clicked view.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.customView.ChartValuePercentageFormatter;
import com.solrivo.customView.CircularImageView;
import com.solrivo.customView.PieChartValueFormatter;
import com.solrivo.customView.PreferenceDecorator;
import com.solrivo.database.PerfChapterVo;
import com.solrivo.database.StrongWeakAreaVo;
import com.solrivo.database.UserPerformanceVo;

import java.util.ArrayList;
import java.util.List;

public class PerformancePagerAdapter extends PagerAdapter {

    /**
     * Callback for taps on a page. clickedId is the resource id of the view that was tapped, for
     * example R.id.btnWow or R.id.overallPerfLayout, so one handler can tell the controls apart.
     */
    public interface OnPerformanceItemClickListener {
        void onPerformanceItemClick(int pos, UserPerformanceVo userPerformanceVo, int clickedId);
    }


    /**
     * Fixed chart colours. Red is also used for the line chart's no-data text, and grey for the
     * line chart's value labels.
     */
    final int PIE_COLORS_RED = ColorTemplate.rgb("#DC2517");
    final int PIE_COLORS_GREEN = ColorTemplate.rgb("#077005");
    final int PIE_COLORS_GREY = ColorTemplate.rgb("#848484");
    final int LINE_CHART_PURPLE = ColorTemplate.rgb("#804290");
    final int LINE_CHART_BLUE = ColorTemplate.rgb("#137FCF");

    /**
     * Shared by every click handler and never null-checked, so it must be non-null by the time a
     * page is tapped.
     */
    private final OnPerformanceItemClickListener listener;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Kept as the caller's own list reference, not a copy. getCount, instantiateItem and
     * getItemPosition all read it, so changes the caller makes become visible after
     * notifyDataSetChanged.
     */
    private List<UserPerformanceVo> userPerformanceVoList;
    /**
     * Slice colours for the remaining-questions chart. The order grey, green, red matches the
     * order in which setRemainingPieChartData adds remaining, correct and wrong entries.
     */
    private List<Integer> PIE_COLORS1;
    /**
     * Slice colours for the capsule chart: grey for the remaining slice and green for the
     * completed slice, in the order setCapsulePieChartData adds them.
     */
    private List<Integer> PIE_COLORS2;

    public PerformancePagerAdapter(List<UserPerformanceVo> userPerformanceVoList, Context mContext, OnPerformanceItemClickListener listener) {
        this.userPerformanceVoList = userPerformanceVoList;
        PIE_COLORS1 = new ArrayList<>();
        PIE_COLORS2 = new ArrayList<>();
        PIE_COLORS1.add(PIE_COLORS_GREY);
        PIE_COLORS1.add(PIE_COLORS_GREEN);
        PIE_COLORS1.add(PIE_COLORS_RED);

        PIE_COLORS2.add(PIE_COLORS_GREY);
        PIE_COLORS2.add(PIE_COLORS_GREEN);
        this.mContext = mContext;
        this.listener = listener;
        // The inflater is looked up once here and reused for every page that instantiateItem
        // builds.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds a two-slice dataset, remaining first and completed second, so the slices line up with
     * PIE_COLORS2. If the item is null the dataset is left empty.
     */
    private void setCapsulePieChartData(PieChart capsulePieChart, UserPerformanceVo userPerformanceVo) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        if (userPerformanceVo != null) {

            // The slices always total 100. For example, a done percentage of 35 gives a remaining
            // slice of 65 and a completed slice of 35.
            int remain = 100 - userPerformanceVo.getCapsuleDonePer();
            int completed = userPerformanceVo.getCapsuleDonePer();

            entries.add(new PieEntry(remain, ""));
            entries.add(new PieEntry(completed, ""));
        }


        // Empty slice labels and an empty dataset label mean only the formatted values are drawn
        // on the slices.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(PIE_COLORS2);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new ChartValuePercentageFormatter());
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);
        capsulePieChart.setData(data);

        // undo all highlights
        capsulePieChart.highlightValues(null);
        // Forces a redraw so the new data shows without waiting for a layout pass.
        capsulePieChart.invalidate();
    }

    /**
     * Shows per-chapter status in a two-column grid. Any exception is logged and swallowed, so the
     * page still appears with an empty list.
     */
    private void setChapterStatusRecyclerView(RecyclerView rvChapters, List<PerfChapterVo> chaptersPerform) {
        try {
            // Adds a new decoration on every call, so calling this twice on the same RecyclerView
            // would stack two decorations.
            rvChapters.addItemDecoration(new PreferenceDecorator(mContext, 1));

            rvChapters.setAdapter(new DashboardChapterStatusAdapater(mContext, chaptersPerform));
            rvChapters.setLayoutManager(new GridLayoutManager(mContext, 2));
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Adds three slices in the fixed order remaining, correct, wrong. That order must match
     * PIE_COLORS1, or the colours would land on the wrong slices.
     */
    private void setRemainingPieChartData(PieChart pieChart, int remaining, int correct, int wrong) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(remaining, ""));
        entries.add(new PieEntry(correct, ""));
        entries.add(new PieEntry(wrong, ""));


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(PIE_COLORS1);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new ChartValuePercentageFormatter());
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Renders the strong-area HTML. The progress bar is hidden once the WebView reports the page
     * finished, and any exception is logged without rethrowing.
     */
    private void setStrongAreaData(WebView wvStrongArea, final ProgressBar progressBarStrongArea, String strongArea) {
        try {
            // This client hides the progress bar when loading completes. It also stops link taps
            // from navigating away from the rendered content.
            wvStrongArea.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);

                    progressBarStrongArea.setVisibility(View.GONE);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true tells the WebView not to load the tapped URL itself, and
                    // nothing else here opens it, so links do nothing.
                    return true;
                }
            });

            // History, form data and cache are cleared before each load, so nothing from an
            // earlier load is carried into this one.
            wvStrongArea.clearHistory();
            wvStrongArea.clearFormData();
            wvStrongArea.clearCache(true);
            wvStrongArea.getSettings().setJavaScriptEnabled(true);
            // The prepended style limits images to 60% of the width and turns iframes into
            // full-width blocks with vertical spacing. A null base URL means the HTML has no
            // origin to resolve relative links against.
            wvStrongArea.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 60%;}" + "iframe {display: block;max-width:100%;margin-top:10px;margin-bottom:10px;}</style>" + strongArea, "text/html", "UTF-8", null);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Styles a non-interactive line chart with the legend and all axes hidden. It only attaches
     * data when there is at least one practice score, and logs any exception instead of throwing
     * it.
     */
    private void setTestLineChart(List<Float> practiceScoreList, List<Float> mockestScoreList, LineChart testLineChart) {

        try {

            // no description text
            testLineChart.getDescription().setEnabled(false);

            // disable touch gestures
            testLineChart.setTouchEnabled(false);

            // disable scaling and dragging
            testLineChart.setDragDecelerationFrictionCoef(0.9f);
            testLineChart.setDragEnabled(false);
            testLineChart.setScaleEnabled(false);
            testLineChart.setDrawGridBackground(false);
            testLineChart.setHighlightPerDragEnabled(true);
            // This text appears whenever no data was attached, which happens when the practice
            // list is empty even if mock scores exist.
            testLineChart.setNoDataText("Take your first test");
            testLineChart.setNoDataTextColor(PIE_COLORS_RED);
            // if disabled, scaling can be done on x- and y-axis separately
            testLineChart.setPinchZoom(false);

            // set an alternative background color
            testLineChart.setBackgroundColor(Color.TRANSPARENT);

            // Mock scores are only drawn alongside practice scores. An empty practice list leaves
            // the chart in its no-data state.
            if (practiceScoreList.size() > 0) {
                settestLineChartData(practiceScoreList, mockestScoreList, testLineChart);
            }

            // Animates along the x axis for 2500 ms. The axes and legend set up below are drawn
            // when the animation invalidates the chart.
            testLineChart.animateX(2500);
            Legend l = testLineChart.getLegend();
            l.setEnabled(false);

            // Both the x and y axes are disabled, so only the lines and the point values are
            // drawn.
            XAxis xAxis = testLineChart.getXAxis();
            xAxis.setEnabled(false);

            YAxis leftAxis = testLineChart.getAxisLeft();
            leftAxis.setEnabled(false);
            YAxis rightAxis = testLineChart.getAxisRight();
            rightAxis.setEnabled(false);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }

    }

    /**
     * Turns two comma-separated score strings into float lists and passes them to
     * setTestLineChart. A null or empty string yields an empty list.
     */
    private void setTestListData(String practiceGraph, String mockTestlGraph, LineChart testLineChart) {
        List<Float> practiceScoreList = new ArrayList<>();
        if (!TextUtils.isEmpty(practiceGraph)) {
            String[] splitPracGrapgData = practiceGraph.split(",");
            for (String val : splitPracGrapgData) {
                // Blank tokens are skipped, so "70, 82,,90" gives [70.0, 82.0, 90.0].
                // Float.parseFloat ignores the space around " 82".
                if (!val.trim().equalsIgnoreCase("")) {
                    // A token that is not a number makes Float.parseFloat throw
                    // NumberFormatException. Nothing in this method catches it, so it propagates
                    // to instantiateItem.
                    practiceScoreList.add(Float.parseFloat(val));
                }
            }
        }


        List<Float> mockTestScoreList = new ArrayList<>();
        if (!TextUtils.isEmpty(mockTestlGraph)) {
            String[] splitMockTestGrapgData = mockTestlGraph.split(",");
            for (String val : splitMockTestGrapgData) {
                if (!val.trim().equalsIgnoreCase("")) {
                    mockTestScoreList.add(Float.parseFloat(val));
                }
            }
        }
        // The chart is set up even when both lists are empty, so that it shows its no-data text.
        setTestLineChart(practiceScoreList, mockTestScoreList, testLineChart);
    }

    /**
     * Fills the rank card from one item: name, accuracy, speed, did-well and wow counts, rank,
     * avatar and badge counts. It also wires the two reaction buttons to the listener with their
     * own view ids.
     */
    private void setUserRankPerf(View userRankView, final UserPerformanceVo userPerformanceVo, final int pos) {
        try {
            TextView tvUserName = userRankView.findViewById(R.id.tvUserName);
            CircularImageView ivUser = userRankView.findViewById(R.id.ivUser);
            ViewAnimator progressBarAnimator = userRankView.findViewById(R.id.animator);

            TextView tvAccuracy = userRankView.findViewById(R.id.tvAccuracy);
            TextView tvSpeed = userRankView.findViewById(R.id.tvSpeed);
            TextView tvDidWell = userRankView.findViewById(R.id.tvDidWell);
            TextView tvWow = userRankView.findViewById(R.id.tvWow);

            TextView tvCountDidWell = userRankView.findViewById(R.id.tvCountDidWell);
            TextView tvCountWow = userRankView.findViewById(R.id.tvCountWow);

            TextView tvGoldMedalCount = userRankView.findViewById(R.id.tvGoldMedalCount);
            TextView tvSilverMedalCount = userRankView.findViewById(R.id.tvSilverMedalCount);


            TextView tvRank = userRankView.findViewById(R.id.tvRank);

            TextView tvAccuracyTitle = userRankView.findViewById(R.id.tvAccuracyTitle);
            TextView tvSpeedTitle = userRankView.findViewById(R.id.tvSpeedTitle);


            RelativeLayout btnDidWelllayout = userRankView.findViewById(R.id.btnDidWell);
            RelativeLayout btnWowlayout = userRankView.findViewById(R.id.btnWow);
            RelativeLayout badgesLayout = userRankView.findViewById(R.id.badgesLayout);
            RelativeLayout silverLayout = userRankView.findViewById(R.id.silverLayout);
            RelativeLayout goldLayout = userRankView.findViewById(R.id.goldLayout);


            // The name goes through Util.toTitleCase before it is shown.
            tvUserName.setText(Util.toTitleCase(userPerformanceVo.getName()));


            // INVISIBLE rather than GONE keeps the space for the accuracy and speed fields, so the
            // card layout does not shift when a value is missing. When accuracy is 0 or below,
            // both the value and its title are hidden.
            int visibility = View.INVISIBLE;
            if (userPerformanceVo.getAccuracy() > 0) {
                visibility = View.VISIBLE;
                tvAccuracyTitle.setVisibility(View.VISIBLE);
                tvAccuracy.setText(userPerformanceVo.getAccuracy() + "%");
            } else {
                tvAccuracyTitle.setVisibility(View.INVISIBLE);
            }
            tvAccuracy.setVisibility(visibility);


            visibility = View.INVISIBLE;
            // A null or empty speed string hides both the speed value and its title.
            if (userPerformanceVo.getSpeed() != null && userPerformanceVo.getSpeed().length() > 0) {
                visibility = View.VISIBLE;
                tvSpeed.setText(userPerformanceVo.getSpeed());
                tvSpeed.setVisibility(View.VISIBLE);
            } else {
                tvSpeed.setVisibility(View.INVISIBLE);
            }
            tvSpeedTitle.setVisibility(visibility);

            // The count and label views are always made visible and filled, even when a count is
            // zero.
            tvCountDidWell.setVisibility(View.VISIBLE);
            tvCountWow.setVisibility(View.VISIBLE);
            tvDidWell.setVisibility(View.VISIBLE);
            tvWow.setVisibility(View.VISIBLE);

            tvCountDidWell.setText("" + userPerformanceVo.getTotalDidWell());
            tvCountWow.setText("" + userPerformanceVo.getTotalWow());

            tvRank.setText(userPerformanceVo.getRank() + " Rank");


            // A non-empty avatar path is resolved with Util.getProperImageUrl and loaded through
            // Util.imageWithPicasso, with no_image passed as well. Otherwise no_image is shown
            // directly.
            if (userPerformanceVo.getAvatar() != null && userPerformanceVo.getAvatar().length() > 0) {
                Util.imageWithPicasso(ivUser, Util.getProperImageUrl(userPerformanceVo.getAvatar()), mContext, progressBarAnimator, true, false, mContext.getResources().getDrawable(R.drawable.no_image), 0);
            } else {
                ivUser.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image));
            }

            // Both badge rows start hidden and each is shown only if its count is above zero. With
            // a gold count of 2 and a silver count of 0, only the gold row appears.
            silverLayout.setVisibility(View.GONE);
            goldLayout.setVisibility(View.GONE);
            if (userPerformanceVo.getTotalGoldBadge() > 0) {
                goldLayout.setVisibility(View.VISIBLE);
                tvGoldMedalCount.setText("" + userPerformanceVo.getTotalGoldBadge());
            }
            if (userPerformanceVo.getTotalSilverBadge() > 0) {
                silverLayout.setVisibility(View.VISIBLE);
                tvSilverMedalCount.setText("" + userPerformanceVo.getTotalSilverBadge());
            }


            // The whole badge container is hidden only when both counts are exactly zero. Nothing
            // here sets it back to VISIBLE.
            if (userPerformanceVo.getTotalGoldBadge() == 0 && userPerformanceVo.getTotalSilverBadge() == 0) {
                badgesLayout.setVisibility(View.GONE);
            }

            // These buttons report R.id.btnDidWell or R.id.btnWow as clickedId. The whole card
            // reports R.id.userRankPerfLayout, set up separately in instantiateItem.
            btnDidWelllayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPerformanceItemClick(pos, userPerformanceVo, R.id.btnDidWell);

                }
            });

            btnWowlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPerformanceItemClick(pos, userPerformanceVo, R.id.btnWow);

                }
            });
        } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException is caught here. Any other exception thrown while
            // filling the card leaves this method.
            e.printStackTrace();
        }
    }

    /**
     * Behaves the same way as setStrongAreaData, but for the weak-area WebView and its progress
     * bar.
     */
    private void setWeakAreaData(WebView wvWeakArea, final ProgressBar progressBarWeakArea, String dataList) {
        try {
            wvWeakArea.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);

                    progressBarWeakArea.setVisibility(View.GONE);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }
            });

            wvWeakArea.clearHistory();
            wvWeakArea.clearFormData();
            wvWeakArea.clearCache(true);
            wvWeakArea.getSettings().setJavaScriptEnabled(true);
            wvWeakArea.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 60%;}" + "iframe {display: block;max-width:100%;margin-top:10px;margin-bottom:10px;}</style>" + dataList, "text/html", "UTF-8", null);
        } catch (Exception exception) {
            CommonCustomLog.error(exception);
        }
    }

    /**
     * Builds two line datasets, practice first and mock second, each using the list index as the x
     * value. It attaches them only if the chart holds no data yet. Exceptions are logged and
     * swallowed.
     */
    private void settestLineChartData(List<Float> practiceTestScore, List<Float> mockTestScore, LineChart testLineChart) {

        try {
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // Pass 0 always produces the practice set and pass 1 the mock set. The else branch
            // below relies on that, since it addresses the sets as index 0 and 1.
            for (int i = 0; i < 2; i++) {
                {   // first pass: practice results, second pass: mock test results
                    ArrayList<Entry> values = new ArrayList<>();
                    if (i == 0) {
                        if (practiceTestScore.size() > 0) {
                            for (int j = 0; j < practiceTestScore.size(); j++) {
                                // Points are placed at x = 0, 1, 2 and so on in list order. Scores
                                // [60, 75] become the points (0, 60) and (1, 75).
                                values.add(new Entry(j, practiceTestScore.get(j)));
                            }
                        }
                    } else {
                        if (mockTestScore.size() > 0) {
                            for (int j = 0; j < mockTestScore.size(); j++) {
                                values.add(new Entry(j, mockTestScore.get(j)));
                            }
                        }
                    }


                    // An empty mock list still produces a dataset, just one with no entries. This
                    // keeps dataSets at exactly two elements.
                    LineDataSet dataSet = new LineDataSet(values, i == 0 ? "Practice Test" : "Mock Test"); // add entries to dataset
                    dataSet.setLineWidth(2.5f);
                    dataSet.setCircleRadius(4f);
                    int color = i == 0 ? LINE_CHART_BLUE : LINE_CHART_PURPLE;
                    dataSet.setColor(color);
                    dataSet.setCircleColor(color);

                    dataSets.add(dataSet);
                }

            }

            // If the chart already has data, the sets built above are discarded and only a refresh
            // of the existing data is requested. Otherwise the else branch re-styles both sets:
            // its line width of 1 and circle radius of 3 replace the 2.5 and 4 set in the loop,
            // and it adds filled areas, solid circles and dashed legend forms.
            if (testLineChart.getData() != null &&
                    testLineChart.getData().getDataSetCount() > 0) {

                testLineChart.getData().notifyDataChanged();
                testLineChart.notifyDataSetChanged();


            } else {
                ((LineDataSet) dataSets.get(0)).setColor(LINE_CHART_BLUE);
                ((LineDataSet) dataSets.get(1)).setColor(LINE_CHART_PURPLE);

                ((LineDataSet) dataSets.get(0)).setCircleColor(LINE_CHART_BLUE);
                ((LineDataSet) dataSets.get(1)).setCircleColor(LINE_CHART_PURPLE);

                ((LineDataSet) dataSets.get(0)).setLineWidth(1f);
                ((LineDataSet) dataSets.get(1)).setLineWidth(1f);

                ((LineDataSet) dataSets.get(0)).setCircleRadius(3f);
                ((LineDataSet) dataSets.get(1)).setCircleRadius(3f);

                ((LineDataSet) dataSets.get(0)).setDrawCircleHole(false);
                ((LineDataSet) dataSets.get(1)).setDrawCircleHole(false);

                ((LineDataSet) dataSets.get(0)).setValueTextSize(9f);
                ((LineDataSet) dataSets.get(1)).setValueTextSize(9f);

                ((LineDataSet) dataSets.get(0)).setDrawFilled(true);
                ((LineDataSet) dataSets.get(1)).setDrawFilled(true);

                ((LineDataSet) dataSets.get(0)).setFormLineWidth(1f);
                ((LineDataSet) dataSets.get(1)).setFormLineWidth(1f);

                ((LineDataSet) dataSets.get(0)).setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                ((LineDataSet) dataSets.get(1)).setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));

                ((LineDataSet) dataSets.get(0)).setFormSize(15.f);
                ((LineDataSet) dataSets.get(1)).setFormSize(15.f);

                ((LineDataSet) dataSets.get(0)).setValueFormatter(new PieChartValueFormatter());
                ((LineDataSet) dataSets.get(1)).setValueFormatter(new PieChartValueFormatter());

                // The text colour and size set on LineData are applied to both datasets. The value
                // text ends up grey at size 12, replacing the per-set size of 9.
                LineData data = new LineData(dataSets);
                data.setValueTextColor(PIE_COLORS_GREY);
                data.setValueTextSize(12f);

                // Attaching the data here is what replaces the chart's no-data text with the two
                // lines.
                testLineChart.setData(data);

            }
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }

    }

    /**
     * Styles the capsule donut chart, loads its data and starts the animation. The order matters:
     * the data must be set before animateY so that the animation has slices to draw.
     */
    private void updateCapsulePieChart(PieChart capsulePieChart, UserPerformanceVo userPerformanceVo) {

        // With percent values on, each slice is drawn as a share of the slice total. Because
        // remaining plus done is 100, the drawn values match the raw numbers.
        capsulePieChart.setUsePercentValues(true);
        capsulePieChart.getDescription().setEnabled(false);
        capsulePieChart.setDragDecelerationFrictionCoef(0.95f);

        capsulePieChart.setCenterText(new SpannableString(""));

        capsulePieChart.setDrawHoleEnabled(true);
        capsulePieChart.setHoleColor(Color.WHITE);

        capsulePieChart.setTransparentCircleColor(Color.WHITE);
        capsulePieChart.setTransparentCircleAlpha(110);

        // A hole and translucent ring of only 2% of the radius make the chart look almost like a
        // solid pie.
        capsulePieChart.setHoleRadius(2f);
        capsulePieChart.setTransparentCircleRadius(2f);

        capsulePieChart.setCenterTextSize(10f);
        capsulePieChart.setDrawCenterText(true);

        capsulePieChart.setRotationAngle(0);
        capsulePieChart.setRotationEnabled(false);
        capsulePieChart.setHighlightPerTapEnabled(true);


        // Called after the styling above and before the animation starts.
        setCapsulePieChartData(capsulePieChart, userPerformanceVo);

        capsulePieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        Legend l = capsulePieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend's alignment and spacing are configured above, but the legend is disabled
        // here, so none of it is drawn.
        l.setEnabled(false);

        // entry label styling
        capsulePieChart.setEntryLabelColor(Color.WHITE);
        capsulePieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Applies the same styling and call order as updateCapsulePieChart, but with three slices in
     * place of two.
     */
    private void updateRemainingPieChart(PieChart pieChart, int remaining, int correct, int wrong) {

        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText(new SpannableString(""));

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(2f);
        pieChart.setTransparentCircleRadius(2f);

        pieChart.setCenterTextSize(10f);
        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);


        // Data is set before animateY so the animation runs over the new slices.
        setRemainingPieChartData(pieChart, remaining, correct, wrong);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Removes the page that instantiateItem added. The key object is the page view itself.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * One page per list item. The count reflects the shared list at the time ViewPager asks for
     * it.
     */
    @Override
    public int getCount() {
        return userPerformanceVoList.size();
    }

    /**
     * Lets ViewPager keep, move or drop a page after notifyDataSetChanged by finding the item
     * stored in the view's tag. indexOf matches items through UserPerformanceVo.equals.
     */
    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        UserPerformanceVo tag = (UserPerformanceVo) view.getTag();
        int index = userPerformanceVoList.indexOf(tag);
        // POSITION_NONE makes ViewPager destroy the page and build a new one. If the tagged item
        // was removed from the list, its page is dropped; if it moved from index 3 to 1, the page
        // is kept and returns 1.
        if (index < 0) return POSITION_NONE;
        else return index;
    }

    /**
     * Inflates the layout for the item's performance type, fills it, tags it with the item, adds
     * it to the container and returns the view as the page key.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        View itemView = null;
        final UserPerformanceVo userPerformanceVo = userPerformanceVoList.get(position);

        // Each item must carry one of the type codes handled below, because itemView is used after
        // the switch without a null check.
        switch (userPerformanceVo.getPerformanceType()) {
            case 61:
                // Fills the chapter layout's RecyclerView from the item's chapter list.
                itemView = mLayoutInflater.inflate(R.layout.chapter_perf_page_layout, container, false);
                setChapterStatusRecyclerView(itemView.findViewById(R.id.rvChapter), userPerformanceVo.getChaptersPerf());
                break;
            case 62:    //Test Performance
                itemView = mLayoutInflater.inflate(R.layout.overall_perf_page_layout, container, false);
                LineChart testLineChart = itemView.findViewById(R.id.testLineChart);
                TextView tvOverallScore = itemView.findViewById(R.id.tvOverallScore);
                // The overall score is shown as a whole percentage next to the chart.
                tvOverallScore.setText(userPerformanceVo.getTestOverallPer() + "%");
                // Scores arrive as comma-separated strings and are parsed in setTestListData
                // before they are drawn.
                setTestListData(userPerformanceVo.getPracTestGraph(), userPerformanceVo.getMockTestGraph(), testLineChart);
                RelativeLayout overallPerfLayout = itemView.findViewById(R.id.overallPerfLayout);
                // Tapping the whole card reports R.id.overallPerfLayout together with this page's
                // position.
                overallPerfLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPerformanceItemClick(position, userPerformanceVo, R.id.overallPerfLayout);
                    }
                });
                break;
            case 63:    //Remaining Question
                itemView = mLayoutInflater.inflate(R.layout.remaining_perf_page_layout, container, false);

                PieChart remainingPieChart = itemView.findViewById(R.id.remainingPieChart);
                TextView tvDonePercentage = itemView.findViewById(R.id.tvDonePercentage);
                TextView tvRemainingPercentage = itemView.findViewById(R.id.tvRemainingPercentage);
                TextView tvCorrectPer = itemView.findViewById(R.id.tvCorrectPer);
                TextView tvWrongPer = itemView.findViewById(R.id.tvWrongPer);


                tvDonePercentage.setText(userPerformanceVo.getQuesDonePer() + "%");
                // The remaining share is the complement of the done share, so done 40 gives
                // remaining 60.
                int apendingDone = 100 - userPerformanceVo.getQuesDonePer();

                tvRemainingPercentage.setText(apendingDone + "%");
                // Correct questions are expressed as a share of all questions by scaling the
                // correct rate by the done share, using integer division. With done 40 and correct
                // 75, actual is 3000 / 100 = 30.
                int actual = (userPerformanceVo.getQuesDonePer() * userPerformanceVo.getQuesCorrectPer()) / 100;
                // Wrong is whatever part of the done share is not correct, so the three values
                // always add up to 100. With done 33 and correct 50, actual truncates 16.5 to 16,
                // wrong is 17 and remaining is 67.
                int WrongPer = userPerformanceVo.getQuesDonePer() - actual;

                tvCorrectPer.setText(actual + "%");
                tvWrongPer.setText(WrongPer + "%");

                // The same three numbers shown in the text views feed the pie chart, in the order
                // remaining, correct, wrong.
                updateRemainingPieChart(remainingPieChart, apendingDone, actual, WrongPer);

                RelativeLayout remainingPerfLayout = itemView.findViewById(R.id.remainingPerfLayout);
                remainingPerfLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPerformanceItemClick(position, userPerformanceVo, R.id.remainingPerfLayout);

                    }
                });

                break;
            case 64:    //Capsule Status
                itemView = mLayoutInflater.inflate(R.layout.capsule_perf_page_layout, container, false);

                PieChart capsulePieChart = itemView.findViewById(R.id.capsulePieChart);
                TextView tvCapsuleRemaining = itemView.findViewById(R.id.tvCapsuleRemaining);
                TextView tvCapsuleDonePer = itemView.findViewById(R.id.tvCapsuleDonePer);
                TextView tvCapsuleNew = itemView.findViewById(R.id.tvCapsuleNew);

                // The remaining text is computed the same way as the chart's remaining slice, so
                // the label and the slice agree.
                int apendingCapsuleDone = 100 - userPerformanceVo.getCapsuleDonePer();

                tvCapsuleRemaining.setText(apendingCapsuleDone + "%");
                tvCapsuleDonePer.setText(userPerformanceVo.getCapsuleDonePer() + "%");
                // The new-capsule text is empty unless the count is above zero.
                tvCapsuleNew.setText(userPerformanceVo.getNewCapsules() > 0 ? userPerformanceVo.getNewCapsules() + " New Capusle" : "");

                updateCapsulePieChart(capsulePieChart, userPerformanceVo);

                RelativeLayout capsulePerfLayout = itemView.findViewById(R.id.capsulePerfLayout);
                capsulePerfLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPerformanceItemClick(position, userPerformanceVo, R.id.capsulePerfLayout);

                    }
                });
                break;
            case 65:    //User Rank
                itemView = mLayoutInflater.inflate(R.layout.rank_perf_page_layout, container, false);
                // The rank card is filled first. The card-wide click below is separate from the
                // did-well and wow button handlers.
                setUserRankPerf(itemView, userPerformanceVo, position);
                RelativeLayout userRankPerfLayout = itemView.findViewById(R.id.userRankPerfLayout);
                userRankPerfLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPerformanceItemClick(position, userPerformanceVo, R.id.userRankPerfLayout);

                    }
                });
                break;
            case 66:    //Weak Area
                itemView = mLayoutInflater.inflate(R.layout.weak_area_page_layout, container, false);
                WebView wvWeakArea = itemView.findViewById(R.id.wvWeakArea);
                final ProgressBar progressBarWeakArea = itemView.findViewById(R.id.progressBarWeakArea);
                // Only the first stored row whose ANALYSIS_TYPE is "2" is used. The strong-area
                // case does the same with "1".
                List<StrongWeakAreaVo> WeakAreaList = StrongWeakAreaVo.find(StrongWeakAreaVo.class, "ANALYSIS_TYPE = ?", "2");
                // With no matching row, neither the WebView nor its progress bar is touched, so
                // the page stays exactly as it was inflated.
                if (WeakAreaList.size() > 0) {
                    setWeakAreaData(wvWeakArea, progressBarWeakArea, WeakAreaList.get(0).getMessage());
                }
                break;
            case 67:    //Strong Area
                itemView = mLayoutInflater.inflate(R.layout.strong_area_page_layout, container, false);
                WebView wvStrongArea = itemView.findViewById(R.id.wvStrongArea);
                final ProgressBar progressBarStrongArea = itemView.findViewById(R.id.progressBarStrongArea);
                List<StrongWeakAreaVo> StrongAreaList = StrongWeakAreaVo.find(StrongWeakAreaVo.class, "ANALYSIS_TYPE = ?", "1");
                if (StrongAreaList.size() > 0) {
                    setStrongAreaData(wvStrongArea, progressBarStrongArea, StrongAreaList.get(0).getMessage());
                }
                break;
        }
        // The tag is the item that getItemPosition looks up later to place this page.
        itemView.setTag(userPerformanceVo);
        // The view is added here and removed again in destroyItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so this identity check is enough to match a view to
        // its key.
        return object == view;
    }
}
