/*
 * Requests the flash-card chapter list each time the view is created and a network is available,
 * then renders it through FlashCardChapterAdapter, whose taps return to onImageClick. A tap either
 * opens FlashCardFragment, or for a locked chapter shows a dialog. The dialog offers a rewarded
 * video, handled by the RewardedVideoAdListener callbacks that open the cards once the reward
 * arrives, or SubscriptionFragment. rewardChapterVo carries the tapped chapter from the dialog to
 * the reward callback. Server replies arrive through the ParserCallbackInterface methods.
 */
package com.solrivo.ui.flashCard;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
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
import com.solrivo.Utils.Util;
import com.solrivo.adapter.FlashCardChapterAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.FlashCardChaptersVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.ui.SubscriptionFragment;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flash-card chapters (GetCardsChapters). A chapter with a chapter id opens its cards; a locked one
 * is gated as the chapter list gates its flash cards: a reward id offers an ad or the subscription,
 * none only the subscription.
 */
public class FlashCardChapterFragment extends BaseFragment implements FlashCardChapterAdapter.OnImageClickListener,
        RewardedVideoAdListener, OnHomeBackListener, ParserCallbackInterface {

    /**
     * The request code onResponseSuccess checks; replies tagged with any other code are dropped.
     */
    private static final int REQ_CODE_CARD_CHAPTERS = 140;
    /**
     * Passed to BaseFragment in onCreate under "fragmentTag".
     */
    private final String TAG = FlashCardChapterFragment.class.getSimpleName();

    @BindView(R.id.rvChapters)
    RecyclerView rvChapters;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context context;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    private NetworkEngine engine;
    /**
     * Shared instance obtained from MobileAds. Each view creation makes this fragment its
     * listener.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Created in onCreateView and given to the adapter. onResponseSuccess clears and refills this
     * same list before notifying the adapter.
     */
    private List<FlashCardChaptersVo> chaptersList;
    private FlashCardChapterAdapter adapter;
    /**
     * The locked chapter picked before the ad dialog, opened by onRewarded with its reward id.
     */
    private FlashCardChaptersVo rewardChapterVo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment receives a bundle holding only this fragment's tag, in place of the saved
        // state.
        Bundle arg = new Bundle();
        arg.putString("fragmentTag", TAG);
        super.onCreate(arg);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flash_card_chapter, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // Makes HomeActivity's home-back action call onHomeBackClick here, which goes home.
            activity.homeBackListener = this;
            activity.sendEvent("Flash_Card_Chapters");
            fragmentManager = activity.getSupportFragmentManager();
            engine = new NetworkEngine(context);
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            // Re-registered on every view creation; onDestroy removes it.
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            tvTitle.setText(context.getString(R.string.flash_cards));

            chaptersList = new ArrayList<>();
            rvChapters.setLayoutManager(new LinearLayoutManager(context));
            adapter = new FlashCardChapterAdapter(chaptersList, context, this);
            rvChapters.setAdapter(adapter);

            // Without a network, the list stays empty, tvNoData is not updated, and only a toast
            // is shown.
            if (isNetworkAvailable(context))
                engine.getAllCardsChapter(this, REQ_CODE_CARD_CHAPTERS, true);
            else
                Util.showToast(context, "No Internet Connection");
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @OnClick({R.id.ivDrawer})
    void onClick(View view) {
        activity.drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onImageClick(FlashCardChaptersVo item, int position) {
        // The chapter id wins: a chapter with both ids opens directly, and the reward id is
        // checked only when the chapter id is 0 or less. Example: chaptSysId 0 with rewardSysId 12
        // shows the ad-or-subscription dialog; both 0 shows only the subscription prompt.
        if (item.getChaptSysId() > 0) {
            gotoFlashCardFragment(item.getChaptSysId(), item.getTitle());
        } else if (item.getRewardSysId() > 0) {
            // Remembered because onRewarded receives no chapter and must know what to open.
            rewardChapterVo = item;
            dialogueForAdsOrSubscription();
        } else {
            subscriptionMsg("Please subscribe for unlock all powerful features and contents in App.");
        }
    }

    private void gotoFlashCardFragment(long chapterId, String title) {
        FlashCardFragment flashCardFragment = new FlashCardFragment();
        Bundle args = new Bundle();
        args.putLong("ChapterId", chapterId);
        args.putString("TITLE", title);
        flashCardFragment.setArguments(args);
        // Added to the back stack, so FlashCardFragment's back button, which pops the stack,
        // returns here. commitAllowingStateLoss does not throw if the activity has already saved
        // its state.
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, flashCardFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    private void subscriptionMsg(String msg) {
        try {
            // ProgressDialog serves as a plain dialog host. It is shown with empty texts, its
            // window made transparent, and its content replaced by the yes/no layout.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_with_yes_no_button);
            // Cancelable, so the back key closes the prompt without a purchase.
            mProgressDialog.setCancelable(true);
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
                    // Replaces the screen without a back-stack entry, unlike opening a chapter.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SubscriptionFragment()).commit();
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    private void dialogueForAdsOrSubscription() {
        try {
            // Same dialog-host pattern as subscriptionMsg, filled with the ads-or-subscription
            // layout.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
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
                    // The spinner stays up until onRewardedVideoAdLoaded or
                    // onRewardedVideoAdFailedToLoad stops it. A new load starts only when no ad is
                    // already loaded.
                    startProgressDialog(context, false);
                    if (!mRewardedVideoAd.isLoaded())
                        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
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
        // Stops the spinner started by the watch-ads tap, then shows the ad as soon as it is
        // ready.
        stopProgressDialog();
        if (mRewardedVideoAd.isLoaded())
            mRewardedVideoAd.show();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Opens the remembered chapter, passing its reward id where a chapter id goes, so
        // FlashCardFragment loads cards for that id. The field is never cleared, so it stays on
        // the last locked chapter tapped.
        if (rewardChapterVo != null)
            gotoFlashCardFragment(rewardChapterVo.getRewardSysId(), rewardChapterVo.getTitle());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only the spinner is removed; no message is shown, and the chapter can be tapped again.
        stopProgressDialog();
    }

    /**
     * The remaining ad events need no action on this screen.
     */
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
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onHomeBackClick() {
        activity.gotoHome();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // Null results and replies for other request codes are dropped without any message.
        if (result == null || requestCode != REQ_CODE_CARD_CHAPTERS)
            return;
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(result.toString());
            // The reply is parsed twice: as a JSONObject for the array, and by Gson into
            // CommonResponseVo for the return code.
            CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);
            if (commonResponseVo.getReturnCode() == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("response");
                // Clearing first makes each successful reply replace the list, so a repeated load
                // never duplicates chapters.
                chaptersList.clear();
                for (int i = 0; i < jsonArray.length(); i++)
                    chaptersList.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), FlashCardChaptersVo.class));
                // The empty-state text shows only after a successful reply with no chapters.
                tvNoData.setVisibility(chaptersList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            } else if (commonResponseVo.getReturnCode() == -6) {
                // Return code -6 sends the user to sign in again.
                activity.loginAgain();
            } else {
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        } catch (Exception e) {
            // Parse failures, such as a missing "response" array, are logged and reported with the
            // same busy message as an unknown return code.
            CommonCustomLog.error(e);
            dialgueWithButton(context, "Oops Server is busy, please try again!");
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // No retry is scheduled; the list is requested again only on the next view creation.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }
}
