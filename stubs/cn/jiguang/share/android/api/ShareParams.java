// Stand-in for JiGuang JShare's ShareParams (vendor aar, not served): what a share carries.
package cn.jiguang.share.android.api;

public class ShareParams {
}
