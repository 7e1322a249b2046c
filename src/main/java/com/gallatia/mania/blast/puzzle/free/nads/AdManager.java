package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.ads.AdListener;
import com.gallatia.mania.blast.puzzle.free.ads.common.AdSize;
import com.gallatia.mania.blast.puzzle.free.ads.common.AdType;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapterFactory;
import com.gallatia.mania.blast.puzzle.free.nads.ad.BiddingAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.ironsource.IronSourceSDK;
import com.gallatia.mania.blast.puzzle.free.nads.ad.self.SelfBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.self.SelfInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.self.SelfNative;
import com.gallatia.mania.blast.puzzle.free.nads.ad.vungle.VungleSDK;
import com.gallatia.mania.blast.puzzle.free.nads.listener.AdsListener;
import com.gallatia.mania.blast.puzzle.free.nads.listener.TimeCallBack;
import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;
import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.model.BidResponseAdBean;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdCacheManager;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdCtrlManager;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdMutexHelper;
import com.gallatia.mania.blast.puzzle.free.nads.view.HomeWatcher;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.core.plugin.Constant;
import com.fineboost.utils.DLog;
import com.fineboost.utils.http.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network ads' manager: creates an adapter for each configured entry, gives each the one
 * listener (AdEventRelay), caches an ad of each type in priority order, shows the ready ones and
 * keeps the Facebook bidding loops. Its listeners, handlers and tasks lie beside it in this package.
 */
public class AdManager {
    /** The bidding check runs this often while bidding is on (ms). */
    static final int CHECK_BIDDING_INTERVAL = 10 * 1000;
    /** A new bid is asked for after a random wait of this least time plus up to the range (ms). */
    static final int RANDOM_BIDDING_MIN = 10 * 1000;
    static final int RANDOM_BIDDING_RANGE = 20 * 1000;
    /** A splash that is not ready is looked for again after this wait (ms). */
    static final int SPLASH_WAIT = 3 * 1000;
    static final String BIRTHDAY_PLACEHOLDER = "MM/YYYY ";

    /** Per type (interstitial, video): whether the bid may still be compared with the waterfall. */
    static Map<String, Boolean> canbidValueMap = new ConcurrentHashMap<>();

    private static AdManager instance;

    public AdListener adListener;
    /** The adapter showing now, per type.hashCode(). */
    public SparseArray<AdAdapter> onShowMap = new SparseArray<>();
    /** The created adapters: type.hashCode() → (getAdapterSparseArrayKey → adapter). */
    SparseArray<SparseArray<AdAdapter>> allAdApters = new SparseArray<>();
    boolean dataConfigLoaded;
    boolean hasShowSplash;
    boolean nativeIsShow;

    TextView birthdayText;
    Button ageConfirmButton;
    int age;
    List<String> yearList = new ArrayList<>();
    List<String> monthList = new ArrayList<>();

    final AdsListener adsListener = new AdEventRelay(this);
    final Handler checkBiddingHandler = new CheckBiddingHandler(this, Looper.getMainLooper());
    final Handler randomBiddingHandler = new RandomBiddingHandler(this, Looper.getMainLooper());
    /** The last bid compared per type, so that a bid is won or lost once. */
    final Map<String, BidResponseAdBean> checkedBids = new ConcurrentHashMap<>();
    HomeWatcher homeWatcher;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    // ---- lifecycle ----

    public void onCreate(Activity activity) {
        NativeManager.getInstance().onCreate(activity);
        if (homeWatcher == null) {
            homeWatcher = new HomeWatcher(activity.getApplicationContext());
            homeWatcher.setOnHomePressedListener(new HomePressListener(this));
            homeWatcher.startWatch();
        }
    }

