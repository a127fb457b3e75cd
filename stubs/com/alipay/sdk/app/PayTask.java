// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served by Maven
// Central). No payment can be made here: every order comes back unpaid, with the result string the
// SDK gives when the user leaves the payment without paying.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Returns at once; the SDK's pay blocks until the user leaves Alipay.
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
