/*
 * Reports tracking events to YFDataAgent and converts their JSON payloads into string maps.
 * TrackEvents logs the event, then passes the result of getMapForJson to the agent. getlistForJson
 * applies the same conversion to each object in a JSON array.
 */
package com.gallatia.mania.blast.puzzle.free;

import android.util.Log;

import com.fineboost.sdk.datdaacqu.YFDataAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class YFTrackEvent {
    public static String TAG = "YFTrackEvent";

    /**
     * A payload that fails to parse reaches trackEvents as a null map.
     */
    public static void TrackEvents(String Eventkey, String jsonmap ){
        //打印log
        Log.d(TAG,"TrackEvents  key:"+Eventkey+"  json:"+jsonmap);

        //调用sdk同名方法，上报事件
        YFDataAgent.trackEvents(Eventkey,getMapForJson(jsonmap));
    }

    /**
     * json 转 map
     */
    public static Map<String, String> getMapForJson(String jsonStr){
        JSONObject jsonObject ;
        try {
            // Empty or malformed text throws JSONException, which is caught below, so the method
            // returns null.
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter= jsonObject.keys();
            String key;
            String value ;
            Map<String, String> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                // getString turns non-string values into text, so {"n":5} yields n="5" and a
                // nested object becomes its JSON string.
                value = jsonObject.getString(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,e.toString());
        }
        return null;
    }

    /**
     * json 串转 list
     */
    public static List<Map<String, String>> getlistForJson(String jsonStr){
        JSONArray jsonArr ;
        List<Map<String, String>> list =null;
        try {
            jsonArr = new JSONArray(jsonStr);
            // The list is created only after the array parses. Invalid array text returns null,
            // and a failure partway through returns the entries added so far.
            list =new ArrayList<>();
            for (int i =0; i< jsonArr.length(); i++){
                // An element that is not an object throws ClassCastException and ends the loop.
                JSONObject jsonObject = (JSONObject) jsonArr.get(i);
                // Each element is turned back into text so the single-object parser can be reused,
                // giving one map per element.
                list.add(getMapForJson(jsonObject.toString()));
            }
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,e.toString());
        }
        return list;
    }
}
