/*
 * Lists the plans for one capsule, identified by the CapsuleSysId argument, and on a tap requests
 * the chosen plan and shows the server's message. Both network calls go through one NetworkEngine
 * and check for a network first. Replies come back to onResponseSuccess, which uses the request
 * code to tell plan lists from purchase results. Back and home-back both pop the fragment back
 * stack, and the host must be a HomeActivity.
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
import com.solrivo.adapter.CapsuleSubscriptionOptionAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.SubscriptionProductVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The plans on sale for a capsule ("CapsuleSysId", "CapsuleTitle"). A plan tap asks for the purchase
 * and shows the server's answer.
 */
public class CapsuleSubscriptionFragment extends BaseFragment implements CapsuleSubscriptionOptionAdapter.OnSubscriptionItemClickListener, OnHomeBackListener, ParserCallbackInterface {

    private final String TAG = CapsuleSubscriptionFragment.class.getSimpleName();
    /**
     * Request codes 151 and 152 separate the plan list reply from the purchase reply in
     * onResponseSuccess.
     */
    private static final int GET_PRODUCTS = 151;
    private static final int CREATE_SUBSCRIPTION = 152;

    @BindView(R.id.rvPlans)
    RecyclerView rvPlans;
    @BindView(R.id.tvNoPlans)
    TextView tvNoPlans;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context context;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    private NetworkEngine engine;
    /**
     * Assigned once in onCreateView and then changed in place, so it stays the list object handed
     * to the adapter.
     */
    private List<SubscriptionProductVo> productList;
    private CapsuleSubscriptionOptionAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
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
        View view = inflater.inflate(R.layout.fragment_capsule_subscription, container, false);
        try {
            ButterKnife.bind(this, view);
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            engine = new NetworkEngine(context);
            // If getArguments() returns null this line throws; the catch logs it, and the screen
            // returns with no plans and no request sent.
            tvTitle.setText(getArguments().getString("CapsuleTitle"));
            productList = new ArrayList<>();
            adapter = new CapsuleSubscriptionOptionAdapter(context, productList, this);
            rvPlans.setLayoutManager(new LinearLayoutManager(context));
            rvPlans.setAdapter(adapter);
            // getLong yields 0 when CapsuleSysId is absent, and that 0 is then sent as the capsule
            // id.
            if (isNetworkAvailable(context))
                engine.getProductList(this, GET_PRODUCTS, true, getArguments().getLong("CapsuleSysId"));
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
    public void onSubscriptionItemClick(int position, SubscriptionProductVo product) {
        // The price sent is the discounted one when it is above zero, else the actual one, as a
        // string; discounted 0 and actual 250 sends the string form of 250. Compared with the
        // general plan screen, this call sends "0" where that one sends "", and sends no promo
        // code, no "InApp", and 0 instead of 1 as the last argument.
        if (isNetworkAvailable(context))
            engine.createSubscription(this, CREATE_SUBSCRIPTION, product.getProductSysId(), "0", "0", product.getPeriod() + "", "", "", "", "",
                    (product.getDiscountedPrice() > 0 ? product.getDiscountedPrice() : product.getActualPrice()) + "", 0);
        else
            Util.showToast(context, "No Internet Connection");
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (result != null) {
            try {
                Gson gson = new Gson();
                JSONObject jobj = new JSONObject(result.toString());
                CommonResponseVo response = gson.fromJson(jobj.toString(), CommonResponseVo.class);
                // Return code -6 forces a new login before the request code is checked, for either
                // request.
                if (response.getReturnCode() == -6) {
                    activity.loginAgain();
                } else if (requestCode == CREATE_SUBSCRIPTION) {
                    dialgueWithButton(context, response.getMsg());
                } else if (response.getReturnCode() == 0) {
                    productList.clear();
                    // The plans are a JSON array directly under response.
                    productList.addAll(Arrays.asList(gson.fromJson(jobj.getJSONArray("response").toString(), SubscriptionProductVo[].class)));
                    tvNoPlans.setVisibility(productList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    dialgueWithButton(context, "Oops Server is busy, please try again!");
                }
            } catch (Exception e) {
                CommonCustomLog.error(e);
                // A parse failure in either reply shows the busy dialog after logging.
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String errorMessage) {
        // The text is fixed for both request codes; the engine's message is not used.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }
}