    /** Back from the Home key: a splash on page "switchin", else the home interstitial if allowed. */
    public void onResume(Activity activity) {
        for (AdAdapter adapter : createdAdapters()) {
            adapter.onResume();
        }
        IronSourceSDK.onResume(activity);
        if (!hasShowSplash) {
            return;
        }
        hasShowSplash = false;
        AdAdapter splash = getReadyAdAdapter("splash", "switchin");
        if (splash != null) {
            onShowMap.put(AdType.TYPE_SPLASH_HASH, splash);
            BaseAgent.HANDLER.post(new ShowSplashTask(this, splash, "switchin", null));
        } else if (com.gallatia.mania.blast.puzzle.free.ads.common.Constant.homeShowInterstitial) {
            showInterstitial("home", true);
        }
    }

    public void onPause(Activity activity) {
        for (AdAdapter adapter : createdAdapters()) {
            adapter.onPause();
        }
        IronSourceSDK.onPause(activity);
    }

    /** The activity's views go, and so do the adapters: new ones are made for the next activity. */
    public void onDestroy(Activity activity) {
        for (AdAdapter adapter : createdAdapters()) {
            adapter.onDestroy();
        }
        allAdApters.clear();
        onShowMap.clear();
        BannerManager.getInstance().removeBanner();
        NativeManager.getInstance().onDestroy(activity);
        if (homeWatcher != null) {
            homeWatcher.stopWatch();
            homeWatcher = null;
        }
    }

    /** Reads the ads' configuration and starts caching, after the age question where it is on. */
    public void loadAds(Activity activity) {
        if (Constant.isShowAgePolicy) {
            showAgePolicy(activity);
        } else {
            NGAdsAgent.initData(activity);
        }
    }

    /**
     * The configuration is read: Vungle, whose banner and interstitial wait for its start, is started
     * with a Vungle entry's app id (VungleSDK.initAd starts once), then the first caching run.
     */
    public void initDataConfig() {
        SparseArray<ArrayList<AdsData>> all = AdConfigService.getInstance().allAdDatas;
        for (int i = 0; i < all.size(); i++) {
            for (AdsData adsData : all.valueAt(i)) {
                if ("vungle".equals(adsData.name) && AdPlatform.isPlatformSdkIn("vungle")) {
                    VungleSDK.initAd(adsData.adId);
                }
            }
        }
        BaseAgent.HANDLER.post(new InitDataConfigTask(this));
    }

    List<AdAdapter> createdAdapters() {
        ArrayList<AdAdapter> adapters = new ArrayList<>();
        for (int i = 0; i < allAdApters.size(); i++) {
            SparseArray<AdAdapter> byKey = allAdApters.valueAt(i);
            for (int j = 0; j < byKey.size(); j++) {
                adapters.add(byKey.valueAt(j));
            }
        }
        return adapters;
    }

    // ---- caching ----

    public void cache(String type, String tag) {
        BaseAgent.HANDLER.post(new CacheTask(this, type, tag));
    }

    /**
     * Loads the first entry of the type that may load, unless one is loaded or loading; an entry
     * whose adapter cannot be made or whose load does not start is passed over. A check for the
     * load's time-out follows.
     */
    void cacheAd(String type) {
        if (!dataConfigLoaded || type == null) {
            return;
        }
        ArrayList<AdBase> notShowList = new ArrayList<>();
        ArrayList<AdBase> canShowList = new ArrayList<>();
        ArrayList<AdBase> adLoadList = new ArrayList<>();
        boolean loading = AdCacheManager.getInstance().chooseAds(type, AdConfigService.getInstance().allAdDatas.get(type.hashCode()), notShowList, canShowList, adLoadList);
        if (loading || !notShowList.isEmpty()) {
            return;
        }
        for (AdBase adBase : adLoadList) {
            AdAdapter adapter = createAdAdapter(adBase);
            if (adapter == null) {
                continue;
            }
            if (DLog.isDebug()) {
                DLog.d("AdManager", type, adBase.page, "cacheAd " + adBase.name + " " + adBase.adId);
            }
            adapter.loadAd(adBase);
            if (AdCacheManager.isLoading(adapter, adBase) || adapter.isReady(adBase.adId)) {
                BaseAgent.HANDLER.postDelayed(new CacheTask(this, type, "load time-out"), AdCacheManager.LOADING_TIME_OUT + 1000);
                return;
            }
            adBase.lastLoadFailedTime = System.currentTimeMillis();
        }
    }

