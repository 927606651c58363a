package com.solrivo.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.main.SimplifyActivity;

/**
 * Base of the app's screens: the keyboard, the network check, the message dialog, the progress
 * dialog and the storage permission request.
 */
public class BaseFragment extends Fragment {

    /**
     * The dialog currently shown by this screen (progress or message).
     */
    public ProgressDialog mProgressDialog;

    /**
     * Subclasses pass a bundle holding only their tag under "fragmentTag", not a saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    public void closeKeyboard(Context context) {
        SimplifyActivity.closeKeyboard(context);
    }

    public boolean isNetworkAvailable(Context context) {
        return SimplifyActivity.isNetworkAvailable(context);
    }

    /**
     * Shows msg in the app's message dialog; OK dismisses it.
     */
    public void dialgueWithButton(Context context, String msg) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            mProgressDialog.setCancelable(true);

            TextView tv_loading = mProgressDialog.findViewById(R.id.tv_loading);
            tv_loading.setText(msg);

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

    public void startProgressDialog(Context context, boolean isCancelable) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = ProgressDialog.show(context, "", context.getString(R.string.please_wait_), true, isCancelable);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public void stopProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * True when storage may be written; otherwise asks for it (the answer reaches the activity's
     * onRequestPermissionsResult with requestCode) and returns false.
     */
    public boolean checkAndRequestPermissionsStorage(Context context, Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }
}
