package com.solrivo.vo;

/**
 * A video of a chapter, with the user's done, bookmark and like state (1 on, 0 off).
 */
public class VideoVo {

    private long videoSysId;
    private long chapterSysId;
    private long topicSysId;
    private String title;
    private String videoUrl;
    private int doneStatus;
    private int bookmarkStatus;
    private int likeStatus;

    public long getVideoSysId() {
        return videoSysId;
    }

    public long getChapterSysId() {
        return chapterSysId;
    }

    public long getTopicSysId() {
        return topicSysId;
    }

    public String getTitle() {
        return title;
    }

    /** The YouTube id the player loads. */
    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDoneStatus() {
        return doneStatus;
    }

    public int getBookmarkStatus() {
        return bookmarkStatus;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    /** Takes the state the server replied with. */
    public void setStatus(VideoVo from) {
        doneStatus = from.doneStatus;
        bookmarkStatus = from.bookmarkStatus;
        likeStatus = from.likeStatus;
    }
}
