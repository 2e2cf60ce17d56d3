// Stand-in for Play Billing's PurchaseHistoryRecord.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    public final JSONObject c;

    /**
     * Takes no signature, unlike Play Billing's constructor.
     */
    public PurchaseHistoryRecord(String originalJson) throws JSONException {
        c = new JSONObject(originalJson);
    }
}
