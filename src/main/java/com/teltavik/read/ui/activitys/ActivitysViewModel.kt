/*
 * Drives an activity screen's data loading and payment flow. activity() loads details into
 * activityData, and orderPay() stores the returned OrderBean in orderData. That bean is then
 * handed to either Alipay on a background thread or WeChat Pay. payStatus tracks orderPay and
 * checkOrder: 2 while pending, 3 once the repository call returns, and 4 on error. A successful
 * checkOrder also refreshes the cached user and notifies other screens through LiveEventBus.
 */
package com.teltavik.read.ui.activitys

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.ActivitysResp
import com.solbeno.network.model.OrderBean
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.HomeRepository
import com.solbeno.network.repository.UserRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltavik.read.utils.ToastHelper
import app.common.core.pay.alipay.PayResult

class ActivitysViewModel(application: Application) : BaseViewModel(application) {

    private val homeRepository by lazy {
        HomeRepository()
    }

    private val userRepository by lazy {
        UserRepository()
    }
    private val bookRepository by lazy {
        BookRepository()
    }
    var orderData = MutableLiveData<OrderBean>()
    val payStatus = MutableLiveData<Int>()
    val activityData= MutableLiveData<ActivitysResp>()

    /**
     * Loads the activity by id into activityData; on failure only a toast is shown and
     * activityData keeps its previous value.
     */
    fun activity(activityId:Int){
        execute({
                    activityData.value=homeRepository.activity(activityId)
                },{

                    ToastHelper.show(it.message)
                }, isShowDialog = false)
    }



    fun checkOrder(order_number: String) {
        // Set to 2 before execute so observers see the pending state at once, not only when the
        // block starts.
        payStatus.value = 2
        execute({
            payStatus.value = 2
            bookRepository.checkOrder(order_number)
            // Reached only if checkOrder returns without throwing, so 3 always precedes the user
            // refresh below.
            payStatus.value = 3
        ToastUtils.showShort("购买成功")
            val user=userRepository.getUserInfo()
            AppCache.setUser(user)
            // All three keys post true only after AppCache holds the fresh user, so listeners that
            // read the cache see the new data.
            LiveEventBus.get<Boolean>("UP_USER").post(true)
            LiveEventBus.get<Boolean>("upConfig").post(true)
            LiveEventBus.get<Boolean>("UP_SHELF").post(true)

        }, {
            ToastHelper.show(it.message.toString())
            payStatus.value = 4
        }, isShowDialog = false)
    }

    /**
     * Same 2/3/4 pattern as checkOrder; orderData receives the OrderBean later passed to
     * startAlipay or payWithWechat.
     */
    fun orderPay(pay_method: String, payment_id: String) {
        payStatus.value = 2
            execute({
                payStatus.value = 2
                orderData.value = bookRepository.orderPay(pay_method, payment_id)
                payStatus.value = 3
            }, {
                ToastHelper.show(it.message.toString())
                payStatus.value = 4
            })
    }

    /**
     * 支付宝支付，在子线程中调起支付
     */
    fun startAlipay(
        activity: Activity, orderBean: OrderBean?
    ) {
        // A null bean or a null pay string returns here without starting any thread.
        val orderInfo = orderBean?.pay ?: return

        val runnable = Runnable { runAlipay(activity, orderInfo) }

        // PayTask.pay blocks until the payment UI finishes, so it runs on a new plain thread
        // instead of the caller's.
        val alithread = Thread(runnable)
        alithread.start()

    }

    private fun runAlipay(
        activity: Activity, payInfo: String
    ) {
        // 构造PayTask 对象
        val aliPay = PayTask(activity)
        // 调用支付接口，获取支付结果
        val result = aliPay.pay(payInfo, true)
        val payResult = PayResult()
        payResult.parse(result)
        val resultStatus = payResult.resultStatus
        // Only a resultStatus equal to "9000" posts 0 on OPENVIP; every other status posts
        // nothing.
        if (TextUtils.equals(resultStatus, "9000")) {
            LiveEventBus.get<Int>("OPENVIP").post(0)
        }
    }

    /**
     * Copies the order's WeChat fields into a PayReq and sends it; unlike the Alipay path, this
     * sets no LiveData and posts no event.
     */
    fun payWithWechat(activity: Activity,orderBean: OrderBean?) {
        //微信支付
        val api=WXAPIFactory.createWXAPI(activity, null); //初始化微信api
        api.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        val request = PayReq()
        request.appId=orderBean?.appid
        request.partnerId=orderBean?.partnerid
        request.prepayId=orderBean?.prepayid
        request.nonceStr=orderBean?.noncestr
        request.timeStamp=orderBean?.timestamp
        request.packageValue=orderBean?.packages
        request.sign=orderBean?.sign
        api.sendReq(request)
    }
}
