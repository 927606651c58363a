/*
 * Runs one HTTP request with a JSON body as an AsyncTask. An optional progress dialog is shown on
 * the main thread first. The connection, write and read then happen in doInBackground, and
 * onPostExecute closes the dialog and reports the result. doInBackground returns the reply text,
 * or returns null after first setting errorMessage. onPostExecute picks between the callback's two
 * methods from that null. The constructor only stores its arguments, so nothing happens until the
 * task is executed.
 */
package com.solrivo.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.listener.ParserCallbackInterface;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one JSON request and hands the reply text to the callback on the main thread:
 * onResponseSuccess(taskCode, text), or onConnectionTimeout(taskCode, message) when the server
 * cannot be reached or answers with an HTTP error.
 */
public class AsyncRequest extends AsyncTask<Void, Void, String> {

    /**
     * Used for both the connect limit and the read limit, 30 seconds each. Reaching either throws
     * and ends in the catch below.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private final Context context;
    private final ParserCallbackInterface callback;
    private final String method;
    private final String url;
    private final HashMap<String, String> headers;
    private final JSONObject body;
    private final int taskCode;
    private final boolean showProgress;
    private final boolean cancelable;
    private final String progressMessage;
    /**
     * Set only when onPreExecute shows a dialog. Otherwise it stays null, which onPostExecute
     * checks.
     */
    private ProgressDialog progressDialog;
    private String errorMessage;

    /** The last argument is null at every call and is not used. */
    public AsyncRequest(Context context, ParserCallbackInterface callback, String method, String url,
                        HashMap<String, String> headers, JSONObject body, int taskCode, boolean showProgress,
                        boolean cancelable, String progressMessage, Object unused) {
        this.context = context;
        this.callback = callback;
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.taskCode = taskCode;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.progressMessage = progressMessage;
    }

    @Override
    protected void onPreExecute() {
        // A dialog needs an activity window. With any other context, such as an application
        // context, no dialog appears even when showProgress is true.
        if (showProgress && context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(progressMessage);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            // Applied after the two defaults above, so a caller header named Content-Type or
            // Accept replaces the default value. A null map throws here and is reported as an
            // unreachable server.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The body is written whatever the method. A null body throws at the write and ends in
            // the catch.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            int status = connection.getResponseCode();
            // Example: a 404 sets "Server error 404" and returns without reading a body. Codes
            // below 400 go on to read the reply.
            if (status >= 400) {
                errorMessage = "Server error " + status;
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads at most 8192 bytes per call until the stream reports end with -1.
            while ((read = in.read(buffer)) != -1) {
                reply.write(buffer, 0, read);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the server declares.
            return reply.toString("UTF-8");
        } catch (Exception e) {
            CommonCustomLog.error(e);
            // Every exception gets this one message, including timeouts, a bad URL and I/O
            // failures.
            errorMessage = "Unable to reach the server, please try again.";
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return on an HTTP error, so the
                // connection is always released.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String reply) {
        // With cancelable true, the user may already have closed the dialog, so it is dismissed
        // only if still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty reply is not null and is passed to onResponseSuccess as "".
        if (reply == null) {
            callback.onConnectionTimeout(taskCode, errorMessage);
        } else {
            callback.onResponseSuccess(taskCode, reply);
        }
    }
}
