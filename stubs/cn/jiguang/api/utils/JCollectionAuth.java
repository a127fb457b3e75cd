// Stand-in for JiGuang JCore's JCollectionAuth (vendor aar, not served): whether the user allowed
// the SDK to collect data.
package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean enabled) {
        auth = enabled;
        Log.i("JCore", "collection auth " + enabled);
    }
}
