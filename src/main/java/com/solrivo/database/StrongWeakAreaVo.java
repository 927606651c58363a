/*
 * Holds one analysis message and its type code, both read-only after loading; splitting the
 * messages by type is left to callers.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A strong (analysisType 1) or weak (2) area message.
 */
public class StrongWeakAreaVo extends SugarRecord {

    private int analysisType;
    private String message;

    public StrongWeakAreaVo() {
    }

    public int getAnalysisType() {
        return analysisType;
    }

    public String getMessage() {
        return message;
    }
}
