/*
 * Stand-in for Smaato's SDK class BannerError: not the vendor's code; the type of a banner load
 * error. The stand-in's banner loads do not fail, so it makes none.
 */
package com.smaato.sdk.banner.widget;

public class BannerError {
}
