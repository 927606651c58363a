/*
 * Holds whether the paid subscription is active and its expiry date as text. The two are stored
 * independently, and the flag is not worked out from the date here.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * The paid subscription status, one row.
 */
public class SubscriptionStatusVo extends SugarRecord {

    private boolean isActive;
    private String subscrptionExpireDate;

    public SubscriptionStatusVo() {
    }

    public boolean getIsActive() {
        return isActive;
    }

    public String getSubscrptionExpireDate() {
        return subscrptionExpireDate;
    }
}
