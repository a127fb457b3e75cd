// Stand-in for JiGuang JShare's PlatformConfig (vendor aar, not served): the platforms' app keys.
package cn.jiguang.share.android.api;

public class PlatformConfig {

    String wechatAppId;
    private String wechatAppSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        this.wechatAppId = appId;
        this.wechatAppSecret = appSecret;
        return this;
    }
}
