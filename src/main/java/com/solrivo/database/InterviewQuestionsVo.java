/*
 * Holds one interview question with its answer, its chapter and topic ids, and the user's done and
 * bookmark marks. The marks have setters, so they can change in place before the row is saved.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * An interview question with its answer and the user's done and bookmark marks.
 */
public class InterviewQuestionsVo extends SugarRecord {

    private long faqSysId;
    private long chapterSysId;
    private long topicSysId;
    private String question;
    private String answer;
    /**
     * The done mark is an int while the bookmark mark is a boolean, so each setter takes its own
     * type.
     */
    private int doneStatus;
    private boolean bookmarkStatus;
    private boolean expanded;

    public InterviewQuestionsVo() {
    }

    public long getFaqSysId() {
        return faqSysId;
    }

    public long getChapterSysId() {
        return chapterSysId;
    }

    public long getTopicSysId() {
        return topicSysId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getDoneStatus() {
        return doneStatus;
    }

    public void setDoneStatus(int doneStatus) {
        this.doneStatus = doneStatus;
    }

    public boolean getBookmarkStatus() {
        return bookmarkStatus;
    }

    public void setBookmarkStatus(boolean bookmarkStatus) {
        this.bookmarkStatus = bookmarkStatus;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
