/*
 * Maps an AdBase's type and name strings to a new adapter instance. createAdAdapter first checks
 * hasThisPlatform, then picks a per-type method by type (banner, interstitial, native, video or
 * splash), and that method picks the class by name. Each call builds a new adapter that has not
 * loaded anything yet. An unknown type, an unknown name, or a name that has no adapter for that
 * type gives null, so callers must handle a null result.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdPlatform;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdMobBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdMobInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdMobNative;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdMobSplash;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdMobVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdNative;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdNativeBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.admob.AdNativeInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.applovin.AppLovinBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.applovin.AppLovinInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.applovin.AppLovinVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost.ChartBoostBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost.ChartBoostInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost.ChartBoostVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.facebook.FacebookBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.facebook.FacebookInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.facebook.FacebookVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.fbidding.FbiddingInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.fbidding.FbiddingVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.fineboost.FineBoostInterstital;
import com.gallatia.mania.blast.puzzle.free.nads.ad.fineboost.FineBoostVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.helium.HeliumInterstital;
import com.gallatia.mania.blast.puzzle.free.nads.ad.helium.HeliumVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.ironsource.IronSourceInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.ironsource.IronSourceVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.smaato.SmaatoBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.smaato.SmaatoInterstital;
import com.gallatia.mania.blast.puzzle.free.nads.ad.unity.UnityInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.unity.UnityVideo;
import com.gallatia.mania.blast.puzzle.free.nads.ad.vungle.VungleBanner;
import com.gallatia.mania.blast.puzzle.free.nads.ad.vungle.VungleInterstitial;
import com.gallatia.mania.blast.puzzle.free.nads.ad.vungle.VungleNative;
import com.gallatia.mania.blast.puzzle.free.nads.ad.vungle.VungleVideo;

//广告adapter生产工厂
public class AdAdapterFactory {

    //根据广告数据创建广告adapter
    public static AdAdapter createAdAdapter( AdBase adData ) {

        // This check rejects null data, an empty name or type, and a name whose SDK AdPlatform
        // reports as absent, so the per-type methods below read adData fields without null checks
        // when reached through this path.
        if( !hasThisPlatform( adData ) ) {
            return null;
        }

        // Type strings are compared exactly and by case; e.g. type "Banner" matches no branch and
        // falls through to null.
        if( "banner".equals( adData.type ) ) {
            return createBannerAdAdapter( adData );
        } else if( "interstitial".equals( adData.type ) ) {
            return createInterstitialAdAdapter( adData );
        } else if( "native".equals( adData.type ) ) {
                 return createNativeAdAdapter( adData );
        } else if( "video".equals( adData.type ) ) {
            return createVideoAdAdapter( adData );
        } else if( "splash".equals( adData.type ) ) {
            return createSplashAdAdapter( adData );
        }

        // Reached for any type outside the five known strings.
        return null;
    }

    //创建开屏广告adapter
    public static SplashAdAdpter createSplashAdAdapter( AdBase adData ) {

        // Only the name "admob" has a splash adapter; every other name returns null.
        if( "admob".equals( adData.name ) ) {
            return new AdMobSplash();
        }

        return null;
    }

    //创建普通广告adapter
    public static BannerAdAdapter createBannerAdAdapter( AdBase adData ) {

        // Name matching is exact, so a name missing from this chain returns null even after
        // passing hasThisPlatform; e.g. "ironsrc" with type "banner" gets no adapter.
        if( "admob".equals( adData.name ) ) {
            return new AdMobBanner();
        } else if( "adnative".equals( adData.name ) ) {
            return new AdNativeBanner();
        } else if( "facebook".equals( adData.name ) ) {
            return new FacebookBanner();
        } else if( "smaato".equals( adData.name ) ) {
            return new SmaatoBanner();
        } else if( "vungle".equals( adData.name ) ) {
            return new VungleBanner();
        } else if( "applovin".equals( adData.name ) ) {
            return new AppLovinBanner();
        } else if( "chartboost".equals( adData.name ) ) {
            return new ChartBoostBanner();
        }

        return null;
    }

    //创建插屏广告adapter
    public static InterstitialAdAdapter createInterstitialAdAdapter( AdBase adData ) {

        // Interstitial accepts the most names of any type here, twelve; the keys "ironsrc" and
        // "unityads" must match the name field exactly.
        if( "admob".equals( adData.name ) ) {
            return new AdMobInterstitial();
        } else if( "adnative".equals( adData.name ) ) {
            return new AdNativeInterstitial();
        } else if( "facebook".equals( adData.name ) ) {
            return new FacebookInterstitial();
        } else if( "ironsrc".equals( adData.name ) ) {
            return new IronSourceInterstitial();
        } else if( "unityads".equals( adData.name ) ) {
            return new UnityInterstitial();
        } else if( "vungle".equals( adData.name ) ) {
            return new VungleInterstitial();
        } else if( "fbidding".equals( adData.name ) ) {
            return new FbiddingInterstitial();
        } else if( "chartboost".equals( adData.name ) ) {
            return new ChartBoostInterstitial();
        } else if( "smaato".equals( adData.name ) ) {
            return new SmaatoInterstital();
        } else if( "fineboost".equals( adData.name ) ) {
            return new FineBoostInterstital();
        } else if( "applovin".equals( adData.name ) ) {
            return new AppLovinInterstitial();
        }else if( "helium".equals( adData.name ) ) {
            return new HeliumInterstital();
        }

        return null;
    }

    //创建原生广告adapter
    public static NativeAdAdapter createNativeAdAdapter( AdBase adData ) {

        // Only three names map to native adapters; e.g. "facebook" with type "native" returns
        // null.
        if( "admob".equals( adData.name ) ) {
            return new AdMobNative();
        } else if( "adnative".equals( adData.name ) ) {
            return new AdNative();
        } else if( "vungle".equals( adData.name ) ) {
            return new VungleNative();
        }

        return null;
    }

    //创建激励视频广告adapter
    public static VideoAdAdapter createVideoAdAdapter( AdBase adData ) {

        // Video has adapters for ten names; "adnative" and "smaato" are not among them, so those
        // names get null for video.
        if( "admob".equals( adData.name ) ) {
            return new AdMobVideo();
        } else if( "facebook".equals( adData.name ) ) {
            return new FacebookVideo();
        } else if( "ironsrc".equals( adData.name ) ) {
            return new IronSourceVideo();
        } else if( "unityads".equals( adData.name ) ) {
            return new UnityVideo();
        } else if( "vungle".equals( adData.name ) ) {
            return new VungleVideo();
        } else if( "fbidding".equals( adData.name ) ) {
           return new FbiddingVideo();
        } else if( "chartboost".equals( adData.name ) ) {
            return new ChartBoostVideo();
        } else if( "fineboost".equals( adData.name ) ) {
            return new FineBoostVideo();
        } else if( "applovin".equals( adData.name ) ) {
            return new AppLovinVideo();
        } else if( "helium".equals( adData.name ) ) {
            return new HeliumVideo();
        }

        return null;
    }

    //判断是否有定义这个平台
    public static boolean hasThisPlatform( AdBase adData ) {

        // Null data is rejected before any field is read.
        if( adData == null ) {
            return false;
        }
        // Both name and type must be non-empty, because the dispatch above compares both.
        if( TextUtils.isEmpty( adData.name ) || TextUtils.isEmpty( adData.type ) ){
            return false;
        }
        // A platform whose SDK AdPlatform does not report as present is treated as undefined, so
        // no adapter is built for it.
        if( !AdPlatform.isPlatformSdkIn( adData.name ) ){
            return false;
        }
        return true;
    }

}
