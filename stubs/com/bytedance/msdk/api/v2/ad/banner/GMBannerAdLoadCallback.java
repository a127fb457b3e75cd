// Stand-in for GroMore's banner load callback (ByteDance ad SDK, vendor-only, not served by Maven
// Central).
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {

    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
