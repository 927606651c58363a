/*
 * Holds the paging numbers of a timeline reply: a count, a total and a feed id, each read-only.
 */
package com.solrivo.vo;

/**
 * The paging part of a timeline reply.
 */
public class FeedCommonResponseVo {

    private long feedCount;
    private long totalFeeds;
    private long feedSysId;

    public long getFeedCount() {
        return feedCount;
    }

    public long getTotalFeeds() {
        return totalFeeds;
    }

    public long getFeedSysId() {
        return feedSysId;
    }
}
