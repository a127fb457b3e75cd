// Stand-in for JiGuang JShare (vendor aar, not served): sharing needs the WeChat app, which is not
// on this device, so every share ends in the listener's onError, as the SDK reports it.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JShareInterface {

    private static final String TAG = "JShare";
    private static PlatformConfig config;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, PlatformConfig platformConfig) {
        config = platformConfig;
        Log.i(TAG, "init " + context.getPackageName());
    }

    /** The platforms set up: WeChat's app key gives its chat, moments and favourites. */
    public static List<String> getPlatformList() {
        return config == null || config.wechatAppId == null ? Collections.<String>emptyList()
                : Arrays.asList("Wechat", "WechatMoments", "WechatFavorite");
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        Log.i(TAG, "share to " + platform + ": " + params);
        if (listener != null) {
            listener.onError(new Platform(platform), Platform.ACTION_SHARE, 40009,
                    new IllegalStateException(config == null ? "JShare is not initialised" : platform + " is not installed"));
        }
    }
}
