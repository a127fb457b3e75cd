// Stand-in for GroMore's UIUtils (ByteDance ad SDK, vendor-only, not served by Maven Central).
package com.bytedance.msdk.adapter.util;

import android.content.Context;

public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
