// Stand-in for ByteDance AppLog (vendor aar, not served): it records to the log that the analytics
// would start; nothing leaves the device.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static void init(Context context, InitConfig config) {
        Log.i("AppLog", "init " + config.getAid() + " channel " + config.getChannel());
    }
}
