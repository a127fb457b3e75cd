// Stand-in for GroMore's reward item (ByteDance ad SDK, vendor-only, not served by Maven Central).
package com.bytedance.msdk.api.reward;

public interface RewardItem {

    boolean rewardVerify();
}
