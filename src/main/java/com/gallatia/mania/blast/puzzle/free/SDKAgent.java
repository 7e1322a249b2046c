package com.gallatia.mania.blast.puzzle.free;

import android.app.Activity;

import com.fineboost.analytics.DataAgent;
import com.fineboost.core.plugin.BaseAgent;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfAgent;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;

import java.util.Map;

/**
 * The SDK's facade for the game: static calls that hand network ads to the mediation (AdManager,
 * NGAdsAgent), the self-promotion ads (icon, more games, offers) to SelfAgent, and analytics, level,
 * privacy, online parameters and geo to the core. It keeps no state of its own.
 */
public class SDKAgent {

    /**
     * The core first (it tracks the activity that the ad code runs on), then the self-promotion
     * data and its one-time setup, then the mediation with its native overlay.
     */
    public static void onCreate(Activity activity) {
        BaseAgent.onCreate(activity);
        SelfAgent.initData(activity);
        SelfAgent.onCreate(activity);
        AdManager.getInstance().onCreate(activity);
    }

    public static void onResume(Activity activity) {
        BaseAgent.onResume(activity);
        SelfAgent.onResume(activity);
        AdManager.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        AdManager.getInstance().onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        AdManager.getInstance().onDestroy(activity);
        SelfAgent.onDestroy(activity);
        BaseAgent.onDestroy(activity);
    }

    public static void setAdListener(AdListener listener) {
        AdManager.getInstance().setAdListener(listener);
    }

    /** Reads the ad configuration and starts caching the configured ads. */
    public static void onLoadAds(Activity activity) {
        AdManager.getInstance().loadAds(activity);
    }

    public static void autoShowPolicy(boolean auto) {
        BaseAgent.autoShowPolicy(auto);
    }

    public static void setPolicyResult(boolean agree) {
        BaseAgent.setPolicyResult(agree);
    }

    /** 1 when the user is in the EU/EEA (the privacy window is due), else 0. */
    public static int isEu() {
        return BaseAgent.isEu() ? 1 : 0;
    }

    public static String getOnlineParam(String key) {
        return BaseAgent.getOnlineParam(key);
    }

    public static String getGeo() {
        return BaseAgent.getGeo();
    }

    public static void setLevel(int level) {
        BaseAgent.setLevel(level);
    }

    public static void trackEvent(String event, Map<String, String> data) {
        DataAgent.trackEvent(event, data);
    }

    public static boolean hasBanner(String page) {
        return AdManager.getInstance().hasBanner(page);
    }

    /** gravity: Gravity.BOTTOM or Gravity.TOP. */
    public static void showBanner(Activity activity, int gravity) {
        AdManager.getInstance().showBanner(activity, gravity);
    }

    public static void hideBanner(Activity activity) {
        AdManager.getInstance().hideBanner(activity);
    }

    /** In dp. */
    public static int getAdmobBannerHeight() {
        return AdManager.getInstance().getAdmobBannerHeight();
    }

    public static void showSplash(String page) {
        AdManager.getInstance().showSplash(page);
    }

    public static void setHomeShowInterstitial(boolean show) {
        AdManager.getInstance().setHomeShowInterstitial(show);
    }

    public static boolean hasInterstitial(String page) {
        return AdManager.getInstance().hasInterstitial(page);
    }

    public static void showInterstitial(String page) {
        AdManager.getInstance().showInterstitial(page);
    }

    public static boolean hasVideo(String page) {
        return AdManager.getInstance().hasVideo(page);
    }

    public static void showVideo(String page) {
        AdManager.getInstance().showVideo(page);
    }

    public static boolean hasNative(String page) {
        return NativeManager.getInstance().hasNative(page);
    }

    /** The sizes go on in the order they come (width, height, x, y), as NativeAdAdapter.show takes them. */
    public static void showNative(Activity activity, int width, int height, int x, int y, String page) {
        AdManager.getInstance().showNative(activity, width, height, x, y, page);
    }

    public static void hideNative(Activity activity) {
        AdManager.getInstance().hideNative(activity);
    }

    public static boolean hasIcon() {
        return SelfAgent.hasIcon();
    }

    /** width, height, x, y, as IconManager.showIcon takes them. */
    public static void showIcon(Activity activity, int width, int height, int x, int y, IconClickListener listener) {
        SelfAgent.showIcon(activity, width, height, x, y, listener);
    }

    public static void hideIcon(Activity activity) {
        SelfAgent.hideIcon(activity);
    }

    public static boolean hasMore() {
        return SelfAgent.hasMore();
    }

    public static void showMore() {
        SelfAgent.showMore();
    }

    public static boolean hasOffer() {
        return SelfAgent.hasOffer();
    }

    /** The offers of code 0, the ones hasOffer() checks. */
    public static void showOffer() {
        SelfAgent.showOffer(0);
    }
}
