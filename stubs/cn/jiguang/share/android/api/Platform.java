// Stand-in for JiGuang JShare's Platform (vendor aar, not served).
package cn.jiguang.share.android.api;

public class Platform {

    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 3;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
