/*
 * Holds a capsule's detail: title, intro, progress, study and content counts, social counters and
 * flags, and its topic and test lists. Every field except chapterSysId has a setter, so screens
 * can build or adjust instances in code as well as read them. Nothing is computed here, and each
 * getter returns its field unchanged.
 */
package com.solrivo.vo;

import com.solrivo.database.MockTestVo;

import java.util.List;

/**
 * A capsule's detail; the overview screen also uses it for its rows (itemType 61-64).
 */
public class CapsuleOverviewVo {

    /**
     * Zero by default, so an instance that is never given a type carries 0 rather than one of the
     * row types.
     */
    private int itemType;
    /**
     * The only field without a setter, so an instance built through the setters keeps 0 here.
     */
    private long chapterSysId;
    private String capsuleTitle;
    private String capsuleIntro;
    /**
     * Kept as a whole number with no range check, so any int that is set is returned as is.
     */
    private int donePercentage;
    private int studyTime;
    private int totalCard;
    private int totalVideo;
    private int totalWriteUp;
    private int totalTest;
    private int viewCount;
    private int commentCount;
    private int likeCount;
    /**
     * A boolean here, unlike the int status values used by the card and video records.
     */
    private boolean likeStatus;
    /**
     * The accessors are getIsShareAvailable and setIsShareAvailable, not isShareAvailable, and the
     * same holds for isSubscribed, so callers must use these exact names.
     */
    private boolean isShareAvailable;
    private boolean isSubscribed;
    /**
     * Both lists are null until set.
     */
    private List<CapsuleOverviewTopicVo> topics;
    private List<MockTestVo> test;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getChapterSysId() {
        return chapterSysId;
    }

    public String getCapsuleTitle() {
        return capsuleTitle;
    }

    public void setCapsuleTitle(String capsuleTitle) {
        this.capsuleTitle = capsuleTitle;
    }

    public String getCapsuleIntro() {
        return capsuleIntro;
    }

    public void setCapsuleIntro(String capsuleIntro) {
        this.capsuleIntro = capsuleIntro;
    }

    public int getDonePercentage() {
        return donePercentage;
    }

    public void setDonePercentage(int donePercentage) {
        this.donePercentage = donePercentage;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public int getTotalCard() {
        return totalCard;
    }

    public void setTotalCard(int totalCard) {
        this.totalCard = totalCard;
    }

    public int getTotalVideo() {
        return totalVideo;
    }

    public void setTotalVideo(int totalVideo) {
        this.totalVideo = totalVideo;
    }

    public int getTotalWriteUp() {
        return totalWriteUp;
    }

    public void setTotalWriteUp(int totalWriteUp) {
        this.totalWriteUp = totalWriteUp;
    }

    public int getTotalTest() {
        return totalTest;
    }

    public void setTotalTest(int totalTest) {
        this.totalTest = totalTest;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public boolean getIsShareAvailable() {
        return isShareAvailable;
    }

    public void setIsShareAvailable(boolean isShareAvailable) {
        this.isShareAvailable = isShareAvailable;
    }

    public boolean getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public List<CapsuleOverviewTopicVo> getTopics() {
        return topics;
    }

    /**
     * Stores the list passed in, not a copy, so later changes to that list show through this
     * object.
     */
    public void setTopics(List<CapsuleOverviewTopicVo> topics) {
        this.topics = topics;
    }

    public List<MockTestVo> getTest() {
        return test;
    }

    public void setTest(List<MockTestVo> test) {
        this.test = test;
    }
}
