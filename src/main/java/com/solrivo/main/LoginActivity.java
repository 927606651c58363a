/*
 * Either skips sign-in or performs it. onCreate looks for a stored user id and a stored user row,
 * and forwards at once if both exist. Otherwise the sign-in button sends the trimmed id and
 * password through NetworkEngine. onResponseSuccess parses the reply, replaces the stored user row
 * and writes the session values to shared preferences before opening the home screen. Server
 * errors and network messages appear in tvMessage.
 */
package com.solrivo.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.async.NetworkEngine;
import com.solrivo.database.UserDataVo;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.vo.CommonResponseVo;

import org.json.JSONObject;

/**
 * Launcher: opens HomeActivity at once when a session is stored, otherwise signs in with user id
 * and password (AuthenticateUser) and stores the user and the session first.
 */
public class LoginActivity extends SimplifyActivity implements ParserCallbackInterface {

    /**
     * Tags the sign-in request, so onResponseSuccess ignores replies carrying any other code.
     */
    private static final int REQ_CODE_LOGIN = 101;

    @BindView(R.id.etUserId)
    EditText etUserId;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    private CommonSharedPreference mSharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreference = new CommonSharedPreference(this);
        // Both a positive user id in preferences and a stored user row are needed. With either one
        // missing, for example when the table was emptied but the preferences kept, the sign-in
        // form is shown.
        if (mSharedPreference.getUserSysId() > 0 && UserDataVo.first(UserDataVo.class) != null) {
            openHome();
            // Returns before setContentView, so no layout or binding is created when the activity
            // forwards at once.
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSignIn)
    void onClick(View view) {
        String userId = etUserId.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checked after trimming, so input of only spaces counts as empty and no request is sent.
        if (userId.length() == 0 || password.length() == 0) {
            tvMessage.setText(R.string.login_empty_fields);
            return;
        }
        // Clears an earlier error before the new attempt.
        tvMessage.setText("");
        closeKeyboard(this);
        // The reply comes back through this activity's onResponseSuccess or onConnectionTimeout,
        // tagged with REQ_CODE_LOGIN.
        new NetworkEngine(this).callLoginApi(this, REQ_CODE_LOGIN, userId, password, true);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (result == null || requestCode != REQ_CODE_LOGIN) {
            return;
        }
        try {
            Gson gson = new Gson();
            // The reply is read twice: as a CommonResponseVo for the return code and message, and
            // as a JSONObject to reach the nested response object.
            JSONObject jsonObject = new JSONObject(result.toString());
            CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);
            // A return code of 0 counts as success. Any other code shows the server's message and
            // keeps the user on this screen.
            if (commonResponseVo.getReturnCode() == 0) {
                JSONObject response = jsonObject.getJSONObject("response");
                UserDataVo userDataVo = gson.fromJson(response.toString(), UserDataVo.class);
                // All user rows are deleted before the save, so at most one UserDataVo exists
                // after a successful sign-in.
                UserDataVo.deleteAll(UserDataVo.class);
                userDataVo.save();
                // getLong and getString throw JSONException when a key is absent. The catch below
                // then only logs it, and openHome is not reached.
                mSharedPreference.setUserSysId(response.getLong("UserSysId"));
                mSharedPreference.setAuthToken(response.getString("AuthToken"));
                mSharedPreference.setSubjectSysId(response.getLong("SubjSysId"));
                openHome();
            } else {
                tvMessage.setText(commonResponseVo.getMsg());
            }
        } catch (Exception e) {
            // A parse failure is only logged, and tvMessage is left unchanged.
            CommonCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // Shows the network message whatever the request code.
        tvMessage.setText(message);
    }

    private void openHome() {
        // Copies the extras this activity was launched with onto the new intent, so they reach
        // HomeActivity. finish then takes the login screen off the back stack.
        startActivity(new Intent(this, HomeActivity.class).putExtras(getIntent()));
        finish();
    }
}
