// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// Loads an image into an ImageView on a worker thread and sets it on the main thread. Sources:
// an http(s) URL, file:///android_asset/NAME (the app's assets), or a file path (file:// or plain).
package com.fineboost.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.fineboost.core.plugin.BaseAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImgLoader {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final ImgLoader INSTANCE = new ImgLoader();

    private final ExecutorService worker = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "ImgLoader");
        thread.setDaemon(true);
        return thread;
    });

    public static ImgLoader getInstance() {
        return INSTANCE;
    }

    public void loadImg(final String url, final ImageView target) {
        if (url == null || url.isEmpty() || target == null) {
            DLog.e("ImgLoader no image for " + url);
            return;
        }
        worker.execute(() -> {
            try {
                final Bitmap bitmap = decode(target, url);
                if (bitmap == null) {
                    DLog.e("ImgLoader cannot decode " + url);
                    return;
                }
                BaseAgent.HANDLER.post(() -> target.setImageBitmap(bitmap));
            } catch (Exception e) {
                DLog.e("ImgLoader cannot load " + url, e);
            }
        });
    }

    private static Bitmap decode(ImageView target, String url) throws IOException {
        if (url.startsWith(ASSET_PREFIX)) {
            try (InputStream in = target.getContext().getAssets().open(url.substring(ASSET_PREFIX.length()))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring("file://".length()) : url);
    }
}
