/*
 * Stand-in for Play Billing's product details (com.android.billingclient.api.SkuDetails), which
 * is served only from Google's repository: not Google's code. The details of one product, read
 * from its JSON entry in the billing stand-in's catalogue (stubs/resources/billing_catalogue.json).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }
}
