// Stand-in for GroMore's rewarded video slot (ByteDance ad SDK, vendor-only, not served by Maven
// Central).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {

    public static class Builder {

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo();
        }
    }
}
