package com.gallatia.mania.blast.puzzle.free.nads;

import java.util.HashMap;

/**
 * Tells whether the SDK of an ad network is in the app, by one class of it that the adapters use.
 */
public class AdPlatform {
    private static final HashMap<String, String> SDK_CLASSES = new HashMap<>();

    static {
        SDK_CLASSES.put("admob", "com.google.android.gms.ads.AdRequest");
        SDK_CLASSES.put("adnative", "com.google.android.gms.ads.AdRequest");
        SDK_CLASSES.put("facebook", "com.facebook.ads.AudienceNetworkAds");
        SDK_CLASSES.put("fbidding", "com.facebook.biddingkit.gen.BidWithNotification");
        SDK_CLASSES.put("applovin", "com.applovin.sdk.AppLovinSdk");
        SDK_CLASSES.put("unityads", "com.unity3d.ads.UnityAds");
        SDK_CLASSES.put("ironsrc", "com.ironsource.mediationsdk.IronSource");
        SDK_CLASSES.put("vungle", "com.vungle.warren.Vungle");
        SDK_CLASSES.put("chartboost", "com.chartboost.sdk.Chartboost");
        SDK_CLASSES.put("helium", "com.chartboost.heliumsdk.HeliumSdk");
        SDK_CLASSES.put("smaato", "com.smaato.sdk.core.SmaatoSdk");
        SDK_CLASSES.put("fineboost", "com.fineboost.ads.FineSdk");
    }

    /** A name with no known SDK (inmobi, a4g, toutiao, or a misspelling) is not present. */
    public static boolean isPlatformSdkIn(String name) {
        String className = name == null ? null : SDK_CLASSES.get(name);
        if (className == null) {
            return false;
        }
        try {
            Class.forName(className, false, AdPlatform.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
