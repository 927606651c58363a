/*
 * Pairs a chapter name with its whole-number completion percentage; both are read-only once Sugar
 * ORM loads the row.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * One chapter's completion on the performance pager.
 */
public class PerfChapterVo extends SugarRecord {

    private String chapterName;
    private int chapterCompletePercentage;

    public PerfChapterVo() {
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChapterCompletePercentage() {
        return chapterCompletePercentage;
    }
}
