/*
 * Describes one topic of a capsule: its ids, title, learning points and sub-topics, all read-only,
 * plus one expanded flag that can be changed.
 */
package com.solrivo.vo;

import java.util.List;

/**
 * A topic of a capsule; id 0 means locked.
 */
public class CapsuleOverviewTopicVo {

    private long topicSysId;
    private long rewardSysId;
    private String topicTitle;
    private int totalLearningPoint;
    private int earnedPoint;
    private List<CapsuleSubTopicVo> subTopic;
    /**
     * False by default, and the only field with a setter, so a list can open or close each topic
     * row without touching the rest.
     */
    private boolean expend;

    public long getTopicSysId() {
        return topicSysId;
    }

    public long getRewardSysId() {
        return rewardSysId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public int getTotalLearningPoint() {
        return totalLearningPoint;
    }

    public int getEarnedPoint() {
        return earnedPoint;
    }

    public List<CapsuleSubTopicVo> getSubTopic() {
        return subTopic;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }
}
