/*
 * Runs the VIP purchase screen. initData shows the cached user and loads the plan list, and
 * orderPay fetches an order into orderData. payByAlipay and payByWechat take the payment data from
 * that order. checkOrder confirms an order with the server and then refreshes the user. Results go
 * out through LiveData and LiveEventBus, and statusLiveData is set to 3 after success and 4 after
 * failure.
 */
package com.teltavik.read.ui.vip

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.OrderBean
import com.solbeno.network.model.UserInfoBean
import com.solbeno.network.model.VipItem
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.UserRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltavik.read.utils.ToastHelper
import app.common.core.pay.alipay.PayResult

class VipViewModel(application: Application) : BaseViewModel(application) {


    var vipItems =MutableLiveData<List<VipItem>>()
    var orderData =MutableLiveData<OrderBean>()
    val statusLiveData = MutableLiveData<Int>()
    var userInfoLiveData = MutableLiveData<UserInfoBean>()
    private val bookRepository by lazy { BookRepository() }
    private val userRepository by lazy { UserRepository() }


    /**
     * On success the user is fetched again and stored in AppCache before UP_USER, upConfig and
     * UP_SHELF are posted, so listeners see the new state. If any step throws, status becomes 4
     * even when 3 was already set.
     */
    fun checkOrder(order_number:String) {
        launch({
            bookRepository.checkOrder(order_number)
            statusLiveData.value=3
            ToastUtils.showShort("开通会员成功")
            val user = userRepository.getUserInfo()
            AppCache.user = user
            userInfoLiveData.value = user
            LiveEventBus.get<Boolean>("UP_USER").post(true)
            LiveEventBus.get<Boolean>("upConfig").post(true)
            LiveEventBus.get<Boolean>("UP_SHELF").post(true)
        },{
            ToastHelper.show(it.message.toString())
            statusLiveData.value=4
        }, isShowDialog = false)
    }

    fun orderPay(pay_method:String,payment_id:String) {
        launch({
            // The OrderBean stored here supplies the pay string or the WeChat fields that the
            // payment methods read.
            orderData.value = bookRepository.orderPay(pay_method,payment_id)
            statusLiveData.value=3
        },{
            ToastHelper.show(it.message.toString())
            statusLiveData.value=4
        })
    }
    fun initData() {
        // The cached user is shown at once, before the network load starts.
        userInfoLiveData.value = AppCache.user
        launch({
            // 2 is set only here, before the request, and is then replaced by 3 or 4.
            statusLiveData.value=2
            vipItems.value = bookRepository.getVipList(2).list
            statusLiveData.value=3
        },{
            ToastHelper.show(it.message.toString())
            statusLiveData.value=4
        })
    }

    fun payByAlipay(activity: Activity, bean: OrderBean?) {
        // Nothing happens if bean or its pay string is null.
        bean?.pay?.let { data ->
            val runnable = Runnable {
                val alipay = PayTask(activity)
                val result: String = alipay.pay(data, true)
                val payResult = PayResult()
                payResult.parse(result)
                val resultStatus: String? = payResult.resultStatus
                // 9000订单支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Only status 9000 posts OPENVIP, and the post comes from the worker thread.
                    // Any other status sends nothing.
                    LiveEventBus.get<Int>("OPENVIP").post(0)
                }
            }
            val mPayThread = Thread(runnable)
            mPayThread.start()
        }
    }

    fun payByWechat(activity: Activity, bean: OrderBean?) {
        val msgApi: IWXAPI
        msgApi = WXAPIFactory.createWXAPI(activity, null)
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID")
        // Each PayReq field is copied from the OrderBean. sendReq hands the request to WeChat, and
        // no payment result is handled in this class.
        val req = PayReq()
        req.appId = bean?.appid
        req.partnerId = bean?.partnerid
        req.prepayId = bean?.prepayid
        req.nonceStr = bean?.noncestr
        req.timeStamp = bean?.timestamp
        req.packageValue = bean?.packages
        req.sign = bean?.sign
        msgApi.sendReq(req)
    }
}
