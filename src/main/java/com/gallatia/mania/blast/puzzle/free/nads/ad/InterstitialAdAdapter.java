/*
 * Base for interstitial adapters. show records the page on adData. setImageWidth sizes a
 * native-style layout: on a non-tablet device it only caps the media image at the screen width,
 * and on a tablet it fits a 480x800 frame into 90% of the screen and caps the media image at that
 * frame's width.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.ads.common.AdSize;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DeviceUtils;

//插屏广告基类
public abstract class InterstitialAdAdapter extends AdAdapter {
    //展示广告
    public void show(String page){
        // adData must already be set, normally by loadAd, or this line throws
        // NullPointerException.
        adData.page = page;
    }

    public static void setImageWidth( ViewGroup nativeAdView ) {
        View mediaView = nativeAdView.findViewById( R.id.bubbleshootermania_nativeAdMedia );

        // On phones the root layout keeps its size and only the image cap is set.
        if( ! DeviceUtils.isPad( AppStart.mApp ) ) {
            if(mediaView instanceof ImageView) {
                ( ( ImageView ) mediaView ).setMaxWidth( AdSize.getWidthPixels() );
            }
            return;
        }

        float screenWidth   = 0.9f * AdSize.getWidthPixels();
        float screenHeight  = 0.9f * AdSize.getHeightPixels();
        float width         = 480.0F;
        float height        = 800.0F;

        float screenRatio = screenWidth   / screenHeight;
        float ratio       = width / height;

        float scale;
        // Example: a 1600x2560 tablet gives a 1440x2304 area and a screen ratio of 0.625; 0.6 <
        // 0.625, so scale = 2304 / 800 = 2.88 and the frame is 1382.4x2304, which makes imageWidth
        // 1382.4.
        if ( ratio < screenRatio) {
            // 以高为基准缩放
            scale = screenHeight / 800f;
        } else {
            // 以宽为基准缩放
            scale = screenWidth / 480F;
        }

        width  = width * scale;
        height = height * scale;

        float imageScale;
        // 2.048 is the 1024x500 image ratio. A portrait frame is always narrower, so the width
        // branch applies and imageWidth equals the frame width.
        if ( 2.048f < ( width / height) ) {
            // 以高为基准缩放
            imageScale = height / 500f;
        } else {
            // 以宽为基准缩放
            imageScale = width / 1024F;
        }
        float imageWidth  = 1024F * imageScale;

        View rootView = nativeAdView.findViewById( R.id.bubbleshootermania_rootLayout );
        // Only RelativeLayout and FrameLayout roots get the frame size, and only RelativeLayout is
        // also centered; a root of any other type keeps its size.
        if( rootView instanceof RelativeLayout ) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)width,(int)height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootView.setLayoutParams(params);
        } else if( rootView instanceof FrameLayout ) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)width,(int)height);
            rootView.setLayoutParams(params);
        }

        // The image width cap is applied only when the media view is an ImageView.
        if( mediaView instanceof ImageView ) {
            ( ( ImageView ) mediaView ).setMaxWidth((int)imageWidth);
        }

    }
}
