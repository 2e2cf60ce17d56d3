// Stand-in for Play Billing's SkuDetails: the details of one in-app item.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    // item id
    public String a() {
        return sku;
    }
}
