/*
 * Keeps the dashboard's counters as one Sugar ORM row. Capsules, flash cards, interview questions
 * and videos each have a total available and a done count. Chapters, model papers, notes,
 * attempted tests, experts and FAQs have single counts. testGraphData keeps the test graph as
 * text. Every field is read through a getter only.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * The dashboard counters and the test graph text.
 */
public class UserDashboardStatusVo extends SugarRecord {

    /**
     * Each total pairs with a done count, for example totalAvailableCapsule with doneCapsule, so a
     * screen can show 3 of 10 by reading both. Nothing here checks that the done count stays at or
     * below the total.
     */
    private int totalAvailableCapsule;
    private int doneCapsule;
    private int totalAvilableChapter;
    private int totalAvailableModelPaper;
    private int totalAvailableFlashCard;
    private int doneFlashCardCount;
    private int totalInterviewQues;
    private int doneInterviewQues;
    private int totalMyNotes;
    private int attemptedTest;
    private int totalAvailableVideos;
    private int doneVideosCount;
    private int availableExperts;
    private int totalFaq;
    /**
     * Counts FAQs that still wait for an answer, next to totalFaq. The class does not tie the two
     * values together.
     */
    private int totalFaqNeedTobeAnswer;
    /**
     * Kept as one string and not parsed here. Whoever draws the graph must parse it.
     */
    private String testGraphData;

    public UserDashboardStatusVo() {
    }

    public int getTotalAvailableCapsule() {
        return totalAvailableCapsule;
    }

    public int getDoneCapsule() {
        return doneCapsule;
    }

    public int getTotalAvilableChapter() {
        return totalAvilableChapter;
    }

    public int getTotalAvailableModelPaper() {
        return totalAvailableModelPaper;
    }

    public int getTotalAvailableFlashCard() {
        return totalAvailableFlashCard;
    }

    public int getDoneFlashCardCount() {
        return doneFlashCardCount;
    }

    public int getTotalInterviewQues() {
        return totalInterviewQues;
    }

    public int getDoneInterviewQues() {
        return doneInterviewQues;
    }

    public int getTotalMyNotes() {
        return totalMyNotes;
    }

    public int getAttemptedTest() {
        return attemptedTest;
    }

    public int getTotalAvailableVideos() {
        return totalAvailableVideos;
    }

    public int getDoneVideosCount() {
        return doneVideosCount;
    }

    public int getAvailableExperts() {
        return availableExperts;
    }

    public int getTotalFaq() {
        return totalFaq;
    }

    public int getTotalFaqNeedTobeAnswer() {
        return totalFaqNeedTobeAnswer;
    }

    public String getTestGraphData() {
        return testGraphData;
    }
}
