/*
 * Holds one page of quiz comments: a long comment id, an int total and count, and the comment
 * list, each exposed through a getter only.
 */
package com.solrivo.vo;

import com.solrivo.database.UserQuizCommentVo;

import java.util.List;

/**
 * A page of quiz comments with its paging cursor.
 */
public class UserQuizCommentResponseVo {

    private long commentSysId;
    private int totalComment;
    private int commentCount;
    /**
     * Null until filled, so check it before iterating.
     */
    private List<UserQuizCommentVo> comment;

    public long getCommentSysId() {
        return commentSysId;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<UserQuizCommentVo> getComment() {
        return comment;
    }
}
