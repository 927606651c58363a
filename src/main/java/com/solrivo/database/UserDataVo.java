/*
 * Keeps the signed-in user as a Sugar ORM row. LoginActivity deletes all rows before saving a new
 * one, so at most one exists after a sign-in.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * The signed-in user, one row.
 */
public class UserDataVo extends SugarRecord {

    private String name;
    private String avatar;
    private String fcmToken;
    private boolean androidRatingStatus;
    private long userSysId;
    private String acessToken;

    public UserDataVo() {
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    /**
     * fcmToken and androidRatingStatus are the only fields with setters, so they are the ones
     * changed after sign-in. A change is kept only once save is called on the row.
     */
    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public boolean isAndroidRatingStatus() {
        return androidRatingStatus;
    }

    public void setAndroidRatingStatus(boolean androidRatingStatus) {
        this.androidRatingStatus = androidRatingStatus;
    }

    public long getUserSysId() {
        return userSysId;
    }

    public String getAcessToken() {
        return acessToken;
    }
}
