// Stand-in for Play Billing's Purchase: reads the original JSON of a purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a; // original JSON
    public final String b; // signature
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        a = originalJson;
        b = signature;
        json = new JSONObject(originalJson);
    }

    // purchase state, 1 = purchased
    public int a() {
        // Raw value; Play Billing maps 4 to pending.
        return json.optInt("purchaseState");
    }

    // purchase token
    public String b() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    // acknowledged
    public boolean d() {
        return json.optBoolean("acknowledged");
    }
}
