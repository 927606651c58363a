/*
 * Shows a quiz screen: the current quiz as HTML in a WebView or as an image, its view, comment and
 * like counts, a short comment list, an answer box, and a horizontal strip of earlier quizzes.
 * Stored rows (CurrentQuizVo, UserQuizCommentVo, PreviousQuizVo) are drawn first, then
 * NetworkEngine requests refresh them. Every reply comes back to onResponseSuccess, tagged with
 * the request code it was sent with; that switch updates fields, rewrites stored rows and notifies
 * the adapters. Shared state such as quizSysId, currentQuizVo and the paging counters is written
 * by those replies and read by the click handlers and scrollEnd. Likes on the quiz and on comments
 * change locally first and are then overwritten with the values in the server's reply.
 */
package com.solrivo.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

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
import com.solrivo.adapter.PreviousQuizAdapter;
import com.solrivo.adapter.QuizCommentAdapter;
import com.solrivo.adapter.UserFeedAcoloAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.customView.CircleTransform;
import com.solrivo.database.CurrentQuizVo;
import com.solrivo.database.PreviousQuizVo;
import com.solrivo.database.UserQuizCommentVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.UserFeedAcoloVo;
import com.solrivo.vo.UserPreviousQuizResponseVo;
import com.solrivo.vo.UserQuizCommentResponseVo;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment registers itself as the item-click listener of both comment and quiz adapters, the
 * activity's back handler, the network callback and the scroll-end listener, so every event this
 * screen reacts to arrives at this one object.
 */
