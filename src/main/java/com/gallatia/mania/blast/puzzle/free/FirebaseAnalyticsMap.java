/*
 * Turns short six-character codes into readable analytics event names by looking them up in a
 * fixed table. The constructor puts every code-to-name pair into one HashMap, and lookups see the
 * whole table only once construction has finished. Callers then pass a code to GetIDByKey, which
 * returns the matching event name, or an empty string when the code is not in the table. Each
 * instance builds and keeps its own table; the field holding it is package-private and not final,
 * so code in the same package can read, change or replace it.
 */
package com.gallatia.mania.blast.puzzle.free;

import java.util.HashMap;
import java.util.Map;

/**
 * Matches codes by exact string equality through the HashMap, so a code must be passed exactly as
 * it is written in the constructor, letter case included; for example "3t9y83" is found and
 * "3T9Y83" is not.
 */
public class FirebaseAnalyticsMap {
    /**
     * Code to event name.
     */
    Map<String, String> mapID;

    /**
     * Builds the table from literal pairs only. The order of the puts does not affect lookups,
     * with one exception: a HashMap keeps one value per key, so if the same code were put twice,
     * the later put would replace the earlier name without any error. When adding an entry, check
     * that its code is not already used.
     */
    public FirebaseAnalyticsMap() {
        // A new map is created for every instance, so two objects never share entries. Each
        // construction repeats all of the puts below, so keeping and reusing one instance avoids
        // rebuilding the table.
        this.mapID = new HashMap<>();
        this.mapID.clear();
        // The map is empty at this point, so when the constructor returns it holds exactly the
        // pairs put from here on. The level run that follows has one entry for each level number
        // from 1 to 50, and each entry has its own unrelated code, so a code cannot be computed
        // from a level number. For example "esc3m6" yields "1_star_lv1_act" and "jwvuho" yields
        // "1_star_lv50_act".
        this.mapID.put("1mzxk9", "1_star_game_act");
        this.mapID.put("esc3m6", "1_star_lv1_act");
        this.mapID.put("wvr9hx", "1_star_lv2_act");
        this.mapID.put("nggmyr", "1_star_lv3_act");
        this.mapID.put("vqvene", "1_star_lv4_act");
        this.mapID.put("eb0mjf", "1_star_lv5_act");
        this.mapID.put("65uzf3", "1_star_lv6_act");
        this.mapID.put("92juz9", "1_star_lv7_act");
        this.mapID.put("jzq62s", "1_star_lv8_act");
        this.mapID.put("93996v", "1_star_lv9_act");
        this.mapID.put("f9ylki", "1_star_lv10_act");
        this.mapID.put("rvwqtt", "1_star_lv11_act");
        this.mapID.put("r2sfxg", "1_star_lv12_act");
        this.mapID.put("2cmg4j", "1_star_lv13_act");
        this.mapID.put("xp8im5", "1_star_lv14_act");
        this.mapID.put("9job5x", "1_star_lv15_act");
        this.mapID.put("u6oxhk", "1_star_lv16_act");
        this.mapID.put("vf13lo", "1_star_lv17_act");
        this.mapID.put("vnm81r", "1_star_lv18_act");
        this.mapID.put("16awr4", "1_star_lv19_act");
        this.mapID.put("whpmbi", "1_star_lv20_act");
        this.mapID.put("ne57ks", "1_star_lv21_act");
        this.mapID.put("dcobwh", "1_star_lv22_act");
        this.mapID.put("kc37y7", "1_star_lv23_act");
        this.mapID.put("lq3ooq", "1_star_lv24_act");
        this.mapID.put("5av1kn", "1_star_lv25_act");
        this.mapID.put("rbjbc6", "1_star_lv26_act");
        this.mapID.put("110s8t", "1_star_lv27_act");
        this.mapID.put("ro8sfe", "1_star_lv28_act");
        this.mapID.put("hb36n6", "1_star_lv29_act");
        this.mapID.put("xr5myr", "1_star_lv30_act");
        this.mapID.put("xdpht0", "1_star_lv31_act");
        this.mapID.put("h9roi1", "1_star_lv32_act");
        this.mapID.put("bqfede", "1_star_lv33_act");
        this.mapID.put("3nyq89", "1_star_lv34_act");
        this.mapID.put("3aiuyy", "1_star_lv35_act");
        this.mapID.put("azy8uw", "1_star_lv36_act");
        this.mapID.put("f5iln1", "1_star_lv37_act");
        this.mapID.put("caoaux", "1_star_lv38_act");
        this.mapID.put("uaw7lv", "1_star_lv39_act");
        this.mapID.put("rd3tmb", "1_star_lv40_act");
        this.mapID.put("5co0vh", "1_star_lv41_act");
        this.mapID.put("ac2k75", "1_star_lv42_act");
        this.mapID.put("thk3sh", "1_star_lv43_act");
        this.mapID.put("lxvlmw", "1_star_lv44_act");
        this.mapID.put("9z9rde", "1_star_lv45_act");
        this.mapID.put("szkllk", "1_star_lv46_act");
        this.mapID.put("nirc01", "1_star_lv47_act");
        this.mapID.put("b6a2di", "1_star_lv48_act");
        this.mapID.put("yobapg", "1_star_lv49_act");
        this.mapID.put("jwvuho", "1_star_lv50_act");
        // Screen and button names often come in pairs that differ only in the ending _imp or
        // _click, and each member of a pair has its own code. For example "r2s8uy" gives
        // "2_spin_video_button_imp" and "suerj0" gives "2_spin_video_button_click", so callers
        // must pick the code for the exact event.
        this.mapID.put("3t9y83", "2_spin_page_imp");
        this.mapID.put("r2s8uy", "2_spin_video_button_imp");
        this.mapID.put("suerj0", "2_spin_video_button_click");
        this.mapID.put("k285lq", "1_spin_usecoin_buy");
        this.mapID.put("qhhn6k", "2_spin_usecoin_buy");
        this.mapID.put("swqan1", "2_sign_page_imp");
        this.mapID.put("dwl6qo", "2_sign_doublevideo_button_imp");
        this.mapID.put("7a31ns", "2_sign_doublevideo_button_click");
        this.mapID.put("k38vob", "2_gameing_add5balls_video_button_imp");
        this.mapID.put("v5z0je", "2_gameing_add5balls_video_button_click");
        this.mapID.put("69yo05", "2_revive_page_imp");
        this.mapID.put("fd661a", "1_revive_usecoin_buy");
        this.mapID.put("5tft0x", "2_revive_usecoin_buy");
        this.mapID.put("3tb87y", "2_revive_video_button_imp");
        this.mapID.put("dwzuxp", "2_revive_video_button_click");
        this.mapID.put("2mr4gu", "2_failed_retry_button_click");
        this.mapID.put("377u8g", "2_failed_retry_video_button_imp");
        this.mapID.put("xag58t", "2_failed_retry_video_button_click");
        this.mapID.put("fltpcy", "2_freerewards_page_imp");
        this.mapID.put("2y4xtf", "2_freerewards1_video_button_imp");
        this.mapID.put("ek45o8", "2_freerewards2_video_button_imp");
        this.mapID.put("p5my93", "2_freerewards3_video_button_imp");
        this.mapID.put("r2pnck", "2_freerewards1_video_button_click");
        this.mapID.put("agr7x9", "2_freerewards1_video_ad_imp");
        this.mapID.put("huvs8t", "2_freerewards2_video_button_click");
        this.mapID.put("i5hrwx", "2_freerewards2_video_ad_imp");
        this.mapID.put("8ozoyb", "2_freerewards3_video_button_click");
        this.mapID.put("bq58gw", "2_freerewards3_video_ad_imp");
        this.mapID.put("c73mbr", "2_item1_video_button_click");
        this.mapID.put("w0klts", "2_item2_video_button_click");
        this.mapID.put("yhebcv", "2_item3_video_button_click");
        this.mapID.put("xy2q2f", "2_open_box_click");
        this.mapID.put("shzzo6", "2_claimreward_video_selected");
        this.mapID.put("43sv7l", "2_star_page_imp");
        this.mapID.put("7wxgix", "2_starpage_add5ballvideo_button_imp");
        this.mapID.put("swmekn", "2_starpage_add5ballvideo_button_click");
        this.mapID.put("ej6kck", "2_daily_active_video_button_imp");
        this.mapID.put("gu4tcc", "2_daily_active_video_button_click");
        this.mapID.put("be1gog", "2_gameover_videogift_page_imp");
        this.mapID.put("ixtq9e", "2_gameover_videogift_button_click");
        // The price is part of the name string, dot included, so each price point needs its own
        // code. For example "uz3qrd" returns "2_pack_iap_pay_1.99" and "gkp5vi" returns
        // "2_pack_iap_pay_99.99". A new price means adding a new pair, because nothing here builds
        // names from amounts.
        this.mapID.put("uz3qrd", "2_pack_iap_pay_1.99");
        this.mapID.put("qrx04a", "2_pack_iap_pay_2.99");
        this.mapID.put("ldv5ue", "2_pack_iap_pay_6.99");
        this.mapID.put("bq97a5", "2_pack_iap_pay_12.99");
        this.mapID.put("7a44s8", "2_pack_iap_pay_24.99");
        this.mapID.put("yopsoa", "2_pack_iap_pay_49.99");
        this.mapID.put("gkp5vi", "2_pack_iap_pay_99.99");
        this.mapID.put("kw3aaw", "2_coins_iap_pay_1.99");
        this.mapID.put("hah8kc", "2_coins_iap_pay_4.99");
        this.mapID.put("k3idrb", "2_coins_iap_pay_9.99");
        this.mapID.put("vaskj7", "2_coins_iap_pay_19.99");
        this.mapID.put("d4zdlb", "2_coins_iap_pay_39.99");
        this.mapID.put("ys77tc", "2_coins_iap_pay_79.99");
        this.mapID.put("dxm0fk", "2_mainpack_iap_pay_1.99");
        this.mapID.put("ibn919", "2_mainpack_iap_pay_9.99");
        this.mapID.put("mgdgt1", "2_mainpack_iap_pay_49.99");
        this.mapID.put("qbs6wt", "1_removeads_iap_pay_1.99");
        this.mapID.put("bgr700", "1_star_dailyactive_act");
        this.mapID.put("icqs9p", "1_completed_dailyactive_act");
        this.mapID.put("s02kca", "2_spin_pay_act");
        this.mapID.put("jvgp8i", "2_addlife_pay_act");
        this.mapID.put("pn6193", "2_pack_pay_act");
        this.mapID.put("qijv40", "2_addcoins_pay_act");
        this.mapID.put("gne356", "2_staritem_pay_act");
        this.mapID.put("vt19qj", "2_gameingitem_pay_act");
        this.mapID.put("ebk24k", "2_revive_pay_act");
        this.mapID.put("7ap1kl", "2_20cionsback_pay_act");
        // Ranges such as less100, 100to199 and more500 exist only as text inside the names. This
        // class does no bucketing of amounts, so the range name that comes back depends only on
        // which code the caller passes.
        this.mapID.put("hgtf3k", "2_coins_less100_pay_act");
        this.mapID.put("nbv61k", "2_coins_100to199_pay_act");
        this.mapID.put("4m3qbd", "2_coins_200to299_pay_act");
        this.mapID.put("xpoyvl", "2_coins_300to399_pay_act");
        this.mapID.put("x47112", "2_coins_400to500_pay_act");
        this.mapID.put("zc3vpn", "2_coins_more500_pay_act");
        this.mapID.put("g9wi7l", "2_item_0_pay_act");
        this.mapID.put("7l661j", "2_item_1to5_pay_act");
        this.mapID.put("jnqhts", "2_item_6to10_pay_act");
        this.mapID.put("e8kvoi", "2_item_11to20_pay_act");
        this.mapID.put("oeqezw", "2_item_more20_pay_act");
        // The same coin ranges are repeated once for each of the level marks 50, 100, 150 and 200,
        // and each mark group has its own star entry and its own codes. For example "7sjet4" gives
        // "1_coins_less100_50lv_act" and "22zgcr" gives "1_coins_less100_100lv_act".
        this.mapID.put("7sjet4", "1_coins_less100_50lv_act");
        this.mapID.put("wr2ohb", "1_coins_100to199_50lv_act");
        this.mapID.put("wb0k7a", "1_coins_200to299_50lv_act");
        this.mapID.put("a491um", "1_coins_300to399_50lv_act");
        this.mapID.put("o9z0q9", "1_coins_400to499_50lv_act");
        this.mapID.put("oisztr", "1_coins_more500_50lv_act");
        this.mapID.put("xfcmra", "1_star_100lv_act");
        this.mapID.put("22zgcr", "1_coins_less100_100lv_act");
        this.mapID.put("s1tyam", "1_coins_100to199_100lv_act");
        this.mapID.put("noq8c9", "1_coins_200to299_100lv_act");
        this.mapID.put("84b7c4", "1_coins_300to399_100lv_act");
        this.mapID.put("7pmgy8", "1_coins_400to499_100lv_act");
        this.mapID.put("tft9tw", "1_coins_more500_100lv_act");
        this.mapID.put("1clfhj", "1_star_150lv_act");
        this.mapID.put("s9i1di", "1_coins_less100_150lv_act");
        this.mapID.put("tpn7y4", "1_coins_100to199_150lv_act");
        this.mapID.put("15a6ca", "1_coins_200to299_150lv_act");
        this.mapID.put("1di5m8", "1_coins_300to399_150lv_act");
        this.mapID.put("9g5fle", "1_coins_400to499_150lv_act");
        this.mapID.put("bt5yqw", "1_coins_more500_150lv_act");
        this.mapID.put("hg6e34", "1_star_200lv_act");
        this.mapID.put("pcff3o", "1_coins_less100_200lv_act");
        this.mapID.put("kj33kt", "1_coins_100to199_200lv_act");
        this.mapID.put("tytfrm", "1_coins_200to299_200lv_act");
        this.mapID.put("xjwq7g", "1_coins_300to399_200lv_act");
        this.mapID.put("ayky0c", "1_coins_400to499_200lv_act");
        this.mapID.put("e342h1", "1_coins_more500_200lv_act");
        // The stargame ranges step by 100 up to 1000 and then end with a more1000 entry. Like the
        // other ranges, they are fixed strings selected only by code.
        this.mapID.put("5pvtcr", "1_stargame_less100_act");
        this.mapID.put("7whnzr", "1_stargame_coins_100to199_act");
        this.mapID.put("kri43t", "1_stargame_coins_200to299_act");
        this.mapID.put("twak8q", "1_stargame_coins_300to399_act");
        this.mapID.put("rd58kf", "1_stargame_coins_400to499_act");
        this.mapID.put("98ewyg", "1_stargame_coins_500to599_act");
        this.mapID.put("ifri91", "1_stargame_coins_600to699_act");
        this.mapID.put("kl4xvu", "1_stargame_coins_700to799_act");
        this.mapID.put("dx2wzk", "1_stargame_coins_800to899_act");
        this.mapID.put("phqdip", "1_stargame_coins_900to1000_act");
        this.mapID.put("c8uhyb", "1_stargame_coins_more1000_act");
        this.mapID.put("pc5p5z", "1_energybomb_item_use_act");
        this.mapID.put("9e9jew", "1_energyrocket_item_use_act");
        this.mapID.put("fvnqgs", "2_piggybank_full_act");
        this.mapID.put("vprc0d", "1_piggybank_topay_act");
        this.mapID.put("i3x9d5", "2_piggybank_full_iap_pay");
        this.mapID.put("f3yngw", "2_piggybank_iap_pay");
        this.mapID.put("ygpgge", "1_revive_iap_pay");
        this.mapID.put("9v09km", "2_revive_iap_pay");
        this.mapID.put("t8cggy", "2_revivepack_page_imp");
        this.mapID.put("pa2hob", "1_revivepack_iap_pay");
        this.mapID.put("n80fdg", "2_revivepack_iap_pay");
        this.mapID.put("9dcxxe", "1_all_iap_pay");
        this.mapID.put("4fnigg", "2_all_iap_pay");
        this.mapID.put("dv7e4k", "2_specialoffer_page_imp");
        this.mapID.put("nkqi7c", "1_specialoffer_iap_pay");
        this.mapID.put("e0xalh", "2_specialoffer_iap_pay");
        this.mapID.put("gqhfys", "1_premiumpass_iap_pay_4.99");
        this.mapID.put("44khco", "2_premiumpass_iap_pay_4.99");
        // Only the level numbers 1, 4, 9 and 15 have easter start names, each with separate 1_ and
        // 2_ prefixed entries. A code for any other easter level has no entry and falls through to
        // the empty-string result.
        this.mapID.put("wdbo8w", "2_easter_icon_click");
        this.mapID.put("hd6g0w", "1_easter_lv1_start");
        this.mapID.put("renxq2", "1_easter_lv4_start");
        this.mapID.put("w6u8jk", "1_easter_lv9_start");
        this.mapID.put("tfrkav", "1_easter_lv15_start");
        this.mapID.put("gxm9th", "2_easter_lv1_start");
        this.mapID.put("wheci3", "2_easter_lv4_start");
        this.mapID.put("2rzebx", "2_easter_lv9_start");
        this.mapID.put("2ks6du", "2_easter_lv15_start");
        this.mapID.put("asuy7k", "1_easter_pack_click");
        this.mapID.put("fatqk6", "2_easter_pack_click");
        this.mapID.put("vi4g77", "2_easter_pack_iap_pay");
        this.mapID.put("blcrmn", "1_claim_gift1_act");
        this.mapID.put("5fyt77", "1_claim_gift2_act");
        this.mapID.put("jked5e", "1_claim_gift3_act");
        // The loading-time names cover the thresholds 5s, 10s and 15s under both prefixes, giving
        // six distinct codes. Choosing a threshold is up to the caller; the map only turns the
        // chosen code into its name.
        this.mapID.put("j5pwlt", "1_loadingtime_more5s_act");
        this.mapID.put("3bkurf", "1_loadingtime_more10s_act");
        this.mapID.put("y7xxjz", "1_loadingtime_more15s_act");
        this.mapID.put("io3167", "2_loadingtime_more5s_act");
        this.mapID.put("6lm0vi", "2_loadingtime_more10s_act");
        this.mapID.put("gf67hb", "2_loadingtime_more15s_act");
        this.mapID.put("4ie4ze", "2_facebook_video_imp");
        this.mapID.put("7jftac", "2_admob_video_imp");
        // The day-count and play-time names are fixed labels. The 24h entries step by 15 minutes
        // from 30 to 90, and the 48h entries step by 30 minutes from 30 to 150. The plain playing
        // entries use 30, 40, 60, 70 and 90 minutes, so they are not evenly spaced.
        this.mapID.put("ucda5e", "1_start_game_at2day_act");
        this.mapID.put("1gzcsm", "1_start_game_at7day_act");
        this.mapID.put("80ln55", "1_start_game_at14day_act");
        this.mapID.put("9rg02a", "1_start_game_at30day_act");
        this.mapID.put("i0qqp2", "1_24h_playing30min_act");
        this.mapID.put("di0xvg", "1_24h_playing45min_act");
        this.mapID.put("icwb3l", "1_24h_playing60min_act");
        this.mapID.put("fsmy0u", "1_24h_playing75min_act");
        this.mapID.put("wz2yf3", "1_24h_playing90min_act");
        this.mapID.put("1ltl0c", "1_48h_playing30min_act");
        this.mapID.put("21m4hp", "1_48h_playing60min_act");
        this.mapID.put("ec0w1e", "1_48h_playing90min_act");
        this.mapID.put("yfs496", "1_48h_playing120min_act");
        this.mapID.put("mfc1y8", "1_48h_playing150min_act");
        this.mapID.put("jgxero", "1_playing30min_act");
        this.mapID.put("lm2l5x", "1_playing40min_act");
        this.mapID.put("pj6wyk", "1_playing60min_act");
        this.mapID.put("388foi", "1_playing70min_act");
        this.mapID.put("p71rfd", "1_playing90min_act");
    }

    /**
     * Takes a code (a map key) and returns the event name stored for it, so the argument is a code
     * like "fltpcy" and the result is its name, here "2_freerewards_page_imp". For example
     * "abc123" is not a key and returns "". The method does not change the map, so repeated calls
     * with the same code give the same answer as long as the field is left alone.
     */
    public String GetIDByKey(String key) {
        // Checks for the key before reading it, so an absent code takes the fallback path instead
        // of getting null from get. A null argument is allowed by HashMap. Because no null key is
        // put here, a null argument also takes the fallback path.
        if (this.mapID.containsKey(key)) {
            // Every value put by the constructor is a non-null literal, so while the table is
            // unchanged this returns a non-empty name.
            return this.mapID.get(key);
        }
        // The empty string is the only result for a missing code, and it stands for null, unknown
        // and wrong-case input alike. Callers who need to tell these cases apart must check the
        // argument themselves.
        return "";
    }
}
