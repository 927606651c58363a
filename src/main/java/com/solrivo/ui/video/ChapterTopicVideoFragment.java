/*
 * Lists videos for a chapter and topic from the server and plays a tapped one in an embedded
 * YouTube player. The user can set the video's done, like and bookmark state, read its comments or
 * open its chapter's notes. Every server call goes through one NetworkEngine with a request code,
 * and every reply comes back through onResponseSuccess, which branches on that code. onVideoClick
 * sets currentVideo, which the status, comment and note actions then read, and creates the player
 * on the first tap; the player itself arrives later in onInitializationSuccess. The filter
 * checkboxes are only a draft until doneFilter copies them into the status flags and reloads the
 * list.
 */
package com.solrivo.ui.video;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.ChapterVideoAdapter;
import com.solrivo.adapter.CommentsAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.ui.kc.ChapterNotesFragment;
import com.solrivo.vo.CommentsVo;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.VideoVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The videos of a chapter (all chapters for ChapterId 0), with the FAQ screen's filter panel. A
 * tap plays the video in the player and counts a view; done, like and bookmark change the playing
 * video's state; comment lists its comments; note opens the chapter's notes.
 */
public class ChapterTopicVideoFragment extends BaseFragment implements ChapterVideoAdapter.OnVideoClickListener,
        YouTubePlayer.OnInitializedListener, OnHomeBackListener, ParserCallbackInterface {

    /**
     * Each reply is routed by these codes in onResponseSuccess; a REQ_CODE_VIEW success needs no
     * handling, and its server errors show nothing.
     */
    private static final int REQ_CODE_VIDEOS = 145, REQ_CODE_VIEW = 146, REQ_CODE_STATUS = 147, REQ_CODE_COMMENTS = 148;
    /** Status codes of UpdateUserVideoStatus, as the card screens use them. */
    private static final int STATUS_DONE = 50, STATUS_BOOKMARK = 51, STATUS_LIKE = 53;
    private static final String YOUTUBE_API_KEY = "YOUTUBE_API_KEY_PLACEHOLDER";
    private final String TAG = ChapterTopicVideoFragment.class.getSimpleName();

    @BindView(R.id.rvVideo)
    RecyclerView rvCards;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivDone)
    ImageView ivDone;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.ivBookmark)
    ImageView ivBookmark;
    @BindView(R.id.btnOptions)
    LinearLayout btnOptions;
    @BindView(R.id.cbBookmark)
    CheckBox cbBookmark;
    @BindView(R.id.cbDone)
    CheckBox cbDone;
    @BindView(R.id.cbNoneBookmark)
    CheckBox cbNoneBookmark;
    @BindView(R.id.cbNoneDone)
    CheckBox cbNoneDone;
    @BindView(R.id.cbAllCard)
    CheckBox cbAllCard;
    @BindView(R.id.videosFilterLayout)
    RelativeLayout filterLayout;
    @BindView(R.id.ivOption1)
    ImageView ivOption1;
    /**
     * Container that onVideoClick places the YouTubePlayerSupportFragment into.
     */
    @BindView(R.id.youtube_fragment)
    FrameLayout youtubefragment;
    /**
     * Hidden while the player is in fullscreen, shown again when it leaves.
     */
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    private Context context;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    private NetworkEngine engine;
    private long chapterId;
    /**
     * Sent with chapterId when listing videos; 0 when the argument is absent.
     */
    private long topicId;
    private String chapterName;
    private List<VideoVo> videoList;
    private ChapterVideoAdapter adapter;
    /** The video in the player; done, like, bookmark, comment and note act on it. */
    private VideoVo currentVideo;
    private YouTubePlayer player;

    /**
     * The last applied filter. applyFilter is false while All is checked or no box is; the done
     * and bookmark variants say which of the two filters take part.
     */
    private boolean applyFilter = false;
    private boolean applyDoneFilter = false;
    private boolean applyBookmarkFilter = false;
    private boolean doneStatus = false;
    private boolean bookMarkStatus = false;
    /**
     * The none variants are kept only to restore their boxes and to work out the apply flags. The
     * server gets doneStatus and bookMarkStatus, so None-done reaches it as doneStatus false with
     * applyDoneFilter true.
     */
    private boolean noneDoneStatus = false;
    private boolean noneBookMarkStatus = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException unless the host activity is a HomeActivity, whose drawer,
        // player fields and navigation this screen uses.
        activity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment.onCreate receives a fresh bundle holding only this class's simple name
        // under fragmentTag, not the saved state.
        Bundle arg = new Bundle();
        arg.putString("fragmentTag", TAG);
        super.onCreate(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter_topic_video, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity.homeBackListener = this;
            activity.sendEvent("Chapter_Video");
            fragmentManager = activity.getSupportFragmentManager();
            engine = new NetworkEngine(context);

            Bundle bundle = getArguments();
            // A missing ChapterId gives 0, which also makes the back button go home and the note
            // button use the playing video's chapter.
            chapterId = bundle.getLong("ChapterId", 0);
            topicId = bundle.getLong("TopicId", 0);
            chapterName = bundle.getString("ChapterName", null);
            if (chapterName != null && chapterName.length() > 0)
                tvTitle.setText(chapterName);

            // The filter icon shows at once; the filter panel stays closed and the per-video
            // buttons stay hidden until a video is tapped.
            ivOption1.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.GONE);
            btnOptions.setVisibility(View.GONE);

            videoList = new ArrayList<>();
            rvCards.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ChapterVideoAdapter(context, videoList, this);
            rvCards.setAdapter(adapter);
            // The first load uses the initial flags, all false, so the list is unfiltered.
            getVideos();
            setCheckBoxListener();
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clears the activity's player fields when they still hold this fragment's player, so
        // a player set up by another screen is left alone.
        if (player != null && activity.youTubePlayer == player) {
            activity.youTubePlayer = null;
            activity.isYouTubePlayerFullScreen = false;
        }
        // The next view's first tap sets up a player, as on a fresh screen.
        player = null;
    }

    /**
     * Sends the last applied filter with every load; the reply replaces videoList as a whole.
     */
    private void getVideos() {
        if (isNetworkAvailable(context))
            engine.getChapterTopicVideo(this, REQ_CODE_VIDEOS, true, chapterId, topicId, 0, applyFilter,
                    doneStatus, bookMarkStatus, applyDoneFilter, applyBookmarkFilter);
        else
            Util.showToast(context, "No Internet Connection");
    }

    /**
     * All excludes every other box; Done and None-done exclude each other, and so do Bookmark and
     * None-bookmark (as on the FAQ screen).
     */
    private void setCheckBoxListener() {
        // Checked before its listener is attached, so this first check clears nothing.
        cbAllCard.setChecked(true);
        cbAllCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check clears the others; unchecking All leaves them as they are, and all
                // boxes can end up unchecked.
                if (isChecked) {
                    cbDone.setChecked(false);
                    cbNoneDone.setChecked(false);
                    cbBookmark.setChecked(false);
                    cbNoneBookmark.setChecked(false);
                }
            }
        });
        // Each pair is registered both ways so either box clears its partner. Clearing fires the
        // partner's listener with false, which does nothing, so the calls do not loop.
        exclusive(cbDone, cbNoneDone);
        exclusive(cbNoneDone, cbDone);
        exclusive(cbBookmark, cbNoneBookmark);
        exclusive(cbNoneBookmark, cbBookmark);
    }

    private void exclusive(final CheckBox box, final CheckBox other) {
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking All here runs All's listener with false, which leaves the other
                    // boxes alone.
                    cbAllCard.setChecked(false);
                    other.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.ivDone, R.id.ivLike, R.id.ivBookmark, R.id.videosFilterLayout, R.id.ivOption1,
            R.id.ivBack, R.id.ivDrawer, R.id.ivNote, R.id.ivComment, R.id.doneFilter})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onHomeBackClick();
                break;
            case R.id.ivDrawer:
                activity.drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.ivOption1:
                if (filterLayout.getVisibility() == View.VISIBLE)
                    filterLayout.setVisibility(View.GONE);
                else {
                    // Reopening restores the four boxes from the last applied flags, dropping
                    // changes to them that were dismissed without doneFilter; setting a box true
                    // also unchecks All through its listener.
                    cbDone.setChecked(doneStatus);
                    cbNoneDone.setChecked(noneDoneStatus);
                    cbBookmark.setChecked(bookMarkStatus);
                    cbNoneBookmark.setChecked(noneBookMarkStatus);
                    filterLayout.setVisibility(View.VISIBLE);
                    filterLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_right));
                }
                break;
            case R.id.videosFilterLayout:
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.doneFilter:
                filterLayout.setVisibility(View.GONE);
                doneStatus = cbDone.isChecked();
                bookMarkStatus = cbBookmark.isChecked();
                noneDoneStatus = cbNoneDone.isChecked();
                noneBookMarkStatus = cbNoneBookmark.isChecked();
                // Example: All unchecked with Done and None-bookmark checked makes applyFilter,
                // applyDoneFilter and applyBookmarkFilter all true, with doneStatus true and
                // bookMarkStatus false. With All checked, all three apply flags are false.
                applyFilter = !cbAllCard.isChecked() && (doneStatus || bookMarkStatus || noneDoneStatus || noneBookMarkStatus);
                applyDoneFilter = applyFilter && (doneStatus || noneDoneStatus);
                applyBookmarkFilter = applyFilter && (bookMarkStatus || noneBookMarkStatus);
                getVideos();
                break;
            case R.id.ivDone:
                // The current state is passed in and updateStatus sends its opposite; the icons
                // change only once the server replies.
                updateStatus(STATUS_DONE, currentVideo.getDoneStatus());
                break;
            case R.id.ivBookmark:
                updateStatus(STATUS_BOOKMARK, currentVideo.getBookmarkStatus());
                break;
            case R.id.ivLike:
                updateStatus(STATUS_LIKE, currentVideo.getLikeStatus());
                break;
            case R.id.ivComment:
                // Comments are fetched afresh on each tap and shown in a dialog when the reply
                // arrives.
                if (isNetworkAvailable(context))
                    engine.getVideoComment(this, REQ_CODE_COMMENTS, true, 0, currentVideo.getVideoSysId());
                else
                    Util.showToast(context, "No Internet Connection");
                break;
            case R.id.ivNote:
                ChapterNotesFragment notesFragment = new ChapterNotesFragment();
                Bundle args = new Bundle();
                // When viewing all chapters (chapterId 0), the notes come from the playing video's
                // chapter under the generic notes title; otherwise they come from this screen's
                // chapter and name. The back stack entry lets the notes screen's back button
                // return here.
                args.putLong("ChapterId", chapterId > 0 ? chapterId : currentVideo.getChapterSysId());
                args.putString("ChapterName", chapterId > 0 ? chapterName : context.getString(R.string.notes));
                notesFragment.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, notesFragment).addToBackStack(null).commit();
                break;
        }
    }

    /** Sends the playing video's status code with the state flipped. */
    private void updateStatus(int statusCode, int status) {
        // Example: a like status of 1 sends 0, and any other value sends 1; the flag argument is
        // false here, while the list and comment loads pass true.
        if (isNetworkAvailable(context))
            engine.updateVideoStatus(this, REQ_CODE_STATUS, false, currentVideo.getChapterSysId(), currentVideo.getTopicSysId(),
                    currentVideo.getVideoSysId(), statusCode, status == 1 ? 0 : 1);
        else
            Util.showToast(context, "No Internet Connection");
    }

    /** Primary when on, grey when off, as the card rows show it. */
    private void showStatus() {
        tint(ivDone, currentVideo.getDoneStatus());
        tint(ivBookmark, currentVideo.getBookmarkStatus());
        tint(ivLike, currentVideo.getLikeStatus());
    }

    private void tint(ImageView imageView, int status) {
        // MULTIPLY blends the chosen colour into the icon's pixels.
        imageView.setColorFilter(ContextCompat.getColor(context, status == 1 ? R.color.colorPrimary : R.color.grey_level8), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onVideoClick(int position, VideoVo vo) {
        // currentVideo is set before the player exists so that onInitializationSuccess, which runs
        // later, can load it.
        currentVideo = vo;
        btnOptions.setVisibility(View.VISIBLE);
        showStatus();
        // The first tap builds the player fragment and starts initialization; later taps load the
        // video into the ready player.
        if (player == null) {
            YouTubePlayerSupportFragment playerFragment = YouTubePlayerSupportFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.youtube_fragment, playerFragment).commit();
            playerFragment.initialize(YOUTUBE_API_KEY, this);
        } else
            player.loadVideo(vo.getVideoUrl());
        // The view count is sent on every tap; without a network it is skipped with no toast.
        if (isNetworkAvailable(context))
            engine.updateVideoView(this, REQ_CODE_VIEW, false, vo.getVideoSysId());
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        // The activity keeps the same player, which onDestroyView compares against before clearing
        // it.
        activity.youTubePlayer = youTubePlayer;
        youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean fullscreen) {
                activity.isYouTubePlayerFullScreen = fullscreen;
                headerLayout.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            }
        });
        // Loads whichever video is current when initialization finishes, so a video tapped in the
        // meantime is the one played.
        if (currentVideo != null)
            youTubePlayer.loadVideo(currentVideo.getVideoUrl());
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // player stays null, so the next video tap tries to set up the player again.
        Util.showToast(context, "The video can't be played now");
    }

    private void showCommentsDialogue(List<CommentsVo> comments) {
        // A ProgressDialog serves as the container. It is shown first, then its content is swapped
        // for the comments layout, which the findViewById calls below need in place.
        final ProgressDialog commentsDialogue = ProgressDialog.show(context, "", "", true);
        commentsDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        commentsDialogue.setContentView(R.layout.dialogue_feed_from);
        commentsDialogue.setCancelable(true);
        ((TextView) commentsDialogue.findViewById(R.id.tvTitle)).setText(context.getString(R.string.comments));
        commentsDialogue.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsDialogue.dismiss();
            }
        });
        RecyclerView recyclerView = commentsDialogue.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CommentsAdapter(context, comments));
    }

    @Override
    public void onHomeBackClick() {
        // With chapterId 0 the activity's home screen is shown instead of popping the back stack.
        if (chapterId == 0)
            activity.gotoHome();
        else
            fragmentManager.popBackStack();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (result == null)
            return;
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(result.toString());
            CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);
            // -6 is handled for every request code, and handling stops here.
            if (commonResponseVo.getReturnCode() == -6) {
                activity.loginAgain();
                return;
            }
            if (commonResponseVo.getReturnCode() != 0) {
                if (requestCode != REQ_CODE_VIEW)
                    dialgueWithButton(context, "Oops Server is busy, please try again!");
                return;
            }
            switch (requestCode) {
                case REQ_CODE_VIDEOS:
                    JSONArray videos = jsonObject.getJSONArray("response");
                    // Old entries are dropped, so after a reload currentVideo is no longer one of
                    // the list's objects.
                    videoList.clear();
                    for (int i = 0; i < videos.length(); i++)
                        videoList.add(gson.fromJson(videos.getJSONObject(i).toString(), VideoVo.class));
                    tvNoData.setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    break;
                case REQ_CODE_STATUS:
                    // The reply is a single video. Its state is copied onto each list entry with
                    // the same VideoSysId and, separately, onto currentVideo, which a reload may
                    // have detached from the list.
                    VideoVo replied = gson.fromJson(jsonObject.getJSONObject("response").toString(), VideoVo.class);
                    for (VideoVo vo : videoList)
                        if (vo.getVideoSysId() == replied.getVideoSysId())
                            vo.setStatus(replied);
                    if (currentVideo.getVideoSysId() == replied.getVideoSysId())
                        currentVideo.setStatus(replied);
                    showStatus();
                    adapter.notifyDataSetChanged();
                    break;
                case REQ_CODE_COMMENTS:
                    JSONArray array = jsonObject.getJSONArray("response");
                    List<CommentsVo> comments = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++)
                        comments.add(gson.fromJson(array.getJSONObject(i).toString(), CommentsVo.class));
                    showCommentsDialogue(comments);
                    break;
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
            // Parse failures show the busy dialog for any request code, the view count included.
            dialgueWithButton(context, "Oops Server is busy, please try again!");
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // Shown for every request code, including the view count, whose server errors are
        // otherwise not shown.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }
}