    /** The type's failed entries may load again at once. */
    public void resetFail(String type) {
        ArrayList<AdsData> list = AdConfigService.getInstance().allAdDatas.get(type.hashCode());
        if (list != null) {
            for (AdsData adsData : list) {
                adsData.lastLoadFailedTime = 0;
            }
        }
    }

    public int getAdapterSparseArrayKey(AdBase adBase) {
        return (adBase.name + adBase.adId + adBase.type).hashCode();
    }

    /** The adapter made for a configuration entry, or null. */
    public AdAdapter getCreatedAdAdapter(AdBase adBase) {
        if (adBase == null || adBase.type == null) {
            return null;
        }
        SparseArray<AdAdapter> byKey = allAdApters.get(adBase.type.hashCode());
        return byKey == null ? null : byKey.get(getAdapterSparseArrayKey(adBase));
    }

    /** The entry's adapter, made (through the factory, or the self-promotion one) the first time. */
    AdAdapter createAdAdapter(AdBase adBase) {
        AdAdapter adapter = getCreatedAdAdapter(adBase);
        if (adapter != null) {
            return adapter;
        }
        if ("fineadboost".equals(adBase.name)) {
            if ("banner".equals(adBase.type)) {
                adapter = SelfBanner.getInstance();
            } else if ("interstitial".equals(adBase.type)) {
                adapter = SelfInterstitial.getInstance();
            } else if ("native".equals(adBase.type)) {
                adapter = SelfNative.getInstance();
            }
        } else {
            adapter = AdAdapterFactory.createAdAdapter(adBase);
        }
        if (adapter == null) {
            return null;
        }
        adapter.setAdsListener(adsListener);
        SparseArray<AdAdapter> byKey = allAdApters.get(adBase.type.hashCode());
        if (byKey == null) {
            byKey = new SparseArray<>();
            allAdApters.put(adBase.type.hashCode(), byKey);
        }
        byKey.put(getAdapterSparseArrayKey(adBase), adapter);
        return adapter;
    }

    void handleAdLoaded(AdBase adBase) {
        if (DLog.isDebug()) {
            DLog.d("AdManager", adBase.type, adBase.page, "loaded " + adBase.name + " " + adBase.adId);
        }
    }

    /** The next entry is tried; the failed one waits (AdCacheManager.LOAD_FAIL_WAIT). */
    void handleAdFailed(AdBase adBase) {
        cache(adBase.type, "load failed");
    }

    /** After a full-screen ad the banner and native ad come back; the type is cached again. */
    void handleAdClosed(AdBase adBase) {
        onShowMap.remove(adBase.type.hashCode());
        if ("interstitial".equals(adBase.type)) {
            BaseAgent.HANDLER.post(new ShowBannerAgainTask(this));
        } else if ("video".equals(adBase.type)) {
            BaseAgent.HANDLER.post(new ShowBannerAgainTask(this));
        } else if (AdMutexHelper.isFullScreen(adBase.type)) {
            BaseAgent.HANDLER.post(new ShowBannerAgainTask(this));
        }
        if (nativeIsShow && AdMutexHelper.isFullScreen(adBase.type)) {
            BaseAgent.HANDLER.post(new ShowNativeAgainTask(this));
        }
        cache(adBase.type, "ad closed");
    }

    void removeAdByType(String type) {
        onShowMap.remove(type.hashCode());
    }

    /** A full-screen ad is about to show: the banner and the native ad hide until it closes. */
    public void mutexHide(AdBase adBase) {
        if (adBase == null || !AdMutexHelper.isFullScreen(adBase.type)) {
            return;
        }
        BannerManager.getInstance().hideBanner();
        NativeManager.getInstance().hideNative();
    }

    public AdAdapter getReadyAdAdapter(String type, String page) {
        return AdCtrlManager.getInstance().getAdAdapter(type, page);
    }

