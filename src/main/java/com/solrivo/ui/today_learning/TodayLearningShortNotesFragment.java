/*
 * Shows the latest stored learning card (its back image or HTML back, plus bookmark, done, like,
 * note, comment and share buttons) above a sliding panel that lists past sessions. onCreateView
 * fills the local lists from the database, then checkUserTodayLearning and
 * checkUserTodayLearningHistory ask NetworkEngine for fresh data, passing this fragment as the
 * callback. onResponseSuccess picks a branch by request id, replaces the stored rows, and redraws
 * either the card or the history adapter. Card actions change status fields on the shared cardVo
 * and send them to the server, with updateStatusFor and updateStatus holding the change until the
 * reply arrives. Sharing downloads the card image on a background thread, inserts it into the
 * media store and opens a chooser.
 */
package com.solrivo.ui.today_learning;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.TodayLearningHistoryAdapter;
import com.solrivo.adapter.TodayLearningHistoryInnerAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.customView.slidinguppanel.SlidingUpPanelLayout;
import com.solrivo.database.TLCardVo;
import com.solrivo.database.TLHistoryCardVo;
import com.solrivo.database.TodayLearningHistoryVo;
import com.solrivo.database.UserTodayLearningVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.TodayLearningHistoryRespVo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Serves three roles for other components: the history adapter's card click target, the home
 * activity's back handler, and the receiver of every NetworkEngine reply started here.
 */
