// Stand-in for GroMore's AdError (ByteDance ad SDK, vendor-only, not served by Maven Central): the
// reason an ad did not load.
package com.bytedance.msdk.api;

public class AdError {

    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
