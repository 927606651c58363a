/*
 * Holds one comment as four strings: author name, photo, comment text and a time already in text
 * form, so no date handling happens here.
 */
package com.solrivo.vo;

/**
 * A comment on a card or capsule.
 */
public class CommentsVo {

    private String username;
    private String userphoto;
    private String usercomment;
    private String feedtimestr;

    public String getUsername() {
        return username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getUsercomment() {
        return usercomment;
    }

    public String getFeedtimestr() {
        return feedtimestr;
    }
}