public class QuizFragment extends BaseFragment implements PreviousQuizAdapter.OnPreviousQuizItemClickListener,
        QuizCommentAdapter.OnQuizCommentItemClickListener, OnHomeBackListener, ParserCallbackInterface, ScrollEndListener {

    /**
     * Simple class name, handed to BaseFragment as the fragmentTag entry of the bundle built in
     * onCreate.
     */
    private final String TAG = QuizFragment.class.getSimpleName();

    /**
     * Codes 109 to 122 each tag one kind of NetworkEngine call and select a case in
     * onResponseSuccess; a reply for UPDATE_QUIZ_STATUS is received but has no handling.
     */
    private static final int UPDATE_QUIZ_STATUS = 109;
    /**
     * Not a network code: it is given to the all-comments adapter, and scrollEnd uses it to tell
     * that the dialog list reached its end.
     */
    private static final int REQ_CODE_COMMENT_SCROLL = 110;
    /**
     * Given to the previous-quiz adapter; scrollEnd uses it to tell that the horizontal strip
     * reached its end.
     */
    private static final int REQ_CODE_QUIZ_SCROLL = 111;
    /**
     * Load of the latest quiz; its reply replaces the stored CurrentQuizVo and UserQuizCommentVo
     * rows.
     */
    private static final int GET_DYNAMIC_PANEL_QUIZ = 112;
    private static final int GET_QUIZ_COMMENTS = 113;
    private static final int GET_QUIZ_COMMENTS_MORE = 114;
    private static final int UPDATE_QUIZ_COMMENT_ACOLO = 115;
    private static final int REQ_CODE_GET_COMMENT_ACOLO = 116;
    private static final int UPDATE_QUIZ_ACOLO = 117;
    /**
     * Load of a quiz picked from the strip; its reply redraws the screen but writes nothing to the
     * store.
     */
    private static final int GET_PREVIOUS_DYNAMIC_PANEL_QUIZ = 118;
    /**
     * First page of previous quizzes replaces the stored list, while the MORE code below appends
     * later pages in memory only.
     */
    private static final int GET_PREVIOUS_QUIZ_LIST = 119;
    private static final int GET_PREVIOUS_QUIZ_LIST_MORE = 120;
    private static final int NEW_QUIZ_COMMENT = 121;
    private static final int UPDATE_QUIZ_LIKE_STATUS = 122;

    private Context context;
    private HomeActivity activity;
    /**
     * quizSysId is the quiz on screen and the id sent with answers, likes and comment requests.
     * commentSysId is the cursor for paging the all-comments list: 0 asks for the first page, and
     * each reply supplies the next value.
     */
    private long quizSysId, commentSysId = 0L;
    private View view;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.rvComments)
    protected RecyclerView rvComments;
    @BindView(R.id.rvPreviousQuiz)
    protected RecyclerView rvPreviousQuiz;
    @BindView(R.id.webviewDetails)
    protected WebView wvDetails;
    @BindView(R.id.animator)
    ViewAnimator animator;
    /**
     * quizCommentAdapter drives the short list on screen; allQuizCommentAdapter is built only when
     * the all-comments dialog opens, so it is null until then.
     */
    private QuizCommentAdapter quizCommentAdapter, allQuizCommentAdapter;
    private UserFeedAcoloAdapter quizCommentAcoloAdapter;
    private PreviousQuizAdapter previousQuizAdapter;
    /**
     * Once onCreateView hands these lists to the adapters they are never reassigned; each update
     * clears or adds in place and then calls notifyDataSetChanged.
     */
    private List<UserQuizCommentVo> quizCommentsVoList, allQuizCommentsVoList;
    private List<PreviousQuizVo> preQuizVoList;
    /**
     * The quiz on screen; null until a stored row or a quiz reply provides one, and most handlers
     * that read it depend on that having happened.
     */
    private CurrentQuizVo currentQuizVo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivQuiz)
    ImageView ivQuiz;
    @BindView(R.id.tvNoQuiz)
    TextView tvNoQuiz;
    @BindView(R.id.ivQuizLike)
    ImageView ivQuizLike;
    @BindView(R.id.tvViewCount)
    TextView tvViewCount;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.tvLikeCount)
    TextView tvLikeCount;
    @BindView(R.id.tvSeeMoreComments)
    TextView tvSeeMoreComments;
    @BindView(R.id.tvShowCorrectAns)
    TextView tvShowCorrectAns;
    @BindView(R.id.tQuizAnsAvailableInfo)
    TextView tQuizAnsAvailableInfo;
    @BindView(R.id.etAnswer)
    EditText etAnswer;
    @BindView(R.id.sendAnswer)
    TextView sendAnswer;
    @BindView(R.id.latestQuizData)
    ScrollView latestQuizData;
    @BindView(R.id.previousQuizLayout)
    LinearLayout previousQuizLayout;
    @BindView(R.id.wvLayout)
    RelativeLayout wvLayout;
    /**
     * Holds the comments or acolo popup that was opened last; each show overwrites it.
     */
    private ProgressDialog popupProgressDailogue;
    private FragmentManager fragmentManager;
    /**
     * Created in onCreateView; every request passes this fragment as the callback, so replies land
     * in onResponseSuccess.
     */
    private NetworkEngine networkEngine;
    /**
     * Read only to compare the signed-in user's id with a comment's author in
     * onQuizCommentItemClick.
     */
    private CommonSharedPreference mSharedPerference;
    /**
     * Paging state: commentCount and quizCount count items loaded so far, totalComment and
     * totalQuiz are the server totals, and preQuizSysId is the cursor for the next page of
     * previous quizzes; scrollEnd compares them to decide whether to ask for more.
     */
    private int commentCount, totalComment, quizCount, totalQuiz, preQuizSysId;
    /**
     * Filled from a REQ_CODE_GET_COMMENT_ACOLO reply and shown by showAcoloDialogue.
     */
    private List<UserFeedAcoloVo> userCommentAcoloVoList;

    @Override
    public void onAttach(Context context) {
        // context and activity end up as the same object; the cast means the host must be a
        // HomeActivity or attaching throws ClassCastException.
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) this.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework's savedInstanceState is not passed on: super.onCreate always gets a new
        // bundle carrying only this fragment's tag.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.quiz_layout, container, false);
        try {
            closeKeyboard(context);
            // Binding has to happen before any bound view is touched below; any exception in this
            // block is logged and the inflated view is still returned.
            ButterKnife.bind(this, view);
            // Stores this fragment in the activity's resultfragment and homeBackListener fields,
            // so the activity's back handling calls onHomeBackClick here.
            activity.resultfragment = this;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            networkEngine = new NetworkEngine(context);
            mSharedPerference = new CommonSharedPreference(context);
            activity.sendEvent("Quiz");
            tvTitle.setText("Quiz");

            // The lists must exist before setCommentsAdapter and setPreviousQuizAdapter, which
            // build adapters over them.
            quizCommentsVoList = new ArrayList<>();
            preQuizVoList = new ArrayList<>();
            allQuizCommentsVoList = new ArrayList<>();
            userCommentAcoloVoList = new ArrayList<>();
            setCommentsAdapter();
            setPreviousQuizAdapter();
            // Starts in the no-quiz state; updateQuizData switches to the quiz block once a quiz
            // is available.
            tvSeeMoreComments.setVisibility(View.GONE);
            latestQuizData.setVisibility(View.GONE);
            tvNoQuiz.setVisibility(View.VISIBLE);
            tvShowCorrectAns.setVisibility(View.GONE);
            tQuizAnsAvailableInfo.setVisibility(View.GONE);

            // With a stored quiz, it is drawn at once with its stored comments and then refreshed
            // from the server with false as the third argument; with none, the request goes out
            // with true instead. Offline with nothing stored, the no-quiz text stays.
            currentQuizVo = CurrentQuizVo.first(CurrentQuizVo.class);
            if (currentQuizVo != null) {
                quizSysId = currentQuizVo.getQuizSysId();
                updateQuizData();
                updateQuizViewStatus(currentQuizVo.getQuizSysId());
                quizCommentsVoList.clear();
                quizCommentsVoList.addAll(UserQuizCommentVo.listAll(UserQuizCommentVo.class));
                quizCommentAdapter.notifyDataSetChanged();
                if (isNetworkAvailable(context)) {
                    // Passes 0L as the quiz id, where onPreviousQuizItemClick passes the id of the
                    // quiz picked from the strip.
                    networkEngine.getDynamicPanelQuiz(this, GET_DYNAMIC_PANEL_QUIZ, false, 0L);
                }
            } else if (isNetworkAvailable(context)) {
                networkEngine.getDynamicPanelQuiz(this, GET_DYNAMIC_PANEL_QUIZ, true, 0L);
            }

            // updatePreviousQuizList comes after the quiz setup because it reads currentQuizVo to
            // mark the selected item in the strip.
            setTextChangeListener();
            updatePreviousQuizList();
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    /**
     * Loads imageUrl into ivQuiz through CircleTransform, with width and height both set to
     * cricleSize converted from dp to pixels; updateQuizData passes 5, so both become dpToPx(5).
     * Placeholder and error image are both default_image_card, so a failed load leaves that image
     * showing.
     */
    private void imageWithPicasso(String imageUrl, int cricleSize) {
        try {
            // Child 1 is shown while the image loads, and child 0 after either success or failure.
            // Memory and network caching are both off, so the image is fetched again each time.
            // The rounding size is given in dp and converted to pixels.
            animator.setDisplayedChild(1);
            Picasso.with(context)
                    .load(imageUrl)
                    .placeholder(context.getResources().getDrawable(R.drawable.default_image_card))
                    .transform(new CircleTransform(Util.dpToPx(context, cricleSize), Util.dpToPx(context, cricleSize)))
                    .error(context.getResources().getDrawable(R.drawable.default_image_card))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivQuiz, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            animator.setDisplayedChild(0);
                        }

                        @Override
                        public void onError() {
                            animator.setDisplayedChild(0);
                        }
                    });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Vertical list under the quiz; it is given request code 0, which matches neither case in
     * scrollEnd, so reaching its end loads nothing.
     */
    private void setCommentsAdapter() {
        try {
            rvComments.setVisibility(View.VISIBLE);
            rvComments.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvComments.setLayoutManager(linearLayoutManager);
            quizCommentAdapter = new QuizCommentAdapter(context, quizCommentsVoList, this, this, 0);
            rvComments.setAdapter(quizCommentAdapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Horizontal strip of earlier quizzes; its scroll-end events carry REQ_CODE_QUIZ_SCROLL and so
     * page through scrollEnd.
     */
    private void setPreviousQuizAdapter() {
        try {
            rvPreviousQuiz.setVisibility(View.VISIBLE);
            rvPreviousQuiz.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rvPreviousQuiz.setLayoutManager(linearLayoutManager);
            previousQuizAdapter = new PreviousQuizAdapter(context, preQuizVoList, this, this, REQ_CODE_QUIZ_SCROLL);
            rvPreviousQuiz.setAdapter(previousQuizAdapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Used for the all-comments dialog: a new allQuizCommentAdapter is built over
     * allQuizCommentsVoList every time the dialog opens, and REQ_CODE_COMMENT_SCROLL ties its
     * end-of-list event to the next comment page.
     */
    private void setRecyclerView(RecyclerView recyclerView) {
        try {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            allQuizCommentAdapter = new QuizCommentAdapter(context, allQuizCommentsVoList, this, this, REQ_CODE_COMMENT_SCROLL);
            recyclerView.setAdapter(allQuizCommentAdapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Overload for the acolo dialog; the adapter here is given only the context and the list, with
     * no listener from this fragment.
     */
    private void setRecyclerView(RecyclerView recyclerView, List<UserFeedAcoloVo> userFeedVoList) {
        try {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            quizCommentAcoloAdapter = new UserFeedAcoloAdapter(context, userFeedVoList);
            recyclerView.setAdapter(quizCommentAcoloAdapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Losing focus always makes sendAnswer grey; text changes color it by content alone, primary
     * when the trimmed text is non-empty. beforeTextChanged sees the text before the edit, so the
     * two later callbacks decide the final color: deleting the only character makes before set
     * primary and after set grey.
     */
    private void setTextChangeListener() {
        etAnswer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etAnswer.getText().toString().trim().length() > 0)
                        sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_rectangle_round_corner_22));
                    else
                        sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_rectangle_round_corner_22));
                } else
                    sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_rectangle_round_corner_22));
            }
        });

        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0)
                    sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_rectangle_round_corner_22));
                else
                    sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_rectangle_round_corner_22));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.toString().trim().length() > 0)
                    sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_rectangle_round_corner_22));
                else
                    sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_rectangle_round_corner_22));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0)
                    sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.primary_rectangle_round_corner_22));
                else
                    sendAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_rectangle_round_corner_22));
            }
        });
    }

    /**
     * Uses a ProgressDialog as a blank cancelable popup: show() creates it, the window background
     * is made transparent and the content replaced with dialogue_feed_from. It must run after
     * userCommentAcoloVoList is filled, since the adapter is built from that list here.
     */
    private void showAcoloDialogue() {
        popupProgressDailogue = ProgressDialog.show(context, "", "", true);
        popupProgressDailogue.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        popupProgressDailogue.setContentView(R.layout.dialogue_feed_from);
        popupProgressDailogue.setCancelable(true);

        TextView tvTitle = popupProgressDailogue.findViewById(R.id.tvTitle);
        ImageView ivCancel = popupProgressDailogue.findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupProgressDailogue.dismiss();
            }
        });
        tvTitle.setText("All given acolo");
        setRecyclerView(popupProgressDailogue.findViewById(R.id.recyclerView), userCommentAcoloVoList);
    }

    /**
     * Same popup layout as the acolo dialog, but over allQuizCommentsVoList; the onResponseSuccess
     * case for the first page fills that list before calling this.
     */
    private void showAllCommentsDialogue() {
        popupProgressDailogue = ProgressDialog.show(context, "", "", true);
        popupProgressDailogue.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        popupProgressDailogue.setContentView(R.layout.dialogue_feed_from);
        popupProgressDailogue.setCancelable(true);

        TextView tvTitle = popupProgressDailogue.findViewById(R.id.tvTitle);
        ImageView ivCancel = popupProgressDailogue.findViewById(R.id.ivCancel);
        // The acolo dialog opened from this one overwrites the field, so cancel keeps its own dialog.
        final ProgressDialog commentsDialogue = popupProgressDailogue;
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsDialogue.dismiss();
            }
        });
        tvTitle.setText("All Quiz Comments");
        setRecyclerView(popupProgressDailogue.findViewById(R.id.recyclerView));
    }

    /**
     * Sends the trimmed answer as a new comment on quizSysId; the NEW_QUIZ_COMMENT reply clears
     * the box and reloads the quiz. Offline or blank input only shows a toast.
     */
    private void submitQuizAns() {
        if (isNetworkAvailable(context)) {
            String quizAns = etAnswer.getText().toString().trim();
            if (quizAns.length() > 0) {
                closeKeyboard(context);
                if (isNetworkAvailable(context)) {
                    networkEngine.updateQuizComment(this, NEW_QUIZ_COMMENT, true, quizSysId, quizAns);
                }
            } else
                Util.showToast(context, "Please write your answer!");
        } else
            Util.showToast(context, "No Internet Connection");
    }

    /**
     * Copies only the like count and liked flag onto the first dialog-list comment with the same
     * commentSysId; with no match the list is left unchanged.
     */
    private void updateAllQuizCommentListeCardList(UserQuizCommentVo cardVo) {
        for (UserQuizCommentVo commentVo : allQuizCommentsVoList) {
            if (commentVo.getCommentSysId() == cardVo.getCommentSysId()) {
                commentVo.setLikeCount(cardVo.getLikeCount());
                commentVo.setIsUserLikedComment(cardVo.getIsUserLikedComment());
                break;
            }
        }
    }

    /**
     * Stored previous quizzes are shown at once, and the first page is always requested when
     * online; its reply clears and replaces them. The strip stays hidden if nothing is stored and
     * the reply is empty.
     */
    private void updatePreviousQuizList() {
        previousQuizLayout.setVisibility(View.GONE);
        if (PreviousQuizVo.listAll(PreviousQuizVo.class).size() > 0) {
            previousQuizLayout.setVisibility(View.VISIBLE);
            // addAll without clear is enough because this only runs from onCreateView, while
            // preQuizVoList is still empty.
            preQuizVoList.addAll(PreviousQuizVo.listAll(PreviousQuizVo.class));
            previousQuizAdapter.notifyDataSetChanged();
            if (currentQuizVo != null)
                updatePreviousQuizSelection(currentQuizVo.getQuizSysId());
        }
        if (isNetworkAvailable(context)) {
            networkEngine.getPreviousQuizList(this, GET_PREVIOUS_QUIZ_LIST, false, 0L);
        }
    }

    /**
     * Marks as selected only the quizzes whose id equals quizSysId and clears the flag on the
     * rest; an id that is not in the list leaves nothing selected.
     */
    private void updatePreviousQuizSelection(int quizSysId) {
        for (PreviousQuizVo quizVo : preQuizVoList) {
            quizVo.setSelected(quizVo.getQuizSysId() == quizSysId);
        }
        previousQuizAdapter.notifyDataSetChanged();
    }

    /**
     * Same copy as updateAllQuizCommentListeCardList, but for the on-screen list.
     */
    private void updateQuizCommentList(UserQuizCommentVo cardVo) {
        for (UserQuizCommentVo commentVo : quizCommentsVoList) {
            if (commentVo.getCommentSysId() == cardVo.getCommentSysId()) {
                commentVo.setLikeCount(cardVo.getLikeCount());
                commentVo.setIsUserLikedComment(cardVo.getIsUserLikedComment());
                break;
            }
        }
    }

    /**
     * Redraws the quiz block from currentQuizVo; with null it only shows tvNoQuiz. HTML takes
     * priority over an image, and if a quiz has neither, the media area keeps the visibility it
     * had before.
     */
    private void updateQuizData() {
        latestQuizData.setVisibility(View.GONE);
        tvNoQuiz.setVisibility(View.VISIBLE);
        if (currentQuizVo != null) {
            // Clears any half-typed answer whenever a quiz is drawn, including a reload of the
            // same quiz.
            etAnswer.setText("");
            latestQuizData.setVisibility(View.VISIBLE);
            tvNoQuiz.setVisibility(View.GONE);
            updatePreviousQuizSelection(currentQuizVo.getQuizSysId());
            // Title carries the quiz id, e.g. id 42 gives "Quiz 42".
            tvTitle.setText("Quiz " + currentQuizVo.getQuizSysId());
            if (currentQuizVo.getQuizHtml() != null && currentQuizVo.getQuizHtml().length() > 0) {
                animator.setVisibility(View.GONE);
                wvLayout.setVisibility(View.VISIBLE);
                // Returning true from shouldOverrideUrlLoading stops link taps from loading a new
                // page in place of the quiz; onPageFinished hides the spinner.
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

                // History, form data and cache are cleared before each load, so a quiz shown
                // earlier leaves nothing behind in the WebView.
                wvDetails.clearHistory();
                wvDetails.clearFormData();
                wvDetails.clearCache(true);

                wvDetails.getSettings().setJavaScriptEnabled(true);
                // Loads the HTML with a null base URL after a style block that caps images at 60%
                // width and lets iframes fill the width with vertical margins.
                wvDetails.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 60%;}" +
                        "iframe {display: block;max-width:100%;margin-top:10px;margin-bottom:10px;}</style>" +
                        currentQuizVo.getQuizHtml(), "text/html", "UTF-8", null);
            } else {
                if (currentQuizVo.getQuizImageUrl() != null && currentQuizVo.getQuizImageUrl().length() > 0) {
                    animator.setVisibility(View.VISIBLE);
                    wvLayout.setVisibility(View.GONE);
                    // Only a file name is stored, and it is joined to a fixed media path; this
                    // branch is reached only when there is no quiz HTML.
                    imageWithPicasso("http://images.example/Media/CardImg/" + currentQuizVo.getQuizImageUrl(), 5);
                }
            }

            // Like icon and count are tinted primary when the user liked this quiz and grey
            // otherwise.
            if (!currentQuizVo.getIsUserLikedQuiz()) {
                ivQuizLike.setColorFilter(ContextCompat.getColor(context, R.color.grey_level8), android.graphics.PorterDuff.Mode.MULTIPLY);
                tvLikeCount.setTextColor(context.getResources().getColor(R.color.grey_level8));
            } else {
                ivQuizLike.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                tvLikeCount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
            // Joining with an empty string turns the number into text; setText given an int
            // directly would treat it as a string resource id.
            tvViewCount.setText("" + currentQuizVo.getViewCount());
            tvCommentCount.setText("" + currentQuizVo.getCommentCount());
            tvLikeCount.setText("" + currentQuizVo.getLikeCount());

            // The three extras are hidden first and then shown per quiz, so state from the
            // previous quiz does not carry over.
            tvSeeMoreComments.setVisibility(View.GONE);
            tvShowCorrectAns.setVisibility(View.GONE);
            tQuizAnsAvailableInfo.setVisibility(View.GONE);
            // A comment count above 5 shows the link: 6 shows it, 5 does not.
            if (currentQuizVo.getCommentCount() > 5)
                tvSeeMoreComments.setVisibility(View.VISIBLE);
            // The answer button needs both the available flag and non-empty answer HTML, so a quiz
            // flagged available but with no HTML shows neither view; when not available, the info
            // text is shown only if it is non-empty.
            if (currentQuizVo.isCorrectAnsAvailable()) {
                if (currentQuizVo.getCorrectAnsHTML() != null && currentQuizVo.getCorrectAnsHTML().length() > 0) {
                    tvShowCorrectAns.setVisibility(View.VISIBLE);
                    tQuizAnsAvailableInfo.setVisibility(View.GONE);
                }
            } else {
                if (currentQuizVo.getQuizAvailableInfo() != null && currentQuizVo.getQuizAvailableInfo().length() > 0) {
                    tvShowCorrectAns.setVisibility(View.GONE);
                    tQuizAnsAvailableInfo.setVisibility(View.VISIBLE);
                    tQuizAnsAvailableInfo.setText(currentQuizVo.getQuizAvailableInfo());
                }
            }

        }
    }

    /**
     * Reports a view of the quiz each time one is drawn; the reply is ignored, and offline nothing
     * is sent.
     */
    private void updateQuizViewStatus(long quizSysId) {
        if (isNetworkAvailable(context)) {
            networkEngine.updateQuizViewStatus(this, UPDATE_QUIZ_STATUS, false, quizSysId);
        }
    }


    /**
     * Butter Knife sends taps on the six listed ids here; any exception is logged and the tap is
     * otherwise dropped.
     */
    @OnClick({R.id.ivDrawer, R.id.sendAnswer, R.id.tvSeeMoreComments, R.id.tvShowCorrectAns, R.id.quizLikeLayout, R.id.tvGotoDashboard})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivDrawer:
                    activity.drawer.openDrawer(Gravity.START);
                    break;
                // The toggle is applied locally first: liked with 10 becomes unliked with 9 in
                // currentQuizVo and the tint changes. The count text is not rewritten here; only
                // the UPDATE_QUIZ_ACOLO reply updates tvLikeCount's text and replaces flag and
                // count with the server's values. Offline, the local change stays.
                case R.id.quizLikeLayout:
                    if (currentQuizVo.getIsUserLikedQuiz()) {
                        currentQuizVo.setIsUserLikedQuiz(false);
                        ivQuizLike.setColorFilter(ContextCompat.getColor(context, R.color.grey_level_9), android.graphics.PorterDuff.Mode.MULTIPLY);
                        tvLikeCount.setTextColor(context.getResources().getColor(R.color.grey_level_9));
                        currentQuizVo.setLikeCount(currentQuizVo.getLikeCount() - 1);
                    } else {
                        currentQuizVo.setIsUserLikedQuiz(true);
                        ivQuizLike.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                        tvLikeCount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        currentQuizVo.setLikeCount(currentQuizVo.getLikeCount() + 1);
                    }
                    if (isNetworkAvailable(context)) {
                        networkEngine.updateQuizAcolo(this, UPDATE_QUIZ_ACOLO, true, quizSysId);
                    }
                    break;
                case R.id.sendAnswer:
                    if (etAnswer.getText().toString().trim().length() > 0)
                        submitQuizAns();
                    else
                        Util.showToast(context, "Please enter your answer...");
                    break;
                case R.id.tvSeeMoreComments:
                    // Resetting the cursor to 0 asks for the first page; the GET_QUIZ_COMMENTS
                    // reply replaces the dialog list and opens the dialog.
                    commentSysId = 0L;
                    if (isNetworkAvailable(context)) {
                        networkEngine.getQuizComments(this, GET_QUIZ_COMMENTS, true, quizSysId, commentSysId);
                    }
                    break;
                case R.id.tvShowCorrectAns:
                    // Passes the answer HTML and explanation of the quiz on screen; the button is
                    // only visible when that HTML is non-empty.
                    showCorrectAnsDialogue("Correct Answer", currentQuizVo.getCorrectAnsHTML(), currentQuizVo.getAnsExplanation());
                    break;
                case R.id.tvGotoDashboard:
                    // Same path as the activity's back press: closes the keyboard and pops the
                    // back stack.
                    onHomeBackClick();
                    break;
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        closeKeyboard(context);
        fragmentManager.popBackStack();
    }

    @Override
    public void onPreviousQuizItemClick(int position, PreviousQuizVo previousQuizVo) {
        updatePreviousQuizSelection(previousQuizVo.getQuizSysId());
        if (isNetworkAvailable(context)) {
            networkEngine.getDynamicPanelQuiz(this, GET_PREVIOUS_DYNAMIC_PANEL_QUIZ, true, previousQuizVo.getQuizSysId());
        } else
            Util.showToast(context, "No Internet Connection");
    }

    @Override
    public void onQuizCommentItemClick(int position, UserQuizCommentVo quizCommentVo, int requestCode) {
        if (quizCommentVo.getUserSysId() == mSharedPerference.getUserSysId()) {
            if (isNetworkAvailable(context)) {
                networkEngine.getQuizCommentAcolo(this, REQ_CODE_GET_COMMENT_ACOLO, true, quizCommentVo.getCommentSysId(), 1);
            } else
                Util.showToast(context, "No Internet Connection");
        } else {
            // The tapped object is flipped first, e.g. liked with 3 becomes unliked with 2; the
            // UPDATE_QUIZ_COMMENT_ACOLO reply later overwrites both lists with the server's
            // values. Offline, a toast is shown but the local change stays.
            if (quizCommentVo.getIsUserLikedComment()) {
                quizCommentVo.setLikeCount(quizCommentVo.getLikeCount() - 1);
                quizCommentVo.setIsUserLikedComment(false);
            } else {
                quizCommentVo.setLikeCount(quizCommentVo.getLikeCount() + 1);
                quizCommentVo.setIsUserLikedComment(true);
            }
            // The two lists hold their own copies of a comment at different positions, so the
            // other list's copy takes the count and flag by commentSysId and both redraw.
            updateQuizCommentList(quizCommentVo);
            updateAllQuizCommentListeCardList(quizCommentVo);
            quizCommentAdapter.notifyDataSetChanged();
            if (allQuizCommentAdapter != null)
                allQuizCommentAdapter.notifyDataSetChanged();
            if (isNetworkAvailable(context)) {
                networkEngine.updateQuizCommentAcolo(this, UPDATE_QUIZ_COMMENT_ACOLO, false, quizSysId, quizCommentVo.getCommentSysId());
            } else
                Util.showToast(context, "No Internet Connection");
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (result != null) {
            try {
                Gson gson = new Gson();
                JSONObject jsonRootObject = new JSONObject(result.toString());
                CommonResponseVo responseVo = gson.fromJson(jsonRootObject.toString(), CommonResponseVo.class);
                switch (requestCode) {
                    // View-count replies need no handling.
                    case UPDATE_QUIZ_STATUS:
                        break;
                    // Return code 0 is success, -6 calls activity.loginAgain(), and any other code
                    // shows the busy dialog; cases without these branches do nothing on a non-zero
                    // code.
                    case GET_DYNAMIC_PANEL_QUIZ:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                currentQuizVo = gson.fromJson(response.toString(), CurrentQuizVo.class);
                                quizSysId = currentQuizVo.getQuizSysId();
                                // Only one CurrentQuizVo row is kept: the table is emptied before
                                // saving, so CurrentQuizVo.first in onCreateView restores this
                                // quiz next time.
                                CurrentQuizVo.deleteAll(CurrentQuizVo.class);
                                currentQuizVo.save();
                                updateQuizData();
                                updateQuizViewStatus(currentQuizVo.getQuizSysId());
                                // Stored comments are replaced to match the new quiz, and the
                                // on-screen list is then reread from the store rather than taken
                                // from the reply.
                                UserQuizCommentVo.deleteAll(UserQuizCommentVo.class);
                                if (currentQuizVo.getQuizComments().size() > 0) {
                                    for (UserQuizCommentVo commentVo : currentQuizVo.getQuizComments()) {
                                        commentVo.save();
                                    }
                                }
                                quizCommentsVoList.clear();
                                quizCommentsVoList.addAll(UserQuizCommentVo.listAll(UserQuizCommentVo.class));
                                quizCommentAdapter.notifyDataSetChanged();
                            }
                        } else if (responseVo.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");
                        }
                        break;
                    // First page of all comments: the cursor, total and loaded count are taken
                    // from the reply, the dialog list is replaced and the dialog opened; a
                    // non-zero code opens nothing.
                    case GET_QUIZ_COMMENTS:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                UserQuizCommentResponseVo quizCommentResponse = gson.fromJson(response.toString(), UserQuizCommentResponseVo.class);
                                commentSysId = quizCommentResponse.getCommentSysId();
                                totalComment = quizCommentResponse.getTotalComment();
                                commentCount = quizCommentResponse.getCommentCount();
                                allQuizCommentsVoList.clear();
                                if (quizCommentResponse.getComment() != null && quizCommentResponse.getComment().size() > 0) {
                                    allQuizCommentsVoList.addAll(quizCommentResponse.getComment());
                                }
                                showAllCommentsDialogue();
                            }
                        }
                        break;
                    case GET_QUIZ_COMMENTS_MORE:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                UserQuizCommentResponseVo quizCommentResponse = gson.fromJson(response.toString(), UserQuizCommentResponseVo.class);
                                commentSysId = quizCommentResponse.getCommentSysId();
                                totalComment = quizCommentResponse.getTotalComment();
                                // The loaded count accumulates across pages, e.g. 20 then 20 more
                                // gives 40, and scrollEnd stops asking once it reaches
                                // totalComment.
                                commentCount = commentCount + quizCommentResponse.getCommentCount();
                                if (quizCommentResponse.getComment() != null && quizCommentResponse.getComment().size() > 0) {
                                    allQuizCommentsVoList.addAll(quizCommentResponse.getComment());
                                }
                                allQuizCommentAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // The server's copy of the comment overwrites the like count and flag in both
                    // lists, replacing whatever the local toggle set.
                    case UPDATE_QUIZ_COMMENT_ACOLO:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                UserQuizCommentVo userQuizCommentVo = gson.fromJson(response.toString(), UserQuizCommentVo.class);
                                if (userQuizCommentVo != null) {
                                    updateQuizCommentList(userQuizCommentVo);
                                    updateAllQuizCommentListeCardList(userQuizCommentVo);
                                    if (quizCommentAdapter != null)
                                        quizCommentAdapter.notifyDataSetChanged();
                                    if (allQuizCommentAdapter != null)
                                        allQuizCommentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    // This reply's "response" is a JSON array of acolo entries; the list is
                    // refilled and the dialog opened only when the array has at least one entry,
                    // otherwise a toast says none were found.
                    case REQ_CODE_GET_COMMENT_ACOLO:
                        CommonResponseVo commonResponseVo = gson.fromJson(jsonRootObject.toString(), CommonResponseVo.class);
                        if (commonResponseVo.getReturnCode() == 0) {
                            JSONArray responseArray = jsonRootObject.getJSONArray("response");
                            if (responseArray.length() > 0) {
                                userCommentAcoloVoList.clear();
                                for (int i = 0; i < responseArray.length(); i++) {
                                    UserFeedAcoloVo userFeedAcoloVo = gson.fromJson(responseArray.get(i).toString(), UserFeedAcoloVo.class);
                                    userCommentAcoloVoList.add(userFeedAcoloVo);
                                }
                                showAcoloDialogue();
                            } else
                                Util.showToast(context, "No acolo found.");
                        } else if (commonResponseVo.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");
                        }
                        break;
                    // The server's flag and count replace the local toggle, and unlike onClick
                    // this also rewrites the count text.
                    case UPDATE_QUIZ_ACOLO:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                CurrentQuizVo quizVo = gson.fromJson(response.toString(), CurrentQuizVo.class);
                                if (quizVo != null) {
                                    currentQuizVo.setIsUserLikedQuiz(quizVo.getIsUserLikedQuiz());
                                    currentQuizVo.setLikeCount(quizVo.getLikeCount());
                                    if (!currentQuizVo.getIsUserLikedQuiz()) {
                                        ivQuizLike.setColorFilter(ContextCompat.getColor(context, R.color.grey_level_9), android.graphics.PorterDuff.Mode.MULTIPLY);
                                        tvLikeCount.setTextColor(context.getResources().getColor(R.color.grey_level_9));
                                    } else {
                                        ivQuizLike.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                                        tvLikeCount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                    }
                                    tvLikeCount.setText("" + currentQuizVo.getLikeCount());
                                }
                            }
                        }
                        break;
                    // A previous quiz is drawn and its view reported like the latest one, but
                    // nothing is stored and its comments come straight from the reply, so
                    // onCreateView still restores the latest quiz.
                    case GET_PREVIOUS_DYNAMIC_PANEL_QUIZ:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                currentQuizVo = gson.fromJson(response.toString(), CurrentQuizVo.class);
                                quizSysId = currentQuizVo.getQuizSysId();
                                updateQuizData();
                                updateQuizViewStatus(currentQuizVo.getQuizSysId());
                                quizCommentsVoList.clear();
                                quizCommentsVoList.addAll(currentQuizVo.getQuizComments());
                                quizCommentAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // First page replaces both the stored PreviousQuizVo rows and the in-memory
                    // list, then reapplies the selection for the quiz on screen.
                    case GET_PREVIOUS_QUIZ_LIST:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                UserPreviousQuizResponseVo quizResponseVo = gson.fromJson(response.toString(), UserPreviousQuizResponseVo.class);
                                preQuizSysId = quizResponseVo.getQuizSysId();
                                totalQuiz = quizResponseVo.getTotalQuiz();
                                quizCount = quizResponseVo.getQuizCount();
                                preQuizVoList.clear();
                                PreviousQuizVo.deleteAll(PreviousQuizVo.class);
                                if (quizResponseVo.getQuiz() != null && quizResponseVo.getQuiz().size() > 0) {
                                    for (PreviousQuizVo quizVo : quizResponseVo.getQuiz()) {
                                        quizVo.save();
                                    }
                                }
                                // The list is reread from the store after saving rather than taken
                                // from the reply directly.
                                preQuizVoList.addAll(PreviousQuizVo.listAll(PreviousQuizVo.class));
                                if (currentQuizVo != null)
                                    updatePreviousQuizSelection(currentQuizVo.getQuizSysId());
                                // With an empty reply the strip keeps the visibility it already
                                // had.
                                if (preQuizVoList.size() > 0) {
                                    previousQuizLayout.setVisibility(View.VISIBLE);
                                    previousQuizAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    // Later pages are appended in memory only and not saved, so the store holds
                    // just the first page.
                    case GET_PREVIOUS_QUIZ_LIST_MORE:
                        if (responseVo.getReturnCode() == 0) {
                            JSONObject response = jsonRootObject.getJSONObject("response");
                            if (response != null) {
                                UserPreviousQuizResponseVo quizResponseVo = gson.fromJson(response.toString(), UserPreviousQuizResponseVo.class);
                                preQuizSysId = quizResponseVo.getQuizSysId();
                                totalQuiz = quizResponseVo.getTotalQuiz();
                                quizCount = quizCount + quizResponseVo.getQuizCount();
                                if (quizResponseVo.getQuiz() != null && quizResponseVo.getQuiz().size() > 0) {
                                    preQuizVoList.addAll(quizResponseVo.getQuiz());
                                }
                                previousQuizAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // On success the answer box is cleared and the quiz reloaded, so the new
                    // comment and counts appear.
                    case NEW_QUIZ_COMMENT:
                        CommonResponseVo commentResponsePost = gson.fromJson(jsonRootObject.toString(), CommonResponseVo.class);
                        if (commentResponsePost.getReturnCode() == 0) {
                            etAnswer.setText("");
                            if (isNetworkAvailable(context)) {
                                // Reloading the same quiz brings back its comment list and counts
                                // with the new answer included. Only the cached quiz goes through
                                // GET_DYNAMIC_PANEL_QUIZ and replaces the cached row; an older quiz
                                // picked from the strip reloads as a previous quiz.
                                CurrentQuizVo cachedQuizVo = CurrentQuizVo.first(CurrentQuizVo.class);
                                networkEngine.getDynamicPanelQuiz(this, cachedQuizVo != null && cachedQuizVo.getQuizSysId() == quizSysId
                                        ? GET_DYNAMIC_PANEL_QUIZ : GET_PREVIOUS_DYNAMIC_PANEL_QUIZ, false, quizSysId);
                            }
                        } else if (commentResponsePost.getReturnCode() == -6) {
                            activity.loginAgain();
                        } else {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");
                        }
                        break;
                }
            } catch (Exception e) {
                CommonCustomLog.error(e);
            }
        }
    }

    /**
     * Timeouts are ignored: no retry and no message.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String message) {

    }

    @Override
    public void scrollEnd(int position, int requestCode) {
        switch (requestCode) {
            case REQ_CODE_COMMENT_SCROLL:
                if (totalComment > 20 && commentCount < totalComment) {
                    if (isNetworkAvailable(context)) {
                        networkEngine.getQuizComments(this, GET_QUIZ_COMMENTS_MORE, false, quizSysId, commentSysId);
                    } else
                        Util.showToast(context, "No Internet Connection");
                }
                break;
            case REQ_CODE_QUIZ_SCROLL:
                // Same rule for the previous-quiz strip, with preQuizSysId as the cursor.
                if (totalQuiz > 20 && quizCount < totalQuiz) {
                    if (isNetworkAvailable(context)) {
                        networkEngine.getPreviousQuizList(this, GET_PREVIOUS_QUIZ_LIST_MORE, false, preQuizSysId);
                    } else
                        Util.showToast(context, "No Internet Connection");
                }
                break;
        }
    }

    /**
     * Uses the mProgressDialog field from BaseFragment, dismissing any one still showing so that
     * only one is open. The text is rendered as HTML; a non-empty explanation is added after two
     * line breaks and an "Answer Explanation:" label.
     */
    public void showCorrectAnsDialogue(String title, String msg, String ansExplanation) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            mProgressDialog.setCancelable(true);

            TextView tv_loading = mProgressDialog.findViewById(R.id.tv_loading);
            if (ansExplanation != null && ansExplanation.length() > 0)
                tv_loading.setText(Html.fromHtml(msg + "<br/><br/>Answer Explanation: " + ansExplanation));
            else
                tv_loading.setText(Html.fromHtml(msg));

            TextView tv_ok = mProgressDialog.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

}
