/*
 * Holds one page of earlier quizzes, with a quiz id, a total and a count as ints, plus the list
 * itself, all exposed through getters only.
 */
package com.solrivo.vo;

import com.solrivo.database.PreviousQuizVo;

import java.util.List;

/**
 * A page of earlier quizzes with its paging cursor.
 */
public class UserPreviousQuizResponseVo {

    private int quizSysId;
    private int totalQuiz;
    private int quizCount;
    /**
     * Null until filled, so check it before iterating.
     */
    private List<PreviousQuizVo> quiz;

    public int getQuizSysId() {
        return quizSysId;
    }

    public int getTotalQuiz() {
        return totalQuiz;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public List<PreviousQuizVo> getQuiz() {
        return quiz;
    }
}