public class TodayLearningShortNotesFragment extends BaseFragment implements TodayLearningHistoryInnerAdapter.OnTodayLearningCardClickListener,
        OnHomeBackListener, ParserCallbackInterface, ScrollEndListener {

    /**
     * Passed to the storage permission check in onClick and matched again in
     * onRequestPermissionsResult, so both places must use this same value.
     */
    public final int REQUEST_ID_MULTIPLE_PERMISSIONS = 101;
    private final String TAG = TodayLearningShortNotesFragment.class.getSimpleName();
    /**
     * Request ids handed to NetworkEngine and returned to onResponseSuccess to choose a branch.
     * updateCardStatus and updateQuizStatus both use UPDATE_CARD_STATUS, so their replies go
     * through the same branch.
     */
    private static final int GET_TODAY_LEARNING_HISTORY = 112, GET_TODAY_LEARNING = 104, UPDATE_CARD_STATUS = 106;
    /**
     * Inflated root kept after the view is torn down; onCreateView returns it again instead of
     * inflating, so the first-time setup runs only once per instance.
     */
    private View view;
    private HomeActivity activity;
    private Context context;
    private FragmentManager fragmentManager;
    @BindView(R.id.fullImageLayout)
    public RelativeLayout fullImageLayout;
    @BindView(R.id.webview)
    protected WebView webview;
    @BindView(R.id.webviewDetails)
    protected WebView wvDetails;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.ivCardBack)
    ImageView ivCardBack;
    @BindView(R.id.animatorBack)
    ViewAnimator animatorBack;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.ivFullLike)
    AppCompatImageView ivFullLike;
    @BindView(R.id.ivFullBookmark)
    AppCompatImageView ivFullBookmark;
    @BindView(R.id.ivFullNote)
    AppCompatImageView ivFullNote;
    @BindView(R.id.ivFullShare)
    AppCompatImageView ivFullShare;
    @BindView(R.id.ivFullDone)
    AppCompatImageView ivFullDone;
    @BindView(R.id.tvNoCard)
    public TextView tvNoCard;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    @BindView(R.id.tvSlideUpDown)
    TextView tvSlideUpDown;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.wvDetailLayout)
    protected RelativeLayout wvDetailLayout;
    @BindView(R.id.cardDetailLayout)
    protected RelativeLayout cardDetailLayout;
    @BindView(R.id.tvQuickLearningTitle)
    protected TextView tvQuickLearningTitle;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;
    @BindView(R.id.ivUpdArrow)
    ImageView ivUpdArrow;
    /**
     * Cards for the current session. addDummyData puts in a single placeholder, and
     * setUserTodayLearningData clears it and refills the list from stored rows.
     */
    private ArrayList<TLCardVo> kcVoArrayList;
    /**
     * The history adapter holds this same list object, so it is always cleared and refilled in
     * place rather than reassigned. A new list would leave the adapter showing the old one.
     */
    private ArrayList<TodayLearningHistoryVo> todayLearnigHistroyList;
    /**
     * cardVo is the card on screen. During a status change, updatedCardVo points to the same
     * object, so the server reply updates the card being displayed.
     */
    private TLCardVo cardVo, updatedCardVo;
    private TodayLearningHistoryAdapter todayLearningHistoryAdapter;
    private CommonSharedPreference commonSharedPreference;
    private UserTodayLearningVo userTodayLearningVo;
    private com.solrivo.async.NetworkEngine networkEngine;
    /**
     * updateStatusFor holds the flag code of the last tapped action and updateStatus its new
     * value, 0 or 1. onResponseSuccess reads both when the reply arrives, so a second tap before
     * then replaces what the first reply will apply.
     */
    private int updateStatusFor = 0, updateStatus = 0;
    /**
     * Session id taken from the stored record; it is sent with quiz status updates.
     */
    private int todayLearningSysId;
    /**
     * Chapter of the shown card, sent with every card status update; it stays 0 until a stored
     * card has been loaded.
     */
    private long chapterSysId;
    /**
     * Last downloaded share image, set in DownloadImage.onPostExecute before it is inserted into
     * the media store.
     */
    private Bitmap imageBitmap;

    /**
     * Returns a new fragment with no arguments set.
     */
    public static TodayLearningShortNotesFragment newInstance(int chapterSysId) {
        TodayLearningShortNotesFragment fragment = new TodayLearningShortNotesFragment();
        return fragment;
    }

    /**
     * Adds one placeholder card (id 0, app name as title) so kcVoArrayList is not empty before
     * stored data loads. setUserTodayLearningData clears it when real cards arrive.
     */
    private void addDummyData() {
        TLCardVo kcVo = new TLCardVo();
        kcVo.setCardSysId(0);
        kcVo.setCardType("Learning Card");
        kcVo.setCardTitle(context.getResources().getString(R.string.app_name));
        kcVoArrayList.add(kcVo);
    }

    /**
     * If a session record is stored, it is shown at once, and a refresh is requested only when it
     * is stale or the refresh flag is set. With no stored record, the request is made with its
     * third argument true instead of false, and only a toast appears when offline.
     */
    private void checkUserTodayLearning() {

        userTodayLearningVo = UserTodayLearningVo.first(UserTodayLearningVo.class);
        if (userTodayLearningVo != null) {
            setUserTodayLearningData();
            // Example: a last refresh 5 minutes ago gives 5, which passes the check. At exactly 2
            // minutes no request is made unless the flag set by a done update is on.
            long minutes = Util.getTimeDifferenceInMinWithMillis(commonSharedPreference.getLastTLRefreshDate());
            if (minutes > 2 || commonSharedPreference.getTodayLearningRefersh()) {
                networkEngine.createAndGetTodayLearning(this, GET_TODAY_LEARNING, false);
            }
        } else {
            if (isNetworkAvailable(context)) {
                networkEngine.createAndGetTodayLearning(this, GET_TODAY_LEARNING, true);
            } else {
                Util.showToast(context, "No Internet Connection");
            }
        }
    }

    /**
     * How the request is made depends on cached history. With cached rows, the empty label is
     * hidden and the refresh is skipped silently when offline. With none, the label stays visible,
     * a toast appears offline, and the request uses true. Page 0 is always requested.
     */
    private void checkUserTodayLearningHistory() {

        if (todayLearnigHistroyList.size() > 0) {
            tvNoHistory.setVisibility(View.GONE);
            if (!isNetworkAvailable(context)) return;
            networkEngine.getTodayLearningHistory(this, GET_TODAY_LEARNING_HISTORY, false, 0);
        } else {
            tvNoHistory.setVisibility(View.VISIBLE);
            if (!isNetworkAvailable(context)) {
                Util.showToast(context, "No Internet Connection");
                return;
            }
            networkEngine.getTodayLearningHistory(this, GET_TODAY_LEARNING_HISTORY, true, 0);
        }
    }

    /**
     * Draws the back of cardVo. A non-empty back image name is trimmed, joined to the fixed media
     * path and loaded into ivCardBack, with default and placeholder drawables. Otherwise the back
     * HTML goes into the details WebView. Only Resources.NotFoundException is caught here; other
     * exceptions reach setUserTodayLearningData, which logs them.
     */
    private void setFullCardStack() {
        try {
            if (cardVo.getCardBackImage() != null && cardVo.getCardBackImage().length() > 0) {
                animatorBack.setVisibility(View.VISIBLE);
                String backImageUrl = "http://media.example/studio/Media/CardImg/" + cardVo.getCardBackImage().trim();
                CommonCustomLog.error("backImageUrl", backImageUrl);
                Util.imageWithPicasso(ivCardBack, backImageUrl, context
                        , animatorBack, true, true, context.getResources().getDrawable(R.drawable.default_image_card), context.getResources().getDrawable(R.drawable.soon), 0);
            } else {
                wvDetailLayout.setVisibility(View.VISIBLE);
                // Hides the progress bar once the page has loaded. Returning true from
                // shouldOverrideUrlLoading keeps link taps inside the card from navigating the
                // WebView away.
                wvDetails.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return true;

                    }
                });

                // Clearing history, form data and cache before each load stops content from a
                // previously shown card from being reused.
                wvDetails.clearHistory();
                wvDetails.clearFormData();
                wvDetails.clearCache(true);
                WebSettings settings = wvDetails.getSettings();
                settings.setJavaScriptEnabled(true);
                // The CSS put before the card HTML limits images to 60% width and iframes to full
                // width, so embedded media fit the view. The base URL is null, so relative links
                // in the HTML have nothing to resolve against.
                String text = "<style>img{display: inline;height: auto;max-width: 60%;}iframe {display: block;max-width:100%;margin-top:10px;margin-bottom:10px;}</style>" + cardVo.getBackHTML();
                wvDetails.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the bookmark, done and like buttons from cardVo's status fields: an active state gets a
     * white tint on a filled circle, an inactive one the primary colour on an outlined circle.
     * Bookmark and like are active only when exactly 1, while done is active for any nonzero
     * value. Share is hidden unless the card has sharing enabled. Runs after every local or server
     * status change.
     */
    private void setFullCardStatus() {
        ivFullBookmark.setVisibility(View.VISIBLE);
        ivFullDone.setVisibility(View.VISIBLE);
        ivFullNote.setVisibility(View.VISIBLE);
        if (cardVo.getBookmarkeStatus() == 1) {
            ivFullBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
            ivFullBookmark.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_drawable));
        } else {
            ivFullBookmark.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            ivFullBookmark.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_boundry));
        }
        if (cardVo.getDoneStatus() == 0) {
            ivFullDone.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            ivFullDone.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_boundry));
        } else {
            ivFullDone.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
            ivFullDone.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_drawable));
        }
        if (cardVo.getLikeStatus() == 1) {
            ivFullLike.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
            ivFullLike.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_drawable));
        } else {
            ivFullLike.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            ivFullLike.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_boundry));
        }
        ivFullShare.setVisibility(View.GONE);

        if (cardVo.getIsShareEnabled()) {
            ivFullShare.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Connects the history RecyclerView to todayLearnigHistroyList, with this fragment as both
     * card click listener and scroll end listener. It must run before
     * checkUserTodayLearningHistory, whose reply calls notifyDataSetChanged on this adapter.
     */
    private void setTodayLearningHistory() {

        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        todayLearningHistoryAdapter = new TodayLearningHistoryAdapter(context, todayLearnigHistroyList, TodayLearningShortNotesFragment.this, GET_TODAY_LEARNING_HISTORY, this);
        rvHistory.setAdapter(todayLearningHistoryAdapter);
    }

    /**
     * Rebuilds kcVoArrayList from stored cards whose CATEGORY_TYPE column equals "22" and shows
     * the first one as the current card: title, chapter, back and button states. When no rows
     * match, the previous cardVo and its views stay as they were. Any exception is logged, which
     * can leave the screen partly updated.
     */
    private void setUserTodayLearningData() {

        try {
            todayLearningSysId = userTodayLearningVo.getTodayLearningSysId();
            kcVoArrayList.clear();
            tvNoCard.setVisibility(View.GONE);
            kcVoArrayList.addAll(TLCardVo.find(TLCardVo.class, "CATEGORY_TYPE = ?", "22"));

            if (kcVoArrayList.size() > 0) {
                cardVo = kcVoArrayList.get(0);
                // The title may contain markup, so it is rendered through Html.fromHtml.
                tvQuickLearningTitle.setText(Html.fromHtml(cardVo.getCardTitle()));
                chapterSysId = cardVo.getChapterSysId();
                fullImageLayout.setVisibility(View.VISIBLE);
                setFullCardStack();
                setFullCardStatus();
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }

    }

    /**
     * Saves the bookmark change to the database first, then sends it and redraws, so the button
     * changes at once even when offline. A successful reply sets the same value again.
     */
    private void updateCardBookmarkStatus() {
        updatedCardVo.setBookmarkeStatus(updateStatus);
        updatedCardVo.save();
        updateCardStatus(updateStatusFor, updateStatus);
        setFullCardStatus();
    }

    /**
     * Same order as the bookmark update, applied to done status.
     */
    private void updateCardDoneStatus() {
        updatedCardVo.setDoneStatus(updateStatus);
        updatedCardVo.save();
        updateCardStatus(updateStatusFor, updateStatus);
        setFullCardStatus();
    }

    /**
     * Sends one flag change for cardVo within chapterSysId. When offline, only a toast is shown
     * and nothing is queued, so a locally saved bookmark or done change stays unsent.
     */
    private void updateCardStatus(int flagId, int flagType) {
        if (isNetworkAvailable(context)) {
            networkEngine.updateUserCardStatus(this, UPDATE_CARD_STATUS, false
                    , chapterSysId, cardVo.getCardSysId(), flagId, flagType);
        } else {
            Util.showToast(context, "No Internet Connection");
        }
    }

    /**
     * Quiz form of the status call. It sends the session id and the fixed trailing arguments 0, ""
     * and false, with true as the third argument, and also replies under UPDATE_CARD_STATUS.
     */
    private void updateQuizStatus(int flagId, int flagType) {
        if (isNetworkAvailable(context)) {
            networkEngine.updateQuizStatus(this, UPDATE_CARD_STATUS,
                    true, cardVo.getCardSysId(), flagId, flagType, todayLearningSysId, 0, "", false);
        } else {
            Util.showToast(context, "No Internet Connection");
        }
    }

    /**
     * Inserts the bitmap into the device media store with MediaStore.Images.Media.insertImage and
     * returns the resulting content Uri for the share intent.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Simplify CCC", null);
        return Uri.parse(path);
    }

    /**
     * Runs the share image download on a background thread while a progress dialog shows. Back on
     * the main thread, a null result produces an error dialog; otherwise the image is stored and
     * offered through a share chooser.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String imageURL = urls[0];
            Bitmap bitmap = null;
            try {
                // Download Image from URL
                InputStream input = new java.net.URL(imageURL).openStream();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startProgressDialog(context, false);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            imageBitmap = result;
            // Null covers both a failed request and data BitmapFactory could not decode. The
            // progress dialog is stopped before the message appears so the two do not overlap.
            if (imageBitmap == null) {
                stopProgressDialog();
                dialgueWithButton(context, "Please check your internet connection and try again!");
                return;
            }
            Uri uri = getImageUri(imageBitmap);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            startActivity(Intent.createChooser(share, "Share Flash Card with"));
            stopProgressDialog();
        }
    }

    /**
     * Forwards every activity result to the activity's callbackManager; a failure there is only
     * logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            activity.callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Keeps the context and casts it to HomeActivity, so attaching to any other activity throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) this.context;
    }

    /**
     * One handler for the drawer button and all the card action buttons, dispatched by view id.
     * Any exception, such as a null cardVo when no card was loaded, is logged instead of crashing.
     */
    @OnClick({R.id.ivDrawer, R.id.ivFullBookmark, R.id.ivFullComment, R.id.ivFullDone, R.id.ivFullLike, R.id.ivFullNote, R.id.ivFullShare})
    public void onClick(View view) {
        try {
            int id = view.getId();
            switch (id) {
                case R.id.ivDrawer:
                    activity.drawer.openDrawer(Gravity.START);
                    break;
                case R.id.ivFullBookmark:
                    // A bookmark value of 1 becomes 0, and any other value becomes 1; the flag
                    // code is 51 in both cases.
                    updatedCardVo = cardVo;
                    if (cardVo.getBookmarkeStatus() == 1) {
                        updateStatusFor = 51;
                        updateStatus = 0;
                    } else {
                        updateStatusFor = 51;
                        updateStatus = 1;
                    }
                    updateCardBookmarkStatus();
                    break;
                case R.id.ivFullComment:
                    // The comment and note screens receive the card id and a fixed CardType,
                    // replace this fragment in the home container and go on the back stack.
                    // Pressing back returns here, and onCreateView then reuses the kept view.
                    CardCommentFragment cardCommentFragment = new CardCommentFragment();
                    Bundle cmtBundle = new Bundle();
                    cmtBundle.putLong("CARD_SYS_ID", cardVo.getCardSysId());
                    cmtBundle.putInt("CardType", 61);
                    cardCommentFragment.setArguments(cmtBundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardCommentFragment).addToBackStack(null).commit();
                    break;
                case R.id.ivFullDone:
                    updatedCardVo = cardVo;
                    // Done toggles only when the value is exactly 1, while setFullCardStatus
                    // displays any nonzero value as done.
                    if (cardVo.getDoneStatus() == 1) {
                        updateStatusFor = 50;
                        updateStatus = 0;
                    } else {
                        updateStatusFor = 50;
                        updateStatus = 1;
                    }
                    updateCardDoneStatus();

                    break;
                case R.id.ivFullLike:
                    // Like goes straight to the server with no local write, so its icon changes
                    // only when onResponseSuccess sees success.
                    updatedCardVo = cardVo;
                    if (cardVo.getLikeStatus() == 1) {
                        updateStatusFor = 53;
                        updateStatus = 0;
                        updateCardStatus(updateStatusFor, 0);

                    } else {
                        updateStatusFor = 53;
                        updateStatus = 1;
                        updateCardStatus(updateStatusFor, 1);
                    }
                    break;
                case R.id.ivFullNote:
                    CardMyNoteFragment cardMyNoteFragment = new CardMyNoteFragment();
                    Bundle noteBundle = new Bundle();
                    noteBundle.putLong("CARD_SYS_ID", cardVo.getCardSysId());
                    noteBundle.putInt("CardType", 61);
                    cardMyNoteFragment.setArguments(noteBundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardMyNoteFragment).addToBackStack(null).commit();
                    break;
                case R.id.ivFullShare:

                    // Starts the download only when the permission check returns true.
                    // onRequestPermissionsResult starts the same download under
                    // REQUEST_ID_MULTIPLE_PERMISSIONS.
                    if (checkAndRequestPermissionsStorage(context, activity, REQUEST_ID_MULTIPLE_PERMISSIONS)) {
                        new TodayLearningShortNotesFragment.DownloadImage().execute("http://media.example/studio/Media/CardImg/" + cardVo.getShareCardImage());
                    }
                    break;

            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Timeouts are ignored: no retry and no message follow.
     */
    @Override
    public void onConnectionTimeout(int requestId, String message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the saved state is replaced by a bundle carrying only the fragment tag
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    /**
     * When returning from the back stack, the kept view is reused: this fragment registers again
     * as the activity's result fragment and back listener, refreshes the adapter and reruns both
     * network checks. On first creation it inflates and binds the views, builds the lists and
     * engine, sets initial visibility, then loads the card and the history.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            closeKeyboard(context);
            activity.resultfragment = this;
            activity.homeBackListener = this;
            // The adapter exists because view is non-null only after the first pass created it.
            todayLearningHistoryAdapter.notifyDataSetChanged();
            checkUserTodayLearning();
            checkUserTodayLearningHistory();
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_today_learning_short_notes, container, false);
        }
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity.resultfragment = this;
            activity.homeBackListener = this;
            activity.sendEvent("TodayLearning_Short_Notes");
            fragmentManager = activity.getSupportFragmentManager();
            kcVoArrayList = new ArrayList<>();
            addDummyData();
            commonSharedPreference = new CommonSharedPreference(context);
            todayLearnigHistroyList = new ArrayList<>();
            // Cached history from the database appears immediately, and its size decides how
            // checkUserTodayLearningHistory makes its request.
            todayLearnigHistroyList.addAll(TodayLearningHistoryVo.listAll(TodayLearningHistoryVo.class));
            networkEngine = new NetworkEngine(context);

            // The card layout stays hidden until setUserTodayLearningData finds a stored card. The
            // history label starts visible and is hidden once rows exist.
            fullImageLayout.setVisibility(View.GONE);
            tvNoCard.setVisibility(View.GONE);
            tvNoHistory.setVisibility(View.VISIBLE);
            cardDetailLayout.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.today_learning));
            // setTodayLearningHistory has to create the adapter before the history request below,
            // because that reply updates the adapter.
            checkUserTodayLearning();
            setTodayLearningHistory();
            checkUserTodayLearningHistory();

            // Keeps the arrow and hint text in step with the panel. Collapsed shows the arrow
            // unrotated with the slide-up hint; expanded rotates it 180 degrees about X and shows
            // the slide-down hint. Other panel states leave both unchanged.
            mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        ivUpdArrow.setRotationX(0);
                        tvSlideUpDown.setText(context.getString(R.string.slide_up_for_history));
                    } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        ivUpdArrow.setRotationX(180);
                        tvSlideUpDown.setText(context.getString(R.string.slide_down_for_history));
                    }
                }
            });
            // Tapping the faded area over the main content collapses the panel.
            mLayout.setFadeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back first closes the card detail layout and shows the full card again; only when that
     * layout is already hidden does back leave for the home screen.
     */
    @Override
    public void onHomeBackClick() {
        closeKeyboard(context);
        if (cardDetailLayout.getVisibility() == View.VISIBLE) {
            cardDetailLayout.setVisibility(View.GONE);
            fullImageLayout.setVisibility(View.VISIBLE);
        } else {
            activity.gotoHome();
        }
    }

    /**
     * Checks the permission again instead of reading grantResults. If write access is still
     * missing, a toast explains it; otherwise the share download held back in onClick starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "FlagUp Requires Access to Your Storage.",
                            Toast.LENGTH_SHORT).show();

                } else {
                    new TodayLearningShortNotesFragment.DownloadImage().execute("http://media.example/studio/Media/CardImg/" + cardVo.getShareCardImage());
                }
                break;
        }
    }

    /**
     * Parses each reply into a JSONObject and the common response object, then branches by request
     * id. Return code 0 means success and -6 sends the user to log in again. Null responses are
     * ignored, and parse errors are logged by the outer catch.
     */
    @Override
    public void onResponseSuccess(int requestId, Object response) {

        if (response != null) {
            try {
                Gson gson = new Gson();
                JSONObject resp = new JSONObject(response.toString());
                CommonResponseVo vo = gson.fromJson(resp.toString(), CommonResponseVo.class);

                switch (requestId) {
                    case GET_TODAY_LEARNING:
                        if (vo.getReturnCode() == 0) {
                            // A missing "response" key throws JSONException, which the outer catch
                            // logs.
                            JSONObject objectResponse = resp.getJSONObject("response");
                            if (objectResponse != null) {
                                userTodayLearningVo = gson.fromJson(objectResponse.toString(), UserTodayLearningVo.class);
                                // Stored session and card rows are replaced only when the reply
                                // has at least one card. An empty reply keeps them in the database
                                // but clears the in-memory list and shows the no-card label.
                                if (userTodayLearningVo.getCards() != null && userTodayLearningVo.getCards().size() > 0) {
                                    UserTodayLearningVo.deleteAll(UserTodayLearningVo.class);
                                    userTodayLearningVo.save();
                                    if (userTodayLearningVo.getCards().size() > 0) {
                                        TLCardVo.deleteAll(TLCardVo.class);
                                        for (TLCardVo cardBean : userTodayLearningVo.getCards()) {
                                            cardBean.save();
                                        }
                                    }
                                    // Records the refresh time that the 2-minute check in
                                    // checkUserTodayLearning compares against.
                                    commonSharedPreference.setLastTLRefreshDate(Util.getDateInMillis(0));
                                    setUserTodayLearningData();
                                } else {
                                    tvNoCard.setVisibility(View.VISIBLE);
                                    kcVoArrayList.clear();
                                }
                            } else {
                                dialgueWithButton(context, "No detail found.");
                            }
                        } else if (vo.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            tvNoCard.setVisibility(View.VISIBLE);
                            kcVoArrayList.clear();
                            dialgueWithButton(context, vo.getMsg());
                        }
                        break;

                    case UPDATE_CARD_STATUS:
                        // 50: done, 51: bookmark, 53: like
                        if (vo.getReturnCode() == 0) {
                            // A successful done update also sets the refresh flag, so the next
                            // checkUserTodayLearning fetches the session again whatever its age.
                            if (updateStatusFor == 50) {
                                commonSharedPreference.setTodayLearningRefersh(true);
                                updatedCardVo.setDoneStatus(updateStatus);
                            } else if (updateStatusFor == 51) {
                                updatedCardVo.setBookmarkeStatus(updateStatus);
                            } else if (updateStatusFor == 53) {
                                updatedCardVo.setLikeStatus(updateStatus);
                            }
                            setFullCardStatus();
                        } else if (vo.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            dialgueWithButton(context, vo.getMsg());
                        }
                        break;
                    case GET_TODAY_LEARNING_HISTORY:
                        if (vo.getReturnCode() == 0) {
                            JSONObject objectResponse = resp.getJSONObject("response");
                            if (objectResponse != null) {
                                // Both history tables are cleared before the reply is parsed, so a
                                // reply with an empty list leaves the database empty while the
                                // screen shows the no-history label.
                                TodayLearningHistoryVo.deleteAll(TodayLearningHistoryVo.class);
                                TLHistoryCardVo.deleteAll(TLHistoryCardVo.class);

                                TodayLearningHistoryRespVo historyRespVo = gson.fromJson(objectResponse.toString(), TodayLearningHistoryRespVo.class);
                                if (historyRespVo.getTodayLearning().size() > 0) {
                                    for (TodayLearningHistoryVo revisionVo : historyRespVo.getTodayLearning()) {
                                        // Sessions without cards are not saved. Each saved card
                                        // gets its session's id, so every card row links back to
                                        // its session.
                                        if (revisionVo.getCards() != null && revisionVo.getCards().size() > 0) {
                                            revisionVo.save();
                                            for (TLHistoryCardVo cardBean : revisionVo.getCards()) {
                                                cardBean.setTodayLearningSysId(revisionVo.getTodayLearningSysId());
                                                cardBean.save();
                                            }
                                        }
                                    }
                                    tvNoHistory.setVisibility(View.GONE);
                                    todayLearnigHistroyList.clear();
                                    // Reloaded from the database rather than taken from the reply,
                                    // so the list holds only the sessions that were saved.
                                    todayLearnigHistroyList.addAll(TodayLearningHistoryVo.listAll(TodayLearningHistoryVo.class));
                                    todayLearningHistoryAdapter.notifyDataSetChanged();
                                } else {
                                    tvNoHistory.setVisibility(View.VISIBLE);
                                    todayLearnigHistroyList.clear();
                                    todayLearningHistoryAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if (vo.getReturnCode() == -6) {
                            // Any other failure code for history is ignored, with no message to
                            // the user.
                            activity.loginAgain();
                        }
                        break;
                }
            } catch (Exception e) {
                CommonCustomLog.error(e);
            }
        }
    }

    /**
     * Cards with category type 22 open the short-notes detail screen with the session id, card id
     * and history position. All other cards open the general detail screen with only the session
     * id and position. Both replace this fragment and are added to the back stack.
     */
    @Override
    public void onTodayLearningCardClick(TodayLearningHistoryVo todayLearningHistoryVo, TLHistoryCardVo cardVo, int historyPosition, int clickPosition) {

        try {
            androidx.fragment.app.FragmentTransaction transaction = null;
            if (cardVo.getCategoryType() == 22) {
                TodayLearningShortNotesDetailFragment todayLearningShortNotesDetailFragment = new TodayLearningShortNotesDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("TodayLearningSysId", todayLearningHistoryVo.getTodayLearningSysId());
                bundle.putLong("CARD_SYS_ID", cardVo.getCardSysId());
                bundle.putInt("Position", historyPosition);
                todayLearningShortNotesDetailFragment.setArguments(bundle);
                transaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, todayLearningShortNotesDetailFragment).addToBackStack(null);
            } else {
                TodayLearningDetailFragment todayLearningDetailFragment = new TodayLearningDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("TodayLearningSysId", todayLearningHistoryVo.getTodayLearningSysId());
                bundle.putInt("Position", historyPosition);
                todayLearningDetailFragment.setArguments(bundle);
                transaction = fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, todayLearningDetailFragment).addToBackStack(null);
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroll end from the history adapter is ignored, so further pages are never fetched; every
     * history request in this class asks for page 0.
     */
    @Override
    public void scrollEnd(int position, int requestCode) {

    }
}
