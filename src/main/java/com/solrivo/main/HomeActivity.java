/*
 * Runs the signed-in home screen, which pairs a navigation drawer with a single fragment
 * container. The drawer menu is built from three parallel resource arrays. The container,
 * homeFragmentContainer, gets a new fragment for each menu choice, header tap or notification
 * launch. onCreate must keep its order: bind views, load the first stored user row, build the menu
 * list and then its adapter, create the preference store, then start Remote Config, the FCM token
 * update and the first screen. Replies from the asynchronous server calls return through
 * onResponseSuccess, keyed by the REQ_CODE constants. The logout, re-login, update and rating
 * prompts are ProgressDialogs whose content is replaced by custom layouts, and both logout paths
 * end in deleteAllData.
 */
package com.solrivo.main;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orm.util.ReflectionUtil;
import com.orm.SugarRecord;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.MenuItemAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.customView.CircularImageView;
import com.solrivo.database.UserDataVo;
import com.solrivo.listener.HeaderListener;
import com.solrivo.listener.KeyUpDownChangeListener;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.ui.ContactUsFragment;
import com.solrivo.ui.DashboardFragment;
import com.solrivo.ui.NotificationFragment;
import com.solrivo.ui.QucikRevisionFragment;
import com.solrivo.ui.SettingFragment;
import com.solrivo.ui.SubscriptionFragment;
import com.solrivo.ui.TimeLineFragment;
import com.solrivo.ui.capsule.CapsuleFragment;
import com.solrivo.ui.cloud.CloudWordFragment;
import com.solrivo.ui.feed.FeedsTabsFragment;
import com.solrivo.ui.flashCard.CardNotificationFullImageFragment;
import com.solrivo.ui.flashCard.FlashCardChapterFragment;
import com.solrivo.ui.kc.ChapterFragment;
import com.solrivo.ui.test.TestTabsFragment;
import com.solrivo.ui.video.ChapterTopicVideoFragment;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.MenuVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is both the drawer adapter's click listener and the callback passed to every
 * NetworkEngine call. Menu taps therefore arrive in onItemClick, and server replies in
 * onResponseSuccess or onConnectionTimeout.
 */
public class HomeActivity extends SimplifyActivity implements MenuItemAdapter.OnItemClickListener, ParserCallbackInterface {

