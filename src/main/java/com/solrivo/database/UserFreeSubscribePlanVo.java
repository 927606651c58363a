/*
 * Keeps the free plan offered to the user as a Sugar ORM row: promo code, discount flag, period,
 * subscription type, whether the user has taken it, whether it is available and a background image
 * link.
 */
package com.solrivo.database;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

/**
 * The free plan on offer to the user, one row.
 */
public class UserFreeSubscribePlanVo extends SugarRecord {

    private String promoCode;
    private boolean forDiscount;
    private int period;
    private int subscriptionType;
    private boolean subsribed;
    /**
     * Sugar ORM skips this field, so subscriptionDetail is not stored. It is null after the row is
     * loaded from the table.
     */
    @Ignore
    private FreeSubscriptionDetailsVo subscriptionDetail;
    private boolean isSubsriptionAvailable;
    private String bgImgUrl;

    public UserFreeSubscribePlanVo() {
    }

    public String getPromoCode() {
        return promoCode;
    }

    public boolean isForDiscount() {
        return forDiscount;
    }

    public int getPeriod() {
        return period;
    }

    public int getSubscriptionType() {
        return subscriptionType;
    }

    public boolean isSubsribed() {
        return subsribed;
    }

    public FreeSubscriptionDetailsVo getSubscriptionDetail() {
        return subscriptionDetail;
    }

    /**
     * Read through an is-prefixed getter name built from the field name as it stands.
     */
    public boolean getIsSubsriptionAvailable() {
        return isSubsriptionAvailable;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }
}
