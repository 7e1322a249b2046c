/*
 * Base for native adapters that draw into a RelativeLayout of a fixed design size, 320x250 dp
 * turned into pixels once and kept in static fields. loadAd builds that layout on first use. show
 * calls the subclass's bindView, scales the layout evenly to fit a width x height box, and moves
 * it to x, y by translation, adding a 90 or -90 degree rotation for screen directions 3 and 5. A
 * -1 for width or height means the full screen size, and a -1 for x or y means centered.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.ads.common.AdSize;
import com.gallatia.mania.blast.puzzle.free.ads.common.Constant;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.ViewUtils;

//原生广告适配器基类
public abstract class NativeAdAdapter extends AdAdapter {
    public RelativeLayout adLayout;
    /**
     * These sizes are shared by all native adapters; zero for both means they have not been
     * measured yet.
     */
    protected static int designWidth = 0;
    protected static int designHeight = 0;

    @Override
    @SuppressLint( "NewApi" )
    public void loadAd( AdBase adData ) {
        // The sizing and layout steps below run even when the base call returns early, e.g. while
        // a load is already in progress.
        super.loadAd( adData );

        if(designWidth == 0 && designHeight == 0) {
            WindowManager wm = ( WindowManager ) AppStart.mApp.getSystemService(Context.WINDOW_SERVICE);
            if( wm == null ) {
                // Without a WindowManager the design size stays zero and no layout is built here.
                return;
            }
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics exists from API 17 and counts the system bars; older devices use
            // getMetrics instead.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
                display.getRealMetrics( displayMetrics );
            } else {
                display.getMetrics( displayMetrics );
            }

            float pixelDensity = displayMetrics.density;
            // E.g. density 3.0 gives a 960x750 pixel design box.
            designWidth  = ( int ) ( pixelDensity * 320 );
            designHeight = ( int ) ( pixelDensity * 250 );
        }

        // The layout is made once per adapter and reused on later loads.
        if( adLayout == null ) {
            adLayout = new RelativeLayout( AppStart.mApp );
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( designWidth, designHeight );
            adLayout.setLayoutParams( lp );
            adLayout.setBackgroundColor( Constant.nativeBackgroundColor );
        }
    }

    public void show(int width, int height, int x, int y, String page) {
        bindView( page );
        // Direction 0 takes the screen's width and height as they are; other directions swap them,
        // treating the screen as turned.
        if( Constant.screenDirection == 0 ) {
            if( width == -1 ) {
                width = AdSize.getWidthPixels();
            }

            if( height == -1 ) {
                height = AdSize.getHeightPixels();
            }
        } else {
            if( width == -1 ) {
                width = AdSize.getHeightPixels();
            }

            if( height == -1 ) {
                height = AdSize.getWidthPixels();
            }
        }

        ViewGroup.LayoutParams lp = adLayout.getLayoutParams();
        // The layout is reset to the design size on each show; fitting is done by scale, not by
        // layout size.
        lp.width = designWidth;
        lp.height = designHeight;

        float scale;
        float designRatio = 1.0f * designWidth / ( designHeight * 1.0f ); // 设计ratio
        float curRatio = 1.0f * width / ( height * 1.0f );    //当前View的ratio
        // Example: a 960x750 design (ratio 1.28) in a 1080x1920 box (ratio 0.5625) takes the width
        // branch, so scale = 1080 / 960 = 1.125.
        if( designRatio < curRatio ) {
            scale = 1.0f * height / designHeight;    //基于高度缩放
        } else {
            scale = 1.0f * width / designWidth;    //基于宽度缩放
        }

        ViewUtils.setScaleX( adLayout, scale );
        ViewUtils.setScaleY( adLayout, scale );

        //因为缩放时，是以中心为缩放点的。实际计算需要的数据是缩放的左上角位置
        float nowRealWidth = designWidth * scale;
        float nowRealHeight = designHeight * scale;
        // Continuing the example: the scaled size is 1080x843.75, so leftX = 0 and topY = 538.125;
        // the growth of 120x93.75 adds half of each, giving leftX 60 and topY 585.
        float extraWidth = width - nowRealWidth;
        float extraHeight = height - nowRealHeight;
        float leftX = extraWidth / 2.0f;
        float topY = extraHeight / 2.0f;
        float extraScaleWidth = nowRealWidth - designWidth;
        float extraScaleHeight = nowRealHeight - designHeight;
        leftX = leftX + ( extraScaleWidth / 2.0f );
        topY = topY + ( extraScaleHeight / 2.0f );

        if( Constant.screenDirection == 0 ) {
            if( x == -1 ) {
                // By default x and y center the box on screen; e.g. a 1080-wide box on a
                // 1080-pixel screen gives x = 0.
                x = ( AdSize.getWidthPixels() - width ) / 2;
            }
            if( y == -1 ) {
                y = ( AdSize.getHeightPixels() - height ) / 2;
            }

            ViewUtils.setTranslationX( adLayout, x + leftX );
            ViewUtils.setTranslationY( adLayout, -( y + topY ) );
        } else if( Constant.screenDirection == 3 ) {
            // leftPad is half the gap between the design width and height; e.g. 960x750 gives 105.
            // It shifts the box so that after the 90 degree turn about its center it lands at the
            // target.
            float leftPad = ( designWidth - designHeight ) / 2.0f;
            if( x == -1 ) {
                x = ( AdSize.getHeightPixels() - width ) / 2;
            } else {
                // In direction 3 a given x is mirrored along the long screen side; e.g. height
                // pixels 1920, width 1000 and x 100 give x = 820.
                x = AdSize.getHeightPixels() - width - x;
            }

            if( y == -1 ) {
                y = ( AdSize.getWidthPixels() - height ) / 2;
            }

            ViewUtils.setTranslationX( adLayout, y + topY - leftPad );

            ViewUtils.setTranslationY( adLayout, -( x + leftX + leftPad ) );
            ViewUtils.setRotation( adLayout, 90.0f );
        } else if( Constant.screenDirection == 5 ) {
            float leftPad = ( designWidth - designHeight ) / 2.0f;
            if( x == -1 ) {
                x = ( AdSize.getHeightPixels() - width ) / 2;
            }

            if( y == -1 ) {
                y = ( AdSize.getWidthPixels() - height ) / 2;
            } else {
                // Direction 5 mirrors y instead, along the short screen side, to match the -90
                // degree turn.
                y = AdSize.getWidthPixels() - height - y;
            }

            // The same translation formula as direction 3 is used; only the mirrored axis and the
            // sign of the rotation differ.
            ViewUtils.setTranslationX( adLayout, y + topY - leftPad );
            ViewUtils.setTranslationY( adLayout, -( x + leftX + leftPad ) );
            ViewUtils.setRotation( adLayout, -90.0f );
        }
    }

    public View getNativeView() {
        return adLayout;
    }

    /**
     * show calls this before any sizing, so subclasses fill adLayout for the given page here.
     */
    public abstract void bindView(String page);
}
