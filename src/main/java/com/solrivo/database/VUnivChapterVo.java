/*
 * Keeps one chapter of the chapter list as a Sugar ORM row. It holds the chapter's order,
 * background image, card and FAQ counts, study time and progress, and one flag for each study
 * tool: FAQ, flash cards, test, notes, word cloud and videos.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A chapter of the chapter list.
 */
public class VUnivChapterVo extends SugarRecord {

    private long chaptSysId;
    private long rewardSysId;
    private String title;
    private long seq;
    private String bgImageUrl;
    private boolean viewStatus;
    /**
     * optionVisible is the only field set on the device. If the row is saved after setting it, the
     * value reaches its column too.
     */
    private boolean optionVisible;
    private int totalCards;
    private int totalFaq;
    private int studyTimeInMin;
    /**
     * Stored as an int as received. Nothing here limits it to 0 to 100.
     */
    private int donePercentage;
    private int viewCount;
    /**
     * Each availability flag, and wordCloud, is a separate boolean column. A false flag leaves the
     * counts unchanged, so totalFaq still holds whatever was stored even when faqAvailable is
     * false.
     */
    private boolean faqAvailable;
    private boolean flashCardAvailable;
    private boolean testAvailable;
    private boolean notesAvailable;
    private boolean wordCloud;
    private boolean videosAvailable;

    public VUnivChapterVo() {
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

    public long getSeq() {
        return seq;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public boolean isViewStatus() {
        return viewStatus;
    }

    public void setOptionVisible(boolean optionVisible) {
        this.optionVisible = optionVisible;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public int getTotalFaq() {
        return totalFaq;
    }

    public int getStudyTimeInMin() {
        return studyTimeInMin;
    }

    public int getDonePercentage() {
        return donePercentage;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isFaqAvailable() {
        return faqAvailable;
    }

    public boolean isFlashCardAvailable() {
        return flashCardAvailable;
    }

    public boolean isTestAvailable() {
        return testAvailable;
    }

    public boolean isNotesAvailable() {
        return notesAvailable;
    }

    public boolean isWordCloud() {
        return wordCloud;
    }

    public boolean isVideosAvailable() {
        return videosAvailable;
    }
}
