// Stand-in for GroMore's rewarded video play listener (ByteDance ad SDK, vendor-only, not served by
// Maven Central).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {

    void onRewardVerify(RewardItem rewardItem);
}
