/*
 * Shared static state for the ad module: key names for the AppStart.cache store, the broadcast
 * action and extras used by ad screens, mutable settings that SelfAgent reads and writes, and an
 * HTML template for an embedded YouTube player. None of the fields are synchronized; they are
 * plain statics shared by every caller in the process. The settings are set at runtime through
 * SelfAgent (setCoinCurrency, setCoinUnit, setOfferNotShowCoins, setPushEnable) or during its
 * first onCreate.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

public class SelfConstant {

    public static String templatePath;
    public static String upZipTemplatePath;

    /**
     * The broadcast by which an AdActivity screen tells the adapter that started it what happened:
     * extras AdActivity.UNIQUE_ID and EXTRA_AD_EVENT (one of the AD_EVENT_* values).
     */
    public static final String ACTION_AD_EVENT = "com.gallatia.mania.blast.puzzle.free.adboost.AD_EVENT";
    /**
     * The event values below are the strings sent in this extra; receivers must compare against
     * these exact constants.
     */
    public static final String EXTRA_AD_EVENT = "ad_event";
    public static final String AD_EVENT_SHOW = "show";
    public static final String AD_EVENT_CLICK = "click";
    public static final String AD_EVENT_CLOSE = "close";
    public static final String AD_EVENT_EXIT = "exit";
    public static final String AD_EVENT_NO = "no";

    /**
     * Written with System.currentTimeMillis() on the first onCreate of each process.
     */
    public static final String APP_LAST_APP_START_TIME = "last_app_start_time";
    public static final String APP_LAST_PUSH_CLEAR = "last_push_clear";
    public static final String APP_LAST_PUSH_TIME = "last_push_time";
    public static final String APP_LAST_PUSH_ID = "last_push_id";
    public static final String APP_LAST_PUSH_INDEX = "last_push_index";

    public static final String APP_LAST_SECOND_PUSH_TIME = "last_second_push_time";

    public static final String APP_LAST_CLICK_TIME = "last_click_time_";

    public static final String APP_LAST_OPT_PUSH_TIME = "last_opt_push_time";
    public static final String APP_LAST_OPT_SECOND_PUSH_TIME = "last_opt_second_push_time";
    public static final String APP_LAST_OPT_PUSH_INDEX = "last_opt_push_index";

    /**
     * Holds 1 when push is enabled and 2 when disabled, as written by SelfAgent.setPushEnable;
     * SelfAgent.onCreate reads it back and ignores values of 0 or less.
     */
    public static final String APP_PUSH_ENABLE = "app_push_enable";

    /**
     * Coin exchange rate, returned by getCoinCurrency and replaced by setCoinCurrency; it defaults
     * to 1.
     */
    public static float exchange = 1;
    /**
     * Replaced by SelfAgent.setCoinUnit.
     */
    public static String currencyUnit = "coins";

    /**
     * Cleared by SelfAgent.setOfferNotShowCoins; nothing shown here sets it back to true.
     */
    public static boolean showCoins = true;
    /**
     * Set to true on the first onCreate when the analytics class is found by name; it is never
     * reset.
     */
    public static boolean hasDataAgent;
    /**
     * Taken from the launching intent's push_intent_click extra during the first onCreate only.
     */
    public static boolean hasPushInterstitial;

    /**
     * Defaults to true until a stored preference or setPushEnable overrides it.
     */
    public static boolean pushEnable = true;

    /**
     * Page template for a WebView YouTube IFrame player. The bracketed tokens ([BG_COLOR],
     * [VIDEO_ID], [AUTO_PLAY] and the other playerVars) are not valid values as written and must
     * be replaced before loading. Every player event is forwarded to window.YoutubeInterface, so
     * the WebView must expose a JavaScript interface under that exact name. While the state is
     * PLAYING, a 100 ms interval reports the current time, and the next state change clears it.
     * onSeekTo, onVideoPlay, onVideoPause, onVideoStop, loadVideo and cueVideo are page functions
     * the host can call to control playback.
     */
    public static final String players = "<!DOCTYPE html>" +
            "<html><style type=\"text/css\">html, body {height:100%;width:100%;margin: 0;padding: 0;background:[BG_COLOR];overflow:hidden;position:relative;}</style>" +
            "<head>" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"/>" +
            "<script src=\"https://www.youtube.com/iframe_api\"></script>" +
            "</head>" +
            "<body><div id=\"QPlayer\"></div></body>" +
            "<script type=\"text/javascript\">" +
            "var player;" +
            "function onYouTubeIframeAPIReady() {" +
            "player = new YT.Player('QPlayer', {" +
            "height: '100%'," +
            "width: '100%'," +
            "videoId: '[VIDEO_ID]'," +
            "events: {" +
            "'onReady': onPlayerReady," +
            "'onStateChange': onPlayerStateChange," +
            "'onPlaybackQualityChange': onPlayerPlaybackQualityChange," +
            "'onPlaybackRateChange': onPlayerPlaybackRateChange," +
            "'onError': onPlayerError," +
            "'onApiChange': onPlayerApiChange" +
            "}," +
            "playerVars: {" +
            "'autoplay': [AUTO_PLAY]," +
            "'autohide':[AUTO_HIDE]," +
            "'rel': [REL]," +
            "'showinfo': [SHOW_INFO]," +
            "'enablejsapi': [ENABLE_JS_API]," +
            "'disablekb': [DISABLE_KB]," +
            "'cc_lang_pref': '[CC_LANG_PREF]'," +
            "'controls': [CONTROLS]," +
            "'fs' : [FS]," +
            "'origin' : 'https://www.youtube.com'" +
            "}" +
            "});" +
            "}" +
            "function onPlayerReady(event) {" +
            "console.log('player is ready');" +
            "onReady('player is ready');" +
            "sendDuration();" +
            "player.setOption(\"captions\", \"track\", {\"languageCode\": \"es\"});" +
            "player.unloadModule(\"captions\");" +
            "}" +
            "var timerId = 0;" +
            "function onPlayerStateChange(event) {" +
            "clearTimeout(timerId);" +
            "switch (event.data) {" +
            "case YT.PlayerState.UNSTARTED:" +
            "onStateChange(\"UNSTARTED\");" +
            "break;" +
            "case YT.PlayerState.ENDED:" +
            "onStateChange(\"ENDED\");" +
            "break;" +
            "case YT.PlayerState.PLAYING:" +
            "player.unloadModule(\"captions\");" +
            "onStateChange(\"PLAYING\");" +
            "timerId = setInterval(function() {setCurrentSeconds();}, 100);" +
            "break;" +
            "case YT.PlayerState.PAUSED:" +
            "onStateChange(\"PAUSED\");" +
            "break;" +
            "case YT.PlayerState.BUFFERING:" +
            "onStateChange(\"BUFFERING\");" +
            "break;" +
            "case YT.PlayerState.CUED:" +
            "onStateChange(\"CUED\");" +
            "break;" +
            "}" +
            "}" +
            "function onPlayerPlaybackQualityChange(playbackQuality) {" +
            "console.log('playback quality changed to ' + playbackQuality.data);" +
            "onPlaybackQualityChange('playback quality changed to ' + playbackQuality.data);" +
            "}" +
            "function onPlayerPlaybackRateChange(playbackRate) {" +
            "console.log('playback rate changed to ' + playbackRate.data);" +
            "onPlaybackRateChange('playback rate changed to ' + playbackRate.data);" +
            "}" +
            "function onPlayerError(e) {" +
            "console.log('An error occurred: ' + e.data);" +
            "onError('An error occurred: ' + e.data);" +
            "}" +
            "function onPlayerApiChange() {" +
            "console.log('The player API changed');" +
            "onApiChange('The player API changed');" +
            "}" +
            "function onReady(e){" +
            "window.YoutubeInterface.onReady(e);" +
            "}" +
            "function onStateChange(e){" +
            "window.YoutubeInterface.onStateChange(e);" +
            "}" +
            "function onPlaybackQualityChange(e){" +
            "window.YoutubeInterface.onPlaybackQualityChange(e);" +
            "}" +
            "function onPlaybackRateChange(e){" +
            "window.YoutubeInterface.onPlaybackRateChange(e);" +
            "}" +
            "function onError(e){" +
            "window.YoutubeInterface.onError(e);" +
            "}" +
            "function onApiChange(e){" +
            "window.YoutubeInterface.onApiChange(e);" +
            "}" +
            "function setCurrentSeconds(){" +
            "window.YoutubeInterface.currentSeconds(player.getCurrentTime());" +
            "}" +
            "function sendDuration(){" +
            "window.YoutubeInterface.duration(player.getDuration());" +
            "}" +
            "function setLog(msg){" +
            "window.YoutubeInterface.logs(msg);" +
            "}" +
            "function onSeekTo(startSeconds){" +
            "player.seekTo(startSeconds, true)" +
            "}" +
            "function onVideoPause(){" +
            "player.pauseVideo();" +
            "}" +
            "function onVideoStop(){" +
            "player.stopVideo();" +
            "}" +
            "function onVideoPlay(){" +
            "player.playVideo();" +
            "}" +
            "function onHideControls(){" +
            "setLog(\"onHideControls()\");" +
            "}" +
            "function loadVideo(videoId, startSeconds){" +
            "setLog(videoId + \"_\" + startSeconds);" +
            "player.loadVideoById(videoId, startSeconds);" +
            "}" +
            "function cueVideo(videoId){" +
            "setLog(videoId);" +
            "player.cueVideoById(videoId, 0, \"default\");" +
            "player.setVolume(100)" +
            "}" +
            "</script>" +
            "</html>";


}
