package com.solrivo.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.solrivo.customView.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens, adapters and NetworkEngine.
 */
public class Util {

    /** The form of the server's date-time texts (feed times, event dates). */
    private static final String SERVER_DATE_TIME = "dd MMM yyyy HH:mm";
    /** The form of the server's expiry dates. */
    private static final String SERVER_ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String encodeIntoMd5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            CommonCustomLog.error(e);
            return "";
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** An image path made loadable: trimmed, back slashes turned into slashes, spaces escaped. */
    public static String getProperImageUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.trim().replace("\\", "/").replace(" ", "%20");
    }

    public static void imageWithPicasso(ImageView imageView, String url, Context context, ViewAnimator animator,
                                        boolean showLoader, boolean skipCache, Drawable placeholder, int circleSize) {
        imageWithPicasso(imageView, url, context, animator, showLoader, skipCache, placeholder, placeholder, circleSize);
    }

    /**
     * Loads the image into the view. With showLoader the animator shows its child 1 (the progress
     * view) while loading and child 0 (the image) once the load succeeds or fails. skipCache
     * bypasses Picasso's memory and disk caches; a circleSize above 0 (dp) rounds the corners by it.
     */
    public static void imageWithPicasso(ImageView imageView, String url, Context context, final ViewAnimator animator,
                                        final boolean showLoader, boolean skipCache, Drawable placeholder,
                                        Drawable errorImage, int circleSize) {
        if (url == null || url.trim().length() == 0) {
            imageView.setImageDrawable(errorImage);
            if (showLoader) {
                animator.setDisplayedChild(0);
            }
            return;
        }
        if (showLoader) {
            animator.setDisplayedChild(1);
        }
        RequestCreator request = Picasso.with(context).load(url).placeholder(placeholder).error(errorImage);
        if (circleSize > 0) {
            request.transform(new CircleTransform(dpToPx(context, circleSize), dpToPx(context, circleSize)));
        }
        if (skipCache) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE);
        }
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (showLoader) {
                    animator.setDisplayedChild(0);
                }
            }

            @Override
            public void onError() {
                if (showLoader) {
                    animator.setDisplayedChild(0);
                }
            }
        });
    }

    /** Now moved by the given number of days, in milliseconds. */
    public static long getDateInMillis(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /** Whole minutes from the given time until now. */
    public static long getTimeDifferenceInMinWithMillis(long timeInMillis) {
        return (System.currentTimeMillis() - timeInMillis) / (60 * 1000);
    }

    /** The date text re-written from one pattern to another; the text itself when it does not parse. */
    public static String convertDateFormat(String date, String inFormat, String outFormat) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(inFormat, Locale.ENGLISH).parse(date.trim());
            return new SimpleDateFormat(outFormat, Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            CommonCustomLog.error(e);
            return date;
        }
    }

    /** A server date-time ("dd MMM yyyy HH:mm") shown as "dd MMM yyyy hh:mm a". */
    public static String convertDateFormat(String date) {
        return convertDateFormat(date, SERVER_DATE_TIME, "dd MMM yyyy hh:mm a");
    }

    /** The part of a server date ("yyyy-MM-ddTHH:mm:ss") that the pattern names. */
    public static String getParticularPartFromDate(String date, String format) {
        if (date != null && date.length() > 19) {
            date = date.substring(0, 19);
        }
        return convertDateFormat(date, SERVER_ISO_DATE, format);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Minutes as "45 min", "2 hr" or "1 hr 30 min". */
    public static String convertMinToHours(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) {
            return rest + " min";
        }
        return rest == 0 ? hours + " hr" : hours + " hr " + rest + " min";
    }

    /** Each word with a capital first letter and the rest in lower case. */
    public static String toTitleCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                result.append(c);
            } else if (startOfWord) {
                result.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                result.append(Character.toLowerCase(c));
            }
        }
        return result.toString();
    }
}
