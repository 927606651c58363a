package com.solrivo.vo;

/**
 * A sub-topic; resType 1 notes, 2 video, 3 cards, 4 test.
 */
public class CapsuleSubTopicVo {

    private String title;
    private int resType;

    public String getTitle() {
        return title;
    }

    public int getResType() {
        return resType;
    }
}
