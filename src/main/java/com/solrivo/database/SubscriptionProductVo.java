/*
 * Holds one plan's id, title, actual and discounted prices, and period, all read-only after
 * loading. The prices are ints, so fractional amounts must already be rounded when the row is
 * filled.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A subscription plan on sale.
 */
public class SubscriptionProductVo extends SugarRecord {

    private long productSysId;
    private String title;
    private int actualPrice;
    private int discountedPrice;
    private int period;

    public SubscriptionProductVo() {
    }

    public long getProductSysId() {
        return productSysId;
    }

    public String getTitle() {
        return title;
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public int getPeriod() {
        return period;
    }
}
