/*
 * Holds a model paper's ids and title for a list. The paper id doubles as the lock flag, so
 * callers test it against 0 before opening the paper.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A model paper; id 0 means locked.
 */
public class MockTestVo extends SugarRecord {

    private long modelPaperSysId;
    private long rewardSysId;
    private String title;

    public MockTestVo() {
    }

    public long getModelPaperSysId() {
        return modelPaperSysId;
    }

    public long getRewardSysId() {
        return rewardSysId;
    }

    public String getTitle() {
        return title;
    }
}
