/*
 * Stand-in for AppLovin's SDK interface AppLovinAdVideoPlaybackListener (the video playback
 * callback): not the vendor's code; written from the methods that the app's adapters implement.
 */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {

    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
