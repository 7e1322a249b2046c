/*
 * Stand-in for Google Mobile Ads' mediation adapter class AdMobAdapter: not the vendor's code; the
 * app names it only as the key of an ad request's extras.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
