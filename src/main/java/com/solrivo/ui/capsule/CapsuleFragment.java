/*
 * Shows the capsule list: locally stored AllCapsuleVo rows fill the list at once, then
 * NetworkEngine fetches the first page, and every reply comes back through onResponseSuccess,
 * where the request code picks the handling. Paging keeps going from scrollEnd with the
 * capsuleSysId and seq cursor that each reply returns, until the loaded count reaches the server
 * total. Item taps either open a detail, subscription or comment fragment in the home container,
 * or send a like toggle that changes local state only after the server confirms it. onAttach must
 * run before onCreateView, because setup reads context and activity.
 */
package com.solrivo.ui.capsule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.CapsuleAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.AllCapsuleVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CapsuleCommonResponseVo;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CapsuleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CapsuleAdapter.OnCapsuleItemClickListener, OnHomeBackListener, ParserCallbackInterface, ScrollEndListener {

    /**
     * Passed as "fragmentTag" in the bundle built in onCreate.
     */
    private final String TAG = CapsuleFragment.class.getSimpleName();

    /**
     * Request codes tell replies apart in onResponseSuccess: 101 replaces the list with the first
     * page, 102 appends a further page and 105 confirms a like toggle.
     */
    private static final int GET_FIRST_CAPSULES = 101;
    private static final int GET_REMAINING_CAPSULES = 102;
    private static final int REQ_CODE_UPDATE_ACOLO_TYPE = 105;

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tvNoCapsule)
    TextView tvNoCapsule;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * The same instance is handed to the adapter, so it is changed in place (clear/addAll) and
     * never reassigned; notifyDataSetChanged then redraws from it.
     */
    private List<AllCapsuleVo> capsuleVoList;
    /**
     * Set when the like button is tapped and read back when the 105 reply arrives, so that reply
     * is applied to the capsule tapped most recently.
     */
    private AllCapsuleVo selectedCapsule;
    private CapsuleAdapter adapter;
    private HomeActivity activity;
    private Context context;
    private FragmentManager fragmentManager;
    private NetworkEngine engine;
    /**
     * Paging state: capsuleSysId and seq are sent with each request and replaced from each reply,
     * capsuleCount adds up the items loaded so far, and totalCapsule is the server total that
     * limits scrollEnd.
     */
    private long capsuleSysId, totalCapsule, capsuleCount;
    private int seq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming saved state is replaced by a fresh bundle holding only the fragment tag,
        // and that bundle is what super.onCreate receives.
        savedInstanceState = new Bundle();
        savedInstanceState.putString("fragmentTag", TAG);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast means this fragment works only inside HomeActivity; any other host throws
        // ClassCastException here.
        activity = (HomeActivity) this.context;
    }

    /*
     * Mapping Views
     * */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard_capsule, container, false);

        // Any failure during setup is logged and the view is still returned, possibly with only
        // part of it wired.
        try {

            closeKeyboard(context);

            // Binding has to happen before any of the annotated view fields below are used.
            ButterKnife.bind(this, view);

            // Registers this fragment so the home-back action is routed to onHomeBackClick.
            activity.homeBackListener = this;
            activity.sendEvent("Capsule_List");

            // The empty message shows by default and is hidden once cached rows exist or the first
            // page comes back with items.
            tvNoCapsule.setVisibility(View.VISIBLE);
            fragmentManager = activity.getSupportFragmentManager();
            capsuleVoList = new ArrayList<>();
            tvTitle.setText(context.getString(R.string.capsule));
            // Stored capsules are shown right away, before any network reply.
            capsuleVoList.addAll(AllCapsuleVo.listAll(AllCapsuleVo.class));
            engine = new NetworkEngine(context);
            // The adapter is created before checkFaqData starts a request, so it exists when the
            // reply calls notifyDataSetChanged.
            setRecyclerView();
            checkFaqData();
            swipeRefreshLayout.setOnRefreshListener(this);

        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void scrollEnd(int position, int requestCode) {

        // Both counters start at 0, so nothing is requested before the first page arrives.
        // Example: totalCapsule 25 and capsuleCount 10 asks for the next page from the last
        // cursor, and once the count reaches 25, later scroll ends do nothing. The position and
        // requestCode arguments are ignored.
        if (capsuleCount < totalCapsule)
            if (isNetworkAvailable(context))
                engine.getAllCapsules(this, GET_REMAINING_CAPSULES, true, capsuleSysId, seq);
            else
                Util.showToast(context, "No Internet Connection");
    }

    /*
     * Check Data Avl or Not
     * */
    private void checkFaqData() {
        try {
            // Resets the cursor and counters so the request starts from the beginning.
            capsuleSysId = 0;
            seq = 0;
            totalCapsule = 0;
            capsuleCount = 0;
            // With cached rows already on screen the request runs without the loader; an empty
            // cache asks for the loader (true).
            if (capsuleVoList.size() > 0) {
                tvNoCapsule.setVisibility(View.GONE);
                refreshCapsules(false);
            } else
                refreshCapsules(true);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /*
     * Refresh Capsule
     * */
    private void refreshCapsules(boolean loader) {
        // When offline, the refresh spinner is stopped so a pull-to-refresh does not keep
        // spinning.
        if (isNetworkAvailable(context))
            engine.getAllCapsules(this, GET_FIRST_CAPSULES, loader, capsuleSysId, seq);
        else {
            swipeRefreshLayout.setRefreshing(false);
            Util.showToast(context, "No Internet Connection");
        }
    }

    /*
     * Set All Capsule in Recycler View
     * */
    private void setRecyclerView() {
        try {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(llm);
            // The fragment itself is passed for both listener parameters, since it implements both
            // the item click and the scroll end interfaces.
            adapter = new CapsuleAdapter(context, capsuleVoList, this, this);
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    @OnClick({R.id.ivDrawer})
    public void onClick(View view) {
        // Only the drawer icon is bound to this handler; it opens the navigation drawer from the
        // start edge.
        switch (view.getId()) {
            case R.id.ivDrawer:
                activity.drawer.openDrawer(GravityCompat.START);
                break;
        }
    }


    /**
     * Swipe Refresh
     */
    @Override
    public void onRefresh() {
        // capsuleCount must be zeroed because the first-page reply adds to it with +=;
        // totalCapsule is left alone because that reply overwrites it.
        swipeRefreshLayout.setRefreshing(true);
        capsuleSysId = 0;
        seq = 0;
        capsuleCount = 0;
        refreshCapsules(false);
    }

    /*
     * Capsule Item Click Event
     * */
    @Override
    public void onCapsuleItemClick(int position, AllCapsuleVo capsuleVo, int actionId) {
        FragmentTransaction transaction;
        Bundle bundle;
        try {
            switch (actionId) {
                // The whole row opens the overview with id, title and view status; each branch
                // replaces the home container and adds the change to the back stack, so Back
                // returns to this list.
                case R.id.mainLayout:
                    bundle = new Bundle();
                    bundle.putLong("CapsuleSysId", capsuleVo.getCapSysId());
                    bundle.putString("CapsuleTitle", capsuleVo.getTitle());
                    bundle.putBoolean("ViewStatus", capsuleVo.isViewStatus());
                    CapsuleOverviewFragment fragment = new CapsuleOverviewFragment();
                    fragment.setArguments(bundle);
                    transaction = fragmentManager.beginTransaction().
                            replace(R.id.homeFragmentContainer,
                                    fragment).addToBackStack(null);
                    transaction.commit();
                    break;

                // The buy button opens the subscription screen for this capsule.
                case R.id.btnBuyNow:
                    bundle = new Bundle();
                    bundle.putLong("CapsuleSysId", capsuleVo.getCapSysId());
                    bundle.putString("CapsuleTitle", capsuleVo.getTitle());
                    CapsuleSubscriptionFragment subscribeFragment = new CapsuleSubscriptionFragment();
                    subscribeFragment.setArguments(bundle);
                    transaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, subscribeFragment).addToBackStack(null);
                    transaction.commit();
                    break;

                // The numeric argument before the empty string is 0 when the capsule is already
                // liked and 1 otherwise, so the request asks for the opposite of the current
                // state; the like count and status change only in the 105 reply.
                case R.id.btnLike:
                    selectedCapsule = capsuleVo;

                    if (selectedCapsule.getLikeStatus()) {
                        if (isNetworkAvailable(context))
                            engine.updateCapsuleComment(this, REQ_CODE_UPDATE_ACOLO_TYPE, true, selectedCapsule.getCapSysId(), 2, 0, "");
                        else
                            Util.showToast(context, "No Internet Connection");
                    } else {
                        if (isNetworkAvailable(context))
                            engine.updateCapsuleComment(this, REQ_CODE_UPDATE_ACOLO_TYPE, true, selectedCapsule.getCapSysId(), 2, 1, "");
                        else
                            Util.showToast(context, "No Internet Connection");
                    }
                    break;

                // The comment button opens the comment screen for this capsule.
                case R.id.btnComment:
                    bundle = new Bundle();
                    bundle.putLong("CapsuleSysId", capsuleVo.getCapSysId());
                    bundle.putString("CapsuleTitle", capsuleVo.getTitle());
                    CapsuleCommentFragment commentFragment = new CapsuleCommentFragment();
                    commentFragment.setArguments(bundle);
                    transaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, commentFragment).addToBackStack(null);
                    transaction.commit();
                    break;

            }
        } catch (Exception ex) {
            // Navigation errors are only printed, and the list stays as it was.
            ex.printStackTrace();
        }

    }

    /*
     * Home Back Click
     * */
    @Override
    public void onHomeBackClick() {
        try {
            // Going back from this screen hands control to the activity's home navigation.
            activity.gotoHome();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Response Parser Success
     */
    @Override
    public void onResponseSuccess(int requestCode, Object object) {

        // A null reply is ignored completely, spinner state included.
        if (object != null) {

            try {
                Gson gson = new Gson();
                // The reply is read twice: as CommonResponseVo for the return code shared by all
                // requests, and as raw JSON for the nested "response" object.
                JSONObject jsonResponse = new JSONObject(object.toString());
                CommonResponseVo baseResponseVo = gson.fromJson(jsonResponse.toString(), CommonResponseVo.class);
                JSONObject jsonObject;
                CapsuleCommonResponseVo commonResponseVo;


                switch (requestCode) {

                    // First page: the refresh spinner stops whatever the outcome.
                    case GET_FIRST_CAPSULES:

                        swipeRefreshLayout.setRefreshing(false);

                        if (baseResponseVo.getReturnCode() == 0) {
                            jsonObject = jsonResponse.getJSONObject("response");

                            // The stored table is emptied before the new page is saved, so the
                            // cache holds only the most recent first page.
                            AllCapsuleVo.deleteAll(AllCapsuleVo.class);

                            if (jsonObject != null) {
                                commonResponseVo = gson.fromJson(jsonObject.toString(), CapsuleCommonResponseVo.class);

                                // The counter was zeroed before this request, so a first page of
                                // 10 items leaves capsuleCount at 10.
                                capsuleCount += commonResponseVo.getCapsuleCount();
                                totalCapsule = commonResponseVo.getTotalCapsule();
                                capsuleSysId = commonResponseVo.getCapsuleSysId();
                                seq = commonResponseVo.getSeq();

                                // An empty page leaves the list on screen unchanged.
                                if (commonResponseVo.getCapsule().size() > 0) {
                                    for (AllCapsuleVo vo : commonResponseVo.getCapsule())
                                        vo.save();
                                    tvNoCapsule.setVisibility(View.GONE);
                                    // Clearing and refilling the shared list keeps the adapter
                                    // pointed at the same instance.
                                    capsuleVoList.clear();
                                    capsuleVoList.addAll(commonResponseVo.getCapsule());
                                    adapter.notifyDataSetChanged();
                                }
                            } else
                                dialgueWithButton(context, "No detail found.");
                        } else if (baseResponseVo.getReturnCode() == -6)
                            activity.loginAgain();
                        else
                            dialgueWithButton(context, "Oops Server is busy, please try again!");
                        break;

                    // Further pages are appended to the list in memory only; unlike the first
                    // page, they are not saved to the database.
                    case GET_REMAINING_CAPSULES:

                        swipeRefreshLayout.setRefreshing(false);

                        if (baseResponseVo.getReturnCode() == 0) {
                            jsonObject = jsonResponse.getJSONObject("response");

                            if (jsonObject != null) {
                                commonResponseVo = gson.fromJson(jsonObject.toString(), CapsuleCommonResponseVo.class);

                                capsuleCount += commonResponseVo.getCapsuleCount();
                                totalCapsule = commonResponseVo.getTotalCapsule();
                                capsuleSysId = commonResponseVo.getCapsuleSysId();
                                seq = commonResponseVo.getSeq();

                                if (commonResponseVo.getCapsule().size() > 0) {
                                    capsuleVoList.addAll(commonResponseVo.getCapsule());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (baseResponseVo.getReturnCode() == -6)
                            activity.loginAgain();
                        else
                            dialgueWithButton(context, "Oops Server is busy, please try again!");
                        break;

                    // Like reply: -5 shows the already-exists message, 0 flips the local state, -6
                    // forces login again and any other code shows the busy dialog.
                    case REQ_CODE_UPDATE_ACOLO_TYPE:
                            switch (baseResponseVo.getReturnCode()) {

                                case -5:
                                    dialgueWithButton(context, context.getResources().getString(R.string.entry_already_there));
                                    break;

                                case 0:
                                    boolean status = selectedCapsule.getLikeStatus();
                                    int count = selectedCapsule.getLikeCount();

                                    // Example: a liked capsule with 12 likes becomes unliked with
                                    // 11; an unliked one with 12 becomes liked with 13.
                                    if (status) {
                                        selectedCapsule.setLikeCount(count - 1);
                                        selectedCapsule.setLikeStatus(false);
                                    } else {
                                        selectedCapsule.setLikeCount(count + 1);
                                        selectedCapsule.setLikeStatus(true);
                                    }

                                    adapter.notifyDataSetChanged();
                                    break;

                                case -6:
                                    activity.loginAgain();
                                    break;

                                default:
                                    dialgueWithButton(context, "Oops Server is busy, please try again!");
                                    break;
                            }
                        break;
                }
            } catch (Exception ex) {
                // Any parse or field error stops the spinner and shows the busy dialog, whatever
                // the request code.
                swipeRefreshLayout.setRefreshing(false);
                CommonCustomLog.error(ex);
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        }

    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // Timeouts are handled the same way for all three request codes.
        swipeRefreshLayout.setRefreshing(false);
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }


}
