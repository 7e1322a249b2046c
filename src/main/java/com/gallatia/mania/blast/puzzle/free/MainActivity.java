/*
 * Game activity that hosts the Cocos2d-x engine and connects it to Google Play billing, analytics
 * and the ad SDK. onCreate builds the billing and verification helpers with this activity as every
 * listener. The game calls onBuyCoin with an index into inAppSKUS, and that product is remembered
 * in sku. Billing callbacks match results against sku and report to native code through
 * BuyCoinSuccessd with status 0 completed, 1 canceled, 2 failed or 3 error. A completed purchase
 * is also sent for verification, which ends in onVerifyFinish or onVerifyError, and product prices
 * reach native code as a JSON array from onQuerySuccess.
 */
package com.gallatia.mania.blast.puzzle.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.fineboost.sdk.datdaacqu.YFDataAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity implements GoogleBillingUtil.OnStartSetupFinishedListener,
        GoogleBillingUtil.OnQueryFinishedListener,
        GoogleBillingUtil.OnPurchaseFinishedListener,
        GoogleBillingUtil.OnConsumeFinishedListener,
        VerifyPurchaseUtil.OnVerifyPurchaseListener,
        GoogleBillingUtil.OnQueryUnConsumeOrderListener,
        GoogleBillingUtil.OnQueryHistoryQurchaseListener
{
    /**
     * Static handle to the running activity, assigned at the start of onCreate. It holds whichever
     * instance was created last.
     */
    public static Activity _activity;
    private final String TAG = "GallaTia";

    /**
     * Both helpers stay null when onCreate returns early for an instance that is not the task
     * root.
     */
    GoogleBillingUtil googleBillingUtil = null;
    VerifyPurchaseUtil verifyPurchaseUtil = null;

    /**
     * The game's purchase type is an index into this array, and getID maps a product id back to
     * the same index. Inserting or reordering entries therefore shifts every type code. There are
     * 17 entries, indices 0 to 16.
     */
    private String[] inAppSKUS = new String[]{   SKU_COIN1,
            SKU_COIN2,
            SKU_COIN3,
            SKU_COIN4,
            SKU_COIN5,
            SKU_COIN6,
            SKU_PACK1,
            SKU_PACK2,
            SKU_PACK3,
            SKU_PACK4,
            SKU_PACK5,
            SKU_PACK6,
            SKU_REMOVEAD,
            SKU_PIGBANK,
            SKU_MONEYREVIVE,
            SKU_DOTGIVEUP,
            SKU_SPECIALOFFER
    };

    /**
     * Empty, so no subscription products are registered with billing.
     */
    private String[] subsSKUS = new String[] {};

    /**
     * Product ids are compared as exact strings. Two of them, SKU_COIN4 and SKU_PACK2, are also
     * written out literally in onQueryUnConsumeSuccess.
     */
    static final String SKU_COIN1="g7_cpbr012012021.coins150.199";
    static final String SKU_COIN2="g7_cpbr012012021.coins500.499";
    static final String SKU_COIN3="g7_cpbr012012021.coins1000.999";
    static final String SKU_COIN4="g7_cpbr012012021.coins2000.1999";
    static final String SKU_COIN5="g7_cpbr012012021.coins4000.3999";
    static final String SKU_COIN6="g7_cpbr012012021.coins8000.7999";
    static final String SKU_PACK1 ="g7_cpbr012012021.newpack.199";
    static final String SKU_PACK2 ="g7_cpbr012012021.pack2.699";
    static final String SKU_PACK3 ="g7_cpbr012012021.pack3.1299";
    static final String SKU_PACK4 ="g7_cpbr012012021.pack4.2499";
    static final String SKU_PACK5 ="g7_cpbr012012021.pack5.4999";
    static final String SKU_PACK6 ="g7_cpbr012012021.pack6.9999";
    static final String SKU_REMOVEAD ="g7_cpbr012012021.removeads.199";
    static final String SKU_PIGBANK ="g7_cpbr012012021.piggybank.499";
    static final String SKU_MONEYREVIVE ="g7_cpbr012012021.revive.099";
    static final String SKU_DOTGIVEUP ="g7_cpbr012012021.revivepack.199";
    static final String SKU_SPECIALOFFER ="g7_cpbr012012021.specialoffer.299";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the static is set even when the task-root check below
        // returns early.
        _activity = this;
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // An instance that is not the root of its task skips the rest of setup: no LongAdSDK,
        // analytics or billing initialisation runs for it.
        if (!isTaskRoot()) {
            return;
        }
        // On API 28 and above, lets the window draw into the short-edge display cutout so the game
        // fills notched screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // LongAdSDK._activity is set before the constructor runs; the constructed object itself is
        // not kept.
        LongAdSDK._activity=this;
        new LongAdSDK();

        UMGameAgent.init(this);

        FirebaseUtils.onCreate(this);
        FirebaseUtils.getInstance().onInit();
        // The same LongAdSDK unique id is later sent in the PayOk_2 analytics event. FirebaseUtils
        // only stores it.
        FirebaseUtils.getInstance().setDeviceID(LongAdSDK.getUniqueId());
        FirebaseUtils.getInstance().updateData("DeviceInfo", "{\"id\":\"id_001\"}");

        //支付
        sku = "";

        // Must be built before any purchase completes, because onPurchaseCompleted calls
        // verifyPurchase on this helper.
        verifyPurchaseUtil = VerifyPurchaseUtil.getInstance()
                .setMaxVerifyTime(15)
                .setOnVerifyPurchaseListener(this).build(this);

        // Every listener setter passes this activity, so all billing results arrive in the
        // callback methods below.
        googleBillingUtil = GoogleBillingUtil.getInstance()
                .setDebugAble(true)
                .setInAppSKUS(inAppSKUS)
                .setSubsSKUS(subsSKUS)
                .setAutoConsumeAsync(true)
                .setOnStartSetupFinishedListener(this)
                .setOnQueryFinishedListener(this)
                .setOnQueryUnConsumeOrderListener(this)
                .setOnPurchaseFinishedListener(this)
                .setOnConsumeFinishedListener(this)
                .setOnQueryHistoryQurchaseListener(this).build(this);

        // Sends a launch event. YFTrackEvent parses the JSON string into a map before handing it
        // to the data agent.
        YFTrackEvent.TrackEvents("launch","{\"event_gotopage\":\"home\"}");
    }

    /**
     * Nothing in this class calls this method. autoShowPolicy(false) is applied before
     * SDKAgent.onCreate receives the activity.
     */
    public void InitSDK(){
        SDKAgent.autoShowPolicy(false);
        SDKAgent.onCreate(this);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG,"onDestroy");
        // Shutdown order: the data agent exits first, then the ad SDK, and the engine's own
        // onDestroy runs last.
        YFDataAgent.exitApp();
        SDKAgent.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // super runs first in both onPause and onResume, and the SDKs are then notified in the
        // same order.
        super.onPause();
        SDKAgent.onPause(this);
        MobclickAgent.onPause(this);
        YFDataAgent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKAgent.onResume(this);
        MobclickAgent.onResume(this);
        YFDataAgent.onResume();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level asks native code to free memory. Lower levels get the
        // default handling only.
        if(level == TRIM_MEMORY_RUNNING_CRITICAL) {
            TrimMemory();
        }
    }

    //支付
    String sku = "";
    /**
     * A negative type is ignored, and a type of 17 or more throws ArrayIndexOutOfBoundsException.
     * For example, type 3 logs PayType Type_03, sets sku to SKU_COIN4 and starts that purchase.
     */
    public void onBuyCoin(int type) {
        Log.d(TAG,"onBuyCoin: "+type);
        if(type>=0) {

            HashMap<String,String> params=new HashMap();
            params.put("Name", "Bubble Shooter");
            // %02d pads the value to two digits, so 3 becomes Type_03 and 12 becomes Type_12.
            params.put("PayType", "Type_"+ String.format("%02d",type));
            UMGameAgent.onEvent(this, "PayBegin", params);

            //支付
            sku = inAppSKUS[type];
            // sku is never cleared afterwards, so later cancel, fail and verify callbacks all
            // refer to the product bought most recently.
            googleBillingUtil.purchaseInApp(this, sku);
        }
    }

    //支付回调
    @Override
    public void onSetupSuccess() {
        Log.d(TAG, "onSetupSuccess: ");
    }

    @Override
    public void onSetupFail(int errorCode) {
        Log.d(TAG, "onSetupFail: "+errorCode);
    }

    @Override
    public void onSetupError() {
        Log.d(TAG, "onSetupError: ");
    }

    /**
     * Holds the last product list from billing; each successful query replaces it.
     */
    private List<SkuDetails> list;

    @Override
    public void onQuerySuccess(String productType, List<SkuDetails> skuDetailsList) {
        list = skuDetailsList;
        // A null or empty list sends nothing to native code.
        if(list!=null&&!list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for(SkuDetails details: list){//循环获取详情
                // Before the first entry sb holds only "[", so a length above 1 means an entry was
                // already written and a comma is needed.
                if(sb.length()>1) {
                    sb.append(",{");
                }else{
                    sb.append("{");
                }
                sb.append("\"productId\":\"");
                sb.append(details.getSku());
                sb.append("\",\"price_currency_code\":\"");
                sb.append(details.getPriceCurrencyCode());
                sb.append("\",\"price\":");
                // The price is in micro-units, so 1.99 becomes 1990000, and it is written as a
                // bare JSON number.
                sb.append(details.getPriceAmountMicros());
                sb.append("}");
                if(sku.equals(details.getSku())){
                    //搜索是否当前的商品
                    details.getTitle();
                }
            }
            sb.append("]");
            // An empty array "[]" has length 2, so the check passes only once an entry exists.
            // Example output: [{"productId":"x","price_currency_code":"USD","price":1990000}].
            if(sb.length()>10) SetCommodityInfo(sb.toString());
        }
    }

    @Override
    public void onQueryFail(int errorCode, String message, List<SkuDetails> skuDetailsList) {
        Log.d(TAG, "onQueryFail: "+errorCode+"_"+message);
    }

    @Override
    public void onQueryError() {
        Log.d(TAG, "onQueryError: ");
    }

    @Override
    public void onPurchasePending(int responseCode, Purchase purchase) {
        Log.d(TAG, "onPurchasePending: "+responseCode);
    }

    @Override
    public void onPurchaseCompleted(int responseCode, Purchase purchase) {
        // A null purchase, or one for a product other than the pending sku, is dropped without
        // notifying native code.
        if (purchase != null) {
            String itemSKU=purchase.getSku();
            if(sku.equals(itemSKU)) {
                // Converts the product id back to the same index the game passed to onBuyCoin.
                int type = getID(itemSKU);

                HashMap<String,String> params=new HashMap();
                params.put("Name", "Bubble Shooter");
                params.put("PayType", "Type_"+ String.format("%02d",type));
                UMGameAgent.onEvent(this, "PayOk_1", params);

                // Native code is told of success (status 0) before verification starts, so it does
                // not wait for onVerifyFinish.
                BuyCoinSuccessd(type, 0);

                String payNotes = LongAdSDK.GetVerifyPurchaseNotes();
                // The notes from LongAdSDK go with the purchase to the verifier, and the outcome
                // arrives in onVerifyFinish or onVerifyError.
                verifyPurchaseUtil.verifyPurchase(responseCode, purchase,payNotes);
            }
        }
    }

    @Override
    public void onPurchaseCanceled() {
        Log.d(TAG, "onPurchaseCanceled: ");
        // An empty sku means no purchase was started by this instance, so nothing is reported.
        // Status 1 means canceled.
        if(sku.length()>0) {
            BuyCoinSuccessd(getID(sku), 1);
        }
    }

    @Override
    public void onPurchaseFailed(int responseCode) {
        Log.d(TAG, "onPurchaseFailed: "+responseCode);
        // Status 2 reports a failure that came with a response code.
        if(sku.length()>0) {
            BuyCoinSuccessd(getID(sku), 2);
        }
    }

    @Override
    public void onPurchaseError(String errorMessage) {
        Log.d(TAG, "onPurchaseError: "+errorMessage);
        // Status 3 reports an error that came with a message.
        if(sku.length()>0) {
            BuyCoinSuccessd(getID(sku), 3);
        }
    }

    @Override
    public void onConsumeSuccess(String purchaseToken) {
        Log.d(TAG, "onConsumeSuccess: "+purchaseToken);
    }

    @Override
    public void onConsumeFail(int responseCode, String consumePurchase) {
        Log.d(TAG, "onConsumeFail: "+responseCode+"_"+consumePurchase);
    }

    @Override
    public void onRepeatConsume(String consumePurchase) {
        Log.d(TAG, "onRepeatConsume: "+consumePurchase);
    }

    @Override
    public void onVerifyFinish(GooglePurchase googlePurchase) {
        String sku = this.sku;
        int id = getID(sku);
        HashMap<String,String> params=new HashMap();
        params.put("Name", "Bubble Shooter");
        // Both fields are built from this.sku, not from googlePurchase. PayNotes repeats the notes
        // that were passed to verifyPurchase.
        params.put("PayType", this.sku+":"+LongAdSDK.getUniqueId());
        params.put("PayNotes", this.sku+":"+LongAdSDK.GetVerifyPurchaseNotes());
        UMGameAgent.onEvent(this, "PayOk_2", params);

    }

    @Override
    public void onVerifyError(int responseCode, GooglePurchase googlePurchase) {
        Log.d(TAG, "onVerifyError: "+responseCode);
    }

    @Override
    public void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> unConsumePurchase) {
        //查询未消耗订单成功  再调用消耗接口
        if (unConsumePurchase == null || unConsumePurchase.isEmpty()) {
        } else {
            StringBuffer sb = new StringBuffer();
            for (GooglePurchase purchase : unConsumePurchase) {
                sb.append(purchase.getProductId() + "\n");
                // Only these two product ids, equal to SKU_COIN4 and SKU_PACK2, are consumed here.
                // Other unconsumed purchases are left untouched.
                if ("g7_cpbr012012021.coins2000.1999".equals(purchase.getProductId()) || "g7_cpbr012012021.pack2.699".equals(purchase.getProductId())) {
                    googleBillingUtil.consumeAsync(purchase.getPurchaseToken());
                }
            }
        }
    }

    @Override
    public void onQueryUnConsumeFail(int responseCode, String unConsumePurchase) {
        Log.d(TAG, "onQueryUnConsumeFail: "+responseCode+"_"+unConsumePurchase);
    }

    @Override
    public void onPurchaseHistoryResponse(String message, int code,List<Purchase> purchaseHistoryList) {
        Log.d(TAG, "onPurchaseHistoryResponse: "+ message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Linear search. A null or unknown sku returns 0, the same value as SKU_COIN1.
     */
    private int getID(String sku){
        for(int i = 0; inAppSKUS.length>i; i++){
            if(sku!=null&&sku.equals(inAppSKUS[i])){
                return i;
            }
        }
        return 0;
    }

    /**
     * These are implemented in the game's native library through JNI. BuyCoinSuccessd takes the
     * product index and a status from 0 to 3.
     */
    public static native void TrimMemory();
    public static native void BuyCoinSuccessd(int nCode,int nErrorCode);
    public static native void SetCommodityInfo(String json);
}
