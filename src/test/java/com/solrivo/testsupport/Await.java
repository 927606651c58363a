package com.solrivo.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.solrivo.listener.ParserCallbackInterface;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

/** Waits for work that ends on the main looper (AsyncTask replies) by idling it in a bounded loop. */
public final class Await {

    public static final long TIMEOUT_MILLIS = 10000;

    private Await() {
    }

    /** Idles the main looper until {@code condition} holds; fails the test after 10 s. */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True while a thread runs an AsyncTask (the app's requests; the SDKs' own work is not one). */
    public static boolean requestRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(AsyncTask.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits, without failing, until no request of the app is on its way and the main looper is idle. */
    public static void settle() {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while ((requestRunning() || !shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < deadline);
    }

    /**
     * A ParserCallbackInterface that keeps what it is called with:
     * {@code Await.Reply reply = new Await.Reply(); engine.callLoginApi(reply, 1, ...); JSONObject json = reply.json();}
     */
    public static class Reply implements ParserCallbackInterface {
        public volatile boolean done;
        public int requestCode;
        public Object response;
        public String timeoutMessage;

        @Override
        public void onResponseSuccess(int requestCode, Object response) {
            this.requestCode = requestCode;
            this.response = response;
            done = true;
        }

        @Override
        public void onConnectionTimeout(int requestCode, String message) {
            this.requestCode = requestCode;
            this.timeoutMessage = message;
            done = true;
        }

        /** Waits for either callback. */
        public Reply await() {
            until(() -> done);
            return this;
        }

        /** Waits for onResponseSuccess and returns the reply as JSON. */
        public JSONObject json() {
            await();
            if (response == null) {
                fail("no reply, onConnectionTimeout: " + timeoutMessage);
            }
            try {
                return new JSONObject(response.toString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }
}
