/*
 * Supplies a self-promoted icon ad as an ImageView and handles taps on it. loadIconAd checks the
 * network and then icon availability, reporting NETWORK_ERROR or NO_FILL. If both pass,
 * loadIconView builds the image, attaches ClickForwarder and posts a DeliverTask, which detaches
 * the view, hands it to onAdLoaded and records the show event. A click opens AdActivity in icon
 * mode when the icon template condition holds, and otherwise runs the ad's action directly. The
 * static adIconClick does the same for a freshly chosen ad, with no loaded view or listener.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.AdError;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.ActionUtils;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.EventUtils;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.core.utils.ConditionUtils;
import com.fineboost.utils.DLog;
import com.fineboost.utils.DeviceUtils;
import com.fineboost.utils.ImgLoader;

public class IconAdapter implements AdAdapter {

    /**
     * Package-private so the nested ClickForwarder and DeliverTask can reach the listener, the
     * view and the data.
     */
    AdAdapterListener listener;
    ImageView iconView;
    SelfAdData adData;
    private Context context;

    /**
     * Needs no instance because it picks the next icon ad itself; unlike handleClick, it neither
     * notifies a listener nor records a click event, and any exception is only logged.
     */
    public static void adIconClick() {
        try {
            SelfAdData adData = DataAdapter.getNextSelfAdData("icon");
            if (adData == null) {
                return;
            }
            if (DLog.isDebug()) {
                DLog.d("adboost", "icon", null, "clicked");
            }
            if (ConditionUtils.iconTemplate()) {
                Intent intent = new Intent(AppStart.mApp, AdActivity.class);
                intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.INTERSTITAL);
                intent.putExtra(AdActivity.ICON_SHOW, true);
                // Started from the application object, so a new task is always requested.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole ad data object travels as an extra, which only compiles if SelfAdData
                // is Serializable or Parcelable.
                intent.putExtra("icon_data", adData);
                AppStart.mApp.startActivity(intent);
            } else {
                // res is set to the icon on this branch only, just before the data goes to the
                // action.
                adData.res = adData.icon;
                ActionUtils.gotoAction(BaseAgent.currentActivity, adData, "icon");
            }
        } catch (Exception e) {
            DLog.e("IconManager adClick e", e);
        }
    }

    public static boolean hasIcon() {
        return DataAdapter.hasSelfAd("icon", null);
    }

    public void setAdAdapterListener(AdAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Checks run in order: no network gives NETWORK_ERROR, no icon data gives NO_FILL, and only
     * after both pass is a view built.
     */
    public void loadIconAd(Context context) {
        this.context = context;
        if (!DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            if (listener != null) {
                listener.onAdError(this, AdError.NETWORK_ERROR);
            }
            return;
        }
        if (!hasIcon()) {
            if (listener != null) {
                listener.onAdError(this, AdError.NO_FILL);
            }
            return;
        }
        loadIconView();
    }

    private void loadIconView() {
        try {
            iconView = new ImageView(context);
            // hasIcon already passed, but the next ad is fetched again here and may still be null,
            // which is reported as NO_FILL.
            adData = DataAdapter.getNextSelfAdData("icon");
            if (adData == null) {
                if (listener != null) {
                    listener.onAdError(this, AdError.NO_FILL);
                }
                return;
            }
            if (iconView != null) {
                adData.res = adData.icon;
                if (DLog.isDebug()) {
                    DLog.d("adboost", "icon", null, "show " + adData.pkgname);
                }
                ImgLoader.getInstance().loadImg(adData.iconurl, iconView);
            }
            // The image fills its parent, so its size is set by whatever container the listener
            // adds it to.
            iconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iconView.setOnClickListener(new ClickForwarder(this));
            // Posting delays onAdLoaded until after this call returns; without a listener nothing
            // is delivered at all.
            if (listener != null) {
                BaseAgent.HANDLER.post(new DeliverTask(this));
            }
        } catch (Exception e) {
            DLog.e("cache Icon error", e);
        }
    }

    /**
     * Routes the loaded ad the same way adIconClick does, then calls the listener, records a click
     * event when a data agent exists, and logs the package name.
     */
    final void handleClick() {
        try {
            if (adData != null) {
                adData.res = adData.icon;
                if (ConditionUtils.iconTemplate()) {
                    if (adData != null) {
                        Intent intent = new Intent(AppStart.mApp, AdActivity.class);
                        intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.INTERSTITAL);
                        intent.putExtra(AdActivity.ICON_SHOW, true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("icon_data", adData);
                        AppStart.mApp.startActivity(intent);
                    }
                } else {
                    ActionUtils.gotoAction(BaseAgent.currentActivity, adData, "icon");
                }
                if (listener != null) {
                    listener.onAdClicked(this);
                }
                if (SelfConstant.hasDataAgent) {
                    EventUtils.event("icon", null, "click", adData);
                }
                DLog.d("adboost", "icon", null, "click==>" + adData.pkgname);
            }
        } catch (Exception e) {
            DLog.e("IconManager adClick e", e);
        }
    }

    @Override
    public void onDestroy() {

    }

    static class ClickForwarder implements View.OnClickListener {
        final IconAdapter adapter;

        ClickForwarder(IconAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.handleClick();
        }
    }

    /**
     * Detaches the icon first, because a view that has a parent cannot be added to another
     * container. The show event is recorded here on delivery, since this adapter has no separate
     * show method.
     */
    static class DeliverTask implements Runnable {
        final IconAdapter adapter;

        DeliverTask(IconAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            ViewGroup parent = (ViewGroup) adapter.iconView.getParent();
            if (parent != null) {
                parent.removeView(adapter.iconView);
            }
            // Without ad data nothing is delivered, although the view has still been detached.
            if (adapter.adData != null) {
                try {
                    DLog.d("adboost", "icon", null, "show==>" + adapter.adData.pkgname);
                    adapter.listener.onAdLoaded(adapter, adapter.iconView);
                    if (SelfConstant.hasDataAgent) {
                        EventUtils.event("icon", null, "show", adapter.adData);
                    }
                } catch (Exception e) {
                    DLog.e(e);
                }
            }
        }
    }
}
