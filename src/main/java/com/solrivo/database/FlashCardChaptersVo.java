/*
 * Holds one flash card chapter row: chapter and reward ids, title, and total, done and bookmarked
 * card counts. The done percentage is a stored field read as given, not worked out from the counts
 * here.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A chapter of the flash card chapter list.
 */
public class FlashCardChaptersVo extends SugarRecord {

    private long chaptSysId;
    private long rewardSysId;
    private String title;
    private int totalCards;
    private int doneCards;
    private int bookmarkCards;
    private int donePercentage;

    public FlashCardChaptersVo() {
    }

    public long getChaptSysId() {
        return chaptSysId;
    }

    public long getRewardSysId() {
        return rewardSysId;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public int getDoneCards() {
        return doneCards;
    }

    public int getBookmarkCards() {
        return bookmarkCards;
    }

    public int getDonePercentage() {
        return donePercentage;
    }
}
