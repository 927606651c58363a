/*
 * Keeps a chapter that can be picked for a practice test as a Sugar ORM row.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A chapter offered for a practice test.
 */
public class TestChapterVo extends SugarRecord {

    private long chaptSysId;
    private long rewardSysId;
    private String title;
    /**
     * selected is the only field with a setter. It marks whether the user chose this chapter, and
     * it reaches its column only when the row is saved again.
     */
    private boolean selected;

    public TestChapterVo() {
    }

    public long getChaptSysId() {
        return chaptSysId;
    }

    public void setChaptSysId(long chaptSysId) {
        this.chaptSysId = chaptSysId;
    }

    public long getRewardSysId() {
        return rewardSysId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
