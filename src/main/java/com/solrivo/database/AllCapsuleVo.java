/*
 * Holds one capsule row as Sugar ORM stores it: an id, a title, view and subscription flags,
 * topic, card and test counts, and the like state. Only the like flag and like count have setters,
 * so a like tap can update the record in place before it is saved.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A capsule of the capsule list.
 */
public class AllCapsuleVo extends SugarRecord {

    /**
     * The capsule's own id, separate from the row id that Sugar ORM assigns.
     */
    private long capSysId;
    private String title;
    private boolean viewStatus;
    private boolean isSubscribed;
    private int topicCount;
    private int cardsCount;
    private int testCount;
    private boolean likeStatus;
    private int likeCount;

    public AllCapsuleVo() {
    }

    public long getCapSysId() {
        return capSysId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isViewStatus() {
        return viewStatus;
    }

    public boolean getIsSubscribed() {
        return isSubscribed;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public int getCardsCount() {
        return cardsCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public boolean getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
