/*
 * Stand-in for the SDK maker's Play Billing helper (com.yifants.sdk.purchase.GoogleBillingUtil):
 * not the maker's code. Billing services are not rebuilt. This stand-in answers product queries
 * with the asked products' details from its catalogue (stubs/resources/billing_catalogue.json),
 * and asks its purchase sheet whether the buyer pays: its own sheet never does, so every purchase
 * is cancelled (unpaid). Only tests hand it a sheet that pays. A paid purchase is issued here,
 * signed with this install's key (so VerifyPurchaseUtil can tell it from any other) and kept as
 * owned until it is consumed; owned purchases survive a restart and come back from the
 * unconsumed-order query at set-up.
 */
package com.yifants.sdk.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Simulates a Play Billing helper from local data. build posts setup success, then answers the
 * in-app product query from billing_catalogue.json and reports the owned purchases read from
 * shared preferences. purchaseInApp asks the PurchaseSheet, whose default always refuses, so
 * unless another sheet is set each purchase ends in onPurchaseCanceled. A paid purchase gets a
 * random order id and token, is signed and is appended to the owned list. consumeAsync removes the
 * matching token from that list or reports ITEM_NOT_OWNED. All callbacks run later on the main
 * thread, and build must come first because purchases, consumes and signing use the context it
 * stores.
 */
public class GoogleBillingUtil {

    static final String TAG = "Billing";
    static final int OK = 0;
    static final int ITEM_NOT_OWNED = 8;

    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();

        void onSetupFail(int errorCode);

