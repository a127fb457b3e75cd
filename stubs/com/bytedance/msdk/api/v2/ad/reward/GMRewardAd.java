// Stand-in for GroMore's rewarded video ad (ByteDance ad SDK, vendor-only, not served by Maven
// Central). Every load gives a blank rewarded ad; showing it plays nothing and reports the reward
// as watched to the listener set before.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {

    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean loaded;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Both callbacks run before loadAd returns; the GroMore SDK calls back only after a network
     * load.
     */
    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        Log.i("GMRewardAd", "blank rewarded ad " + adUnitId + " watched");
        listener.onRewardVerify(() -> true);
    }
}
