/*
 * Shows the chapters stored in the local VUnivChapterVo table and sends taps on a chapter to its
 * topic, flash card, video, notes, FAQ, word cloud or test screen. onCreateView loads the stored
 * chapters into chaptersVoList, builds the RecyclerView around ChapterAdapter, then calls
 * checkFeeds to ask NetworkEngine for a fresh list. onResponseSuccess replaces the whole table
 * with the server's list and reloads the adapter's data from it. A chapter without a positive
 * chaptSysId asks for a rewarded ad or a subscription before flash cards or a test open;
 * rewardChapterVo and itemType carry that choice until onRewarded. Every navigation replaces
 * homeFragmentContainer in the activity's support fragment manager.
 */
package com.solrivo.ui.kc;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.solrivo.adapter.ChapterAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.VUnivChapterVo;
import com.solrivo.listener.HeaderListener;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.ui.InterviewQuestionFragment;
import com.solrivo.ui.SubscriptionFragment;
import com.solrivo.ui.cloud.ChapterCloudWordFragment;
import com.solrivo.ui.flashCard.FlashCardFragment;
import com.solrivo.ui.test.TestInstructionFragment;
import com.solrivo.ui.video.ChapterTopicVideoFragment;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener ,RewardedVideoAdListener, ChapterAdapter.OnChapterClickListener,HeaderListener, OnHomeBackListener, ParserCallbackInterface {

    /**
     * GET_ALL_CATEGORY is the request code handed to every getAllChapter call. onResponseSuccess
     * acts only on this code.
     */
    private static final int REQ_CODE_FEED_DATA = 102,GET_ALL_CATEGORY=104;

    private final String TAG = ChapterFragment.class.getSimpleName();
    private Context context;

    @BindView(R.id.verticalRc)
    protected RecyclerView verticalRc;

    @BindView(R.id.tvNoFeed)
    protected TextView tvNoFeed;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private HomeActivity activity;
    private List<VUnivChapterVo> chaptersVoList;
    private ChapterAdapter chapterAdapter;

    /**
     * Read only by onConnectionTimeout: while false, a timeout also shows an error dialog.
     */
    boolean backgroundProcess=false;
    private FragmentManager fragmentManager;
    private NetworkEngine networkEngine;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set together with itemType in onChapterItemClick just before the ads dialog opens, so
     * onRewarded knows which chapter to open.
     */
    private VUnivChapterVo rewardChapterVo;

    private CommonSharedPreference sharedPreference;
    /**
     * 103 means flash cards and 105 means a test; the default 0 makes onRewarded do nothing.
     */
    private int itemType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) context;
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
        // The system's savedInstanceState is not passed on; super.onCreate gets a fresh Bundle
        // whose only entry is fragmentTag, holding this class's simple name.
        Bundle arg = new Bundle();
        arg.putString("fragmentTag", TAG);
        super.onCreate(arg);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter_list, container, false);

        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The activity routes back presses and header actions to this fragment through these
            // two listener fields.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            networkEngine = new NetworkEngine(context);
            activity.sendEvent("Chapter_List");

            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            mRewardedVideoAd.setRewardedVideoAdListener(this);

            activity.headerListener=this;
            chaptersVoList=new ArrayList<>();
            chaptersVoList.addAll(VUnivChapterVo.listAll(VUnivChapterVo.class));
            swipeRefresh.setOnRefreshListener(this);
            // Shown by default; checkFeeds hides it again unless the stored list is empty.
            tvNoFeed.setVisibility(View.VISIBLE);
            sharedPreference=new CommonSharedPreference(context);
            setRecyclerViewVertical();
            tvTitle.setText("Chapters");
            checkFeeds();
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }

        return view;
    }


    /**
     * Chooses whether and how to fetch. With an empty local list it shows the no-feed text and
     * fetches with a true third argument, or toasts when offline. With stored chapters it fetches
     * with false while the saved refresh status is false. If the status is true it resets it to
     * false and fetches with true. Example: 12 stored chapters and status true gives status false
     * and getAllChapter(..., true). The status is reset even when the device is offline and
     * nothing is fetched.
     */
    private void checkFeeds() {
        try {
            tvNoFeed.setVisibility(View.GONE);
            if (chaptersVoList.size() == 0) {
                tvNoFeed.setVisibility(View.VISIBLE);
                if (isNetworkAvailable(context)) {
                    networkEngine.getAllChapter(ChapterFragment.this, GET_ALL_CATEGORY, true);
                }else {
                    Util.showToast(context,"No Internet Connection");
                }
            }else {
                if (!sharedPreference.getChapterRefreshStatus()){
                    if (isNetworkAvailable(context)) {
                        networkEngine.getAllChapter(ChapterFragment.this, GET_ALL_CATEGORY, false);
                    }
                }else {
                    sharedPreference.setChapterRefreshStatus(false);
                    if (isNetworkAvailable(context)) {
                        networkEngine.getAllChapter(ChapterFragment.this, GET_ALL_CATEGORY, true);
                    }
                }
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @OnClick({R.id.ivDrawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                activity.drawer.openDrawer(Gravity.START);
                break;
        }
    }
    @Override
    public void onHomeBackClick() {
        activity.gotoHome();
    }

    @Override
    public void download() {

    }

    @Override
    public void refersh() {

    }

    @Override
    public void onRefresh() {
        // The fetch only starts when the device is online; offline, the spinner the pull started
        // is stopped.
        if (isNetworkAvailable(context)) {
            swipeRefresh.setRefreshing(true);
            networkEngine.getAllChapter(ChapterFragment.this, GET_ALL_CATEGORY,false);
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (result != null) {
            try {
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(result.toString());
                CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);
                if (requestCode==GET_ALL_CATEGORY){
                    // Stops the pull-to-refresh spinner before the return code is checked, so
                    // every outcome below ends with it stopped.
                    swipeRefresh.setRefreshing(false);
                    if (commonResponseVo.getReturnCode()==0){
                        JSONArray jsonArray   = jsonObject.getJSONArray("response");
                        if (jsonArray.length() > 0) {
                            tvNoFeed.setVisibility(View.GONE);
                            // The table is emptied first so it holds only the latest server list.
                            // Each entry is saved with its option panel hidden, and the visible
                            // list is then rebuilt from the table rather than from the parsed
                            // objects.
                            VUnivChapterVo.deleteAll(VUnivChapterVo.class);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                VUnivChapterVo univChapterVo=gson.fromJson(jsonArray.getJSONObject(i).toString(),VUnivChapterVo.class);
                                univChapterVo.setOptionVisible(false);
                                univChapterVo.save();
                            }
                            chaptersVoList.clear();
                            chaptersVoList.addAll(VUnivChapterVo.listAll(VUnivChapterVo.class));
                            chapterAdapter.notifyDataSetChanged();
                        }
                    } else if (commonResponseVo.getReturnCode() == -6) {
                        activity.loginAgain();
                    } else {
                        VUnivChapterVo.deleteAll(VUnivChapterVo.class);
                        chaptersVoList.clear();
                        chapterAdapter.notifyDataSetChanged();
                        tvNoFeed.setVisibility(View.VISIBLE);
                        dialgueWithButton(context,commonResponseVo.getMsg());
                    }
                }
            } catch (Exception e) {
                CommonCustomLog.error(e);
                swipeRefresh.setRefreshing(false);
            }
        }
    }
    @Override
    public void onConnectionTimeout(int requestCode, String errorMessage) {
        swipeRefresh.setRefreshing(false);
        if (!backgroundProcess){
            dialgueWithButton(context, "Please check your internet connection and try again!");
        }
    }

    @Override
    public void onChapterItemClick(int position, VUnivChapterVo chaptersVo, int visibleViewId, ChapterAdapter.Holder holder) {
        if (chaptersVo.getChaptSysId() > 0||chaptersVo.getRewardSysId() > 0) {
            int statusId = 0;
            switch (visibleViewId) {
                case R.id.ivTopics:
                case R.id.mainLayout:
                case R.id.tvChapterName:
                    // The row itself, its name and the topics icon all open the chapter's topics.
                    TopicsFragment topicsFragment = new TopicsFragment();
                    Bundle args = new Bundle();
                    args.putString("ChapterName", chaptersVo.getTitle());
                    args.putLong("ChapterId", chaptersVo.getChaptSysId());
                    args.putLong("RewardSysId", chaptersVo.getRewardSysId());
                    args.putLong("CHAPTER_SEQ", chaptersVo.getSeq());
                    args.putInt("CHAPTER_NUM", position);
                    args.putString("cardBg",chaptersVo.getBgImageUrl());
                    args.putBoolean("ViewStatus",chaptersVo.isViewStatus());
                    topicsFragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, topicsFragment).addToBackStack(null).commit();
                    break;
                case R.id.fabFlashCard:
                    statusId = 103;
                    if (chaptersVo.getChaptSysId()>0){
                        gotoFlashCardFragment(chaptersVo.getChaptSysId(),chaptersVo.getTitle(),chaptersVo.getBgImageUrl());
                    }else {
                        this.rewardChapterVo=chaptersVo;
                        itemType=statusId;
                        dialogueForAdsOrSubscription();
                    }

                    break;
                case R.id.fabVideo:
                    goToChapterVideo(chaptersVo.getRewardSysId(), chaptersVo.getTitle());
                    break;
                case R.id.fabNotes:
                    goToChapterNotes(chaptersVo.getRewardSysId(), chaptersVo.getTitle());
                    break;
                case R.id.fabFaq:
                    goToChapterFaq(chaptersVo.getRewardSysId(), chaptersVo.getTitle());
                    break;
                case R.id.fabCloud:
                    goToChapterCloud(chaptersVo.getRewardSysId(), chaptersVo.getTitle());
                    break;
                case R.id.fabTest:
                    statusId = 105;
                    if (chaptersVo.getChaptSysId()>0) {
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its state, unlike the plain commit used for the other screens.
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TestInstructionFragment.newInstance(chaptersVo.getChaptSysId()+"")).addToBackStack(null).commitAllowingStateLoss();
                    }else {
                        this.rewardChapterVo=chaptersVo;
                        itemType=statusId;
                        dialogueForAdsOrSubscription();
                    }
                    break;
            }
        }else {
            subscriptionMsg("Please subscribe for unlock all powerful features and contents in App.");
        }
    }

    /**
     * These four helpers share one pattern: the id goes under ChapterId and the title under
     * ChapterName, then the container is replaced and the change added to the back stack, so back
     * returns to this list.
     */
    private void goToChapterVideo(long chapterId, String title) {
        ChapterTopicVideoFragment chapterVideoFragment = new ChapterTopicVideoFragment();
        Bundle args = new Bundle();
        args.putLong("ChapterId", chapterId);
        args.putString("ChapterName", title);
        chapterVideoFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, chapterVideoFragment).addToBackStack(null).commit();
    }

    private void goToChapterNotes(long chapterId, String title) {
        ChapterNotesFragment chapterNotesFragment = new ChapterNotesFragment();
        Bundle args = new Bundle();
        args.putLong("ChapterId", chapterId);
        args.putString("ChapterName", title);
        chapterNotesFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, chapterNotesFragment).addToBackStack(null).commit();
    }

    private void goToChapterFaq(long chapterId, String title) {
        InterviewQuestionFragment faqFragment = new InterviewQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("ChapterId", chapterId);
        args.putString("ChapterName", title);
        faqFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, faqFragment).addToBackStack(null).commit();
    }

    private void goToChapterCloud(long chapterId, String title) {
        ChapterCloudWordFragment cloudWordFragment = new ChapterCloudWordFragment();
        Bundle args = new Bundle();
        args.putLong("ChapterId", chapterId);
        args.putString("ChapterName",title);
        cloudWordFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cloudWordFragment).addToBackStack(null).commit();
    }


    /**
     * Flash cards take the title under TITLE and also the card background URL under cardBg, unlike
     * the four helpers above.
     */
    private void gotoFlashCardFragment(long chapterId,String title,String background_img) {
        FlashCardFragment flashCardFragment=new FlashCardFragment();
        Bundle args=new Bundle();
        args.putLong("ChapterId",chapterId);
        args.putString("TITLE",title);
        args.putString("cardBg",background_img);
        flashCardFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,flashCardFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Must succeed before any server reply arrives, since onResponseSuccess calls
     * notifyDataSetChanged on chapterAdapter. This fragment is passed as the adapter's click
     * listener, so row taps reach onChapterItemClick.
     */
    private void setRecyclerViewVertical() {
        try {
            verticalRc.setHasFixedSize(true);
            RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(context);
            verticalRc.setLayoutManager(verticalLayoutManager);
            chapterAdapter = new ChapterAdapter(context, chaptersVoList, this);
            verticalRc.setAdapter(chapterAdapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    private void loadRewardedVideoAd() {
        // The load runs only when mRewardedVideoAd.isLoaded() is false; onRewardedVideoAdLoaded shows the
        // ad once it arrives.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",new AdRequest.Builder().build());
        }
    }

    /**
     * A yes/no dialog built by placing a custom layout inside a ProgressDialog. Cancel just
     * dismisses it; Purchase dismisses it and opens SubscriptionFragment. Unlike the chapter
     * screens, that transaction has no addToBackStack(null) call.
     */
    private void subscriptionMsg(String msg) {
        try {
            // The dialog is created with an empty title and message and an indeterminate spinner,
            // then its whole content is replaced by the custom layout.
            ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            // The window is transparent, so only the custom layout's own background shows.
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_with_yes_no_button);
            mProgressDialog.setCancelable(true);
            // A missing id in the layout makes one of these lookups null; the NullPointerException
            // that follows is caught and logged below, and the dialog stays up with its default
            // text.
            TextView tvLoading = mProgressDialog.findViewById(R.id.tv_loading);
            tvLoading.setText(msg);
            TextView tvNo = mProgressDialog.findViewById(R.id.tvNo);
            tvNo.setText("Cancel");
            TextView tvYes = mProgressDialog.findViewById(R.id.tvYes);
            tvYes.setText("Purchase");
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SubscriptionFragment()).commit();
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Shows the choice between a rewarded ad and a subscription. Watching the ad dismisses this
     * dialog, starts a progress dialog and requests the ad. That progress dialog is stopped in
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad. Subscribing opens
     * SubscriptionFragment without adding to the back stack.
     */
    public void dialogueForAdsOrSubscription() {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_ads_subscription);
            mProgressDialog.setCancelable(true);
            TextView tvAdsTitle = mProgressDialog.findViewById(R.id.tvAdsTitle);
            tvAdsTitle.setText("Watch a Ads Video to unlock Learning Cards");
            LinearLayout watchAdsLayout = mProgressDialog.findViewById(R.id.watchAdsLayout);
            RelativeLayout subscriptionLayout = mProgressDialog.findViewById(R.id.subscriptionLayout);

            watchAdsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    startProgressDialog(context, false);
                    loadRewardedVideoAd();

                }
            });
            subscriptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SubscriptionFragment()).commit();
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        try {
            stopProgressDialog();
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            }
        }catch (Exception e){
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
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (itemType!=0){
            switch (itemType){
                case 103:
                    gotoFlashCardFragment(rewardChapterVo.getRewardSysId(),rewardChapterVo.getTitle(),rewardChapterVo.getBgImageUrl());
                    break;
                case 105:
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TestInstructionFragment.newInstance(rewardChapterVo.getRewardSysId()+"")).addToBackStack(null).commitAllowingStateLoss();
                    break;
            }
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        stopProgressDialog();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }


}
