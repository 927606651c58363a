/*
 * Wraps one private SharedPreferences file with a getter and a setter for each key: the stored
 * user id, auth token and subject id, plus counters, millisecond dates and refresh flags that
 * screens set and read. Each setter makes its own edit and commits it with apply, so the new value
 * can be read at once from any instance on the same file while the disk write finishes in the
 * background. Getters return 0, false or an empty text when a key was never written or after
 * removeAllData.
 */
package com.solrivo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session and the screen flags, kept in one preferences file.
 */
public class CommonSharedPreference {

    /**
     * The file name on disk; renaming it makes every getter return its default until the values
     * are written again.
     */
    private static final String PREF_NAME = "SolrivoPreference";

    /**
     * These key texts are what is stored, so each must keep its exact spelling; changing one
     * leaves the old value unreachable and the getter falls back to its default.
     */
    private static final String USER_SYS_ID = "UserSysId";
    private static final String AUTH_TOKEN = "AuthToken";
    private static final String SUBJECT_SYS_ID = "SubjectSysId";
    private static final String REMOTE_CONFIG = "RemoteConfig";
    private static final String DONT_SHOW_AGAIN = "DontShowAgain";
    private static final String LAUNCH_COUNT = "LaunchCount";
    private static final String LAST_LAUNCH_DATE = "LastLaunchDate";
    /**
     * Values already saved can be found only under this exact spelling of the key text.
     */
    private static final String TODAY_LEARNING_REFRESH = "TodayLearningRefersh";
    private static final String DASHBOARD_TL_STATUS_REFRESH_DATE = "DashboardTLStatusRefreshDate";
    private static final String LAST_TL_REFRESH_DATE = "LastTLRefreshDate";
    private static final String CHAPTER_REFRESH_STATUS = "ChapterRefreshStatus";
    private static final String CAPSULE_OVERVIEW_REFRESH = "CapsuleOverviewRefresh";

    private final SharedPreferences preferences;

    public CommonSharedPreference(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void removeAllData() {
        // Removes every key in one edit, the session as well as all flags, counters and dates, so
        // each getter afterwards returns its default.
        preferences.edit().clear().apply();
    }

    public long getUserSysId() {
        // 0 until an id has been stored.
        return preferences.getLong(USER_SYS_ID, 0);
    }

    public void setUserSysId(long userSysId) {
        // apply updates memory at once and writes to disk later, so a read right after this call
        // already sees the new id.
        preferences.edit().putLong(USER_SYS_ID, userSysId).apply();
    }

    /** Empty, not null, when no session is stored: NetworkEngine trims it for the login call too. */
    public String getAuthToken() {
        return preferences.getString(AUTH_TOKEN, "");
    }

    public void setAuthToken(String authToken) {
        preferences.edit().putString(AUTH_TOKEN, authToken).apply();
    }

    public long getSubjectSysId() {
        return preferences.getLong(SUBJECT_SYS_ID, 0);
    }

    public void setSubjectSysId(long subjectSysId) {
        preferences.edit().putLong(SUBJECT_SYS_ID, subjectSysId).apply();
    }

    public void setRemoteConfig(String value) {
        preferences.edit().putString(REMOTE_CONFIG, value).apply();
    }

    public boolean getDontShowAgain() {
        return preferences.getBoolean(DONT_SHOW_AGAIN, false);
    }

    public void setDontShowAgain(boolean dontShowAgain) {
        preferences.edit().putBoolean(DONT_SHOW_AGAIN, dontShowAgain).apply();
    }

    /**
     * 0 until a count is stored; the caller reads, changes and writes it back, because this class
     * does no counting itself.
     */
    public long getLaunchCount() {
        return preferences.getLong(LAUNCH_COUNT, 0);
    }

    public void setLaunchCount(long launchCount) {
        preferences.edit().putLong(LAUNCH_COUNT, launchCount).apply();
    }

    /**
     * Milliseconds, like the other dates here; 0 until first set.
     */
    public long getLastLaunchDate() {
        return preferences.getLong(LAST_LAUNCH_DATE, 0);
    }

    public void setLastLaunchDate(long lastLaunchDate) {
        preferences.edit().putLong(LAST_LAUNCH_DATE, lastLaunchDate).apply();
    }

    /**
     * false until a screen sets it; the flags here hold only what callers last wrote.
     */
    public boolean getTodayLearningRefersh() {
        return preferences.getBoolean(TODAY_LEARNING_REFRESH, false);
    }

    public void setTodayLearningRefersh(boolean refresh) {
        preferences.edit().putBoolean(TODAY_LEARNING_REFRESH, refresh).apply();
    }

    public long getDashboardTLStatusRefreshDate() {
        return preferences.getLong(DASHBOARD_TL_STATUS_REFRESH_DATE, 0);
    }

    public void setDashboardTLStatusRefreshDate(long dateInMillis) {
        preferences.edit().putLong(DASHBOARD_TL_STATUS_REFRESH_DATE, dateInMillis).apply();
    }

    public long getLastTLRefreshDate() {
        return preferences.getLong(LAST_TL_REFRESH_DATE, 0);
    }

    public void setLastTLRefreshDate(long dateInMillis) {
        preferences.edit().putLong(LAST_TL_REFRESH_DATE, dateInMillis).apply();
    }

    public boolean getChapterRefreshStatus() {
        return preferences.getBoolean(CHAPTER_REFRESH_STATUS, false);
    }

    public void setChapterRefreshStatus(boolean refresh) {
        preferences.edit().putBoolean(CHAPTER_REFRESH_STATUS, refresh).apply();
    }

    public boolean getCapsuleOverviewRefresh() {
        return preferences.getBoolean(CAPSULE_OVERVIEW_REFRESH, false);
    }

    public void setCapsuleOverviewRefresh(boolean refresh) {
        preferences.edit().putBoolean(CAPSULE_OVERVIEW_REFRESH, refresh).apply();
    }
}
