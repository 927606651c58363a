/*
 * Holds one card of today's learning: ids, type and category, title, chapter, back image and back
 * HTML, share image and share flag, and three int marks for bookmark, done and like. Setters cover
 * the id, type, title and the three marks, so a card can be filled in locally or updated after a
 * tap before it is saved.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A card of today's learning.
 */
public class TLCardVo extends SugarRecord {

    /**
     * The card's own id, separate from the row id that Sugar ORM assigns.
     */
    private long cardSysId;
    private String cardType;
    private int categoryType;
    private String cardTitle;
    private long chapterSysId;
    private String cardBackImage;
    private String backHTML;
    private String shareCardImage;
    private boolean isShareEnabled;
    /**
     * The three marks are ints rather than booleans, so callers compare them with numbers.
     */
    private int bookmarkeStatus;
    private int doneStatus;
    private int likeStatus;

    public TLCardVo() {
    }

    public long getCardSysId() {
        return cardSysId;
    }

    public void setCardSysId(long cardSysId) {
        this.cardSysId = cardSysId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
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
