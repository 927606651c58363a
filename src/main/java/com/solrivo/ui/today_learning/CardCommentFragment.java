/*
 * Shows the comments on a card. On the first view creation it binds the list, attaches a
 * CommentsAdapter over commentsList and asks the server once for the card's comments; the reply
 * adds them to the list. The inflated view is kept in a field and handed back unchanged when the
 * view is created again, so a return from the back stack reuses the loaded comments without a
 * second request. The fragment also acts as the activity's home-back handler and pops itself off
 * the back stack.
 */
package com.solrivo.ui.today_learning;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.adapter.CommentsAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CommentsVo;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The comments on one card ("CARD_SYS_ID"), read with GetCardComment and shown through
 * CommentsAdapter.
 */
public class CardCommentFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    private static final int GET_CARD_COMMENT = 121;
    /**
     * Inflated layout, kept across onCreateView calls so it is built and loaded only once per
     * fragment instance.
     */
    private View view;
    private Context context;
    private HomeActivity activity;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    private final ArrayList<CommentsVo> commentsList = new ArrayList<>();
    private CommentsAdapter commentsAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException unless the host activity is a HomeActivity.
        activity = (HomeActivity) this.context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the cached-view return so the activity's back handling points here every time
        // this view is shown again.
        activity.homeBackListener = this;
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_card_comment, container, false);
        try {
            ButterKnife.bind(this, view);
            rvComments.setLayoutManager(new LinearLayoutManager(context));
            commentsAdapter = new CommentsAdapter(context, commentsList);
            rvComments.setAdapter(commentsAdapter);
            // CARD_SYS_ID defaults to 0 if absent; absent arguments end up in the catch below.
            new NetworkEngine(context).getCardComment(this, GET_CARD_COMMENT, true, 0, getArguments().getLong("CARD_SYS_ID"));
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (result == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            JSONObject resp = new JSONObject(result.toString());
            CommonResponseVo vo = gson.fromJson(resp.toString(), CommonResponseVo.class);
            // On code 0 the response is a JSON array of comments, read as a List<CommentsVo>
            // through a TypeToken; -6 calls the activity's loginAgain; other codes show the
            // server's message.
            if (vo.getReturnCode() == 0) {
                List<CommentsVo> comments = gson.fromJson(resp.getJSONArray("response").toString(),
                        new TypeToken<List<CommentsVo>>() { }.getType());
                commentsList.addAll(comments);
                commentsAdapter.notifyDataSetChanged();
                tvNoComments.setVisibility(commentsList.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (vo.getReturnCode() == -6) {
                activity.loginAgain();
            } else {
                dialgueWithButton(context, vo.getMsg());
            }
        } catch (Exception e) {
            // Parse failures are only logged; no dialog is shown.
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {

    }

    @Override
    public void onHomeBackClick() {
        activity.getSupportFragmentManager().popBackStack();
    }
}
