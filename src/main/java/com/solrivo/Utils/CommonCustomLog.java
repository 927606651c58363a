/*
 * Sends errors to the Android log at error level, either a throwable under the fixed Solrivo tag
 * with its stack trace or a message under a caller-chosen tag.
 */
package com.solrivo.Utils;

import android.util.Log;

/**
 * Error logging used by every catch block.
 */
public class CommonCustomLog {

    private static final String TAG = "Solrivo";

    public static void error(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so a throwable without a
        // message still logs.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
