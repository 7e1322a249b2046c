/*
 * Stand-in for Google Mobile Ads' native ad image type (com.google.android.gms.ads.formats.NativeAd.Image):
 * not the vendor's code; an image as a drawable with its uri (null when it was not fetched).
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class NativeAd {

    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
