/*
 * Holds one flash card's id, title and two int status values, plus a selected flag that, unlike
 * the rest, can be set.
 */
package com.solrivo.vo;

/**
 * A flash card of a chapter.
 */
public class FlashCardVo {

    private long cardSysId;
    private String cardTitle;
    private int bookmarkeStatus;
    private int doneStatus;
    /**
     * False by default, so the selection state lives on the card object itself.
     */
    private boolean selected;

    public long getCardSysId() {
        return cardSysId;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getBookmarkeStatus() {
        return bookmarkeStatus;
    }

    public int getDoneStatus() {
        return doneStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
