// Stand-in for GroMore's native ad (ByteDance ad SDK, vendor-only, not served by Maven Central). No
// ad is ever loaded here, so no instance is made.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public abstract class GMNativeAd {
}
