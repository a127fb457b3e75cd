// Stand-in for GroMore's banner ad (ByteDance ad SDK, vendor-only, not served by Maven Central). No
// ad is ever served: every load ends in the callback's failure.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {

    public GMBannerAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        // Fails before loadAd returns, unlike the SDK's network load.
        callback.onAdFailedToLoad(new AdError(-1, "no ad"));
    }

    public View getBannerView() {
        return null;
    }
}