    /**
     * Together with LAUNCHES_UNTIL_PROMPT, this gates showRateDialog in app_launched. Three days
     * is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which still fits the int arithmetic used there.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 3;
    /**
     * These request codes are passed to NetworkEngine and matched again in onResponseSuccess. Code
     * 135 is sent from updateFcmToken but has no case there, so its reply is parsed and then
     * dropped.
     */
    private static final int REQ_CODE_FCM_TOKEN = 132;
    private static final int REQ_CODE_UPDATE_RATING_STATUS = 134;
    private static final int REQ_CODE_UPDATE_VERSION = 135;
    public CallbackManager callbackManager;
    /**
     * Read only in onBackPressed. When both this flag and youTubePlayer are set, back leaves full
     * screen instead of reaching homeBackListener.
     */
    public boolean isYouTubePlayerFullScreen;
    public YouTubePlayer youTubePlayer;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    public UserDataVo userDataVo;
    @BindView(R.id.adView)
    public AdView mAdView;
    @BindView(R.id.adsLayout)
    public LinearLayout adsLayout;
    @BindView(R.id.userName)
    public AppCompatTextView userName;
    @BindView(R.id.tvEditProfile)
    public AppCompatTextView tvEditProfile;
    @BindView(R.id.ivAccountImg)
    public CircularImageView ivAccountImg;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.animator)
    public ViewAnimator ivAnimator;
    public long userSysId;
    /**
     * Receives volume key presses from onKeyDown when set. When it is null the keys are still
     * consumed.
     */
    public KeyUpDownChangeListener keyUpDownChangeListener;
    public InterstitialAd mInterstitialAd;
    public HeaderListener headerListener;
    public MenuItemAdapter adapter;
    /**
     * Activity results and permission results are forwarded here, so it is expected to be non-null
     * before either arrives.
     */
    public Fragment resultfragment;
    /**
     * Handles back from both onBackPressed and the back key in onKeyDown. When it is null, back
     * does nothing, because neither path calls the superclass.
     */
    public OnHomeBackListener homeBackListener;
    @BindView(R.id.recyclerviewMenu)
    protected RecyclerView recyclerviewMenu;
    /**
     * Filled by setMenuList and handed to the adapter in setRecyclerView, which is why setMenuList
     * runs first in onCreate.
     */
    private ArrayList<MenuVo> sideMenuList;
    private NetworkEngine engine;
    /**
     * Holds the latest token from updateFcmToken, so onResponseSuccess can store that same value
     * once the server accepts it.
     */
    private String fcmToken;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Today's date formatted as dd-MMM-yyyy. It is computed in onCreate before the Remote Config
     * fetch starts, so the Later button in updateVersionDailogue always has a value.
     */
    private String currentDate;
    private CommonSharedPreference mSharedPreference;

    /**
     * Clears every table that Sugar ORM finds among the app's domain classes, then all
     * preferences, so no user or counters survive. Finishing afterwards keeps back on the login
     * screen from returning here.
     */
    private void deleteAllData() {
        for (Class table : ReflectionUtil.getDomainClasses(HomeActivity.this)) {
            SugarRecord.deleteAll(table);
        }
        mSharedPreference.removeAllData();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Shown when the installed version is below the remote minimum. The four-argument
     * ProgressDialog.show creates a non-cancelable dialog, and no setCancelable call follows, so
     * only the Update button leaves it.
     */
    private void forcelyUpdateVersion(String msg) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(this, "", "", true);
            // The transparent window background lets the custom layout set after it draw its own
            // shape in place of the default dialog frame.
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_with_title_ok);

            TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
            tvHeader.setText("Update Available");

            TextView tvContent1 = mProgressDialog.findViewById(R.id.tvContent1);
            tvContent1.setText(msg);

            TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
            tvContent2.setText("Update Available");
            // tvContent2 is filled and then hidden, so only the header and the remote message are
            // visible.
            tvContent2.setVisibility(View.GONE);

            TextView btnPositive = mProgressDialog.findViewById(R.id.btnPositive);
            btnPositive.setText("Update");
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    // Finishing before the store opens means that coming back from the store does
                    // not show this home screen again.
                    finish();

                    String appPackageName = getPackageName();
                    // The market: scheme opens the store app. If no activity can handle it, the
                    // web store page for the same package is opened instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });

        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Asks for confirmation before logging out. Unlike the forced dialogs this one is cancelable,
     * so back closes it without logging out.
     */
    private void logoutFromApp() {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(this, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_with_yes_no_button);
            mProgressDialog.setCancelable(true);
            TextView tvLogoutmessage = mProgressDialog.findViewById(R.id.tv_loading);
            tvLogoutmessage.setText("Are you sure you want to logout from Simplify NodeJS?");

            TextView tvNo = mProgressDialog.findViewById(R.id.tvNo);
            TextView tvYes = mProgressDialog.findViewById(R.id.tvYes);

            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                }
            });

            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clear local data and return to the login screen
                    mProgressDialog.dismiss();
                    deleteAllData();
                }
            });

        } catch (Exception ec) {
            CommonCustomLog.error(ec);

        }
    }

    /**
     * Builds one MenuVo per entry of side_menu_name, taking the icon and item id at the same
     * index. The icon and id arrays need at least as many entries as the names. A shorter one
     * throws an index error that this catch, which handles only Resources.NotFoundException, does
     * not cover.
     */
    private void setMenuList() {
        try {
            sideMenuList = new ArrayList<MenuVo>();
            List<String> menuName = Arrays.asList(getResources().getStringArray(R.array.side_menu_name));
            TypedArray iconList = getResources().obtainTypedArray(R.array.side_menu_icons_normal);
            int[] menuItemIds = getResources().getIntArray(R.array.menu_item_ids);

            for (int i = 0; i < menuName.size(); i++) {
                MenuVo menuVo = new MenuVo();
                menuVo.setFirstName(menuName.get(i));
                menuVo.setSecondName(menuName.get(i));
                menuVo.setMenuIconNormal(iconList.getDrawable(i));
                menuVo.setItemId(menuItemIds[i]);
                menuVo.setSelected(false);
                // Only index 0 starts selected, whichever screen setupOpenFragment opens later.
                if (i==0){
                    menuVo.setSelected(true);
                }
                sideMenuList.add(menuVo);
            }
            // recycle returns the TypedArray to the resource system. It must come after the last
            // getDrawable call in the loop.
            iconList.recycle();
        } catch (Resources.NotFoundException ex) {
            CommonCustomLog.error(ex);
        }

    }

    /**
     * setHasFixedSize lets the RecyclerView skip re-measuring itself when adapter contents change.
     * Passing this activity as the listener routes each tap to onItemClick.
     */
    private void setRecyclerView() {
        try {
            recyclerviewMenu.setHasFixedSize(true);
            LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
            recyclerviewMenu.setLayoutManager(mRecyclerViewLayoutManager);
            adapter = new MenuItemAdapter(this, sideMenuList, this);
            recyclerviewMenu.setAdapter(adapter);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Picks the first screen from the launch intent. A Type extra, in any letter case, marks a
     * notification launch; without one the dashboard opens.
     */
    private void setupOpenFragment() {
        boolean fromNotification = false;
        String typeKey = null;
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                // The key match ignores case, and the subject below is read with the key that
                // matched, so a key such as "type" opens the same screen as "Type".
                if (key.equalsIgnoreCase("Type")) {
                    fromNotification = true;
                    typeKey = key;
                    break;
                }
            }
        }
        if (fromNotification) {
            String subject = getIntent().getExtras().getString(typeKey);
            String cardSysId = getIntent().getExtras().getString("CARD_SYS_ID");
            String chapterSysId = getIntent().getExtras().getString("CHAPTER_SYS_ID");
            // Only a Type of exactly "Card" opens the card screen; any other value, or a null one,
            // opens the notification list. A missing or non-numeric CARD_SYS_ID or CHAPTER_SYS_ID
            // makes Long.parseLong throw. That exception reaches the catch in onCreate and skips
            // the drawer listener setup after this call.
            if (subject != null && subject.equals("Card")) {
                CardNotificationFullImageFragment fragment = new CardNotificationFullImageFragment();
                Bundle mBundle = new Bundle();
                mBundle.putLong("CARD_SYS_ID", Long.parseLong(cardSysId));
                mBundle.putLong("CHAPTER_SYS_ID", Long.parseLong(chapterSysId));
                fragment.setArguments(mBundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.homeFragmentContainer, fragment).commit();
            } else {
                NotificationFragment notificationFragment = new NotificationFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.homeFragmentContainer, notificationFragment).commit();
            }
        } else {
            gotoHome();
        }
    }

    /**
     * Fetches the version limits from Remote Config and, in the completion callback, chooses
     * between a forced update, an optional update or nothing.
     */
    private void setupRemoteConfig() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // A fetch made within 60 seconds of the last successful one is served from the cached
        // values instead of the network.
        long cacheExpiration = 60; // seconds

        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // activateFetched must run before the getters, because they read only
                            // activated values.
                            mFirebaseRemoteConfig.activateFetched();
                            String msg = mFirebaseRemoteConfig.getString("version_msg");
                            long newAppVersion;
                            long newMaxAppVersion;
                            // Both operands are fixed strings, so this test is false and the _pro
                            // keys are the ones read.
                            if ("release".equalsIgnoreCase("debug")) {
                                newAppVersion = mFirebaseRemoteConfig.getLong("android_min_ver_test");
                                newMaxAppVersion = mFirebaseRemoteConfig.getLong("android_max_ver_test");
                            } else {
                                newAppVersion = mFirebaseRemoteConfig.getLong("android_min_ver_pro");
                                newMaxAppVersion = mFirebaseRemoteConfig.getLong("android_max_ver_pro");
                            }

                            // 25 is the installed version code
                            if (25L < newAppVersion) {
                                // Example: a minimum of 26 forces the update. A minimum of 20 with
                                // a maximum of 27 shows the optional dialog. A minimum and maximum
                                // both at or below 25 show nothing.
                                forcelyUpdateVersion(msg);
                            } else if (25L < newMaxAppVersion) {
                                updateVersionDailogue(msg);
                            }
                        }
                    }
                });
    }

    /**
     * Does two separate jobs: an asynchronous token fetch, and an app status call sent at once,
     * without waiting for the token.
     */
    private void updateFcmToken() {
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new Instance ID token
                            fcmToken = task.getResult().getToken();
                            if (isNetworkAvailable(HomeActivity.this)) {
                                // The token is sent only when none is stored or the stored one
                                // differs, ignoring case. The stored copy changes only after a
                                // reply with code 0 in onResponseSuccess, so an unconfirmed token
                                // is sent again on the next onCreate.
                                if (userDataVo.getFcmToken() == null || !userDataVo.getFcmToken().equalsIgnoreCase(fcmToken)) {
                                    engine.updateUserFcmToken(HomeActivity.this, REQ_CODE_FCM_TOKEN, false, fcmToken);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the listener is registered, so usually before the token arrives. Its
        // reply carries REQ_CODE_UPDATE_VERSION.
        if (isNetworkAvailable(this)) {
            engine.updateAppStatus(this, REQ_CODE_UPDATE_VERSION, false, false);
        }
    }

    /**
     * Optional update prompt, shown when the installed version meets the minimum but is below the
     * maximum. Back can dismiss it.
     */
    private void updateVersionDailogue(String msg) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(this, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_with_title);
            mProgressDialog.setCancelable(true);

            TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
            tvHeader.setText("Update Available");

            TextView tvContent1 = mProgressDialog.findViewById(R.id.tvContent1);
            tvContent1.setText(msg);

            TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
            tvContent2.setText("Update Available");
            tvContent2.setVisibility(View.GONE);

            TextView btnPositive = mProgressDialog.findViewById(R.id.btnPositive);
            // The layout's positive slot is labelled Later and its negative slot Update Now, so
            // btnPositive is the dismiss path.
            btnPositive.setText("Later");
            TextView btnNegative = mProgressDialog.findViewById(R.id.btnNagative);
            btnNegative.setText("Update Now");

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Later stores today's formatted date through setRemoteConfig before closing
                    // the dialog.
                    mSharedPreference.setRemoteConfig(currentDate);
                    mProgressDialog.dismiss();

                }
            });

            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            mProgressDialog.show();
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Replaces whatever the container holds with a new DashboardFragment, without adding to the
     * back stack. Used for the default launch and for menu id 101.
     */
    public void gotoHome() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
    }

    public void intilizeAds(boolean isPremium) {
        // Hiding the layout first means a premium call also hides ads shown by an earlier
        // non-premium call.
        adsLayout.setVisibility(View.GONE);
        if (isPremium) {
            return;
        }
        adsLayout.setVisibility(View.VISIBLE);
        // The non-premium path shows the layout, loads the banner, and creates and loads a fresh
        // interstitial. mInterstitialAd is assigned only on this path.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Tells the user to log in again. The four-argument show makes the dialog non-cancelable, so
     * the only way out is OK, which clears all data through deleteAllData.
     */
    public void loginAgain() {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(this, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView tvLogoutmessage = mProgressDialog.findViewById(R.id.tv_loading);
            tvLogoutmessage.setText("Looking you are logging in other device.\nLogin again");

            TextView tvOk = mProgressDialog.findViewById(R.id.tv_ok);

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    deleteAllData();
                }
            });
        } catch (Exception ec) {
            CommonCustomLog.error(ec);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The superclass runs first, then resultfragment gets the same arguments. If that
            // field is null the call throws and the catch only logs it.
            super.onActivityResult(requestCode, resultCode, data);
            resultfragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ec) {
            CommonCustomLog.error(ec);
        }
    }

    /**
     * In full-screen video, back leaves full screen, forces portrait and opens the video list with
     * ChapterId 0. In any other state back goes only to homeBackListener.
     */
    @Override
    public void onBackPressed() {
        if (youTubePlayer != null && isYouTubePlayerFullScreen) {
            youTubePlayer.setFullscreen(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FragmentManager fragmentManager = getSupportFragmentManager();
            ChapterTopicVideoFragment mChapterTopicVideoFragment = new ChapterTopicVideoFragment();
            Bundle mBundle = new Bundle();
            mBundle.putLong("ChapterId", 0);
            mBundle.putString("ChapterName", "Videos");
            mChapterTopicVideoFragment.setArguments(mBundle);
            // This replacement is added to the back stack, as menu case 117 does for the same
            // fragment.
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mChapterTopicVideoFragment).addToBackStack(null).commit();
        } else {
            if (homeBackListener != null) {
                homeBackListener.onHomeBackClick();
            }
        }
    }

    /**
     * All three header views lead to the same place: the drawer closes and SettingFragment opens
     * in the container.
     */
    @OnClick({R.id.ivAccountImg, R.id.userName, R.id.tvEditProfile})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ivAccountImg:
                case R.id.userName:
                case R.id.tvEditProfile:
                    drawer.closeDrawer(Gravity.START);
                    SettingFragment settingFragment = new SettingFragment();
                    Bundle mBundle = new Bundle();
                    // Passes an empty Value argument; menu item 111 opens the same fragment with
                    // no arguments.
                    mBundle.putString("Value", "");
                    settingFragment.setArguments(mBundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.homeFragmentContainer, settingFragment).commit();
                    break;
            }
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }

    }

    /**
     * Timeouts are ignored: no message is shown and nothing is retried.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Steps depend on earlier ones: views are bound before any field use, the menu list
            // before the adapter, and the preference store before app_launched and getUserSysId.
            // Any exception is logged and ends setup at that point.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            callbackManager = CallbackManager.Factory.create();
            ButterKnife.bind(this);
            engine = new NetworkEngine(this);
            userDataVo = UserDataVo.first(UserDataVo.class);
            setMenuList();
            setRecyclerView();
            mSharedPreference = new CommonSharedPreference(this);
            // The rating prompt runs only until the server has confirmed a rating, which
            // onResponseSuccess records.
            if (!userDataVo.isAndroidRatingStatus()){
                app_launched();
            }
            userSysId = mSharedPreference.getUserSysId();
            userName.setText(userDataVo.getName());
            tvEditProfile.setText(getString(R.string.edit_profile));
            tvVersion.setText("Ver 3.4");
            // The image loads only for a non-empty avatar, after Util.getProperImageUrl turns it
            // into a full address.
            if (userDataVo.getAvatar() != null && userDataVo.getAvatar().length() > 0) {
                String url_image = Util.getProperImageUrl(userDataVo.getAvatar());
                Util.imageWithPicasso(ivAccountImg, url_image, getBaseContext(), ivAnimator, true, true,
                        getResources().getDrawable(R.drawable.no_image), 0);
            }

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            // Today's date, formatted as, for example, 05-Mar-2024 in an English locale; the month
            // abbreviation follows the default locale.
            currentDate = sdf.format(cal.getTime());

            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Both calls start asynchronous work. setupOpenFragment then commits the first screen
            // without waiting for either.
            setupRemoteConfig();
            updateFcmToken();
            setupOpenFragment();
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {

                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                public void onDrawerOpened(View drawerView) {
                    // Hides the soft keyboard each time the drawer finishes opening, so it does
                    // not cover the menu.
                    closeKeyboard(HomeActivity.this);
                }

                public void onDrawerClosed(View drawerView) {

                }

                public void onDrawerStateChanged(int newState) {

                }
            });
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lifecycle overrides only log, through CommonCustomLog.error, the same channel used
        // for exceptions.
        CommonCustomLog.error("HomeActivity", "onDestroy()");
    }

    /**
     * Closes the drawer and opens the screen for the tapped item's id. Every transaction except
     * case 117 replaces the container without a back stack entry.
     */
    @Override
    public void onItemClick(int position, MenuVo vo) {
        try {
            drawer.closeDrawer(Gravity.START);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // 113 is logout, which keeps the current selection
            if (vo.getItemId()!=113){
                adapter.unselectAllItem(position);
            }
            // Ids come from the menu_item_ids array read in setMenuList. An id with no case here
            // still closes the drawer and updates the selection, but keeps the current screen.
            switch (vo.getItemId()) {
                case 101:
                    gotoHome();
                    break;
                case 102:
                    ChapterFragment chapterFragment = new ChapterFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, chapterFragment).commit();
                    break;
                case 103:
                    FlashCardChapterFragment flashCardFragment = new FlashCardChapterFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, flashCardFragment).commit();
                    break;
                case 105:
                    TestTabsFragment testFragment = new TestTabsFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, testFragment).commit();
                    break;
                case 107:
                    TimeLineFragment timeLineFragment = new TimeLineFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, timeLineFragment).commit();
                    break;
                case 108:
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", 50);
                    FeedsTabsFragment feedFragment = new FeedsTabsFragment();
                    feedFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, feedFragment).commit();
                    break;
                case 111:
                    SettingFragment settingFragment = new SettingFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, settingFragment).commit();
                    break;
                case 110:
                    ContactUsFragment contactUsfragment = new ContactUsFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, contactUsfragment).commit();
                    break;
                case 113:
                    logoutFromApp();
                    break;
                case 109:
                    SubscriptionFragment fragment = new SubscriptionFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).commit();
                    break;
                case 115:
                    CloudWordFragment cloudWordFragment = new CloudWordFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cloudWordFragment).commit();
                    break;
                case 116:
                    QucikRevisionFragment qucikRevisionFragment = new QucikRevisionFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, qucikRevisionFragment).commit();
                    break;
                case 117:
                    ChapterTopicVideoFragment mChapterTopicVideoFragment = new ChapterTopicVideoFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("ChapterId", 0);
                    mBundle.putString("ChapterName", "Videos");
                    mChapterTopicVideoFragment.setArguments(mBundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mChapterTopicVideoFragment).addToBackStack(null).commit();
                    break;
                case 118:
                    CapsuleFragment capsulefragment = new CapsuleFragment();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, capsulefragment).commit();
                    break;
            }
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Volume keys always return true, even when no listener is set, so they are consumed
            // before the system adjusts volume while this screen has focus.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (keyUpDownChangeListener != null) {
                    keyUpDownChangeListener.inKeyDown(keyCode, event);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (keyUpDownChangeListener != null) {
                    keyUpDownChangeListener.inKeyUp(keyCode, event);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back closes an open drawer first; otherwise it goes to homeBackListener. The key
                // is consumed either way.
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    if (homeBackListener != null) {
                        homeBackListener.onHomeBackClick();
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonCustomLog.error("HomeActivity", "onPause()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Forwards directly to resultfragment, which must be set before any permission request
        // returns; this override has no try block.
        resultfragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        // A null response is ignored. Any other response is rebuilt as a JSONObject and mapped
        // onto CommonResponseVo by Gson, so text that is not a JSON object throws and is only
        // logged.
        if (response == null) {
            return;
        }
        try {
            Gson gSon = new Gson();
            JSONObject jsonObject = new JSONObject(response.toString());
            CommonResponseVo responseVo = gSon.fromJson(jsonObject.toString(), CommonResponseVo.class);
            switch (requestCode) {
                case REQ_CODE_FCM_TOKEN:
                    // Return code 0 is the only success value checked. Other codes leave the
                    // stored token unchanged.
                    if (responseVo.getReturnCode() == 0) {
                        userDataVo.setFcmToken(fcmToken);
                        userDataVo.save();
                    }
                    break;
                case REQ_CODE_UPDATE_RATING_STATUS:
                    if (responseVo.getReturnCode() == 0) {
                        // Saving the status stops onCreate from calling app_launched again. The
                        // store page then opened uses the fixed id com.solrivo rather than
                        // getPackageName. If no activity handles it, the exception is caught below
                        // and logged.
                        userDataVo.setAndroidRatingStatus(true);
                        userDataVo.save();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solrivo"));
                        startActivity(intent);
                    }
                    break;
            }

        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonCustomLog.error("HomeActivity", "onResume()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonCustomLog.error("HomeActivity", "onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonCustomLog.error("HomeActivity", "onStop()");
    }

    /**
     * Public hook that passes pos to adapter.unselectAllItem, the same call onItemClick makes for
     * a tapped item.
     */
    public void selectDrawerItem(int pos) {
        adapter.unselectAllItem(pos);
    }

    public void setDrawerAvatar(String avatar) {
        // Uses the given string as the image address as is, whereas onCreate first passes the
        // stored avatar through Util.getProperImageUrl.
        Util.imageWithPicasso(ivAccountImg, avatar, getBaseContext(), ivAnimator, true, true,
                getResources().getDrawable(R.drawable.no_image), 0);
    }

    public void app_launched() {
        // Once No thanks has set the flag, nothing is counted or shown again.
        if (mSharedPreference.getDontShowAgain()) {
            return;
        }

        // Increment launch counter
        long launch_count = mSharedPreference.getLaunchCount() + 1;
        mSharedPreference.setLaunchCount(launch_count);

        // Get date of first launch
        Long date_firstLaunch = mSharedPreference.getLastLaunchDate();
        // The stored time stays 0 until the first counted launch records the current time. Later
        // launches keep that first value.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            mSharedPreference.setLastLaunchDate(date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Example: the first launch at time T stores count 1, and the second stores count 2
            // with no prompt. The third launch shows the dialog only if now is at least T +
            // 259,200,000 ms; otherwise each later launch checks again.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog();
            }
        }
    }

    /**
     * Shows a three-button rating prompt that is cancelable by back. Each button decides whether
     * the prompt can appear on later launches.
     */
    public void showRateDialog() {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(this, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialogue_app_rating);
            mProgressDialog.setCancelable(true);
            TextView tvContent1 = mProgressDialog.findViewById(R.id.tvContent1);
            TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
            TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
            tvHeader.setText("Rate " + getString(R.string.app_name));
            tvContent1.setText("If you enjoy using " + getString(R.string.app_name) + ", ");
            tvContent2.setText("please take a moment to rate it.\nThanks for your support!");

            TextView btnPositive = mProgressDialog.findViewById(R.id.btn1);
            TextView btnNagative1 = mProgressDialog.findViewById(R.id.btn2);
            TextView btnNagative2 = mProgressDialog.findViewById(R.id.btn3);
            btnPositive.setText(getString(R.string.rate_now));
            btnNagative1.setText(getString(R.string.later));
            btnNagative2.setText(getString(R.string.no_thanks));
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    // Rate now does not open the store itself. The store opens from
                    // onResponseSuccess only after the server confirms the status with code 0.
                    engine.updateAppStatus(HomeActivity.this, REQ_CODE_UPDATE_RATING_STATUS, true, true);
                }
            });

            btnNagative1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Later only dismisses, so the counters stay past their thresholds and the
                    // prompt shows again on the next onCreate.
                    mProgressDialog.dismiss();

                }
            });

            btnNagative2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No thanks sets the flag that makes app_launched return at once, stopping
                    // both the counter and the prompt.
                    mSharedPreference.setDontShowAgain(true);
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    public void updateUserName() {
        // Reloads the first stored user row, replacing the cached userDataVo, then refreshes the
        // drawer name. The avatar is updated separately through setDrawerAvatar.
        userDataVo = UserDataVo.first(UserDataVo.class);
        userName.setText(userDataVo.getName());
    }

}
