/*
 * Keeps one item of a recommendation as a Sugar ORM row. reconSysId links it to its
 * UserRecommandVo, whose item list is not stored.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * An item of a recommendation, found by its RECON_SYS_ID.
 */
public class UserRecommandItemVo extends SugarRecord {

    private long reconSysId;
    private long itemRefId;
    private long itemRefSubId;

    public UserRecommandItemVo() {
    }

    public long getReconSysId() {
        return reconSysId;
    }

    public long getItemRefId() {
        return itemRefId;
    }

    public long getItemRefSubId() {
        return itemRefSubId;
    }
}
