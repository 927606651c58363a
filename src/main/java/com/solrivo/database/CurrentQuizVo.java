/*
 * Holds the quiz on show: its HTML and image URL, the correct answer and its explanation,
 * availability text, and like, view and comment counts. Sugar ORM stores the scalar fields. Only
 * the like flag and like count have setters, so a like tap can update both together.
 */
package com.solrivo.database;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

/**
 * The quiz on show, one row.
 */
public class CurrentQuizVo extends SugarRecord {

    private int quizSysId;
    private String cutInfo;
    private String quizHtml;
    private String quizImageUrl;
    private String correctAnsHTML;
    private String quizAvailableInfo;
    private String ansExplanation;
    private boolean correctAnsAvailable;
    private boolean isUserLikedQuiz;
    private int viewCount;
    private int commentCount;
    private int likeCount;
    @Ignore
    private List<UserQuizCommentVo> quizComments;

    public CurrentQuizVo() {
    }

    public int getQuizSysId() {
        return quizSysId;
    }

    public String getCutInfo() {
        return cutInfo;
    }

    public String getQuizHtml() {
        return quizHtml;
    }

    public String getQuizImageUrl() {
        return quizImageUrl;
    }

    public String getCorrectAnsHTML() {
        return correctAnsHTML;
    }

    public String getQuizAvailableInfo() {
        return quizAvailableInfo;
    }

    public String getAnsExplanation() {
        return ansExplanation;
    }

    public boolean isCorrectAnsAvailable() {
        return correctAnsAvailable;
    }

    public boolean getIsUserLikedQuiz() {
        return isUserLikedQuiz;
    }

    public void setIsUserLikedQuiz(boolean isUserLikedQuiz) {
        this.isUserLikedQuiz = isUserLikedQuiz;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Returns the field itself, so callers share the list with this record.
     */
    public List<UserQuizCommentVo> getQuizComments() {
        return quizComments;
    }
}
