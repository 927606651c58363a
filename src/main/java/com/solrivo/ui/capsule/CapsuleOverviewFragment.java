/*
 * Shows one capsule's overview as a scrolling list and sends the user from it to topics, tests,
 * comments, likes and subscription. On the first onCreateView it reads the capsule id from the
 * arguments, may report a view, and asks NetworkEngine for the capsule detail. onResponseSuccess
 * parses the JSON reply into capsuleDetailVO, and setCapsuleData rebuilds capsuleOverviewVoList as
 * typed rows for CapsuleOverviewAdapter. Row clicks come back through the adapter listener
 * methods, which either replace the home container with another fragment or start a network call
 * whose reply returns to onResponseSuccess under its request code. Locked topics with a reward id
 * offer a rewarded video, and onRewarded opens the topic.
 */
package com.solrivo.ui.capsule;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.CapsuleOverviewAdapter;
import com.solrivo.adapter.CapsuleOverviewSubTopicsAdapter;
import com.solrivo.adapter.CapsuleOverviewTopicsAdapter;
import com.solrivo.adapter.CapsuleTestAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.MockTestVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.ui.test.ModelPaperInstructionFragment;
import com.solrivo.vo.CapsuleOverviewTopicVo;
import com.solrivo.vo.CapsuleOverviewVo;
import com.solrivo.vo.CapsuleSubTopicVo;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CapsuleOverviewFragment extends BaseFragment implements RewardedVideoAdListener, CapsuleOverviewAdapter.OnOverviewClickListener, CapsuleOverviewSubTopicsAdapter.OnSubTopicsClickListener, CapsuleOverviewTopicsAdapter.OnTopicsClickListener, CapsuleTestAdapter.OnTestClickListener, OnHomeBackListener, ParserCallbackInterface {

    /**
     * Passed to BaseFragment.onCreate under the key "fragmentTag".
     */
    private final String TAG = CapsuleOverviewFragment.class.getSimpleName();
    /**
     * Set in onAttach; every dialog, toast and network check in this class uses it.
     */
    private Context context;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Kept after the first inflation so that returning from the back stack reuses the same bound
     * view and list instead of inflating again.
     */
    private View view;
    /**
     * Holds the capsule-overview refresh flag that decides whether a returning visit fetches the
     * detail again.
     */
    private CommonSharedPreference sharedPreference;
    private NetworkEngine engine;

    @BindView(R.id.rvOverview)
    public RecyclerView rvOverview;
    @BindView(R.id.tvNoCapsule)
    TextView tvNoCapsule;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Request codes are handed to NetworkEngine and come back to onResponseSuccess, whose switch
     * picks the branch; replies tagged 103 match no case there and so have no effect.
     */
    private static final int REQ_CODE_UPDATE_CAPSULE_VIEW = 103;
    private static final int REQ_CODE_UPDATE_ACOLO_TYPE = 104;
    private static final int GET_CAPSULE_DETAIL = 106;
    /**
     * Read from the "CapsuleSysId" argument and sent with every request and with every fragment
     * this screen opens.
     */
    private long capsuleSysId;
    /**
     * From the "ViewStatus" argument; when false, a view update is sent once on first creation.
     */
    private boolean viewStatus;
    /**
     * Null until the first successful detail reply; click handlers and dialogs read its title and
     * chapter id, so they depend on that reply having arrived.
     */
    private CapsuleOverviewVo capsuleDetailVO;
    /**
     * The same list instance is given to the adapter; it is cleared and refilled on each detail
     * reply.
     */
    private List<CapsuleOverviewVo> capsuleOverviewVoList;
    private CapsuleOverviewAdapter adapter;
    /**
     * Remembers which locked topic offered the ad, so onRewarded knows what to open.
     */
    private CapsuleOverviewTopicVo rewardTopicVo;

    public CapsuleOverviewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is not a HomeActivity, because the class
        // relies on its drawer, back listener and login handling.
        activity = (HomeActivity) this.context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rewarded ad instance is app-wide; it must not keep this fragment as its listener.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.setRewardedVideoAdListener(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment.onCreate receives a fresh bundle that holds only the fragment tag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    //Call to inflate fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view means the fragment is returning; engine and sharedPreference were created
        // on the first pass. It fetches again only when the refresh flag is set and the device is
        // online, with false as the third argument where the first load passes true.
        if (view != null) {
            if (sharedPreference.getCapsuleOverviewRefresh()) {
                if (isNetworkAvailable(context)) {
                    engine.getCapsuleOverview(this, GET_CAPSULE_DETAIL, false, capsuleSysId);
                }
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_capsule_overview, container, false);
        // Any exception during setup is logged and the partly set-up view is still returned, so
        // the screen can show with no data.
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // Makes HomeActivity route its home-back action to onHomeBackClick on this fragment.
            activity.homeBackListener = this;
            activity.sendEvent("Capsule_Overview");
            // The rewarded ad object is shared app-wide, so this fragment becomes its listener
            // here and is removed again in onDestroy.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            tvTitle.setText(context.getString(R.string.capsule));
            fragmentManager = activity.getSupportFragmentManager();
            engine = new NetworkEngine(context);
            sharedPreference = new CommonSharedPreference(context);
            // Null arguments throw here; the catch logs the error and the detail load is never
            // started.
            capsuleSysId = getArguments().getLong("CapsuleSysId");
            viewStatus = getArguments().getBoolean("ViewStatus");
            // Update CapsuleView
            if (!viewStatus) {
                updateCapsuleView();
            }

            capsuleOverviewVoList = new ArrayList<>();
            // The empty-state text stays visible until setCapsuleData receives non-null detail.
            tvNoCapsule.setVisibility(View.VISIBLE);
            getCapsuleOverview();
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    private void getCapsuleOverview() {
        try {
            // When offline it only shows a toast; nothing retries later.
            if (isNetworkAvailable(context)) {
                engine.getCapsuleOverview(this, GET_CAPSULE_DETAIL, true, capsuleSysId);
            } else {
                Util.showToast(context, "No Internet Connection");
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        try {
            fragmentManager.popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRewardedVideoAd() {
        // An ad that is already loaded is not requested again; onRewardedVideoAdLoaded shows the
        // ad once a load finishes.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }
    }

    @OnClick({R.id.ivBack, R.id.ivDrawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                fragmentManager.popBackStack();
                break;
            case R.id.ivDrawer:
                activity.drawer.openDrawer(Gravity.START);
                break;
        }
    }

    @Override
    public void onTestClick(MockTestVo mockTestVO, int position, int viewId) {
        // A model paper id above 0 opens its instructions; 0 or less shows the subscription prompt
        // instead.
        if(mockTestVO.getModelPaperSysId() > 0) {
            fragmentManager.beginTransaction()
                    .replace(R.id.homeFragmentContainer, ModelPaperInstructionFragment.newInstance(mockTestVO.getModelPaperSysId()))
                    .addToBackStack(null)
                    .commit();
        }
        else{
            subscriptionMsg("Please subscribe this capsule for unlock all content. App provides very useful features for studying and preparing for NodeJS.");
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // A null result is ignored, with no message to the user.
        if (result != null) {
            try {
                Gson gson = new Gson();
                // The reply is read twice: Gson maps the common envelope to get the return code,
                // and JSONObject is used to reach the "response" sub-object.
                JSONObject jobj = new JSONObject(result.toString());
                CommonResponseVo response = gson.fromJson(jobj.toString(), CommonResponseVo.class);
                switch (requestCode) {
                    case GET_CAPSULE_DETAIL:
                        // Return code 0 is success, -6 sends the user to log in again, and any
                        // other code shows the busy message.
                        if (response.getReturnCode() == 0) {
                            // org.json throws when "response" is missing or not an object; the
                            // catch below then shows the busy message.
                            JSONObject jObjResponse = jobj.getJSONObject("response");
                            if (jObjResponse != null) {
                                // Clearing the flag stops returning visits from fetching again
                                // until other code sets it.
                                sharedPreference.setCapsuleOverviewRefresh(false);
                                capsuleDetailVO = gson.fromJson(jObjResponse.toString(), CapsuleOverviewVo.class);
                                setCapsuleData();
                            } else {
                                dialgueWithButton(context, "No detail found.");
                            }
                        } else if (response.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");
                        }
                        break;
                    case REQ_CODE_UPDATE_ACOLO_TYPE:
                            // Reply to a like toggle: -5 means the entry already exists, 0 is
                            // success, and -6 means log in again.
                            switch (response.getReturnCode()) {
                                case -5:
                                    dialgueWithButton(context, context.getResources().getString(R.string.entry_already_there));
                                    break;
                                case 0:
                                    // On success the local state is flipped instead of fetched
                                    // again, for example 10 likes while liked becomes 9 and not
                                    // liked, and 10 while not liked becomes 11 and liked.
                                    // updateLikeStatus then copies the result to the row.
                                    int likeCount = capsuleDetailVO.getLikeCount();
                                    boolean isLike = capsuleDetailVO.getLikeStatus();
                                    if (isLike) {
                                        capsuleDetailVO.setLikeCount(likeCount - 1);
                                        capsuleDetailVO.setLikeStatus(false);
                                    } else {
                                        capsuleDetailVO.setLikeCount(likeCount + 1);
                                        capsuleDetailVO.setLikeStatus(true);
                                    }
                                    updateLikeStatus();
                                    break;
                                case -6:
                                    activity.loginAgain();
                                    break;
                                default:
                                    dialgueWithButton(context, "Oops Server is busy, please try again!");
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
    public void onConnectionTimeout(int requestCode, String errorMessage) {
        // Timeouts for every request code show the same message.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }

    /**
     * Rows are built in a fixed order: header, status, then topics and tests only when their lists
     * are non-empty. For example, topics with no tests gives three rows.
     */
    private void setCapsuleData() {
        if (capsuleDetailVO != null) {
            tvNoCapsule.setVisibility(View.GONE);
            // Clearing first keeps a refresh reply from adding duplicate rows.
            capsuleOverviewVoList.clear();
            addOverviewHeaderData();
            addOverviewStatusData();
            if (capsuleDetailVO.getTopics() != null && capsuleDetailVO.getTopics().size() > 0) {
                addOverviewTopicData();
            }
            if (capsuleDetailVO.getTest() != null && capsuleDetailVO.getTest().size() > 0) {
                addOverviewTestData();
            }
            // A new adapter is created on each rebuild rather than notifying the old one.
            setRecyclerView();
        }
    }

    private void addOverviewHeaderData() {
        CapsuleOverviewVo vo = new CapsuleOverviewVo();
        // The adapter tells rows apart by this item type.
        vo.setItemType(61);
        vo.setCapsuleTitle(capsuleDetailVO.getCapsuleTitle());
        vo.setDonePercentage(capsuleDetailVO.getDonePercentage());
        vo.setStudyTime(capsuleDetailVO.getStudyTime());
        vo.setTotalCard(capsuleDetailVO.getTotalCard());
        vo.setTotalVideo(capsuleDetailVO.getTotalVideo());
        vo.setTotalWriteUp(capsuleDetailVO.getTotalWriteUp());
        vo.setTotalTest(capsuleDetailVO.getTotalTest());
        vo.setViewCount(capsuleDetailVO.getViewCount());
        capsuleOverviewVoList.add(vo);
    }

    private void addOverviewStatusData() {
        CapsuleOverviewVo vo = new CapsuleOverviewVo();
        // updateLikeStatus finds this row by type 62 to refresh the like count and like state.
        vo.setItemType(62);
        vo.setCommentCount(capsuleDetailVO.getCommentCount());
        vo.setCapsuleTitle(capsuleDetailVO.getCapsuleTitle());
        vo.setLikeCount(capsuleDetailVO.getLikeCount());
        vo.setLikeStatus(capsuleDetailVO.getLikeStatus());
        vo.setIsShareAvailable(capsuleDetailVO.getIsShareAvailable());
        vo.setIsSubscribed(capsuleDetailVO.getIsSubscribed());
        vo.setCapsuleIntro(capsuleDetailVO.getCapsuleIntro());
        capsuleOverviewVoList.add(vo);
    }

    private void addOverviewTopicData() {
        CapsuleOverviewVo vo = new CapsuleOverviewVo();
        // The whole topic list goes into a single row, which the adapter expands with this
        // fragment as the topic and sub-topic listener.
        vo.setTopics(capsuleDetailVO.getTopics());
        vo.setItemType(63);
        capsuleOverviewVoList.add(vo);
    }

    private void addOverviewTestData() {
        CapsuleOverviewVo vo = new CapsuleOverviewVo();
        vo.setTest(capsuleDetailVO.getTest());
        vo.setItemType(64);
        capsuleOverviewVoList.add(vo);
    }

    private void setRecyclerView() {
        try {
            // The same fragment instance is passed for all four listener parameters the adapter
            // takes.
            rvOverview.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rvOverview.setLayoutManager(mLayoutManager);
            adapter = new CapsuleOverviewAdapter(context, capsuleOverviewVoList, this, this, this, this);
            rvOverview.setAdapter(adapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * The view report is sent only when online; its reply is not acted on.
     */
    private void updateCapsuleView() {
        if (isNetworkAvailable(context)) {
            engine.updateCapsuleView(this, REQ_CODE_UPDATE_CAPSULE_VIEW, false, capsuleSysId);
        }
    }

    @Override
    public void onTopicClick(CapsuleOverviewTopicVo topicVo, int topicPosition, int viewId) {
        // viewId is the id of the clicked view inside the topic row.
        switch (viewId) {
            // A topic id above 0 opens the topic detail at Seq 0 with ResType 1. Otherwise a
            // reward id above 0 offers an ad, and anything else shows the subscription prompt.
            case R.id.mainLayout:
                if (topicVo.getTopicSysId() > 0) {
                    CapsuleTopicDetailFragment fragment = new CapsuleTopicDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("CapsuleSysId", capsuleSysId);
                    bundle.putLong("ChapterId", capsuleDetailVO.getChapterSysId());
                    bundle.putString("CapsuleTitle", capsuleDetailVO.getCapsuleTitle());
                    bundle.putLong("TopicId", topicVo.getTopicSysId());
                    bundle.putInt("Seq", 0);
                    bundle.putInt("ResType", 1);
                    fragment.setArguments(bundle);
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null)
                            .commit();
                } else if(topicVo.getRewardSysId() > 0){
                    // Must be set before the ad flow starts, because onRewarded reads it.
                    rewardTopicVo = topicVo;
                    dialogueForAdsOrSubscription();
                }
                else {
                    subscriptionMsg("Please subscribe this capsule for unlock all content. App provides very useful features for studying and preparing for NodeJS.");
                }
                break;
            case R.id.ivExpand:
                // Toggles the expanded flag on the shared topic object, then redraws every row.
                if (topicVo.isExpend()) {
                    topicVo.setExpend(false);
                } else {
                    topicVo.setExpend(true);
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOverviewClick(CapsuleOverviewVo vo, int position, int viewId) {
        // These rows exist only after setCapsuleData has run, so capsuleDetailVO is already set
        // when they are clicked.
        switch (viewId) {
            case R.id.btnBuyNow: {
                Bundle bundle = new Bundle();
                bundle.putLong("CapsuleSysId", capsuleSysId);
                bundle.putString("CapsuleTitle", capsuleDetailVO.getCapsuleTitle());
                CapsuleSubscriptionFragment fragment = new CapsuleSubscriptionFragment();
                fragment.setArguments(bundle);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.homeFragmentContainer, fragment)
                        .addToBackStack(null)
                        .commit();
            }
            break;

            case R.id.btnLike: {
                // 0 removes the like, 1 adds it
                if (capsuleDetailVO.getLikeStatus()) {
                    if (isNetworkAvailable(context)) {
                        engine.updateCapsuleComment(this, REQ_CODE_UPDATE_ACOLO_TYPE, true, capsuleSysId, 2, 0, "");
                    } else {
                        Util.showToast(context, "No Internet Connection");
                    }
                } else {
                    if (isNetworkAvailable(context)) {
                        engine.updateCapsuleComment(this, REQ_CODE_UPDATE_ACOLO_TYPE, true, capsuleSysId, 2, 1, "");
                    } else {
                        Util.showToast(context, "No Internet Connection");
                    }
                }
            }
            break;

            case R.id.btnComment: {
                Bundle bundle = new Bundle();
                bundle.putLong("CapsuleSysId", capsuleSysId);
                bundle.putString("CapsuleTitle", capsuleDetailVO.getCapsuleTitle());
                CapsuleCommentFragment capsuleCommentFragment = new CapsuleCommentFragment();
                capsuleCommentFragment.setArguments(bundle);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.homeFragmentContainer, capsuleCommentFragment)
                        .addToBackStack(null)
                        .commit();
            }
            break;
        }
    }

    private void updateLikeStatus() {
        // Only status rows carry the like data, so only rows of type 62 are updated.
        for(CapsuleOverviewVo vo : capsuleOverviewVoList){
            if(vo.getItemType() == 62){
                vo.setLikeCount(capsuleDetailVO.getLikeCount());
                vo.setLikeStatus(capsuleDetailVO.getLikeStatus());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a Cancel/Purchase dialog whose body text is the given string. Cancel only closes it;
     * Purchase closes it and opens the subscription screen.
     */
    private void subscriptionMsg(String title) {
        try {
            // The indeterminate ProgressDialog serves as a container: its content is replaced by
            // the yes/no layout, and the transparent window background lets that layout's own
            // background show.
            ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_with_yes_no_button);
            mProgressDialog.setCancelable(true);
            TextView tv_loading = mProgressDialog.findViewById(R.id.tv_loading);
            tv_loading.setText(title);
            TextView no = mProgressDialog.findViewById(R.id.tvNo);
            no.setText("Cancel");
            TextView yes = mProgressDialog.findViewById(R.id.tvYes);
            yes.setText("Purchase");
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putLong("CapsuleSysId", capsuleSysId);
                    // capsuleDetailVO is read when Purchase is clicked, not when the dialog is
                    // built.
                    bundle.putString("CapsuleTitle", capsuleDetailVO.getCapsuleTitle());
                    CapsuleSubscriptionFragment fragment = new CapsuleSubscriptionFragment();
                    fragment.setArguments(bundle);
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Offers two ways to unlock: watching a rewarded ad, or subscribing.
     */
    public void dialogueForAdsOrSubscription() {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_ads_subscription);
            mProgressDialog.setCancelable(true);
            TextView tvTitle = mProgressDialog.findViewById(R.id.tvAdsTitle);
            tvTitle.setText("Watch a Ads Video to unlock Capsule's content");
            LinearLayout watchAdsLayout = mProgressDialog.findViewById(R.id.watchAdsLayout);
            RelativeLayout subscriptionLayout = mProgressDialog.findViewById(R.id.subscriptionLayout);
            watchAdsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    // The progress dialog stays up until the ad load succeeds or fails, and both
                    // of those callbacks stop it.
                    startProgressDialog(context, false);
                    loadRewardedVideoAd();
                }
            });
            subscriptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putLong("CapsuleSysId", capsuleSysId);
                    bundle.putString("CapsuleTitle", capsuleDetailVO.getCapsuleTitle());
                    CapsuleSubscriptionFragment fragment = new CapsuleSubscriptionFragment();
                    fragment.setArguments(bundle);
                    // commitAllowingStateLoss does not throw if state was already saved, but in
                    // that case the transaction can be lost on restore.
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onSubTopicClick(long topicId, CapsuleSubTopicVo subTopicVo, int seq, int topicPosition, int id) {
        // Opens the topic detail at the clicked sub-topic's position and resource type, so the
        // detail screen can start at that item.
        CapsuleTopicDetailFragment fragment = new CapsuleTopicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("CapsuleSysId", capsuleSysId);
        bundle.putLong("ChapterId", capsuleDetailVO.getChapterSysId());
        bundle.putString("CapsuleTitle", capsuleDetailVO.getCapsuleTitle());
        bundle.putLong("TopicId", topicId);
        bundle.putInt("Seq", seq);
        bundle.putInt("ResType", subTopicVo.getResType());
        fragment.setArguments(bundle);
        fragmentManager
                .beginTransaction()
                .replace(R.id.homeFragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        try {
            stopProgressDialog();
            // Checked again because the callback alone does not guarantee the ad can still be
            // shown.
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load only removes the progress dialog; the user gets no message.
        stopProgressDialog();
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        try {
            CapsuleTopicDetailFragment fragment = new CapsuleTopicDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("CapsuleSysId", capsuleSysId);
            bundle.putLong("ChapterId", capsuleDetailVO.getChapterSysId());
            bundle.putString("CapsuleTitle", capsuleDetailVO.getCapsuleTitle());
            bundle.putLong("TopicId", rewardTopicVo.getRewardSysId());
            bundle.putLong("RewardSysId", rewardTopicVo.getRewardSysId());
            fragment.setArguments(bundle);
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.homeFragmentContainer, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

}
