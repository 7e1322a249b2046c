/*
 * Stand-in for the SDK maker's purchase check (com.yifants.sdk.purchase.VerifyPurchaseUtil): not the
 * maker's code, and no server. A purchase passes only when it completed and carries this install's
 * signature from the billing stand-in (GoogleBillingUtil), that is, only when the stand-in issued it.
 */
package com.yifants.sdk.purchase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

public class VerifyPurchaseUtil {

    public interface OnVerifyPurchaseListener {
        void onVerifyFinish(GooglePurchase googlePurchase);

        void onVerifyError(int responseCode, GooglePurchase googlePurchase);
    }

    private static final VerifyPurchaseUtil INSTANCE = new VerifyPurchaseUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private OnVerifyPurchaseListener listener;

    public static VerifyPurchaseUtil getInstance() {
        return INSTANCE;
    }

    public VerifyPurchaseUtil setMaxVerifyTime(int times) {
        return this;
    }

    public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener l) {
        listener = l;
        return this;
    }

    public VerifyPurchaseUtil build(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void verifyPurchase(int responseCode, Purchase purchase, String payNotes) {
        handler.post(() -> {
            GooglePurchase googlePurchase = new GooglePurchase(purchase);
            boolean issued = responseCode == GoogleBillingUtil.OK
                    && GoogleBillingUtil.sign(context, purchase.getOriginalJson()).equals(purchase.getSignature());
            Log.i(GoogleBillingUtil.TAG, "verify " + purchase.getSku() + " " + (issued ? "ok" : "refused") + " " + payNotes);
            if (listener == null) return;
            if (issued) {
                listener.onVerifyFinish(googlePurchase);
            } else {
                listener.onVerifyError(responseCode, googlePurchase);
            }
        });
    }
}
