/*
 * Reports home-key presses to one listener through a receiver for ACTION_CLOSE_SYSTEM_DIALOGS.
 * startWatch registers the receiver on the given context, and stopWatch unregisters it. The
 * listener is read at each broadcast, so it may be set before or after startWatch.
 */
package com.gallatia.mania.blast.puzzle.free.nads.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听home键的功能
 */
public final class HomeWatcher {
    private Context context;
    private IntentFilter homeFilter;
    private OnHomePressedListener homeListener;
    private HomeRecevier homeReceiver;

    public HomeWatcher(Context context) {
        this.context = context;
        this.homeReceiver = new HomeRecevier();
        this.homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * 广播接收器，监听Home键点击
     */
    class HomeRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                // Only a close-dialogs broadcast whose reason extra is homekey calls the listener;
                // other reasons, and a null listener, are ignored.
                if ((reason != null) && (homeListener != null) && (reason.equals("homekey"))) {
                    homeListener.onHomePressed();
                }
            }
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    public void startWatch() {
        if (homeReceiver != null) {
            context.registerReceiver(homeReceiver, homeFilter);
        }
    }

    public void stopWatch() {
        if (homeReceiver != null) {
            // Exceptions are swallowed, so stopping without a prior registration has no visible
            // effect.
            try {
                context.unregisterReceiver(homeReceiver);
            } catch (Exception e) {
            }
        }
    }

    public void setOnHomePressedListener(OnHomePressedListener homePressedListener) {
        homeListener = homePressedListener;
    }

}
