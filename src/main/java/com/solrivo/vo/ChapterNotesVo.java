/*
 * Holds one chapter note as an id, a title and its body as an HTML string, readable through
 * getters only.
 */
package com.solrivo.vo;

/**
 * A note of a chapter.
 */
public class ChapterNotesVo {

    private long noteSysId;
    private String noteTitle;
    private String writeUpHTML;

    public long getNoteSysId() {
        return noteSysId;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getWriteUpHTML() {
        return writeUpHTML;
    }
}
