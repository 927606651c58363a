/*
 * Shows a paged list of tech updates. onCreateView requests the first page, and the adapter's
 * scrollEnd callback asks for each further page using the cursor the previous reply returned.
 * onResponseSuccess replaces or appends rows and records that cursor and the server total. The
 * loading flag is set only by scrollEnd and cleared on every reply or timeout, so at most one
 * follow-up request is in flight. A row tap shows its title and details in a dialog, and the
 * drawer and home-back actions go through HomeActivity.
 */
package com.solrivo.ui.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.adapter.TechUpdatesAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.TechUpdateEventsVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.FeedCommonResponseVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tech updates and what's new ("Position"; drawer item 108, the dashboard's cards): GetTechUpdates
 * into TechUpdatesAdapter, paged by FeedSysId; a tap shows the item's details.
 */
public class FeedsTabsFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener,
        TechUpdatesAdapter.OnFeedsClickListener, ScrollEndListener {

    private static final String TAG = "FeedsTabsFragment";
    private static final int REQ_CODE_TECH_UPDATES = 171;
    private static final int REQ_CODE_TECH_UPDATES_MORE = 172;
    /**
     * Page size sent with the first request and with every later one.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rvFeeds)
    RecyclerView rvFeeds;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context context;
    private HomeActivity activity;
    private NetworkEngine engine;
    private final List<TechUpdateEventsVo> feedList = new ArrayList<>();
    private TechUpdatesAdapter adapter;
    /**
     * Paging cursor taken from the latest successful page. It is 0 until the first reply and is
     * sent unchanged to fetch the page after it.
     */
    private long feedSysId;
    /**
     * Server's total count. Because it starts at 0, scrollEnd cannot page before the first reply
     * has arrived.
     */
    private long totalFeeds;
    private boolean loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment receives a bundle holding only this fragment's tag under "fragmentTag", in
        // place of the saved state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feeds, container, false);
        try {
            ButterKnife.bind(this, view);
            // Makes HomeActivity's home-back action call onHomeBackClick here, which sends the
            // user home.
            activity.homeBackListener = this;
            activity.sendEvent("Tech_Updates");
            engine = new NetworkEngine(context);
            // Two card backgrounds are handed to the adapter, which chooses among them per row.
            List<Drawable> bgArray = Arrays.asList(ContextCompat.getDrawable(context, R.drawable.flash_card_recommand_bg),
                    ContextCompat.getDrawable(context, R.drawable.test_recommand_bg));
            adapter = new TechUpdatesAdapter(context, feedList, this, this, bgArray);
            rvFeeds.setLayoutManager(new LinearLayoutManager(context));
            rvFeeds.setAdapter(adapter);
            // First page: the cursor is 0, and this request code makes the reply replace the list.
            engine.getTechUpdates(this, REQ_CODE_TECH_UPDATES, true, PAGE_SIZE, 0, 0);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @OnClick(R.id.ivDrawer)
    void onClick(View view) {
        activity.drawer.openDrawer(Gravity.START);
    }

    @Override
    public void scrollEnd(int position, int requestCode) {
        // Example: after a first page of 20 with a total of 45, 20 < 45 starts a request from
        // feedSysId. At 45 of 45, no more requests are made.
        if (!loading && feedList.size() < totalFeeds) {
            loading = true;
            engine.getTechUpdates(this, REQ_CODE_TECH_UPDATES_MORE, false, PAGE_SIZE, feedSysId, 0);
        }
    }

    @Override
    public void onFeedsItemClick(int position, TechUpdateEventsVo techUpdateEventsVo, int viewId) {
        // toString on the parsed HTML keeps only the text. The bold markup is lost, and the break
        // becomes a newline in the dialog.
        dialgueWithButton(context, Html.fromHtml("<b>" + techUpdateEventsVo.getNewstitle() + "</b><br/>"
                + techUpdateEventsVo.getNewsdetails()).toString());
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // Cleared before parsing, so a malformed reply cannot block further paging.
        loading = false;
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(result.toString());
            CommonResponseVo commonResponseVo = gson.fromJson(result.toString(), CommonResponseVo.class);
            // Return code -6 sends the user to sign in again and leaves the list and empty-state
            // text untouched.
            if (commonResponseVo.getReturnCode() == -6) {
                activity.loginAgain();
                return;
            }
            if (commonResponseVo.getReturnCode() == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("response");
                FeedCommonResponseVo page = gson.fromJson(dataObject.toString(), FeedCommonResponseVo.class);
                // Only the first-page request replaces the list; later pages append to it.
                if (requestCode == REQ_CODE_TECH_UPDATES) {
                    feedList.clear();
                }
                JSONArray newsArray = dataObject.getJSONArray("News");
                for (int i = 0; i < newsArray.length(); i++) {
                    feedList.add(gson.fromJson(newsArray.get(i).toString(), TechUpdateEventsVo.class));
                }
                // Cursor and total come from the same page object, so the next scrollEnd compares
                // the grown list against the latest total.
                feedSysId = page.getFeedSysId();
                totalFeeds = page.getTotalFeeds();
                adapter.notifyDataSetChanged();
            }
            // Runs for every return code except -6, including error codes, so a failed first load
            // shows the empty-state text.
            tvNoData.setVisibility(feedList.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // Resetting loading lets the next scrollEnd retry the same page.
        loading = false;
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }

    @Override
    public void onHomeBackClick() {
        activity.gotoHome();
    }
}
