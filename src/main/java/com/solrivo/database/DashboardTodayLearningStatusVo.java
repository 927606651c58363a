/*
 * Holds a total and a done count for each of three kinds of today's learning: quiz, card and quick
 * learning. All values are read-only through getters once Sugar ORM loads the row.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * Totals and done counts of today's learning tiles.
 */
public class DashboardTodayLearningStatusVo extends SugarRecord {

    /**
     * Fields pair up as total and done for the same kind, and nothing here checks done against
     * total.
     */
    private int quizTotalCard;
    private int quizDoneCard;
    private int cardTotalCard;
    private int cardDoneCard;
    private int quickLearningTotalCard;
    private int quickLearningDoneCard;

    public DashboardTodayLearningStatusVo() {
    }

    public int getQuizTotalCard() {
        return quizTotalCard;
    }

    public int getQuizDoneCard() {
        return quizDoneCard;
    }

    public int getCardTotalCard() {
        return cardTotalCard;
    }

    public int getCardDoneCard() {
        return cardDoneCard;
    }

    public int getQuickLearningTotalCard() {
        return quickLearningTotalCard;
    }

    public int getQuickLearningDoneCard() {
        return quickLearningDoneCard;
    }
}
