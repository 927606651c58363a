/*
 * Lets the user submit a typed query through NetworkEngine, and opens the e-mail, dialer and
 * browser apps with contact strings taken from resources. onAttach keeps the HomeActivity host,
 * onCreateView binds the views and creates the engine, and onClick handles taps. The engine
 * replies through onResponseSuccess or onConnectionTimeout, which report the outcome with toasts
 * or dialogs.
 */
package com.solrivo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.async.NetworkEngine;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.main.HomeActivity;
import com.solrivo.vo.CommonResponseVo;

/**
 * Contact screen (drawer item 110): sends the user's query (CreateFaq) and opens e-mail, the
 * phone dialer and the web page.
 */
public class ContactUsFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    private static final String TAG = "ContactUsFragment";
    /**
     * Passed to updateFaq; the callbacks ignore it because this is the only request made.
     */
    private static final int REQ_CODE_SEND_QUERY = 151;

    @BindView(R.id.etQuery)
    EditText etQuery;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context context;
    private HomeActivity activity;
    private NetworkEngine engine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Requires a HomeActivity host: any other context throws ClassCastException here.
        activity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment's onCreate gets a fresh bundle holding only this tag under fragmentTag, in
        // place of the saved state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        try {
            ButterKnife.bind(this, view);
            // Routes the activity's back handling to onHomeBackClick while this screen is shown.
            activity.homeBackListener = this;
            activity.sendEvent("Contact_Us");
            engine = new NetworkEngine(context);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    @OnClick({R.id.ivBack, R.id.ivDrawer, R.id.btnSendQuery, R.id.tvEmail, R.id.tvAmberSystem, R.id.tvCall})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                activity.gotoHome();
                break;
            case R.id.ivDrawer:
                activity.drawer.openDrawer(Gravity.START);
                break;
            case R.id.btnSendQuery:
                String query = etQuery.getText().toString().trim();
                // Trimming first makes a query of only spaces count as empty.
                if (query.length() == 0) {
                    Util.showToast(context, "Please enter your query.");
                } else if (isNetworkAvailable(context)) {
                    // The keyboard is closed only on the path that actually sends the request.
                    closeKeyboard(context);
                    engine.updateFaq(this, REQ_CODE_SEND_QUERY, true, query);
                } else {
                    Util.showToast(context, "No Internet Connection");
                }
                break;
            case R.id.tvEmail:
                startActivity(new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + getString(R.string.contact_email))));
                break;
            case R.id.tvCall:
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getString(R.string.contact_phone).replace(" ", ""))));
                break;
            case R.id.tvAmberSystem:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_web))));
                break;
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            // Return code 0 confirms the send and clears the field, -6 calls the activity's
            // loginAgain, and any other code shows a busy dialog. A parse failure or a null result
            // is caught and only logged.
            CommonResponseVo commonResponseVo = new Gson().fromJson(result.toString(), CommonResponseVo.class);
            if (commonResponseVo.getReturnCode() == 0) {
                Util.showToast(context, "Your query has been sent.");
                etQuery.setText("");
            } else if (commonResponseVo.getReturnCode() == -6) {
                activity.loginAgain();
            } else {
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // Keeps the typed text so the user can retry.
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }

    @Override
    public void onHomeBackClick() {
        activity.gotoHome();
    }
}