    /** The ready adapter of the type for the page; when there is none, one is cached and null answered. */
    AdAdapter readyAdapter(String type, String page) {
        AdAdapter adapter = getReadyAdAdapter(type, page);
        if (adapter == null) {
            cache(type, "none ready");
        }
        return adapter;
    }

    // ---- banner ----

    public boolean hasBanner(String page) {
        return readyAdapter("banner", page) != null;
    }

    public void showBanner(Activity activity, int gravity) {
        BaseAgent.HANDLER.post(new ShowBannerTask(this, activity, gravity));
    }

    public void showBanner(Activity activity, int gravity, float scale) {
        BaseAgent.HANDLER.post(new ShowScaledBannerTask(this, activity, gravity, scale));
    }

    public void hideBanner(Activity activity) {
        BaseAgent.HANDLER.post(new RemoveBannerTask(this));
    }

    /** In dp: 50 for the fixed 320x50 style, else by the screen's banner size class. */
    public int getAdmobBannerHeight() {
        if (AdConfigService.banner_style == 0) {
            return 50;
        }
        if (AdSize.adSize == AdSize.Unit.ADSIZE_UNIT_728) {
            return 90;
        }
        return AdSize.adSize == AdSize.Unit.ADSIZE_UNIT_468 ? 60 : 50;
    }

    // ---- interstitial ----

    public void setHomeShowInterstitial(boolean show) {
        com.gallatia.mania.blast.puzzle.free.ads.common.Constant.homeShowInterstitial = show;
    }

    public boolean hasInterstitial(String page) {
        return readyAdapter("interstitial", page) != null;
    }

    public void showInterstitial(String page) {
        AdAdapter adapter = readyAdapter("interstitial", page);
        if (adapter != null) {
            postShow("interstitial", page, new ShowInterstitialTask(this, adapter, page));
        }
    }

    public void showInterstitial(String page, boolean needMutexHide) {
        AdAdapter adapter = readyAdapter("interstitial", page);
        if (adapter != null) {
            postShow("interstitial", page, new ShowInterstitialOptionalMutexTask(this, adapter, page, needMutexHide, adapter.getAdData()));
        }
    }

    /** Shows now, or after the position's delay (dropped if another ad of the type shows first). */
    void postShow(String type, String page, Runnable show) {
        long delay = AdCtrlManager.getInstance().getShowDelay(type, page);
        if (delay <= 0) {
            BaseAgent.HANDLER.post(show);
            return;
        }
        AdCtrlManager.getInstance().putPendingShow(type, show);
        BaseAgent.HANDLER.postDelayed(show, delay);
    }

    // ---- splash ----

    public void showSplash(String page) {
        showSplash(page, null);
    }

    /** Shows a ready splash; else caches one and looks again once after SPLASH_WAIT. */
    public void showSplash(String page, ExitListener listener) {
        AdAdapter adapter = readyAdapter("splash", page);
        if (adapter != null) {
            onShowMap.put(AdType.TYPE_SPLASH_HASH, adapter);
            BaseAgent.HANDLER.post(new ShowSplashTask(this, adapter, page, listener));
            return;
        }
        BaseAgent.HANDLER.postDelayed(new SplashRetryTask(this, page, listener), SPLASH_WAIT);
    }

    // ---- video ----

    public boolean hasVideo(String page) {
        return readyAdapter("video", page) != null;
    }

    public void showVideo(String page) {
        showVideo(page, true);
    }

    public void showVideo(String page, boolean needRewarded) {
        AdAdapter adapter = readyAdapter("video", page);
        if (adapter != null) {
            BaseAgent.HANDLER.post(new ShowVideoTask(this, adapter, needRewarded, page));
        }
    }

    // ---- native ----

    public boolean hasNative(String page) {
        return readyAdapter("native", page) != null;
    }

