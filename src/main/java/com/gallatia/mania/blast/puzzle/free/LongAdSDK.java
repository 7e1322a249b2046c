/*
 * Static entry points that let the game start the ad SDK, show and hide ad units, open store, mail
 * and web pages, and report play and purchase analytics. Almost every method first checks the
 * shared _activity and does nothing when it is null; UI work is posted to the main thread with
 * runOnUiThread, while exit, rating and video run on a new background thread. Analytics methods
 * build string maps and send them to SDKAgent.trackEvent under ls_table, and to UMGameAgent under
 * zero-padded level names. An instance registered as the SDK's ad listener turns reward and
 * impression callbacks into native calls and Adjust events.
 */
package com.gallatia.mania.blast.puzzle.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class LongAdSDK extends AdListener {
    /**
     * Purchase note set by BuyCoins; when it is empty, GetVerifyPurchaseNotes builds a note from
     * ls_gameMode and CurrentLevel.
     */
    private static String mVerifyPurchaseNotes = "";
    /**
     * Game mode string set by SetAbTestGameMode and read only when building the fallback purchase
     * note.
     */
    static String ls_gameMode = "0";
    /**
     * Last level passed to SetLevel; onAdShow and the fallback purchase note read it, so it stays
     * 0 until SetLevel runs with a non-null activity.
     */
    public static int CurrentLevel;
    /**
     * Table name passed to every SDKAgent.trackEvent call in this class.
     */
    static String ls_table = "qx_game_level";
    /**
     * Shared activity used by almost every method; this class never assigns it, so while it is
     * null most calls return early or fall back to defaults.
     */
    public static MainActivity _activity = null;
    /**
     * Maps an integer page type to an ad page name: 1 is "loading", 2 "pause", 3 "success", 4
     * "failed", and 0 is the empty name; indexes outside 0..4 throw
     * ArrayIndexOutOfBoundsException.
     */
    static String[] strPageName = {"", "loading", "pause", "success", "failed"};

    /**
     * Creating an instance registers it with SDKAgent, which is how onRewarded and onAdShow below
     * start receiving callbacks.
     */
    public LongAdSDK() {
        SDKAgent.setAdListener(this);
    }

    /**
     * Posts the activity's own InitSDK to the UI thread, so initialization runs on the main thread
     * whatever thread calls this.
     */
    public static void InitSDK() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _activity.InitSDK();
            }
        });
    }

    /**
     * Asks the SDK to load ads, posted to the UI thread with the shared activity as context.
     */
    public static void LoadAds() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.onLoadAds(_activity);
            }
        });
    }

    /**
     * Any non-zero result counts as accepted: 0 passes false and 1, 2 or -1 all pass true.
     */
    public static void SetPolicyResult(int nResult) {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nResult == 0) SDKAgent.setPolicyResult(false);
                else SDKAgent.setPolicyResult(true);
            }
        });
    }

    /**
     * Runs on the caller's thread and checks the banner for the empty placement name.
     */
    public static boolean HasBanner() {
        if (_activity == null) return false;
        return SDKAgent.hasBanner("");
    }

    /**
     * Type 0 or 1 places the banner at the bottom and 2 at the top; any other value posts a task
     * that shows nothing.
     */
    public static void ShowBanner(final int nPosType) {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (1 == nPosType || nPosType == 0) {
                    SDKAgent.showBanner(_activity, Gravity.BOTTOM);
                } else if (2 == nPosType)
                    SDKAgent.showBanner(_activity, Gravity.TOP);
            }
        });
    }

    public static void HideBanner() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.hideBanner(_activity);
            }
        });
    }

    /**
     * The SDK reports the banner height in dp; Dp2Px turns it into pixels with the screen density,
     * and 0 is returned when there is no activity.
     */
    public static int GetBannerHeight() {
        if (_activity == null) return 0;
        return Dp2Px(_activity, SDKAgent.getAdmobBannerHeight());
    }

    /**
     * Shows the splash ad for the "loading" page.
     */
    public static void on_FullScreen() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showSplash("loading");
            }
        });
    }

    /**
     * Same effect as SetHomeShowInterstitial(0), but posted to the UI thread and skipped when the
     * activity is null.
     */
    public static void HideHomeShowInterstitial() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.setHomeShowInterstitial(false);
            }
        });

    }

    /**
     * Shows the interstitial for the "pause" page.
     */
    public static void on_ShowPauseDlgAd0() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial("pause");
            }
        });
    }

    public static void on_ShowPauseDlgAd1() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Shows the interstitial for the "success" page.
     */
    public static void on_ShowWinDlgAd0() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial("success");
            }
        });

    }

    public static void on_ShowWinDlgAd1() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Shows the interstitial for the "failed" page.
     */
    public static void on_ShowFailDlgAd0() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial("failed");
            }
        });

    }

    public static void on_ShowFailDlgAd1() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Runs on a new thread so that tracking the exit event and calling native OnExit do not block
     * the caller; the activity is finished only after both return.
     */
    public static void on_Exit() {
        if (_activity == null) return;
        Thread thread = new Thread() {
            @Override
            public void run() {
                YFTrackEvent.TrackEvents("userexit", "{\"event_page\":\"home\"}");

                OnExit();
                _activity.finish();
            }
        };
        thread.start();
    }

    /**
     * Opens the store page for this app's package through a market: URI; when no app can handle it
     * the ActivityNotFoundException is only logged and nothing opens.
     */
    public static void on_Rate() {
        if (_activity == null) return;
        Thread thread = new Thread() {
            @Override
            public void run() {
                Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    _activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    public static void on_Rank() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void Set_RankValue(final int rankIndex, final int rankValue) {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Any non-zero value enables the home interstitial; unlike the other methods it has no
     * activity check and runs on the caller's thread.
     */
    public static void SetHomeShowInterstitial(int show) {
        if (show == 0) {
            SDKAgent.setHomeShowInterstitial(false);
        } else {
            SDKAgent.setHomeShowInterstitial(true);
        }
    }

    /**
     * The note is stored before the purchase is posted, so GetVerifyPurchaseNotes returns it as
     * soon as this method returns, even before onBuyCoin has run on the UI thread.
     */
    public static void BuyCoins(final int nCoins, String verify) {
        if (_activity == null) return;
        mVerifyPurchaseNotes = verify;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _activity.onBuyCoin(nCoins);
            }
        });
    }

    public static boolean hasIcon() {
        return SDKAgent.hasIcon();
    }

    /**
     * Takes x, y, width and height but passes them to showIcon as width, height, x, y, each
     * truncated toward zero; any exception is caught and logged.
     */
    public static void on_ShowIcon(final float flXpos0, final float flYpos0, final float flWidth0, final float flHeight0) {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (SDKAgent.hasIcon()) {
                        SDKAgent.showIcon(_activity, (int) flWidth0, (int) flHeight0, (int) flXpos0, (int) flYpos0, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static void on_HideIconAd() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.hideIcon(_activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * nTypes indexes strPageName and must be 0..4; this call is not wrapped in a try block, so a
     * bad index throws to the caller.
     */
    public static boolean hasNative(int nTypes) {
        return SDKAgent.hasNative(strPageName[nTypes]);
    }

    /**
     * Width and height are fractions of the screen size and the y position is a fraction of the
     * screen height; on a 1080x1920 screen, 0.9, 0.25, 0.5 give 972 by 480 at y 960. The x
     * position is passed as -1.
     */
    public static void on_ShowNativeAd(final float flWidth0, final float flHeight0, final float flYpos0, final int nAdType) {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A bad nAdType throws here, inside the try block, so it is only logged.
                    if (SDKAgent.hasNative(strPageName[nAdType])) {
                        float n_Height = getScreenHeight(_activity);
                        float n_Width = getScreenWidth(_activity);

                        float d_Width = flWidth0 * n_Width;
                        float d_Height = flHeight0 * n_Height;
                        float d_Ypos = flYpos0 * n_Height;
                        SDKAgent.showNative(_activity, (int) d_Width, (int) d_Height, -1, (int) d_Ypos, strPageName[nAdType]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses page type 0, the empty page name.
     */
    public static void on_ShowNativeAd(final float flWidth0, final float flHeight0, final float flYpos0) {
        if (_activity == null) return;
        on_ShowNativeAd(flWidth0, flHeight0, flYpos0, 0);
    }

    public static void on_HideNativeAd() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.hideNative(_activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the screen size and copies the arguments into locals, but passes nothing to the SDK.
     */
    public static void showPlayIcon(final float flWidth0, final float flHeight0, final float flXPos0, final float flYpos0, final int nMinus0, final String text0) {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    float n_Height = getScreenHeight(_activity);
                    float n_Width = getScreenWidth(_activity);
                    float d_Width = flWidth0;
                    float d_Height = flHeight0;
                    float d_Xpos = flXPos0;
                    float d_Ypos = flYpos0;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public static boolean hasPlayIcon(final String placeId) {
        return false;
    }

    public static void hidePlayIcon(final String placeId) {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Runs on the caller's thread with no activity check.
     */
    public static boolean hasVideo(final String placeId) {
        return SDKAgent.hasVideo(placeId);
    }

    /**
     * Runs on a new thread, not the UI thread, logging a "playvideo" event before asking the SDK
     * to show the video for the given page.
     */
    public static void play_Video(final String page) {
        if (_activity == null) return;
        Thread thread = new Thread() {
            @Override
            public void run() {
                MobclickAgent.onEvent(_activity, "playvideo");
                SDKAgent.showVideo(page);
            }
        };
        thread.start();
    }

    /**
     * Checks the interstitial placement named "gift", the same one ShowGiftAd shows.
     */
    public static boolean hasGif() {
        return SDKAgent.hasInterstitial("gift");
    }

    public static void ShowGiftAd() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.showInterstitial("gift");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean hasMore() {
        return SDKAgent.hasMore();
    }

    public static void ShowMoreAd() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.showMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public static boolean HasOffer() {
        return SDKAgent.hasOffer();
    }

    public static void ShowOffer() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showOffer();
            }
        });
    }

    /**
     * Always sends a level_start event with the coins left; a retry (isRetry == 1) adds a separate
     * level_retry event without the coin count.
     */
    public static void RunGameStart(int level, int isRetry, int coins) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("u_event", "level_start");
        map.put("u_level", "" + level);
        map.put("u_model", "001");
        map.put("u_coin_left", "" + coins);
        SDKAgent.trackEvent(ls_table, map);
        if (isRetry == 1) {
            map = new ConcurrentHashMap<String, String>();
            map.put("u_event", "level_retry");
            map.put("u_level", "" + level);
            map.put("u_model", "001");
            SDKAgent.trackEvent(ls_table, map);
        }

        // Pads the level to three digits: 7 becomes "007", 42 becomes "042" and 150 stays "150".
        // The second check overrides the first for levels above 99.
        String levelID = "00" + level;
        if (level > 9) {
            levelID = "0" + level;
        }
        if (level > 99) {
            levelID = "" + level;
        }

        String _level = "Level_" + levelID;
        // Starts the level in UMGameAgent under the padded name, which SetUmengWin later ends as
        // failed or finished.
        UMGameAgent.startLevel(_level);

        HashMap<String, String> data = new HashMap<>();
        data.put("Name", "Bubble Shooter");
        data.put("Level", _level);
        UMGameAgent.onEvent(_activity, "begin", data);
    }

    /**
     * Result 0 fails and 1 finishes the level started by RunGameStart, each with its own event; 2
     * sends a level_exit event to SDKAgent and an exitbypause event but never ends the level. Any
     * other value records nothing.
     */
    public static void SetUmengWin(int level, int result /*0:fail,1:win,2:quit*/) {
        String levelID = "00" + level;
        if (level > 9) {
            levelID = "0" + level;
        }
        if (level > 99) {
            levelID = "" + level;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("Name", "Bubble Shooter");
        data.put("Level", "Level_" + levelID);
        String _levelID = "Level_" + levelID;
        if (result == 0) {
            UMGameAgent.failLevel(_levelID);
            UMGameAgent.onEvent(_activity, "failure", data);
        } else if (result == 1) {
            UMGameAgent.finishLevel(_levelID);
            UMGameAgent.onEvent(_activity, "win", data);
        } else if (result == 2) {
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
            map.put("u_event", "level_exit");
            map.put("u_level", "" + level);
            map.put("u_model", "001");
            SDKAgent.trackEvent(ls_table, map);
            UMGameAgent.onEvent(_activity, "exitbypause", data);
        }
    }

    /**
     * Sends device model, OS release, screen size in pixels and country, with the country name in
     * English for the current default locale, together with the caller's data under a
     * "low_memory_one" event.
     */
    public static void SetLowMemoryOnce(int level, String userData) {
        Locale defLocale = Locale.getDefault();

        String levelStr = "00" + level;
        if (level > 9) levelStr = "0" + level;
        if (level > 99) levelStr = "" + level;

        HashMap<String, String> data = new HashMap<>();
        data.put("Name", "Bubble Shooter");
        data.put("Level", "Level_" + levelStr);
        data.put("Model", Build.MODEL);
        data.put("Release", Build.VERSION.RELEASE);
        data.put("Display", getScreenWidth(_activity) + "x" + getScreenHeight(_activity));
        data.put("Country", defLocale.getDisplayCountry(Locale.US));
        data.put("UserData", userData);
        UMGameAgent.onEvent(_activity, "low_memory_one", data);
    }

    /**
     * Same fields as SetLowMemoryOnce plus the hashed device id from getUniqueId, sent as
     * "low_memory_all".
     */
    public static void SetLowMemoryAll(int level, String userData) {
        Locale defLocale = Locale.getDefault();
        String deviceId = getUniqueId();
        String levelStr = "00" + level;
        if (level > 9) levelStr = "0" + level;
        if (level > 99) levelStr = "" + level;

        HashMap<String, String> data = new HashMap<>();
        data.put("Name", "Bubble Shooter");
        data.put("Level", "Level_" + levelStr);
        data.put("DeviceID", deviceId);
        data.put("Model", Build.MODEL);
        data.put("Release", Build.VERSION.RELEASE);
        data.put("Display", getScreenWidth(_activity) + "x" + getScreenHeight(_activity));
        data.put("Country", defLocale.getDisplayCountry(Locale.US));
        data.put("UserData", userData);
        UMGameAgent.onEvent(_activity, "low_memory_all", data);
    }

    /**
     * Records the use of a named prop in a level as a level_use_magic event.
     */
    public static void SdkEventMagic(int level, String propsName) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("u_event", "level_use_magic");
        map.put("u_model", "001");
        map.put("u_level", "" + level);
        map.put("u_props_name", propsName);
        SDKAgent.trackEvent(ls_table, map);
    }

    /**
     * Records a level win with moves, coins, score and time; SdkEventFail sends the same fields
     * under level_fail.
     */
    public static void SdkEventWin(int level, int moveUsed, int moveLeft, int coinLeft, int score, int timeUsed) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("u_event", "level_succ");
        map.put("u_model", "001");
        map.put("u_level", "" + level);
        map.put("u_move_used", "" + moveUsed);
        map.put("u_move_left", "" + moveLeft);
        map.put("u_coin_left", "" + coinLeft);
        map.put("u_score", "" + score);
        map.put("u_time_used", "" + timeUsed);
        SDKAgent.trackEvent(ls_table, map);
    }

    /**
     * Fields match SdkEventWin so both events can be compared by level.
     */
    public static void SdkEventFail(int level, int moveUsed, int moveLeft, int coinLeft, int score, int timeUsed) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("u_event", "level_fail");
        map.put("u_model", "001");
        map.put("u_level", "" + level);
        map.put("u_move_used", "" + moveUsed);
        map.put("u_move_left", "" + moveLeft);
        map.put("u_coin_left", "" + coinLeft);
        map.put("u_score", "" + score);
        map.put("u_time_used", "" + timeUsed);
        SDKAgent.trackEvent(ls_table, map);
    }

    /**
     * The price is written with Java float formatting, so 1.99f becomes "1.99" and 2f becomes
     * "2.0"; the second analytics event appends it to the padded level, for example
     * "Level_012_1.99".
     */
    public static void SdkEventBuyVerified(int level, float price) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("u_event", "buy_verified");
        map.put("u_model", "001");
        map.put("u_level", "" + level);
        map.put("u_price", "" + price);
        SDKAgent.trackEvent(ls_table, map);
        String levelID = "00" + level;
        if (level > 9) {
            levelID = "0" + level;
        }
        if (level > 99) {
            levelID = "" + level;
        }
        String _levelID = "Level_" + levelID;
        HashMap<String, String> data = new HashMap<>();
        data.put("Name", "Bubble Shooter");
        data.put("Level", _levelID + "_" + price);
        UMGameAgent.onEvent(_activity, "BuyVerified", data);
    }

    /**
     * Unlike SdkEventBuyVerified, this sends only the SDKAgent event and no UMGameAgent event.
     */
    public static void SdkEventBuyGold(int level, float price) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("u_event", "buy_without_verified");
        map.put("u_model", "001");
        map.put("u_level", "" + level);
        map.put("u_price", "" + price);
        SDKAgent.trackEvent(ls_table, map);
    }


    /**
     * CurrentLevel is updated only when the activity is set, so calls made before that leave it
     * and the SDK level unchanged.
     */
    public static void SetLevel(int level) {
        if (_activity == null) return;
        CurrentLevel = level;
        SDKAgent.setLevel(level);
    }

    /**
     * The string is used directly as the Adjust event token.
     */
    public static void SetAdjustEvent(String adjustGuid) {
        AdjustEvent adjustEvent = new AdjustEvent(adjustGuid);
        Adjust.trackEvent(adjustEvent);
    }

    public static void FacebookLogin() {
    }

    public static void FacebookLogOut() {
    }

    public static String GetFBEmail() {
        return "null";
    }

    public static String GetNetworkState() {
        return "null";
    }

    /**
     * Tries the app deep link first; if starting it throws, it falls back to the web page, and a
     * failure there is only logged.
     */
    public static void followUsOnFacebook() {
        if (_activity == null) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
                    _activity.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
                        _activity.startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    public static boolean HasLoginFacebook() {
        return false;
    }

    public static String GetSelfFacebookInfo() {
        return "";
    }

    /**
     * Opens a chooser for mail apps with a subject that includes the app version code, for example
     * "(User Feedback 42)".
     */
    public static void onSendMail() {
        if (_activity == null) return;
        String strMailTitle = "Bubble Shooter (User Feedback " + LongAdSDK.GetAppVersionCode() + ")";
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("message/rfc822");
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        mail.putExtra(Intent.EXTRA_SUBJECT, strMailTitle);
        _activity.startActivity(Intent.createChooser(mail, "Select email application."));
    }

    /**
     * Returns the config type held by PlayerPrefab, or 0 when the activity is null.
     */
    public static int GetAbTestConfigType() {
        if (_activity == null) return 0;
        return PlayerPrefab.mConfigType;
    }

    public static void SetAbTestConfigType(int type) {
        if (_activity == null) return;
        PlayerPrefab.SetConfigType(type);
    }

    public static void SetAbTestGameMode(String str) {
        if (_activity == null) return;
        ls_gameMode = str;

    }

    /**
     * Returns the note stored by BuyCoins; before any note is stored it returns the mode and level
     * joined by a comma, such as "0,12".
     */
    public static String GetVerifyPurchaseNotes() {
        if (mVerifyPurchaseNotes.length() == 0) {
            return "" + ls_gameMode + "," + CurrentLevel;
        }
        return mVerifyPurchaseNotes;
    }

    /**
     * Passes on the SDK's isEu value unchanged as an int.
     */
    public static int HasShowPrivacyWindow() {
        return SDKAgent.isEu();
    }

    public static String GetOnlineParam(String strPath) {
        return SDKAgent.getOnlineParam(strPath);
    }

    public static Activity GetActivity() {
        return _activity;
    }

    /**
     * Assumes the activity is set; with a null activity this throws NullPointerException.
     */
    public static String GetPackageName() {
        return _activity.getPackageName();
    }

    /**
     * Declared native, so each of these three methods is implemented in a native library loaded
     * elsewhere; on_Exit calls OnExit before finishing the activity.
     */
    public static native void OnExit();

    public static native void videoOK(String type, String adnet, String id, String event);

    public static native void interstitialShowOK();

    /**
     * Only rewards whose type is "video" are passed to native videoOK with the network name, ad id
     * and "complete", then logged as a playvideook event.
     */
    @Override
    public void onRewarded(AdBase adBase) {
        super.onRewarded(adBase);
        if ("video".equals(adBase.type)) {
            videoOK(adBase.type, adBase.name, adBase.adId, "complete");
            MobclickAgent.onEvent(_activity, "playvideook");
        }
    }

    @Override
    public void onAdLoadSucceeded(AdBase adBase) {

    }

    /**
     * Notifies native code first, but only for interstitials; the Adjust event then follows for
     * every ad type.
     */
    @Override
    public void onAdShow(AdBase adBase) {
        super.onAdShow(adBase);
        if ("interstitial".equals(adBase.type)) {
            interstitialShowOK();
        }
        try {
            // Null fields are replaced with empty strings before they are added as callback
            // parameters; these writes change the callback's own AdBase object.
            if (null == adBase.type) {
                adBase.type = "";
            }
            if (null == adBase.page) {
                adBase.page = "";
            }
            if (null == adBase.name) {
                adBase.name = "";
            }
            if (null == adBase.adId) {
                adBase.adId = "";
            }
            AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
            event.addCallbackParameter("ad_pid", adBase.adId);
            event.addCallbackParameter("ad_adtype", adBase.type);
            event.addCallbackParameter("ad_adnet", adBase.name);
            event.addCallbackParameter("ad_page", adBase.page);
            event.addCallbackParameter("ad_event", "1");
            // Seconds since the epoch, cast to int for the ad_date parameter.
            long time = System.currentTimeMillis() / 1000;
            event.addCallbackParameter("ad_date", "" + (int) time);
            event.addCallbackParameter("level_model", "");
            event.addCallbackParameter("level_id", "" + CurrentLevel);
            Adjust.trackEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdNoFound(AdBase adBase) {

    }

    @Override
    public void onAdError(AdBase adBase, String message, Exception exception) {

    }

    /**
     * Returns 0 when the package lookup fails; it has no null check, so it needs the activity to
     * be set.
     */
    public static int GetAppVersionCode() {
        PackageManager manager = _activity.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(_activity.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Joins ANDROID_ID and Build.SERIAL and hashes them to 32 lowercase hex characters; if MD5 is
     * unavailable, it returns the unhashed joined string.
     */
    public static String getUniqueId() {
        String android_id = Settings.Secure.getString(_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        String deviceid = android_id + serial;

        try {
            deviceid = toMD5(deviceid);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return deviceid;
    }

    /**
     * getBytes uses the platform default charset, so the hash depends on that charset for
     * non-ASCII input.
     */
    private static String toMD5(String text) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] digest = messageDigest.digest(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; ++i) {
            // Masking with 0xFF makes a negative byte positive before conversion: byte -1 becomes
            // "ff" instead of a sign-extended value.
            String tmp = Integer.toHexString(0xFF & digest[i]);
            // Keeps every byte two characters wide: 0x0A gives "a", padded to "0a".
            if (tmp.length() < 2) {
                sb.append(0);
            }
            sb.append(tmp);
        }
        return sb.toString();
    }


    /**
     * Broadcasts a media scan request for the given path so new files are picked up by the media
     * scanner.
     */
    public static void RefreshFolder(String path) {
        if (_activity == null) return;
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        _activity.sendBroadcast(intent);
    }

    public static String GetSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Returns 0 when there is no activity; otherwise it uses the overload below.
     */
    public static int getScreenWidth() {
        if (_activity == null) return 0;
        return getScreenWidth(_activity);
    }

    /**
     * On KitKat and later, getRealSize includes system bars; older versions use getSize, which may
     * leave them out. If this throws, the fallback reads display metrics the same way.
     */
    public static int getScreenWidth(Activity activity) {
        int n_Width = 0;
        try {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
                n_Width = size.x;
            } else {
                display.getSize(size);
                n_Width = size.x;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getRealMetrics needs API 17 (JELLY_BEAN_MR1); below that, getMetrics is used.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            n_Width = displayMetrics.widthPixels;
        }
        return n_Width;
    }

    public static int getScreenHeight() {
        if (_activity == null) return 0;
        return getScreenHeight(_activity);
    }

    /**
     * Same approach as getScreenWidth(Activity), but it returns the y size or heightPixels.
     */
    public static int getScreenHeight(Activity activity) {
        int n_Height = 0;
        try {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
                n_Height = size.y;
            } else {
                display.getSize(size);
                n_Height = size.y;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            n_Height = displayMetrics.heightPixels;
        }

        return n_Height;
    }

    /**
     * Adds 0.5 before truncation to round to the nearest pixel: 50 dp at density 2.75 gives 137.5
     * + 0.5 = 138.
     */
    private static int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Reverse of Dp2Px with the same rounding: 138 px at density 2.75 gives about 50.18 + 0.5,
     * which truncates to 50.
     */
    private static int Px2Dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Hands the key and value to FirebaseUtils' shared instance.
     */
    public static void SendData(String key, String value) {
        FirebaseUtils.getInstance().updateData(key, value);
    }

    /**
     * On Lollipop and later, returns every supported ABI in Arrays.toString form, such as
     * "[arm64-v8a, armeabi-v7a]"; older versions return the single CPU_ABI. Any Throwable leaves
     * the empty string.
     */
    public static String GetCpuType() {
        String _abi = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                _abi = Arrays.toString(Build.SUPPORTED_ABIS);
            } else {
                _abi = Build.CPU_ABI;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return _abi;
    }

    /**
     * Returns Build.MODEL, or the empty string if reading it throws.
     */
    public static String GetDeviceName() {
        String _device = "";
        try {
            _device = Build.MODEL;
        } catch (Exception e) {

        }
        return _device;
    }

    /**
     * Returns the OS release string, or the empty string if reading it throws.
     */
    public static String GetDeviceVersion() {
        String _version = "";
        try {
            _version = Build.VERSION.RELEASE;
        } catch (Exception e) {

        }
        return _version;
    }

    /**
     * Country comes from the SDK's geo lookup, not from the device locale.
     */
    public static String GetCountry() {
        return SDKAgent.getGeo();
    }

    /**
     * Returns the language code of the activity's current configuration locale, such as "en"; it
     * needs the activity to be set.
     */
    public static String GetLanguage() {
        return _activity.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Version code as text; it is "0" when the lookup fails.
     */
    public static String GetAppVersion() {
        return "" + GetAppVersionCode();
    }

    /**
     * Same hashed id as getUniqueId.
     */
    public static String GetDeviceId() {
        return getUniqueId();
    }
}
