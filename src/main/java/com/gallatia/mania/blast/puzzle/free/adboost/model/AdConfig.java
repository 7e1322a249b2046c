package com.gallatia.mania.blast.puzzle.free.adboost.model;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The self-promotion settings: the "cfg" section of the configuration that the core keeps in
 * AppStart.cache under "last_app_cfg". initFromJson also loads the campaigns and the pushes, and
 * unzips the offer and more template that cfg.template names from the assets into the app's files
 * folder.
 */
public class AdConfig {

    private static final AdConfig instance = new AdConfig();

    /**
     * The native button colour, hex without '#'; may be empty.
     */
    public String native_btn_color = "";
    private Map<String, ConditionStyle> styles = new HashMap<>();

    public static AdConfig getInstance() {
        return instance;
    }

    /**
     * The "cfg" section; empty when the cache holds no configuration or it does not parse.
     */
    static JSONObject cfg() {
        try {
            String json = AppStart.cache.getString("last_app_cfg");
            JSONObject cfg = TextUtils.isEmpty(json) ? null : new JSONObject(json).optJSONObject("cfg");
            if (cfg != null) {
                return cfg;
            }
        } catch (Exception e) {
            DLog.e(e);
        }
        return new JSONObject();
    }

    public static void initFromJson() {
        JSONObject cfg = cfg();
        instance.native_btn_color = cfg.optString("native_btn_color");
        Map<String, ConditionStyle> styles = new HashMap<>();
        JSONObject styleJson = cfg.optJSONObject("styles");
        for (Iterator<String> names = styleJson == null ? null : styleJson.keys(); names != null && names.hasNext(); ) {
            String name = names.next();
            styles.put(name, new ConditionStyle(styleJson.optString(name)));
        }
        instance.styles = styles;
        String template = cfg.optString("template");
        if (!TextUtils.isEmpty(template)) {
            SelfConstant.templatePath = template;
            unzip(template, new File(AppStart.mApp.getFilesDir(), template.replace(".zip", "")));
        }
        Campaign.initFromJson();
        Push.getInstance().loadPush(cfg.optString("push"));
    }

    /**
     * Unzips the asset into dir, which then becomes SelfConstant.upZipTemplatePath.
     */
    private static void unzip(String asset, File dir) {
        try (ZipInputStream in = new ZipInputStream(AppStart.mApp.getAssets().open(asset))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            SelfConstant.upZipTemplatePath = dir.getPath();
        } catch (Exception e) {
            DLog.e("template unzip error", e);
        }
    }

    /**
     * The style named for an ad type ("native", "banner"), or null when the config sets none.
     */
    public ConditionStyle getConditionStyleByName(String name) {
        return styles.get(name);
    }
}