    /** The sizes go on to NativeManager in the order given (width, height, x, y). */
    public void showNative(Activity activity, int width, int height, int x, int y, String page) {
        nativeIsShow = true;
        BaseAgent.HANDLER.post(new ShowNativeTask(this, activity, width, height, x, y, page));
    }

    /** type 1 puts the native ad into the group, 2 the banner. */
    public void showNative(ViewGroup group, int type, String page) {
        BaseAgent.HANDLER.post(new ShowNativeInGroupTask(this, group, type, page));
    }

    public void hideNative(Activity activity) {
        BaseAgent.HANDLER.post(new HideNativeTask(this));
    }

    // ---- offer wall ----

    public void showOfferWall(String page) {
        AdAdapter adapter = readyAdapter("offerwall", page);
        if (adapter != null) {
            BaseAgent.HANDLER.post(new ShowOfferWallTask(this, adapter, page));
        }
    }

    // ---- bidding ----

    static int biddingWhat(String type) {
        return "interstitial".equals(type) ? 1 : "video".equals(type) ? 2 : 0;
    }

    /** The type's configured "fbidding" entry's adapter, its data set; null when there is none. */
    public AdAdapter getBiddingAdapter(String type) {
        ArrayList<AdsData> list = type == null ? null : AdConfigService.getInstance().allAdDatas.get(type.hashCode());
        if (list == null) {
            return null;
        }
        for (AdsData adsData : list) {
            if ("fbidding".equals(adsData.name)) {
                AdAdapter adapter = createAdAdapter(adsData);
                if (!(adapter instanceof BiddingAdapter)) {
                    return null;
                }
                if (adapter.getAdData() == null) {
                    adapter.setAdData(adsData);
                }
                return adapter;
            }
        }
        return null;
    }

    /** When the type has a bidding entry, bidding is allowed again and both loops start. */
    boolean isConfigurationBidding(String type) {
        if (getBiddingAdapter(type) == null) {
            return false;
        }
        canbidValueMap.put(type, true);
        startRandomBidding(type);
        stopCheckBidding(type);
        checkBiddingHandler.sendEmptyMessageDelayed(biddingWhat(type), CHECK_BIDDING_INTERVAL);
        return true;
    }

    /**
     * Compares the best bid with the best loaded waterfall ad (its score, the same unit as the bid's
     * price): the bid wins if higher, else loses and a new bid is asked for later. Each bid is
     * compared once; the check comes again after CHECK_BIDDING_INTERVAL.
     */
    void checkFBidding(String type) {
        if (!Boolean.TRUE.equals(canbidValueMap.get(type))) {
            return;
        }
        AdAdapter adapter = getBiddingAdapter(type);
        if (adapter == null) {
            return;
        }
        stopCheckBidding(type);
        checkBiddingHandler.sendEmptyMessageDelayed(biddingWhat(type), CHECK_BIDDING_INTERVAL);
        BiddingAdapter biddingAdapter = (BiddingAdapter) adapter;
        BidResponseAdBean bid = biddingAdapter.isFbidPriceSuccess() ? biddingAdapter.getMaxBidResponseAdBean() : null;
        if (bid == null || bid == checkedBids.get(type) || bid.isResponseTimeOut()) {
            return;
        }
        checkedBids.put(type, bid);
        double waterfallPrice = 0;
        for (AdAdapter loaded : createdAdapters()) {
            AdBase adData = loaded.getAdData();
            if (adData instanceof AdsData && type.equals(adData.type) && !"fbidding".equals(adData.name)
                    && loaded.isReady(adData.adId)) {
                waterfallPrice = Math.max(waterfallPrice, ((AdsData) adData).score);
            }
        }
        if (DLog.isDebug()) {
            DLog.d("AdManager", type, null, "bid " + bid.getPrice() + " against " + waterfallPrice);
        }
        if (bid.getPrice() > waterfallPrice) {
            BaseAgent.HANDLER.post(new BidWinTask(this, biddingAdapter, bid));
        } else {
            BaseAgent.HANDLER.post(new BidLossTask(this, biddingAdapter, bid));
            startRandomBidding(type);
        }
    }