        void onSetupError();
    }

    public interface OnQueryFinishedListener {
        void onQuerySuccess(String productType, List<SkuDetails> list);

        void onQueryFail(int errorCode, String message, List<SkuDetails> list);

        void onQueryError();
    }

    public interface OnPurchaseFinishedListener {
        void onPurchasePending(int responseCode, Purchase purchase);

        void onPurchaseCompleted(int responseCode, Purchase purchase);

        void onPurchaseCanceled();

        void onPurchaseFailed(int responseCode);

        void onPurchaseError(String errorMessage);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeSuccess(String purchaseToken);

        void onConsumeFail(int responseCode, String purchaseToken);

        void onRepeatConsume(String purchaseToken);
    }

    public interface OnQueryUnConsumeOrderListener {
        void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> list);

        void onQueryUnConsumeFail(int responseCode, String message);
    }

    public interface OnQueryHistoryQurchaseListener {
        void onPurchaseHistoryResponse(String message, int code, List<Purchase> list);
    }

    /** The store's purchase sheet: whether the buyer pays for the product. */
    public interface PurchaseSheet {
        boolean pays(String sku);
    }

    private static final GoogleBillingUtil INSTANCE = new GoogleBillingUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private String[] inAppSkus = new String[0];
    private boolean autoConsume;
    private PurchaseSheet purchaseSheet = sku -> false;
    private OnStartSetupFinishedListener setupListener;
    private OnQueryFinishedListener queryListener;
    private OnPurchaseFinishedListener purchaseListener;
    private OnConsumeFinishedListener consumeListener;
    private OnQueryUnConsumeOrderListener unConsumeListener;

    public static GoogleBillingUtil getInstance() {
        return INSTANCE;
    }

    public GoogleBillingUtil setDebugAble(boolean debug) {
        return this;
    }

    public GoogleBillingUtil setInAppSKUS(String[] skus) {
        inAppSkus = skus;
        return this;
    }

    public GoogleBillingUtil setSubsSKUS(String[] skus) {
        return this;
    }

    public GoogleBillingUtil setAutoConsumeAsync(boolean autoConsume) {
        this.autoConsume = autoConsume;
        return this;
    }

    public GoogleBillingUtil setPurchaseSheet(PurchaseSheet sheet) {
        purchaseSheet = sheet;
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener l) {
        setupListener = l;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener l) {
        queryListener = l;
        return this;
    }

    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener l) {
        purchaseListener = l;
        return this;
    }

    public GoogleBillingUtil setOnConsumeFinishedListener(OnConsumeFinishedListener l) {
        consumeListener = l;
        return this;
    }

    public GoogleBillingUtil setOnQueryUnConsumeOrderListener(OnQueryUnConsumeOrderListener l) {
        unConsumeListener = l;
        return this;
    }

    public GoogleBillingUtil setOnQueryHistoryQurchaseListener(OnQueryHistoryQurchaseListener l) {
        return this;
    }

    /** Connects, then queries the in-app products' details and the owned, unconsumed purchases. */
    public GoogleBillingUtil build(Context context) {
        this.context = context.getApplicationContext();
        handler.post(() -> {
            if (setupListener != null) setupListener.onSetupSuccess();
            queryInApp();
            if (unConsumeListener != null) {
                List<GooglePurchase> owned = new ArrayList<>();
                for (Purchase p : owned()) owned.add(new GooglePurchase(p));
                unConsumeListener.onQueryUnConsumeSuccess(OK, owned);
            }
        });
        return this;
    }

    private void queryInApp() {
        if (queryListener == null) return;
        List<String> asked = Arrays.asList(inAppSkus);
        List<SkuDetails> details = new ArrayList<>();
        try (InputStream in = GoogleBillingUtil.class.getClassLoader().getResourceAsStream("billing_catalogue.json")) {
            JSONArray catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject item = catalogue.getJSONObject(i);
                if (asked.contains(item.getString("productId"))) details.add(new SkuDetails(item.toString()));
            }
        } catch (Exception e) {
            queryListener.onQueryFail(6, e.toString(), details);
            return;
        }
        queryListener.onQuerySuccess("inapp", details);
    }

    public void purchaseInApp(Activity activity, String sku) {
        handler.post(() -> {
            if (purchaseListener == null) return;
            if (!purchaseSheet.pays(sku)) {
                Log.i(TAG, "purchase " + sku + " cancelled");
                purchaseListener.onPurchaseCanceled();
                return;
            }
            Purchase purchase;
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.standin-" + UUID.randomUUID())
                        .put("productId", sku)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("purchaseTime", System.currentTimeMillis());
                purchase = new Purchase(json.toString(), sign(context, json.toString()));
                List<Purchase> owned = owned();
                owned.add(purchase);
                saveOwned(owned);
            } catch (JSONException e) {
                purchaseListener.onPurchaseError(e.toString());
                return;
            }
            Log.i(TAG, "purchase " + sku + " paid");
            purchaseListener.onPurchaseCompleted(OK, purchase);
            if (autoConsume) consumeAsync(purchase.getPurchaseToken());
        });
    }

    public void consumeAsync(String purchaseToken) {
        handler.post(() -> {
            List<Purchase> owned = owned();
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(purchaseToken)) {
                    owned.remove(p);
                    saveOwned(owned);
                    Log.i(TAG, "consumed " + p.getSku());
                    if (consumeListener != null) consumeListener.onConsumeSuccess(purchaseToken);
                    return;
                }
            }
            if (consumeListener != null) consumeListener.onConsumeFail(ITEM_NOT_OWNED, purchaseToken);
        });
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("billing_standin", Context.MODE_PRIVATE);
    }

    private List<Purchase> owned() {
        List<Purchase> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString("owned", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Purchase(o.getString("json"), o.getString("signature")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "owned purchases unreadable", e);
        }
        return list;
    }

    private void saveOwned(List<Purchase> owned) {
        JSONArray array = new JSONArray();
        try {
            for (Purchase p : owned) {
                array.put(new JSONObject().put("json", p.getOriginalJson()).put("signature", p.getSignature()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("owned", array.toString()).apply();
    }

    /** This install's signature of a purchase's JSON; the key is made once and kept. */
    static String sign(Context context, String json) {
        // Real Play Billing purchases carry Google Play's RSA signature, which is checked against
        // the app's public key. This stub instead signs with an HMAC-SHA256 key that it creates
        // once per install and keeps in the same preferences as the owned list.
        SharedPreferences prefs = context.getSharedPreferences("billing_standin", Context.MODE_PRIVATE);
        String key = prefs.getString("key", null);
        if (key == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString("key", key).apply();
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
