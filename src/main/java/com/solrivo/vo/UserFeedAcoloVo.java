package com.solrivo.vo;

/**
 * A user who liked a comment.
 */
public class UserFeedAcoloVo {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
