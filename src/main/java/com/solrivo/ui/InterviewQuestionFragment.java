/*
 * Shows a paged, filterable list of interview questions for a chapter or topic, and lets the user
 * expand items and toggle their done and bookmark flags. onCreateView reads the chapter and topic
 * ids from the arguments and, when the chapter id is 0, seeds the list from the local store. It
 * then builds the adapter over that same list and requests data through NetworkEngine; every reply
 * comes back through onResponseSuccess, which dispatches on the request code. The filter flags and
 * the paging cursor (faqSysId, faqCount, totalFaq) are shared by the first-page, next-page and
 * refresh requests, and are reset whenever the list starts over. onAttach must run before
 * onCreateView, since context and activity are used throughout.
 */
package com.solrivo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.InterviewQuestionAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.InterviewQuestionsVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.FaqCommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterviewQuestionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
    , InterviewQuestionAdapter.OnFaqItemClickListener, OnHomeBackListener, ParserCallbackInterface, ScrollEndListener
{
    /**
     * Passed to the base class as "fragmentTag" in onCreate.
     */
    private final String TAG = InterviewQuestionFragment.class.getSimpleName();

    @BindView(R.id.rcFaq)
    protected RecyclerView rcFaq;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivOption1)
    ImageView ivOption1;
    @BindView(R.id.quesFilterLayout)
    RelativeLayout quesFilterLayout;
    @BindView(R.id.cbAllQues)
    CheckBox cbAllQues;
    @BindView(R.id.cbDone)
    CheckBox cbDone;
    @BindView(R.id.cbNoneDone)
    CheckBox cbNoneDone;
    @BindView(R.id.cbBookmark)
    CheckBox cbBookmark;
    @BindView(R.id.cbNoneBookmark)
    CheckBox cbNoneBookmark;
    @BindView(R.id.tvNoFaq)
    TextView tvNoFaq;

    /**
     * Cast from the attached context in onAttach, so the host must be a HomeActivity or the cast
     * throws.
     */
    private HomeActivity activity;
    private FragmentManager fragmentManager;

    private long userSysId;
    private Context context;
    private NetworkEngine engine;
    /**
     * A chapter id of 0 means the list is seeded from the local store, and back navigation goes
     * home instead of popping the back stack.
     */
    private long chapterId;
    private long topicId;
    /**
     * Paging cursor taken from the latest list response and sent with the next request; 0 means
     * start from the first page.
     */
    private long faqSysId;
    private int acoloType;

    /**
     * The adapter holds this same list, so every reload clears and refills it in place and then
     * notifies the adapter.
     */
    private List<InterviewQuestionsVo> interviewQuestionsVoList;
    private InterviewQuestionAdapter adapter;
    private InterviewQuestionsVo interviewQuestionsVo;
    /**
     * Running total of items received across pages, compared against the server's totalFaq in
     * scrollEnd to decide whether more pages exist.
     */
    private long faqCount;
    private long totalFaq;
    /**
     * Set by the done or bookmark button in onFaqItemClick and sent unchanged with the status
     * update.
     */
    private int updatedStatus;

    /**
     * Request codes passed to the engine and matched again in onResponseSuccess to route each
     * reply.
     */
    private static final int REQ_CODE_GET_FAQ = 107;
    private static final int GET_FAQ_MORE = 108;
    private static final int REQ_CODE_UPDATE_STATUS = 109;

    /**
     * True only when some filter box was checked and "all" was not. It also decides whether list
     * results replace the local store.
     */
    private boolean applyFilter = false;
    private boolean applyDoneFilter = false;
    private boolean applyBookmarkFilter = false;
    /**
     * The last applied checkbox states, written back to the boxes whenever the filter panel is
     * reopened.
     */
    private boolean doneStatus = false;
    private boolean bookMarkStatus = false;
    private boolean noneDoneStatus = false;
    private boolean noneBookMarkStatus = false;
    private Animation slideRight;
    /**
     * Asks for a server fetch only when the list is empty. For example, with chapter id 0 and
     * stored rows the flag stays false and the "no questions" text is hidden at once.
     */
    private void checkInterviewQuestionData()
    {
        boolean fetchFromServer = false;

        if(interviewQuestionsVoList.size()>0)
        {
            tvNoFaq.setVisibility(View.GONE);
        }
        else
            fetchFromServer = true;

        refreshFaq(fetchFromServer);
    }

    /**
     * Sends the current cursor and filter flags under REQ_CODE_GET_FAQ. Without a network
     * connection only a toast is shown.
     */
    private void refreshFaq(boolean fetchFromServer)
    {
        if(isNetworkAvailable(context))
            engine.getChapterInterviewQues(this,REQ_CODE_GET_FAQ, fetchFromServer, chapterId, topicId,faqSysId, applyFilter
                , doneStatus, bookMarkStatus, applyDoneFilter, applyBookmarkFilter);
        else
            Util.showToast(context, "No Internet Connection");
    }

    /**
     * Resets the boxes to "all" before any listener is attached, so the reset triggers none of
     * them.
     */
    private void setCheckBoxListener()
    {
        unselectAllCheckBox();

        cbAllQues.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Each listener acts only when its box becomes checked. The setChecked(false)
                // calls it makes therefore trigger other listeners without any further cascade.
                if(cbAllQues.isChecked())
                {
                    cbDone.setChecked(false);
                    cbNoneDone.setChecked(false);
                    cbBookmark.setChecked(false);
                    cbNoneBookmark.setChecked(false);

                }
            }
        });

        cbDone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Done and not-done exclude each other, and either one clears "all". Unchecking
                // does nothing, so all five boxes can end up unchecked.
                if(cbDone.isChecked())
                {
                    cbAllQues.setChecked(false);
                    cbNoneDone.setChecked(false);
                }
            }
        });

        cbNoneDone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(cbNoneDone.isChecked())
                {
                    cbAllQues.setChecked(false);
                    cbDone.setChecked(false);
                }
            }
        });

        cbBookmark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(cbBookmark.isChecked())
                {
                    cbAllQues.setChecked(false);
                    cbNoneBookmark.setChecked(false);
                }
            }
        });

        cbNoneBookmark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(cbNoneBookmark.isChecked())
                {
                    cbAllQues.setChecked(false);
                    cbBookmark.setChecked(false);
                }
            }
        });
    }

    /**
     * The fragment is passed for both callback parameters, receiving item clicks and scroll-end
     * events. A failure is only logged, leaving the adapter null.
     */
    private void setRecyclerView()
    {
        try
        {
            rcFaq.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            rcFaq.setLayoutManager(llm);
            adapter = new InterviewQuestionAdapter(context, interviewQuestionsVoList, this,this);
            rcFaq.setAdapter(adapter);
        }
        catch (Exception e)
        {
            CommonCustomLog.error(e);
        }
    }

    private void unselectAllCheckBox()
    {
        cbAllQues.setChecked(true);
        cbDone.setChecked(false);
        cbNoneDone.setChecked(false);
        cbBookmark.setChecked(false);
        cbNoneBookmark.setChecked(false);
    }


    @Override
    public void onConnectionTimeout(int reqCode, String message)
    {
        // Stops the pull-to-refresh spinner so it does not spin forever after a timeout.
        swipeRefresh.setRefreshing(false);
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) this.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        // The base class receives a fresh bundle that carries only the tag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        // Inflated outside the try, so a view is still returned even if the setup below throws.
        View view = inflater.inflate(R.layout.fragment_interview_question, container, false);
        try
        {
            closeKeyboard(context);
            ButterKnife.bind(this, view);

            // Makes the activity route back presses to onHomeBackClick.
            activity.homeBackListener = this;
            activity.sendEvent("Interview_Question");
            tvTitle.setText(context.getString(R.string.faq));

            CommonSharedPreference sharedPreference = new CommonSharedPreference(context);
            ivOption1.setVisibility(View.VISIBLE);
            ivOption1.setImageDrawable(context.getResources().getDrawable(R.drawable.filter_white));
            userSysId = sharedPreference.getUserSysId();
            swipeRefresh.setOnRefreshListener(this);
            tvNoFaq.setVisibility(View.VISIBLE);
            slideRight= AnimationUtils.loadAnimation(context, R.anim.slide_right);
            quesFilterLayout.setVisibility(View.GONE);

            fragmentManager = activity.getSupportFragmentManager();

            engine = new NetworkEngine(context);

            // Absent keys fall back to 0 or null, but getArguments itself must not be null, or the
            // try below aborts the setup.
            Bundle bundle = this.getArguments();
            chapterId = bundle.getLong("ChapterId", 0);
            CommonCustomLog.error("Chapter Id", "" + chapterId);
            topicId = bundle.getLong("TopicId", 0);

            String chapterName = bundle.getString("ChapterName", null);
            String topicName = bundle.getString("TopicName", null);

            if(chapterName!=null && chapterName.length()>0)
                tvTitle.setText(chapterName);

            // When both names are present the topic name wins, because it is applied last.
            if(topicName!=null && topicName.length()>0)
                tvTitle.setText(topicName);

            interviewQuestionsVoList = new ArrayList<>();

            if(chapterId==0)
                interviewQuestionsVoList.addAll(InterviewQuestionsVo.listAll(InterviewQuestionsVo.class));

            // The adapter must exist before the fetch, because the reply handler notifies it.
            setRecyclerView();
            checkInterviewQuestionData();
            setCheckBoxListener();
        }
        catch (Exception e)
        {
            CommonCustomLog.error(e);
        }
        return view;
    }

    /**
     * Matches by faqSysId, copies the server's done and bookmark values onto the first match,
     * saves it and stops. With no match nothing changes.
     */
    private void updateQuesList(InterviewQuestionsVo vo)
    {
        for(InterviewQuestionsVo updatedVo : interviewQuestionsVoList)
        {
            if(updatedVo.getFaqSysId()==vo.getFaqSysId())
            {
                updatedVo.setBookmarkStatus(vo.getBookmarkStatus());
                updatedVo.setDoneStatus(vo.getDoneStatus());
                updatedVo.save();
                break;
            }
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }


    @OnClick({R.id.ivBack, R.id.doneFilter, R.id.ivOption1, R.id.ivDrawer, R.id.quesFilterLayout})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                activity.gotoHome();
                break;
            case R.id.ivDrawer:
                activity.drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.ivOption1:
            // Toggles the filter panel. Opening it restores the last applied states, and restoring
            // a checked box also unchecks "all" through its listener.
            if(quesFilterLayout.getVisibility()==View.VISIBLE)
                quesFilterLayout.setVisibility(View.GONE);
            else
            {
                cbDone.setChecked(doneStatus);
                cbNoneDone.setChecked(noneDoneStatus);
                cbBookmark.setChecked(bookMarkStatus);
                cbNoneBookmark.setChecked(noneBookMarkStatus);

                quesFilterLayout.setVisibility(View.VISIBLE);
                quesFilterLayout.startAnimation(slideRight);
            }
                break;

            // Tapping the panel itself closes it without applying anything. Edits made there are
            // overwritten by the saved states on the next opening.
            case R.id.quesFilterLayout:
                if(quesFilterLayout.getVisibility()==View.VISIBLE)
                    quesFilterLayout.setVisibility(View.GONE);
                break;
            // Applies the panel. For example, with Done and Bookmark checked, all three apply
            // flags become true; if "all" is also checked they all return to false, while the
            // status fields still hold the box values.
            case R.id.doneFilter:
                quesFilterLayout.setVisibility(View.GONE);

                boolean allStatus = cbAllQues.isChecked();

                doneStatus = cbDone.isChecked();
                bookMarkStatus = cbBookmark.isChecked();
                noneDoneStatus = cbNoneDone.isChecked();
                noneBookMarkStatus = cbNoneBookmark.isChecked();

                applyFilter = false;
                applyDoneFilter = false;
                applyBookmarkFilter = false;

                // The cursor and counters restart, so the filtered reply is loaded as a fresh
                // first page.
                faqSysId = 0;
                faqCount = 0;
                totalFaq = 0;

                if(doneStatus || bookMarkStatus || noneDoneStatus || noneBookMarkStatus)
                    applyFilter = true;

                if(doneStatus || noneDoneStatus)
                    applyDoneFilter = true;

                if(bookMarkStatus || noneBookMarkStatus)
                    applyBookmarkFilter = true;

                // "All questions" overrides every other filter
                if(allStatus)
                {
                    applyFilter = false;
                    applyDoneFilter = false;
                    applyBookmarkFilter = false;
                }

                refreshFaq(true);

                break;

        }
    }

    /**
     * Restarts paging from the first item but leaves totalFaq as it was until the reply replaces
     * it.
     */
    @Override
    public void onRefresh()
    {
        swipeRefresh.setRefreshing(true);


        faqSysId = 0;
        faqCount = 0;
        refreshFaq(false);
    }

    /**
     * updateStatus and remark carry the bookmark and done values sent to the server. The item is
     * changed locally before the request, and the server's copy later overwrites it in
     * updateQuesList.
     */
    @Override
    public void onFaqItemClick(int pos, InterviewQuestionsVo vo, int viewId)
    {
        boolean updateStatus = false;
        boolean remark = false;

        switch (viewId)
        {
            case R.id.expendLayout:
                // Expansion is local only; nothing is sent or stored.
                if(vo.isExpanded())
                    vo.setExpanded(false);
                else
                    vo.setExpanded(true);

                adapter.notifyDataSetChanged();
                break;

            case R.id.btnDone:

                updatedStatus = 51;
                // remark is true when the item is not yet done. For example, with done 0 and
                // bookmark true the request carries remark true and updateStatus true, and the
                // item's done becomes 1; any value other than 1 becomes 1.
                remark = vo.getDoneStatus()==0;
                updateStatus = vo.getBookmarkStatus();

                if(isNetworkAvailable(context))
                {
                    vo.setDoneStatus(vo.getDoneStatus() != 1 ? 1 : 0);
                    adapter.notifyItemChanged(pos);
                    engine.updateInterviewQuestatus(this, REQ_CODE_UPDATE_STATUS, false, vo.getChapterSysId(), vo.getTopicSysId()
                         , vo.getFaqSysId(), updatedStatus, remark, updateStatus);
                } else
                    Util.showToast(context, "No Internet Connection");

                break;

            case R.id.btnBookmark:

                updatedStatus = 52;
                // Here updateStatus is the new bookmark value and remark is the current done flag,
                // so the done state is sent unchanged.
                updateStatus = !vo.getBookmarkStatus();
                remark = vo.getDoneStatus()==1;


                if(isNetworkAvailable(context))
                {
                    vo.setBookmarkStatus(updateStatus);
                    adapter.notifyItemChanged(pos);
                    engine.updateInterviewQuestatus(this, REQ_CODE_UPDATE_STATUS, false, vo.getChapterSysId(), vo.getTopicSysId()
                        , vo.getFaqSysId(), updatedStatus, remark, updateStatus);
                } else
                    Util.showToast(context, "No Internet Connection");

                break;
        }
    }

    @Override
    public void onResponseSuccess(int reqCode, Object result)
    {
        // A null result is ignored entirely, leaving any spinner running.
        if(result!=null)
        {
            try
            {
                Gson gson = new Gson();

                // Return code 0 means success and -6 sends the user to log in again; any other
                // code shows an error dialog. getJSONObject throws when "response" is absent,
                // which lands in the catch below.
                JSONObject jsonObject = new JSONObject(result.toString());

                CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);


                switch (reqCode)
                {
                    case REQ_CODE_GET_FAQ:

                        swipeRefresh.setRefreshing(false);

                        // Unfiltered results replace the local store, while filtered results are
                        // shown but never stored. The store deletion and the list clear happen
                        // only on return code 0, so a non-zero code leaves both as they were.
                        if (commonResponseVo.getReturnCode() == 0)
                        {
                            if(!applyFilter)
                                InterviewQuestionsVo.deleteAll(InterviewQuestionsVo.class);

                            interviewQuestionsVoList.clear();

                            JSONObject response = jsonObject.getJSONObject("response");

                            if (response != null)
                            {
                                FaqCommonResponseVo faqCommonResponseVo = gson.fromJson(response.toString(), FaqCommonResponseVo.class);

                                // Adds to the count the callers reset beforehand. For example, a
                                // first page of 20 with totalFaq 45 leaves faqCount at 20, so
                                // scrolling to the end asks for more.
                                faqCount += faqCommonResponseVo.getFaqCount();
                                totalFaq = faqCommonResponseVo.getTotalFaq();
                                faqSysId = faqCommonResponseVo.getFaqSysId();

                                JSONArray jsonArray = response.getJSONArray("Faq");

                                if (jsonArray.length() > 0)
                                {
                                    tvNoFaq.setVisibility(View.GONE);
                                    for (int i = 0; i < jsonArray.length(); i++)
                                    {
                                        interviewQuestionsVo = gson.fromJson(jsonArray.get(i).toString(), InterviewQuestionsVo.class);
                                        if(!applyFilter)
                                            interviewQuestionsVo.save();

                                        interviewQuestionsVoList.add(interviewQuestionsVo);
                                    }
                                }
                                else
                                    tvNoFaq.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (commonResponseVo.getReturnCode() == -6)
                            activity.loginAgain();
                        else
                        {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");

                        }
                        // Runs for every return code, so the list is redrawn even after an error.
                        adapter.notifyDataSetChanged();
                        break;
                    // Appends the next page without clearing or storing anything. An empty page
                    // still moves the cursor but leaves the list and the "no questions" text
                    // alone.
                    case GET_FAQ_MORE:

                        swipeRefresh.setRefreshing(false);

                        if (commonResponseVo.getReturnCode() == 0)
                        {
                            JSONObject response = jsonObject.getJSONObject("response");
                            if (response != null)
                            {
                                FaqCommonResponseVo faqCommonResponseVo = gson.fromJson(response.toString(), FaqCommonResponseVo.class);
                                faqCount += faqCommonResponseVo.getFaqCount();
                                totalFaq = faqCommonResponseVo.getTotalFaq();
                                faqSysId = faqCommonResponseVo.getFaqSysId();
                                JSONArray jsonArray = response.getJSONArray("Faq");
                                if (jsonArray.length() > 0)
                                {
                                    for (int i = 0; i < jsonArray.length(); i++)
                                    {
                                        interviewQuestionsVo = gson.fromJson(jsonArray.get(i).toString(), InterviewQuestionsVo.class);
                                        interviewQuestionsVoList.add(interviewQuestionsVo);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        else if (commonResponseVo.getReturnCode() == -6)
                        {
                            activity.loginAgain();
                        }

                        else
                        {
                            dialgueWithButton(context, "Oops Server is busy, please try again!");

                        }
                        break;

                    case REQ_CODE_UPDATE_STATUS:

                        if (commonResponseVo.getReturnCode() == 0)
                        {
                            JSONObject response = jsonObject.getJSONObject("response");

                            if (response != null)
                            {
                                // The server's echoed item reconciles the local copy that the
                                // button already flipped.
                                updateQuesList(gson.fromJson(response.toString(), InterviewQuestionsVo.class));
                            }

                            adapter.notifyDataSetChanged();
                        }

                        else if (commonResponseVo.getReturnCode() == -6)
                        {
                            activity.loginAgain();
                        }
                        else
                        {
                            // On failure the server's message is shown, and the local flip made
                            // before the request stays in place.
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        }

                        break;
                }

            }
            catch (Exception e)
            {
                // Any parse failure stops the spinner and shows the generic busy message.
                swipeRefresh.setRefreshing(false);
                CommonCustomLog.error(e);
                dialgueWithButton(context, "Oops Server is busy, please try again!");

            }
        }
    }

    @Override
    public void scrollEnd(int position, int requestCode)
    {
        // Pages only when the server reports more than 20 items and not all have arrived. For
        // example, totalFaq 18 never pages, while 45 with 40 loaded fetches once more; position
        // and requestCode are not used.
        if(totalFaq>20 && faqCount < totalFaq)
        {
            if (isNetworkAvailable(context))
                engine.getChapterInterviewQues(this, GET_FAQ_MORE, true, chapterId, topicId, faqSysId, applyFilter
                    , doneStatus, bookMarkStatus, applyDoneFilter, applyBookmarkFilter);
            else
                Util.showToast(context, "No Internet Connection");
        }
    }

    @Override
    public void onHomeBackClick()
    {
        try
        {
            // A list opened without a chapter id returns home; otherwise the previous fragment is
            // restored from the back stack.
            if(chapterId==0)
                activity.gotoHome();

            else
            {
                fragmentManager.popBackStack();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
