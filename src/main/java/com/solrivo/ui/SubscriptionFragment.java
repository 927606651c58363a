/*
 * Lists subscription plans fetched from the server and, on a plan tap, requests that plan with the
 * promo code from the arguments. onCreateView builds the adapter over productList and fires the
 * product request. The NetworkEngine answers through onResponseSuccess or onConnectionTimeout,
 * which tell the two requests apart by request code. The host must be a HomeActivity: onAttach
 * casts to it, and the screen installs itself as the activity's home-back listener and uses the
 * activity's drawer, login and home navigation.
 */
package com.solrivo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.adapter.SubscriptionOptionAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.SubscriptionProductVo;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.vo.CommonResponseVo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription plans (drawer item 109, the dashboard's cards, locked content): the plans on sale
 * (GetSubscriptionProduct); a plan tap asks for it (CreateSubscription), with "PromoCode" when given.
 */
public class SubscriptionFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener,
        SubscriptionOptionAdapter.OnSubscriptionItemClickListener {

    private static final String TAG = "SubscriptionFragment";
    /**
     * The request codes let the shared callbacks tell the product list reply (161) from the
     * purchase reply (162).
     */
    private static final int REQ_CODE_GET_PRODUCTS = 161;
    private static final int REQ_CODE_CREATE_SUBSCRIPTION = 162;

    @BindView(R.id.rvSubscription)
    RecyclerView rvSubscription;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context context;
    private HomeActivity activity;
    private NetworkEngine engine;
    /**
     * Stays empty unless the arguments carry "PromoCode"; it is sent unchanged with every purchase
     * request.
     */
    private String promoCode = "";
    /**
     * Cleared and refilled in place, never reassigned, so it stays the same object given to the
     * adapter's constructor.
     */
    private final List<SubscriptionProductVo> productList = new ArrayList<>();
    private SubscriptionOptionAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host is not a HomeActivity; every later use of activity
        // depends on this cast.
        activity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives a new Bundle holding only fragmentTag rather than savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        // Any failure during setup is logged and the inflated view is still returned, so the
        // screen can show with an empty list and no request sent.
        try {
            ButterKnife.bind(this, view);
            activity.homeBackListener = this;
            activity.sendEvent("Subscription");
            engine = new NetworkEngine(context);
            if (getArguments() != null) {
                promoCode = getArguments().getString("PromoCode", "");
            }
            adapter = new SubscriptionOptionAdapter(context, productList, this);
            rvSubscription.setLayoutManager(new LinearLayoutManager(context));
            rvSubscription.setAdapter(adapter);
            // The last argument is 0 here, where the capsule plan screen passes a capsule id;
            // unlike that screen, no network check comes before the call.
            engine.getProductList(this, REQ_CODE_GET_PRODUCTS, true, 0);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @OnClick(R.id.ivDrawer)
    void onClick(View view) {
        activity.drawer.openDrawer(Gravity.START);
    }

    @Override
    public void onSubscriptionItemClick(int position, SubscriptionProductVo subscriptionVo) {
        // The price sent is the discounted price when it is above zero, else the actual price, as
        // a string. For example, discounted 399 and actual 499 sends the string form of 399;
        // discounted 0 sends that of 499. The period is also sent as a string.
        engine.createSubscription(this, REQ_CODE_CREATE_SUBSCRIPTION, subscriptionVo.getProductSysId(), "", "",
                subscriptionVo.getPeriod() + "", promoCode, "InApp", "", "",
                (subscriptionVo.getDiscountedPrice() > 0 ? subscriptionVo.getDiscountedPrice() : subscriptionVo.getActualPrice()) + "", 1);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            Gson gson = new Gson();
            JSONObject jsonRootObject = new JSONObject(result.toString());
            CommonResponseVo commonResponseVo = gson.fromJson(result.toString(), CommonResponseVo.class);
            // Return code -6 sends the user to log in again for either request and skips the
            // switch.
            if (commonResponseVo.getReturnCode() == -6) {
                activity.loginAgain();
                return;
            }
            switch (requestCode) {
                case REQ_CODE_GET_PRODUCTS:
                    // The list is emptied before the return code is checked, so a non-zero code
                    // leaves no plans and shows tvNoData.
                    productList.clear();
                    if (commonResponseVo.getReturnCode() == 0) {
                        List<SubscriptionProductVo> products = gson.fromJson(jsonRootObject.getJSONArray("response").toString(),
                                new TypeToken<List<SubscriptionProductVo>>() { }.getType());
                        productList.addAll(products);
                    }
                    tvNoData.setVisibility(productList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    break;
                case REQ_CODE_CREATE_SUBSCRIPTION:
                    // The server's message tells whether the plan was taken or refused.
                    dialgueWithButton(context, commonResponseVo.getMsg());
                    break;
            }
        } catch (Exception e) {
            // Parsing failures, a null result included, are only logged here; the user sees no
            // dialog.
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // The same fixed message is shown for both request codes; the engine's message text is not
        // used.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }

    @Override
    public void onHomeBackClick() {
        // Back from this screen goes to the home screen rather than popping the back stack.
        activity.gotoHome();
    }
}
