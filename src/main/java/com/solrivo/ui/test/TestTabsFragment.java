/*
 * Shows two tabs of practice tests: a chapter list where the user picks one or more chapters, and
 * a list of model papers. When the view is created, both lists are loaded from the local store and
 * bound to two RecyclerViews. Fresh copies are then requested through NetworkEngine, and
 * onResponseSuccess replaces the stored rows and the in-memory lists according to the request
 * code. testType records which tab is showing, and onRewarded uses it to decide whether a watched
 * rewarded ad opens a model paper or unlocks a chapter. Locked items offer either a rewarded video
 * ad or the subscription screen.
 */
package com.solrivo.ui.test;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.solrivo.adapter.ModelPaperTestAdapter;
import com.solrivo.adapter.TestChapterAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.MockTestVo;
import com.solrivo.database.TestChapterVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.ui.SubscriptionFragment;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.ModelPaperResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the listener for both adapters, the network callbacks, the home-back hook and the
 * rewarded ad, so every user and network event lands in this one object.
 */
public class TestTabsFragment extends BaseFragment implements RewardedVideoAdListener, ModelPaperTestAdapter
		.OnModelPaperClickListener, TestChapterAdapter.OnChapterClickListener, OnHomeBackListener,
		ParserCallbackInterface {
	/**
	 * Passed to BaseFragment under the key fragmentTag in onCreate.
	 */
	private final String TAG = TestTabsFragment.class.getSimpleName();
	/**
	 * Request codes sent with each NetworkEngine call and switched on in onResponseSuccess to tell
	 * the two replies apart.
	 */
	private static final int GET_ALL_CATEGORY = 104;
	private static final int GET_MODEL_PAPER = 105;
	/**
	 * Holds the inflated layout so onCreateView can hand back the same view, with its lists and
	 * selections, when the fragment is shown again.
	 */
	private View view;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;
	@BindView(R.id.tvAssesmentTest)
	public TextView tvAssesmentTest;
	@BindView(R.id.tvModelPaperTest)
	public TextView tvModelPaperTest;
	@BindView(R.id.rvChapterList)
	protected RecyclerView rvChapterList;
	@BindView(R.id.rvModelPaperTest)
	protected RecyclerView rvModelPaper;
	@BindView(R.id.assesmentTestLayout)
	public RelativeLayout assesmentTestLayout;
	@BindView(R.id.tvNoData)
	public TextView tvNoData;
	@BindView(R.id.bDone)
	public TextView bDone;
	private Context context;
	private HomeActivity activity;
	private FragmentManager fragmentManager;
	private NetworkEngine networkEngine;
	private ModelPaperTestAdapter modelPaperAdapter;
	private List<MockTestVo> modelPaperList;
	private List<TestChapterVo> chaptersVoList;
	private TestChapterAdapter chapterAdapter;
	/**
	 * 0 means the chapter tab is showing and 1 means the model paper tab; setChapterListData and
	 * setMockTestData keep it in step with the screen.
	 */
	private int testType = 0;
	private RewardedVideoAd mRewardedVideoAd;
	/**
	 * The locked chapter waiting for an ad reward, stored together with chapterPos when it is
	 * tapped and read back in onRewarded.
	 */
	private TestChapterVo rewardChapterVo;
	/**
	 * The reward id of the locked model paper that goForMockTest opens once the reward arrives.
	 */
	private long rewardMockTestId = 0;
	private boolean gotReward = false;
	private long rewardChapterId;
	/**
	 * Chosen chapters keyed by their position in chaptersVoList; a refresh rebuilds it against the
	 * new positions.
	 */
	private Map<Integer, TestChapterVo> selectedChapters;
	private int chapterPos;

	/**
	 * With cached chapters it refreshes quietly and does nothing when offline, so the cached rows
	 * stay; with an empty list it passes true and tells the user when there is no connection.
	 */
	private void checkChapters() {
		try {
			if (chaptersVoList.size() > 0) {
				if (isNetworkAvailable(context)) {
					networkEngine.getTestChapter(this, GET_ALL_CATEGORY, false);
				}
			} else {
				if (isNetworkAvailable(context)) {
					networkEngine.getTestChapter(this, GET_ALL_CATEGORY, true);
				} else {
					Util.showToast(context, "No Internet Connection");
				}
			}
		} catch (Exception e) {
			CommonCustomLog.error(e);
		}
	}

	/**
	 * Mirrors checkChapters for the model paper list and the GET_MODEL_PAPER request.
	 */
	private void checkModelPaper() {
		try {
			if (modelPaperList.size() > 0) {
				if (isNetworkAvailable(context)) {
					networkEngine.getModelPaper(this, GET_MODEL_PAPER, false);
				}
			} else {
				if (isNetworkAvailable(context)) {
					networkEngine.getModelPaper(this, GET_MODEL_PAPER, true);
				} else {
					Util.showToast(context, "No Internet Connection");
				}
			}
		} catch (Exception e) {
			CommonCustomLog.error(e);
		}
	}

	/**
	 * commitAllowingStateLoss lets this transaction run even after the activity has saved its
	 * state, where commit would throw.
	 */
	private void goForMockTest() {
		fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, ModelPaperInstructionFragment.newInstance
				(rewardMockTestId)).addToBackStack(null).commitAllowingStateLoss();
	}

	/**
	 * Every id is prefixed with a comma, so chapters 12 and 7 give ",12,7"; the order follows
	 * HashMap iteration, not the list order.
	 */
	private void goToTestQuestionFragment() {
		String tcSysId = "";
		for (TestChapterVo tcVo : selectedChapters.values()) {
			tcSysId = tcSysId + "," + tcVo.getChaptSysId();
		}
		fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, TestInstructionFragment.newInstance(tcSysId)).addToBackStack(null).commit();
	}

	/**
	 * When an ad is already loaded, no new load is started; otherwise onRewardedVideoAdLoaded or
	 * onRewardedVideoAdFailedToLoad reports the result.
	 */
	private void loadRewardedVideoAd() {
		if (!mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
					new AdRequest.Builder().build());
		}
	}

	/**
	 * testType 1 opens the model paper tab, and any other value opens the chapter tab. It is kept
	 * in the arguments, so a fragment the system recreates opens the same tab.
	 */
	public static TestTabsFragment newInstance(int testType) {
		TestTabsFragment ttFragment = new TestTabsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("testType", testType);
		ttFragment.setArguments(bundle);
		return ttFragment;
	}

	/**
	 * Reached from the on-screen back icon and leaves for the home screen instead of popping the
	 * back stack.
	 */
	private void onBackPressed() {
		activity.gotoHome();
	}

	/**
	 * Marks the chapter tab active by swapping the two tab styles, shows the chapter layout, and
	 * shows tvNoData only when no chapters are held. Only a missing resource is caught here.
	 */
	private void setChapterListData() {
		try {
			testType = 0;
			tvAssesmentTest.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
					.primary_rectangle_round_corner_22_with_shadow));
			tvAssesmentTest.setTextColor(context.getResources().getColor(R.color.white));
			tvModelPaperTest.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
					.white_rectangle_round_corner_22_with_shadow));
			tvModelPaperTest.setTextColor(context.getResources().getColor(R.color.colorPrimary));

			rvModelPaper.setVisibility(View.GONE);
			assesmentTestLayout.setVisibility(View.VISIBLE);

			if (chaptersVoList.size() > 0) {
				tvNoData.setVisibility(View.GONE);
			} else {
				tvNoData.setVisibility(View.VISIBLE);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The reverse of setChapterListData: sets testType to 1, shows the model paper list, and
	 * styles that tab as active.
	 */
	private void setMockTestData() {
		try {
			testType = 1;
			assesmentTestLayout.setVisibility(View.GONE);
			rvModelPaper.setVisibility(View.VISIBLE);

			tvAssesmentTest.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
					.white_rectangle_round_corner_22_with_shadow));
			tvAssesmentTest.setTextColor(context.getResources().getColor(R.color.colorPrimary));
			tvModelPaperTest.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
					.primary_rectangle_round_corner_22_with_shadow));
			tvModelPaperTest.setTextColor(context.getResources().getColor(R.color.white));

			if (modelPaperList.size() > 0) {
				tvNoData.setVisibility(View.GONE);
			} else {
				tvNoData.setVisibility(View.VISIBLE);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The adapter shares chaptersVoList, so the clear and add calls in onResponseSuccess followed
	 * by a notify update the list without a new adapter.
	 */
	private void setRecyclerViewChapter() {
		try {
			rvChapterList.setHasFixedSize(true);
			rvChapterList.setLayoutManager(new LinearLayoutManager(context));
			chapterAdapter = new TestChapterAdapter(context, chaptersVoList, this);
			rvChapterList.setAdapter(chapterAdapter);
		} catch (Exception e) {
			CommonCustomLog.error(e);
		}
	}

	/**
	 * Shares modelPaperList with its adapter, so a refresh only needs notifyDataSetChanged.
	 */
	private void setRecyclerViewModelPaper() {
		try {
			rvModelPaper.setHasFixedSize(true);
			rvModelPaper.setLayoutManager(new LinearLayoutManager(context));
			modelPaperAdapter = new ModelPaperTestAdapter(context, modelPaperList, this);
			rvModelPaper.setAdapter(modelPaperAdapter);
		} catch (Exception e) {
			CommonCustomLog.error(e);
		}
	}

	/**
	 * Done is enabled and filled with the primary style only while at least one chapter is
	 * selected; otherwise it is disabled and outlined.
	 */
	private void showHideDoneButton() {
		bDone.setEnabled(selectedChapters.size() > 0);
		Drawable buttonBg = (selectedChapters.size() > 0) ? context.getResources().getDrawable(R.drawable
				.primary_rectangle_round_corner_22_with_shadow) : context.getResources().getDrawable(R.drawable
				.white_rectangle_round_corner_22_with_shadow);
		int fontColor = (selectedChapters.size() > 0) ? context.getResources().getColor(R.color.white) : context
				.getResources().getColor(R.color.colorPrimary);
		bDone.setBackgroundDrawable(buttonBg);
		bDone.setTextColor(fontColor);
	}

	/**
	 * Builds a yes/no dialog out of a ProgressDialog by swapping in a custom layout; the
	 * requestCode argument is not read.
	 */
	private void subscriptionMsg(String msg, int requestCode) {
		try {
			final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
			// The transparent window background leaves only the custom layout's own shape visible.
			mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mProgressDialog.setContentView(R.layout.dialogue_with_yes_no_button);
			mProgressDialog.setCancelable(true);

			TextView loadingTV = mProgressDialog.findViewById(R.id.tv_loading);
			loadingTV.setText(msg);

			TextView tvNo = mProgressDialog.findViewById(R.id.tvNo);
			tvNo.setText("Cancel");

			TextView tvYes = mProgressDialog.findViewById(R.id.tvYes);
			tvYes.setText("Purchase");

			tvNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mProgressDialog.dismiss();
				}
			});

			tvYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mProgressDialog.dismiss();
					// Replaces this screen with the subscription screen without adding to the back
					// stack.
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SubscriptionFragment()).commit();
				}
			});
		} catch (Exception e) {
			CommonCustomLog.error(e);
		}
	}

	/**
	 * Offers a choice between watching a rewarded ad and opening the subscription screen. The ad
	 * path shows a progress dialog that stays up until the ad loads or fails to load.
	 */
	public void dialogueForAdsOrSubscription() {
		try {
			final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
			mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mProgressDialog.setContentView(R.layout.dialogue_ads_subscription);
			mProgressDialog.setCancelable(true);

			LinearLayout watchAdsLayout = mProgressDialog.findViewById(R.id.watchAdsLayout);
			RelativeLayout subscriptionLayout = mProgressDialog.findViewById(R.id.subscriptionLayout);

			watchAdsLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mProgressDialog.dismiss();
					startProgressDialog(context, false);
					loadRewardedVideoAd();
				}
			});

			subscriptionLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mProgressDialog.dismiss();
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SubscriptionFragment()).commit();
				}
			});
		} catch (Exception e) {
			CommonCustomLog.error(e);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for resources, toasts and dialogs, and cast to HomeActivity in onCreateView, so the
		// host must be a HomeActivity.
		this.context = context;
	}

	/**
	 * A chapter with a positive chaptSysId toggles its selection. A locked one with a reward id is
	 * remembered and the ad or subscription choice is offered. Any other chapter gets the
	 * subscription prompt. For example, tapping an unselected chapter at position 3 puts key 3 in
	 * selectedChapters and enables Done, and a second tap removes it.
	 */
	@Override
	public void onChapterItemClick(int pos, TestChapterVo chapterVo, int clickType, TestChapterAdapter.Holder itemHolder) {
		if (chapterVo.getChaptSysId() > 0) {
			// The state is read before it is flipped so the branch below knows whether to add or
			// remove the entry.
			boolean isSelected = chaptersVoList.get(pos).isSelected();
			chaptersVoList.get(pos).setSelected(!chapterVo.isSelected());
			if (isSelected) {
				if (selectedChapters.containsKey(pos)) {
					selectedChapters.remove(pos);
				}
			} else {
				selectedChapters.put(pos, chapterVo);
			}
			chapterAdapter.notifyItemChanged(pos);
			showHideDoneButton();
		} else if (chapterVo.getRewardSysId() > 0) {
			// Locked chapter that can be unlocked by watching a rewarded ad
			this.rewardChapterVo = chapterVo;
			this.chapterPos = pos;
			dialogueForAdsOrSubscription();
		} else {
			subscriptionMsg("Please subscribe for unlock all powerful features and contents in App.", 51);
		}
	}

	/**
	 * ButterKnife routes taps on the two tabs, the back and drawer icons, and Done to this method.
	 */
	@OnClick({R.id.tvAssesmentTest, R.id.tvModelPaperTest, R.id.ivBack, R.id.ivDrawer, R.id.bDone})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tvAssesmentTest:
				setChapterListData();
				break;

			case R.id.tvModelPaperTest:
				setMockTestData();
				break;

			case R.id.ivBack:
				onBackPressed();
				break;

			case R.id.bDone:
				goToTestQuestionFragment();
				break;

			case R.id.ivDrawer:
				activity.drawer.openDrawer(GravityCompat.START);
				break;
		}
	}

	@Override
	public void onConnectionTimeout(int requestCode, String message) {
		// A timeout on either request only shows this message; the lists keep what they had.
		dialgueWithButton(context, "Please check your internet connection and try again!");
	}

	/**
	 * The saved state is not passed to super; a new bundle holding only fragmentTag is. testType
	 * stays 0, the chapter tab, when there are no arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle extras = new Bundle();
		extras.putString("fragmentTag", TAG);
		super.onCreate(extras);
		if (getArguments() != null) {
			testType = getArguments().getInt("testType");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuse the already inflated view when coming back to this fragment
		if (view != null) {
			// The activity holds a single homeBackListener, so it is set again each time this view
			// is returned.
			activity.homeBackListener = this;
			return view;
		}

		view = inflater.inflate(R.layout.fragment_test_tabs, container, false);

		try {
			closeKeyboard(context);
			ButterKnife.bind(this, view);

			// activity and fragmentManager are set only on the first inflation; the cached view
			// path above relies on them already being set.
			activity = (HomeActivity) context;
			fragmentManager = activity.getSupportFragmentManager();
			activity.homeBackListener = this;

			tvTitle.setText("Practice Test");
			tvNoData.setVisibility(View.VISIBLE);

			activity.sendEvent("Test_List");

			// The rewarded ad instance comes from MobileAds for the activity, and onDestroy
			// detaches this listener from it.
			mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
			mRewardedVideoAd.setRewardedVideoAdListener(this);

			networkEngine = new NetworkEngine(context);

			chaptersVoList = new ArrayList<>();
			selectedChapters = new HashMap<>();
			// The lists are filled from the local store first so each tab shows cached rows before
			// the network answers.
			chaptersVoList.addAll(TestChapterVo.listAll(TestChapterVo.class));
			modelPaperList = new ArrayList<>();
			modelPaperList.addAll(MockTestVo.listAll(MockTestVo.class));

			setRecyclerViewChapter();
			setRecyclerViewModelPaper();

			// Both requests go out on every first inflation, whichever tab is shown.
			checkChapters();
			checkModelPaper();

			// The tab is chosen only after both adapters exist, since each tab setter reads its
			// list size.
			if (testType == 1) {
				setMockTestData();
			} else {
				setChapterListData();
			}
		} catch (Exception e) {
			CommonCustomLog.error(e);
		}

		return view;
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
	public void onHomeBackClick() {
		try {
			// The home-back hook from the activity leads to the home screen.
			activity.gotoHome();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onModelPaperItemClick(int pos, MockTestVo mvo, int clickType, ModelPaperTestAdapter.Holder itemHolder) {
		// An unlocked paper opens its instruction screen on the back stack; a locked paper with a
		// reward id is remembered for onRewarded; any other paper gets the subscription prompt.
		if (mvo.getModelPaperSysId() > 0) {
			fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, ModelPaperInstructionFragment.newInstance
					(mvo.getModelPaperSysId())).addToBackStack(null).commit();
		} else if (mvo.getRewardSysId() > 0) {
			rewardMockTestId = mvo.getRewardSysId();
			dialogueForAdsOrSubscription();
		} else {
			subscriptionMsg("Please subscribe for unlock all powerful features and contents in App.", 51);
		}
	}

	@Override
	public void onResponseSuccess(int requestCode, Object response) {
		// Return code 0 means success and -6 sends the user to log in again; any other code shows
		// the server's message. A parse error is logged and leaves the lists as they were.
		if (response != null) {
			try {
				Gson gson = new Gson();
				JSONObject mainObject = new JSONObject(response.toString());
				CommonResponseVo commonResponseVo = gson.fromJson(mainObject.toString(), CommonResponseVo.class);
				switch (requestCode) {
					case GET_ALL_CATEGORY:
						if (commonResponseVo.getReturnCode() == 0) {
							JSONArray dataarray = mainObject.getJSONArray("response");
							// An empty array leaves the stored rows and the list untouched.
							if (dataarray.length() > 0) {
								tvNoData.setVisibility(View.GONE);
								chaptersVoList.clear();
								// The store is cleared and each new row saved, so it matches the
								// latest server list.
								TestChapterVo.deleteAll(TestChapterVo.class);
								Map<Integer, TestChapterVo> reselected = new HashMap<>();
								for (int i = 0; i < dataarray.length(); i++) {
									TestChapterVo tcVo = gson.fromJson(dataarray.getJSONObject(i).toString(), TestChapterVo
											.class);
									tcVo.setSelected(false);
									// A new row is marked selected when its chaptSysId equals the
									// chaptSysId of an entry in selectedChapters, and is kept
									// under its new position.
									if (selectedChapters.size() > 0) {
										for (TestChapterVo selectedChapterVo : selectedChapters.values()) {
											if (selectedChapterVo.getChaptSysId() == tcVo.getChaptSysId()) {
												tcVo.setSelected(true);
												reselected.put(i, tcVo);
											}
										}
									}
									tcVo.save();
									chaptersVoList.add(tcVo);
								}
								// Chapters that were selected but are no longer in the new list
								// are dropped. A selected id 40 that moves from position 5 to
								// position 2 is now kept under key 2.
								selectedChapters = reselected;
								showHideDoneButton();
								if (assesmentTestLayout.getVisibility() == View.VISIBLE) {
									assesmentTestLayout.setVisibility(View.VISIBLE);
									rvModelPaper.setVisibility(View.GONE);
								}
								chapterAdapter.notifyDataSetChanged();
							} else if (chaptersVoList.size() == 0 && assesmentTestLayout.getVisibility() == View.VISIBLE) {
								// The no-data message shows only over an empty chapter tab.
								tvNoData.setVisibility(View.VISIBLE);
							}
						} else if (commonResponseVo.getReturnCode() == -6) {
							activity.loginAgain();
						} else {
							dialgueWithButton(context, commonResponseVo.getMsg());
						}
						break;

					case GET_MODEL_PAPER:
						if (commonResponseVo.getReturnCode() == 0) {
							ModelPaperResp modelPaperResp = gson.fromJson(mainObject.toString(), ModelPaperResp.class);
							// An empty model paper list leaves the store, the list and tvNoData as
							// they were.
							if (modelPaperResp.getResponse().size() > 0) {
								MockTestVo.deleteAll(MockTestVo.class);
								for (MockTestVo mvo : modelPaperResp.getResponse()) {
									mvo.save();
								}
								modelPaperList.clear();
								modelPaperList.addAll(modelPaperResp.getResponse());
								modelPaperAdapter.notifyDataSetChanged();
								// The visibility changes apply only while the model paper tab is
								// the one showing.
								if (rvModelPaper.getVisibility() == View.VISIBLE) {
									tvNoData.setVisibility(View.GONE);
									assesmentTestLayout.setVisibility(View.GONE);
									rvModelPaper.setVisibility(View.VISIBLE);
								}
							}
						} else if (commonResponseVo.getReturnCode() == -6) {
							activity.loginAgain();
						} else {
							dialgueWithButton(context, commonResponseVo.getMsg());
						}
						break;
				}
			} catch (Exception e) {
				CommonCustomLog.error(e);
			}
		}
	}

	/**
	 * Which stored target gets the reward depends on testType, that is, on the tab showing when
	 * the reward arrives.
	 */
	@Override
	public void onRewarded(RewardItem rewardItem) {
		try {
			gotReward = false;
			if (testType == 1) {
				goForMockTest();
			} else {
				// Unlock the rewarded chapter and toggle its selection
				rewardChapterVo.setChaptSysId(rewardChapterVo.getRewardSysId());
				boolean isSelected = chaptersVoList.get(chapterPos).isSelected();
				chaptersVoList.get(chapterPos).setSelected(!rewardChapterVo.isSelected());
				if (isSelected) {
					if (selectedChapters.containsKey(chapterPos)) {
						selectedChapters.remove(chapterPos);
					}
				} else {
					selectedChapters.put(chapterPos, rewardChapterVo);
				}
				chapterAdapter.notifyItemChanged(chapterPos);
				showHideDoneButton();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These ad callbacks are required by RewardedVideoAdListener and need no action here.
	 */
	@Override
	public void onRewardedVideoAdClosed() {

	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		// Clears the progress dialog started from the ad choice; no message is shown.
		stopProgressDialog();
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoAdLoaded() {
		// The progress dialog from the ad choice is closed before the ad plays.
		stopProgressDialog();
		if (mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.show();
		}
	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoCompleted() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}
}
