/*
 * Shows one short-notes card from the local card history, draws its back side either as a
 * downloaded image or as HTML in a WebView, and offers bookmark, done, like, comment, note and
 * share actions. onAttach must run before onCreateView, because setup reads context and activity.
 * A bookmark or done click saves the new status to the local record, sends it to the server
 * through NetworkEngine and redraws the icons. A like click only sends the request. The reply
 * comes back in onResponseSuccess, which reads the shared pending fields updateStatusFor,
 * updateStatus and updatedCardVo to know which status to apply. Share downloads an image in a
 * background task, stores it in MediaStore and opens a send chooser; if storage permission is
 * still needed, onRequestPermissionsResult restarts that download.
 */
package com.solrivo.ui.today_learning;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.TLHistoryCardVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CommonResponseVo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public class TodayLearningShortNotesDetailFragment extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface {
    /**
     * Simple class name, passed to BaseFragment as "fragmentTag" in onCreate.
     */
    private final String TAG = TodayLearningShortNotesDetailFragment.class.getSimpleName();
    private View view;
    @BindView(R.id.tvQuickLearningTitle)
    protected TextView tvQuickLearningTitle;
    /**
     * Request code that the share click passes to the permission check, and that
     * onRequestPermissionsResult matches on.
     */
    public final int REQUEST_ID_MULTIPLE_PERMISSIONS = 101;
    private Context context;
    private HomeActivity activity;
    private NetworkEngine networkEngine;
    private FragmentManager fragmentManager;

    @BindView(R.id.tvNoCard)
    public TextView tvNoCard;
    @BindView(R.id.fullImageLayout)
    public RelativeLayout fullImageLayout;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.ivFullBookmark)
    AppCompatImageView ivFullBookmark;
    @BindView(R.id.ivFullShare)
    AppCompatImageView ivFullShare;
    @BindView(R.id.ivFullLike)
    AppCompatImageView ivFullLike;
    @BindView(R.id.ivFullNote)
    AppCompatImageView ivFullNote;
    @BindView(R.id.ivFullDone)
    AppCompatImageView ivFullDone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.animatorBack)
    ViewAnimator animatorBack;
    @BindView(R.id.ivCardBack)
    ImageView ivCardBack;
    @BindView(R.id.webviewDetails)
    protected WebView wvDetails;
    @BindView(R.id.wvDetailLayout)
    protected RelativeLayout wvDetailLayout;
    /**
     * Arguments read in onCreateView; chapterSysId comes from the loaded card and goes with every
     * status update.
     */
    private long todayLearningSysId, chapterSysId;
    private ArrayList<TLHistoryCardVo> kcVoArrayList;
    /**
     * cardVo is the card on screen; updatedCardVo is set to that same object before each status
     * update, so changes made through either name show in both.
     */
    private TLHistoryCardVo cardVo, updatedCardVo;
    private long cardSysId;
    /**
     * Request code for status updates; onResponseSuccess ignores replies with any other code.
     */
    private static final int UPDATE_CARD_STATUS = 106;
    /**
     * Describe the one pending server update: updateStatusFor is 50, 51 or 53 for done, bookmark
     * or like, and updateStatus is the new 0 or 1. Only one update is tracked, so a second click
     * before the reply replaces these values.
     */
    private int updateStatusFor = 0, updateStatus = 0;
    private Bitmap imageBitmap;

    public TodayLearningShortNotesDetailFragment() {
        // Required empty public constructor
    }

    /**
     * super.onCreate gets a new bundle holding only the tag, not savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view != null) {
            closeKeyboard(context);
            activity.homeBackListener = this;
            return view;
        }
        view = inflater.inflate(R.layout.fragment_today_learning_detail_quick_learning, container, false);
        // Any exception during setup is logged, and the view is returned with whatever state was
        // reached.
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);

            activity.resultfragment = this;
            activity.homeBackListener = this;

            activity.sendEvent("TodayLearning_Short_Notes_Detail");

            fragmentManager = activity.getSupportFragmentManager();

            kcVoArrayList = new ArrayList<>();
            networkEngine = new NetworkEngine(context);
            fullImageLayout.setVisibility(View.GONE);
            tvNoCard.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.today_learning));

            // Missing argument keys read as 0, so the query below then finds no card.
            todayLearningSysId = getArguments().getLong("TodayLearningSysId");
            cardSysId = getArguments().getLong("CARD_SYS_ID");

            // Loads matching rows for this learning id, category 22 and card id; the ids are
            // passed as strings for the query's placeholders.
            kcVoArrayList.addAll(TLHistoryCardVo.find(TLHistoryCardVo.class,
                    "TODAY_LEARNING_SYS_ID = ? AND CATEGORY_TYPE = ? AND CARD_SYS_ID = ?",
                    todayLearningSysId + "", "22", cardSysId + ""));
            // Takes the first row whose category is 22. When there is none, cardVo stays null and
            // the card layout stays hidden.
            for (TLHistoryCardVo Vo : kcVoArrayList) {
                if(Vo.getCategoryType() == 22){
                    cardVo = Vo;
                    break;
                }
            }
            // Status icons and the back side are drawn only when a card was found.
            if (cardVo != null) {
                chapterSysId = cardVo.getChapterSysId();
                tvQuickLearningTitle.setText(Html.fromHtml(cardVo.getCardTitle()));
                fullImageLayout.setVisibility(View.VISIBLE);
                setFullCardStack();
                setFullCardStatus();
            }

        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) this.context;
    }

    @Override
    public void onHomeBackClick() {
        closeKeyboard(context);
        fragmentManager.popBackStack();
    }

    /**
     * A non-blank back image name, trimmed and added to the fixed card-image base address, is
     * loaded through Util into ivCardBack inside animatorBack. An empty or null name uses the
     * card's back HTML in the WebView instead.
     */
    private void setFullCardStack() {
        try {
            if (cardVo.getCardBackImage() != null && cardVo.getCardBackImage().length() > 0) {
                animatorBack.setVisibility(View.VISIBLE);
                final String imageUrl = "http://cards.example/Media/CardImg/" + cardVo.getCardBackImage().trim();
                Util.imageWithPicasso(ivCardBack, imageUrl, context, animatorBack, true, true, context.getResources().getDrawable(R.drawable.default_image_card), context.getResources().getDrawable(R.drawable.soon), 0);
            } else {
                wvDetailLayout.setVisibility(View.VISIBLE);
                // The progress bar is hidden once the page finishes loading; returning true from
                // shouldOverrideUrlLoading stops links in the card HTML from opening inside the
                // WebView.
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
                // History, form data and cache are cleared so the WebView starts clean before the
                // card HTML is loaded.
                wvDetails.clearHistory();
                wvDetails.clearFormData();
                wvDetails.clearCache(true);
                wvDetails.getSettings().setJavaScriptEnabled(true);
                // A CSS block is put before the card HTML: images are limited to 60% of the width
                // and iframes to the full width with vertical margins.
                String style = "<style>img{display: inline;height: auto;max-width: 60%;}"
                        + "iframe {" + "display: block;" + "max-width:100%;"
                        + "margin-top:10px;margin-bottom:10px;}</style>";
                wvDetails.loadDataWithBaseURL(null, style + cardVo.getBackHTML(), "text/html", "UTF-8", null);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each icon gets the filled style (white tint on a filled primary circle) or the outlined
     * style (primary tint on a circle outline). Bookmark and like are filled only for status 1,
     * while done is filled for any status other than 0. Share shows only when the card allows
     * sharing.
     */
    private void setFullCardStatus() {
        ivFullBookmark.setVisibility(View.VISIBLE);
        ivFullDone.setVisibility(View.VISIBLE);
        ivFullNote.setVisibility(View.VISIBLE);
        if (cardVo.getBookmarkeStatus() == 1) {
            ivFullBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            ivFullBookmark.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_drawable));
        } else {
            ivFullBookmark.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
            ivFullBookmark.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_boundry));
        }

        if (cardVo.getDoneStatus() == 0) {
            ivFullDone.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
            ivFullDone.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_boundry));
        } else {
            ivFullDone.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            ivFullDone.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_drawable));
        }

        if (cardVo.getLikeStatus() == 1) {
            ivFullLike.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            ivFullLike.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_drawable));
        } else {
            ivFullLike.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
            ivFullLike.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_circle_boundry));
        }

        ivFullShare.setVisibility(View.GONE);
        if (cardVo.getIsShareEnabled()) {
            ivFullShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every bound click; it branches on the view id, and any exception is logged.
     */
    @OnClick({R.id.ivFullBookmark, R.id.ivFullComment, R.id.ivFullDone, R.id.ivFullNote, R.id.ivFullLike, R.id.ivDrawer, R.id.ivFullShare})
    public void onClick(View view) {
        try {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.ivDrawer:
                    activity.drawer.openDrawer(Gravity.START);
                    break;
                // Bookmark toggle: status 1 becomes 0, and any other value becomes 1.
                case R.id.ivFullBookmark:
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
                // Comment and note screens replace this fragment and are added to the back stack,
                // so going back returns to the cached view.
                case R.id.ivFullComment:
                    CardCommentFragment cardCommentFragment = new CardCommentFragment();
                    Bundle commentBundle = new Bundle();
                    commentBundle.putLong("CARD_SYS_ID", cardVo.getCardSysId());
                    commentBundle.putInt("CardType", 61);
                    cardCommentFragment.setArguments(commentBundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardCommentFragment).addToBackStack(null).commit();
                    break;
                case R.id.ivFullDone:
                    updatedCardVo = cardVo;
                    if (cardVo.getDoneStatus() == 1) {
                        updateStatusFor = 50;
                        updateStatus = 0;
                    } else {
                        updateStatusFor = 50;
                        updateStatus = 1;
                    }
                    updateCardDoneStatus();
                    break;
                // Like is not saved locally; its in-memory status changes only when the server
                // answers with return code 0.
                case R.id.ivFullLike:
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
                // If the permission is already granted the download starts now; otherwise
                // onRequestPermissionsResult starts it.
                case R.id.ivFullShare:
                    if (checkAndRequestPermissionsStorage(context, activity, REQUEST_ID_MULTIPLE_PERMISSIONS)) {
                        new DownloadImage().execute("http://cards.example/Media/CardImg/" + cardVo.getShareCardImage());
                    }
                    break;
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Sets and saves the bookmark locally before the request, then redraws. The saved value stays
     * as set whether the request is sent or not.
     */
    private void updateCardBookmarkStatus() {
        updatedCardVo.setBookmarkeStatus(updateStatus);
        updatedCardVo.save();
        updateCardStatus(updateStatusFor, updateStatus);
        setFullCardStatus();
    }

    /**
     * Same order as the bookmark update, applied to the done status.
     */
    private void updateCardDoneStatus() {
        updatedCardVo.setDoneStatus(updateStatus);
        updatedCardVo.save();
        updateCardStatus(updateStatusFor, updateStatus);
        setFullCardStatus();
    }

    /**
     * Without a network only a toast is shown and nothing is sent. The reply comes back to
     * onResponseSuccess under UPDATE_CARD_STATUS.
     */
    private void updateCardStatus(int updateFor, int updateStatus) {
        if (isNetworkAvailable(context)) {
            networkEngine.updateUserCardStatus(this, UPDATE_CARD_STATUS, false,
                    chapterSysId, cardVo.getCardSysId(), updateFor, updateStatus);
        } else {
            Util.showToast(context, "No Internet Connection");
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String errorString) {

    }

    /**
     * A null result is ignored. Otherwise the result is parsed as a JSONObject, which checks it is
     * a JSON object, and then mapped with Gson.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (result != null) {
            try {
                Gson mGson = new Gson();

                JSONObject jsonObject = new JSONObject(result.toString());
                String jsonString = jsonObject.toString();
                CommonResponseVo commonResponseVo = mGson.fromJson(jsonString, CommonResponseVo.class);

                if (requestCode == UPDATE_CARD_STATUS) {
                    // Return code 0 applies the pending status to the in-memory card, without
                    // saving, and redraws the icons. Code -6 calls activity.loginAgain(). Any
                    // other code shows the server message in a dialog.
                    if (commonResponseVo.getReturnCode() == 0) {
                        if (updateStatusFor == 50) {
                            updatedCardVo.setDoneStatus(updateStatus);
                        } else if (updateStatusFor == 51) {
                            updatedCardVo.setBookmarkeStatus(updateStatus);
                        } else if (updateStatusFor == 53) {
                            updatedCardVo.setLikeStatus(updateStatus);
                        }
                        setFullCardStatus();
                    } else if (commonResponseVo.getReturnCode() == -6) {
                        activity.loginAgain();
                    } else {
                        dialgueWithButton(context, commonResponseVo.getMsg());
                    }
                }

            } catch (Exception e) {
                CommonCustomLog.error(e);
            }
        }
    }

    /**
     * Inserts the bitmap into MediaStore and turns the returned string into the Uri that the share
     * intent attaches.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Simplify CCC", null);
        return Uri.parse(path);
    }

    /**
     * Downloads the share image on a background thread. Any failure returns null, and
     * onPostExecute then closes the progress dialog and tells the user to check the connection.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        /**
         * Only the first URL is used.
         */
        @Override
        protected Bitmap doInBackground(String... urls) {
            String imageURL = urls[0];
            Bitmap bitmap = null;
            try {
                // Download Image from URL
                InputStream input = new URL(imageURL).openStream();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Shows the progress dialog on the UI thread before the background download starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startProgressDialog(context, false);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                stopProgressDialog();
                dialgueWithButton(context, "Please check your internet connection and try again!");
                return;
            }
            imageBitmap = result;
            Uri imageUri = getImageUri(imageBitmap);
            Intent pIntent = new Intent();
            pIntent.setAction(Intent.ACTION_SEND);
            pIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            pIntent.setType("image/*");
            startActivity(Intent.createChooser(pIntent, "Share Flash Card with"));
            stopProgressDialog();
        }
    }

    /**
     * Checks the storage permission as it is now instead of reading grantResults. If it is denied,
     * a toast is shown; if it is granted, the share download starts, just as with a click.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "FlagUp Requires Access to Your Storage.", Toast.LENGTH_SHORT).show();
            } else {
                new DownloadImage().execute("http://cards.example/Media/CardImg/" + cardVo.getShareCardImage());
            }
        }
    }

    /**
     * Passes activity results on to the activity's callbackManager and logs any exception.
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
}
