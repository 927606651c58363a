package com.solrivo;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.orm.SugarContext;

/**
 * Opens the Sugar database and starts the Facebook SDK, whose application context the dashboard
 * uses for the launcher badge.
 */
public class SolrivoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}
