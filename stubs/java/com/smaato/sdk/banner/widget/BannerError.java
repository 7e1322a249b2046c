/*
 * Stand-in for Smaato's SDK class BannerError: not the vendor's code; a banner load error, shown
 * by its text. The stand-in's banner loads do not fail, so it makes none.
 */
package com.smaato.sdk.banner.widget;

public class BannerError {

    private final String text;

    public BannerError(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
