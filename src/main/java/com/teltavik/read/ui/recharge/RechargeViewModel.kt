/*
 * Holds the recharge page state and runs its network calls: loading the package list, creating an
 * order and confirming it. Each call reports progress through statusLiveData as 2 while running, 3
 * on success and 4 on failure. orderPay puts the server's OrderBean into orderLiveData, which the
 * activity hands to startAlipayPay or startWeChatPay. On Alipay success, 0 is posted on the
 * OPENVIP bus, and the activity answers by calling checkOrder. checkOrder reloads the packages,
 * refreshes the cached user and notifies listeners through UP_USER and upConfig.
 */
package com.teltavik.read.ui.recharge

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.common.core.pay.alipay.PayResult
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.OrderBean
import com.solbeno.network.model.PaymentPage
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.UserRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.blankj.utilcode.util.LogUtils

class RechargeViewModel(application: Application) : BaseViewModel(application) {
    val bookRepository by lazy { BookRepository() }
    val userRepository by lazy { UserRepository() }

    var paymentLiveData = MutableLiveData<PaymentPage>()
    var orderLiveData = MutableLiveData<OrderBean>()
    val statusLiveData = MutableLiveData<Int>()

    fun initData() {
        // Set before launching as well as inside the block, so observers see 2 as soon as the call
        // is made.
        statusLiveData.value = 2
        launch({
            statusLiveData.value = 2
            paymentLiveData.value = bookRepository.getVipList(1)
            statusLiveData.value = 3
        }, {
            LogUtils.e(it.message.toString())
            statusLiveData.value = 4
        })
    }

    fun orderPay(pay_method: String, payment_id: String) {
        statusLiveData.value = 2
        launch({
            statusLiveData.value = 2
            orderLiveData.value = bookRepository.orderPay(pay_method, payment_id)
            statusLiveData.value = 3
        }, {
            LogUtils.e(it.message.toString())
            statusLiveData.value = 4
        })
    }

    fun checkOrder(order_number: String) {
        statusLiveData.value = 2
        launch({
            statusLiveData.value = 2
            // If this throws, the toast, reload and user refresh are all skipped and the failure
            // branch sets 4.
            bookRepository.checkOrder(order_number)
            statusLiveData.value = 3
            ToastUtils.showShort("购买书币成功")
            // Reloads the package page so the gold balance shown in the activity is updated after
            // the purchase.
            initData()
            val bean = userRepository.getUserInfo()
            AppCache.setUser(bean)
            LiveEventBus.get<Boolean>("UP_USER").post(true)
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }, {
            LogUtils.e(it.message.toString())
            statusLiveData.value = 4
        }, isShowDialog = false)
    }

    fun startAlipayPay(activity: Activity, bean: OrderBean?) {
        bean?.pay?.let {
            // PayTask.pay waits for the payment result, so it runs on a new thread. A null bean or
            // null pay string starts nothing.
            Thread(Runnable { runAlipayTask(activity, it) }).start()
        }
    }

    private fun runAlipayTask(activity: Activity, payInfo: String) {
        val alipay = PayTask(activity)
        val result = alipay.pay(payInfo, true)
        val payResult = PayResult()
        payResult.parse(result)
        val resultStatus = payResult.resultStatus
        // 9000 is Alipay's success status. Any other status posts nothing, so failures and cancels
        // send no event from here.
        if (TextUtils.equals(resultStatus, "9000")) {
            LiveEventBus.get<Int>("OPENVIP").post(0)
        }
    }

    fun startWeChatPay(activity: Activity, bean: OrderBean?) {
        val iwxapi = WXAPIFactory.createWXAPI(activity, null)
        iwxapi.registerApp("YOUR_WECHAT_APP_ID") // appid 为微信支付颁发的对应的appid，详情查看相关官方文档
        // Fields are copied from the order. A null bean leaves them all null, and the request is
        // still sent.
        val requestBean = PayReq().apply {
            appId = bean?.appid
            partnerId = bean?.partnerid
            prepayId = bean?.prepayid
            nonceStr = bean?.noncestr
            timeStamp = bean?.timestamp
            packageValue = bean?.packages
            sign = bean?.sign
        }
        iwxapi.sendReq(requestBean)
    }
}
