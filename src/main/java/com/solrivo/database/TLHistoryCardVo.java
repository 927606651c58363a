/*
 * Holds a card from an earlier day of learning. It has the same content fields as a card of
 * today's learning except the card type, plus a todayLearningSysId that ties the card to its day.
 * Setters cover that id and the bookmark, done and like marks, so history cards can be filed under
 * a day and updated in place.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A card of an earlier day's learning, stored under its todayLearningSysId.
 */
public class TLHistoryCardVo extends SugarRecord {

    /**
     * Set this before saving so the card is stored under its day; the Sugar row id stays separate.
     */
    private long todayLearningSysId;
    private long cardSysId;
    private int categoryType;
    private String cardTitle;
    private long chapterSysId;
    private String cardBackImage;
    private String backHTML;
    private String shareCardImage;
    private boolean isShareEnabled;
    /**
     * Marks are stored per row, so the same card saved under two days keeps two separate sets of
     * marks.
     */
    private int bookmarkeStatus;
    private int doneStatus;
    private int likeStatus;

    public TLHistoryCardVo() {
    }

    public long getTodayLearningSysId() {
        return todayLearningSysId;
    }

    public void setTodayLearningSysId(long todayLearningSysId) {
        this.todayLearningSysId = todayLearningSysId;
    }

    public long getCardSysId() {
        return cardSysId;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public long getChapterSysId() {
        return chapterSysId;
    }

    public String getCardBackImage() {
        return cardBackImage;
    }

    public String getBackHTML() {
        return backHTML;
    }

    public String getShareCardImage() {
        return shareCardImage;
    }

    public boolean getIsShareEnabled() {
        return isShareEnabled;
    }

    public int getBookmarkeStatus() {
        return bookmarkeStatus;
    }

    public void setBookmarkeStatus(int bookmarkeStatus) {
        this.bookmarkeStatus = bookmarkeStatus;
    }

    public int getDoneStatus() {
        return doneStatus;
    }

    public void setDoneStatus(int doneStatus) {
        this.doneStatus = doneStatus;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }
}
