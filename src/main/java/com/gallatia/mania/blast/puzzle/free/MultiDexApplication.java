/*
 * Application startup. It initialises the data-tracking agent, chooses the A/B config group and
 * starts Umeng with a channel named after that group. MultiDex is installed in attachBaseContext,
 * which runs before onCreate.
 */
package com.gallatia.mania.blast.puzzle.free;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.fineboost.sdk.datdaacqu.YFDataAgent;
import com.fineboost.sdk.datdaacqu.listener.AcquInitCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MultiDexApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        YFDataAgent.setLogSwitch(false);
        // The callback only logs the result; startup continues without waiting for it.
        YFDataAgent.init(this, new AcquInitCallBack() {
            @Override
            public void onInitSuccess() {
                //埋点初始化成功，可以进行埋点内容传输
                Log.d(YFTrackEvent.TAG,">>> MyApplication_onInitSuccess");
            }


            @Override
            public void onInitFailed(int errCode, String reason) {
                //埋点初始化失败
                Log.d(YFTrackEvent.TAG,">>> MyApplication_onInitFailed");
            }
        });
        // On first run the key is absent and reads 0, so 1 is stored and used. Later runs read the
        // stored value or whatever SetConfigType wrote. If PlayerPrefab.m_application is unset,
        // GetInt returns 0 and SetInt writes nothing, so the group is still 1 for this run.
        int nConfigType = PlayerPrefab.GetInt("AbTest_Setting", 0);
        if ( nConfigType == 0) {
            PlayerPrefab.SetInt("AbTest_Setting", 1);
            nConfigType = 1;
        }
        PlayerPrefab.mConfigType = nConfigType;
        // The channel is "gp_" followed by the group number, for example gp_1.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "gp_"+nConfigType, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // Loads the secondary dex files so that classes in them resolve on runtimes without native
        // multidex support.
        MultiDex.install(this);
    }
}
