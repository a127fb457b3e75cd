// Stand-in for the TalkingData analytics SDK (vendor jar, not served): it records to the log what
// the SDK would report; nothing leaves the device.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {

    private static final String TAG = "TalkingData";
    private static String appId;

    public static void init(Context context, String appId, String channelId, String custom) {
        TalkingDataSDK.appId = appId;
        Log.i(TAG, "init " + appId + " channel " + channelId + " " + custom);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        Log.i(TAG, "report uncaught exceptions " + enabled);
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        if (appId != null) Log.i(TAG, "event " + eventId + " " + value + " " + params);
    }

    public static void onPageBegin(Context context, String pageName) {
        if (appId != null) Log.i(TAG, "page begin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        if (appId != null) Log.i(TAG, "page end " + pageName);
    }
}