    void startRandomBidding(String type) {
        stopRadomBidding(type);
        randomBiddingHandler.sendEmptyMessageDelayed(biddingWhat(type), RANDOM_BIDDING_MIN + new Random().nextInt(RANDOM_BIDDING_RANGE));
    }

    void stopRadomBidding(String type) {
        randomBiddingHandler.removeMessages(biddingWhat(type));
    }

    void stopCheckBidding(String type) {
        checkBiddingHandler.removeMessages(biddingWhat(type));
    }

    // ---- server time ----

    /** Asks the configuration's time address for the server's time. */
    public void getTime(TimeCallBack callBack) {
        new Request(AdConfigService.getInstance().timeUrl).enqueue(new TimeResponseCallback(this, callBack));
    }

    // ---- age question ----

    /**
     * Asks for the month and year of birth; the ads' configuration is read once it is answered
     * (AgeConfirmListener).
     */
    public void showAgePolicy(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setTitle("Your age");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);

        String policy = "Privacy Policy";
        TextView message = new TextView(activity);
        SpannableString text = new SpannableString("Please enter your month and year of birth. " + policy);
        String policyUrl = AdConfigService.getInstance().policyUrl;
        if (!TextUtils.isEmpty(policyUrl)) {
            text.setSpan(new PolicyLinkSpan(this, policyUrl, activity), text.length() - policy.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        message.setText(text);
        layout.addView(message);

        birthdayText = new TextView(activity);
        birthdayText.setText(BIRTHDAY_PLACEHOLDER);
        birthdayText.setTextSize(20);
        birthdayText.setPadding(0, 30, 0, 30);
        birthdayText.setOnClickListener(new BirthdayClickListener(this, activity));
        layout.addView(birthdayText);

        Button clear = new Button(activity);
        clear.setText("Clear");
        clear.setOnClickListener(new BirthdayClearListener(this));
        layout.addView(clear);

        ageConfirmButton = new Button(activity);
        ageConfirmButton.setText("OK");
        ageConfirmButton.setEnabled(false);
        ageConfirmButton.setOnClickListener(new AgeConfirmListener(this, dialog));
        layout.addView(ageConfirmButton);

        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * The month and year pickers. Year values 1–95 are the last 95 years and 96 is "YYYY"; month
     * values 1–5 and 7–13 are the months and 6 is "MM"; both start on the placeholder.
     */
    void showDateDialog(Activity activity) {
        yearList.clear();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = thisYear - 94; year <= thisYear; year++) {
            yearList.add(String.valueOf(year));
        }
        yearList.add("YYYY");
        monthList.clear();
        for (int month = 1; month <= 12; month++) {
            if (month == 6) {
                monthList.add("MM");
            }
            monthList.add(String.format(Locale.US, "%02d", month));
        }

        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout pickers = new LinearLayout(activity);
        NumberPicker monthPicker = picker(activity, monthList, 6);
        monthPicker.setOnValueChangedListener(new MonthChangeListener(this));
        NumberPicker yearPicker = picker(activity, yearList, 96);
        yearPicker.setOnValueChangedListener(new YearChangeListener(this));
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);
        layout.addView(pickers);
        Button ok = new Button(activity);
        ok.setText("OK");
        ok.setOnClickListener(new DateConfirmListener(this, yearPicker, monthPicker, activity, ageConfirmButton, dialog));
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.show();
    }

    private static NumberPicker picker(Activity activity, List<String> values, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(values.size());
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(value);
        return picker;
    }

    /** "MM/YYYY", e.g. 03/2001. */
    static String getTimeOfYMD(int year, int month) {
        return String.format(Locale.US, "%02d/%d", month, year);
    }

    /** Whole years from the birth date to today. */
    static int getAgeFromBirthTime(Date birth) {
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** "year-month-day"; an unreadable date gives today. */
    static Date converToDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-M-d", Locale.US).parse(date);
        } catch (ParseException e) {
            DLog.e(e);
            return new Date();
        }
    }
}
