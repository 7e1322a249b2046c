package com.gallatia.mania.blast.puzzle.free.adboost.model;

import com.fineboost.core.plugin.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One self-promoted app of a campaign (an entry of a list in the config's cfg.campaigns). Serializable, since
 * it travels to AdActivity as an intent extra.
 */
public class SelfAdData implements Serializable {

    /**
     * Campaign id; for an offer it is the task's uuid.
     */
    public String id;
    public String title;
    public String sdesc;
    public String pkgname;
    /**
     * Icon path as the config gives it, and the loadable URL made from it.
     */
    public String icon;
    public String iconurl;
    /**
     * Opened instead of the store page when set (a follow task's page, for one).
     */
    public String link;
    /**
     * Offers only: the task type (AdType.TASK_TYPE_INSTALL or TASK_TYPE_FOLLOW) and its reward in
     * coins, before SelfConstant.exchange.
     */
    public String task;
    public int coins;
    public List<SelfImageInfo> images = new ArrayList<>();
    /**
     * The creative on screen (icon or image path), which show and click events carry; the icon
     * until an ad shows an image.
     */
    public String res;

    static SelfAdData fromJson(JSONObject json) {
        SelfAdData data = new SelfAdData();
        data.id = json.optString("id");
        data.title = json.optString("title");
        data.sdesc = json.optString("sdesc");
        data.pkgname = json.optString("pkgname");
        data.icon = json.optString("icon");
        data.res = data.icon;
        data.iconurl = Constant.getUrlResource(Constant.currentDomain, data.icon);
        data.link = json.optString("link");
        data.task = json.optString("task");
        data.coins = json.optInt("coins");
        JSONArray images = json.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            SelfImageInfo image = new SelfImageInfo();
            image.type = images.optJSONObject(i).optString("type");
            image.imgurl = images.optJSONObject(i).optString("imgurl");
            data.images.add(image);
        }
        return data;
    }

    /**
     * A random image of the given type, or null when the entry has none.
     */
    public SelfImageInfo getRandomImageByType(String type) {
        List<SelfImageInfo> list = new ArrayList<>();
        for (SelfImageInfo image : images) {
            if (type.equals(image.type)) {
                list.add(image);
            }
        }
        return list.isEmpty() ? null : list.get(new Random().nextInt(list.size()));
    }
}
