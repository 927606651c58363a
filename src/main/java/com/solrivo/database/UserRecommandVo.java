/*
 * Keeps one recommendation page as a Sugar ORM row, with its id, type and title.
 */
package com.solrivo.database;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

/**
 * A recommendation page; reconType picks the screen it opens.
 */
public class UserRecommandVo extends SugarRecord {

    private long reconSysId;
    private int reconType;
    private String title;
    /**
     * Sugar ORM skips this list. It can be rebuilt from the UserRecommandItemVo rows that share
     * this reconSysId.
     */
    @Ignore
    private List<UserRecommandItemVo> item;

    public UserRecommandVo() {
    }

    public long getReconSysId() {
        return reconSysId;
    }

    public int getReconType() {
        return reconType;
    }

    public String getTitle() {
        return title;
    }

    public List<UserRecommandItemVo> getItem() {
        return item;
    }
}
