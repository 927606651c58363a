/*
 * Keeps one quiz comment as a Sugar ORM row, with its author, text, like count and whether the
 * current user liked it.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A comment on the quiz.
 */
public class UserQuizCommentVo extends SugarRecord {

    private long commentSysId;
    private long userSysId;
    private String userName;
    private String comment;
    private int likeCount;
    private boolean isUserLikedComment;

    public UserQuizCommentVo() {
    }

    public long getCommentSysId() {
        return commentSysId;
    }

    public long getUserSysId() {
        return userSysId;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * likeCount and isUserLikedComment are the only fields with setters. Nothing here ties the two
     * together, so a caller that changes one for a like or unlike must change the other itself.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getIsUserLikedComment() {
        return isUserLikedComment;
    }

    public void setIsUserLikedComment(boolean isUserLikedComment) {
        this.isUserLikedComment = isUserLikedComment;
    }
}
