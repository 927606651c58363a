package com.solrivo.main;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.solrivo.Utils.CommonCustomLog;

/**
 * Base of the app's activities: analytics events, hiding the keyboard and the network check.
 */
public class SimplifyActivity extends AppCompatActivity {

    /**
     * Logs a named screen event. A failure of the analytics side is only logged.
     */
    public void sendEvent(String eventName) {
        try {
            AppEventsLogger.newLogger(this).logEvent(eventName);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Static so that BaseFragment serves its screens with the same code.
     */
    public static void closeKeyboard(Context context) {
        try {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
