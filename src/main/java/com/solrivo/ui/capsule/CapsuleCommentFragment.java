/*
 * Shows the comments of one capsule, named by the CapsuleSysId and CapsuleTitle arguments.
 * onCreateView sets the title and attaches an adapter to commentList. Only when a network is
 * available does it ask the NetworkEngine for the comments. The reply arrives in
 * onResponseSuccess, which refills the list, or in onConnectionTimeout. Both the back icon and the
 * activity's home-back route pop the fragment back stack.
 */
package com.solrivo.ui.capsule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.CommentsAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CommentsVo;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The comments on a capsule ("CapsuleSysId", "CapsuleTitle"), newest first.
 */
public class CapsuleCommentFragment extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface {

    /**
     * An instance field, not static; it is passed to super through the onCreate bundle.
     */
    private final String TAG = CapsuleCommentFragment.class.getSimpleName();
    private static final int GET_COMMENTS = 161;

    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context context;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    private NetworkEngine engine;
    /**
     * Created in onCreateView and afterwards only cleared and refilled, so the adapter keeps
     * seeing the same list object.
     */
    private List<CommentsVo> commentList;
    private CommentsAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a HomeActivity or this cast throws.
        activity = (HomeActivity) this.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capsule_comment, container, false);
        try {
            ButterKnife.bind(this, view);
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            engine = new NetworkEngine(context);
            // Missing arguments make getArguments() return null and throw here; the catch logs it,
            // and the view returns with no comments and no request sent.
            tvTitle.setText(getArguments().getString("CapsuleTitle"));
            commentList = new ArrayList<>();
            adapter = new CommentsAdapter(context, commentList);
            rvComments.setLayoutManager(new LinearLayoutManager(context));
            rvComments.setAdapter(adapter);
            // Without a network the request is skipped and only a toast appears; the list stays
            // empty and tvNoComments is left as the layout set it.
            if (isNetworkAvailable(context))
                engine.getCapsuleAllComment(this, GET_COMMENTS, true, getArguments().getLong("CapsuleSysId"), 0);
            else
                Util.showToast(context, "No Internet Connection");
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
        return view;
    }

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        fragmentManager.popBackStack();
    }

    @Override
    public void onHomeBackClick() {
        fragmentManager.popBackStack();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // A null result is ignored and no message is shown.
        if (result != null) {
            try {
                Gson gson = new Gson();
                JSONObject jobj = new JSONObject(result.toString());
                // jobj is serialized again for Gson. Parsing the reply first as a JSONObject makes
                // a reply that is not a JSON object fail into the catch.
                CommonResponseVo response = gson.fromJson(jobj.toString(), CommonResponseVo.class);
                if (response.getReturnCode() == 0) {
                    commentList.clear();
                    // The comments sit in an array under response.Comments, not directly under
                    // response as in the plan screens.
                    commentList.addAll(Arrays.asList(gson.fromJson(jobj.getJSONObject("response").getJSONArray("Comments").toString(), CommentsVo[].class)));
                    tvNoComments.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else if (response.getReturnCode() == -6) {
                    activity.loginAgain();
                } else {
                    dialgueWithButton(context, "Oops Server is busy, please try again!");
                }
            } catch (Exception e) {
                CommonCustomLog.error(e);
                // Unlike the general subscription screen, a parse failure here also shows the busy
                // dialog.
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String errorMessage) {
        // The engine's message is not shown; the text is fixed.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }
}
