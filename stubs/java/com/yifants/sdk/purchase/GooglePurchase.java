/*
 * Stand-in for the SDK maker's purchase record (com.yifants.sdk.purchase.GooglePurchase): not the
 * maker's code. A purchase as the billing stand-in reports it after a check or a query.
 */
package com.yifants.sdk.purchase;

import com.android.billingclient.api.Purchase;

public class GooglePurchase {

    final Purchase purchase;

    GooglePurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public String getProductId() {
        return purchase.getSku();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }
}
