/*
 * A stand-in for the app's backend server, which can't be had here: its billing side (subscription
 * status, the free-plan offer, purchases and the plans on sale). Billing is never active here: every
 * user is unpaid and every purchase or plan claim is refused.
 */
package com.solrivo.backend;

import com.google.gson.JsonObject;

public final class BillingApi {

    /** ReturnCode of a refused purchase or plan claim. */
    public static final int REFUSED = -2;

    private BillingApi() {
    }

    public static void register(Registry r) {
        r.add("GetSubscriptionStatus", BillingApi::subscriptionStatus);
        r.add("GetFreeSubscriptionStatus", BillingApi::freeSubscriptionStatus);
        r.add("CreateSubscription", BillingApi::createSubscription);
        r.add("GetSubscriptionProduct", BillingApi::subscriptionProducts);
    }

    private static JsonObject billing(Request r) {
        return r.state.area("billing", () -> BackendState.seed("billing.json").getAsJsonObject());
    }

    /** Not active: billing can't be had here. */
    static JsonObject subscriptionStatus(Request r) {
        JsonObject status = new JsonObject();
        status.addProperty("isActive", false);
        status.addProperty("subscrptionExpireDate", "");
        return Endpoint.ok(status);
    }

    /** The free-plan offer as UserFreeSubscribePlanVo reads it; never claimed, since claims are refused. */
    static JsonObject freeSubscriptionStatus(Request r) {
        JsonObject offer = billing(r).getAsJsonObject("freePlan").deepCopy();
        offer.addProperty("subsribed", false);
        return Endpoint.ok(offer);
    }

    /** A purchase or a free-plan claim: refused, since billing is not active. */
    static JsonObject createSubscription(Request r) {
        return Endpoint.fail(REFUSED, "Purchases are not available: billing is not active.");
    }

    /** Key ProductSysId: the plans of that product group (0 = the subject's plans). */
    static JsonObject subscriptionProducts(Request r) {
        String group = String.valueOf(r.num("ProductSysId"));
        JsonObject products = billing(r).getAsJsonObject("products");
        return Endpoint.ok(products.has(group) ? products.get(group) : products.get("0"));
    }
}
