/*
 * Eager singleton that stores the activity and a device id. onInit and updateData have empty
 * bodies, so calls to them do nothing.
 */
package com.gallatia.mania.blast.puzzle.free;

import android.app.Activity;

public class FirebaseUtils {
    private static FirebaseUtils m_Instance = new FirebaseUtils();
    private static Activity m_Activity;
    private String m_DeviceID = "";

    public static FirebaseUtils getInstance(){ return m_Instance; }

    public void onInit(){}

    public void setDeviceID(String id){ m_DeviceID = id; }

    public void updateData(String key,String value){}

    public static void onCreate(Activity act){
        m_Activity = act;
    }
}
