/*
 * Static helpers over the private SharedPreferences file "setting", plus an in-memory copy of the
 * A/B config type. All storage goes through m_application, which must be assigned elsewhere first.
 * Until then GetInt returns the given default and SetInt does nothing.
 */
package com.gallatia.mania.blast.puzzle.free;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

public class PlayerPrefab {
    private static String m_TableName = "setting";
    public static int mConfigType = 0;
    public static Application m_application;
    /**
     * Updates the in-memory value and the stored one, so the next launch reads the same group.
     */
    public static void SetConfigType(int nType){
        mConfigType = nType;
        SetInt("AbTest_Setting", nType);
    }

    public static void SetInt(String key,int value){
        if(m_application!=null){
            SharedPreferences sp = m_application.getSharedPreferences(m_TableName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key,value);
            // commit writes synchronously, so the value is on disk before SetInt returns.
            editor.commit();
        }
    }
    public static int GetInt(String key,int val){
        if(m_application!=null){
            SharedPreferences sp = m_application.getSharedPreferences(m_TableName, Activity.MODE_PRIVATE);
            return sp.getInt(key, val);
        }
        return val;
    }
}
