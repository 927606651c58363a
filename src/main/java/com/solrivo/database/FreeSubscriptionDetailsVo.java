/*
 * Holds the free plan's expiry date as text, stored by Sugar ORM and read through its getter.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * The free plan the user holds.
 */
public class FreeSubscriptionDetailsVo extends SugarRecord {

    private String subscrptionExpireDate;

    public FreeSubscriptionDetailsVo() {
    }

    public String getSubscrptionExpireDate() {
        return subscrptionExpireDate;
    }
}
