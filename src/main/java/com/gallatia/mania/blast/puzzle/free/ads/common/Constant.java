package com.gallatia.mania.blast.puzzle.free.ads.common;

/*
 * Class {@code Constant} 全局
 * */

public final class Constant {
    // App ID
    public static String mobvistaRewardID = "";
    /**
     * These stay null until assigned. None of these fields are final, so any code can change them
     * at run time.
     */
    public static String admobTestId;
    public static String admobMaxRating;
    public static String fbTestId;

    public static boolean childDirected = false;//设置适用于儿童的配置 true 适用 false 不适用
    public static boolean fullscreenCtrl = false;

    public static boolean transparentNavBar = false;// 是否开启透明导航栏
    public static boolean homeShowInterstitial = true;//native在首页是否显示插页 true 显示 false 不显示
    public static int screenDirection = 0; //Activity显示方向设置
    public static boolean noActivity = false;

    public static boolean checkVersionEnable = true;//广告接入应用检查版本
    public static int nativeBackgroundColor = 0;
}
