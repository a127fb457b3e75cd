package com.teltavik.read.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.app.reader.ppxs.wxapi.WXPayEntryActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.solbeno.network.ServiceCreator
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.UserRepository
import com.teltavik.read.ui.activitys.ActivitysActivity
import com.teltavik.read.ui.read.PurchaseChapterActivity
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.recharge.recard.ConsumeRecardFragment
import com.teltavik.read.ui.recharge.recard.RechargeCardActivity
import com.teltavik.read.ui.recharge.recard.RechargeCardFragment
import com.teltavik.read.ui.user.LoginActivity
import com.teltavik.read.ui.vip.VipActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.teltavik.read.waitFor

/**
 * Coins, VIP, the promotion, the records, the check-in and buying chapters against the book
 * server stand-in. Payments stay unpaid unless a test's own call tells the server they were paid.
 */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    // Waits for the list to hold rows, lays it out tall enough for all of them and answers the count.
    private fun rows(list: RecyclerView, atLeast: Int = 1): Int {
        waitFor { (list.adapter?.itemCount ?: 0) >= atLeast }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 6000)
        return list.adapter!!.itemCount
    }

    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private val screens = ArrayList<ActivityController<*>>()

    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    // Screens left open would answer the payment events of the next test
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    private fun user() = runBlocking { UserRepository().getUserInfo() }

    // The latest toast's text, shown as plain text or in the toast's own view
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()?.toString()
    }

    // Picks a pay method in the open recharge dialog and recharges.
    private fun payInDialog(method: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(method).performClick()
        dialog.findViewById<View>(R.id.recharge).performClick()
    }

    // As WeChat does, hands its answer to a payment to the app's WeChat Pay screen.
    private fun weChatAnswers(code: Int) {
        val bundle = Bundle()
        PayResp().apply { errCode = code }.toBundle(bundle)
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == WXPayEntryActivity::class.java.name }
        val screen = open(WXPayEntryActivity::class.java, intent)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun vipPageListsTheMembershipsAndStaysNonVipWhenTheOrderIsUnpaid() {
        val activity = open(VipActivity::class.java)
        assertEquals(2, rows(activity.findViewById(R.id.mRecyclerView)))
        assertEquals("￥15.0", activity.findViewById<TextView>(R.id.tv_pay_price).text.toString())
        activity.binding.payText.performClick()
        waitFor { activity.viewModel.orderData.value != null }
        // WeChat says paid, but the server never got the payment: the order check fails.
        weChatAnswers(0)
        waitFor { toast() == "订单未支付" }
        assertEquals(View.GONE, activity.binding.ivVipTag.visibility)
        assertEquals(0, user().is_vip)
    }

    @Test
    fun rechargePageListsTheCoinOffersAndAnUnpaidOrderLeavesTheBalance() {
        val activity = open(RechargeActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_product)
        assertEquals(2, rows(list))
        val first = row(list, 0)
        assertEquals("600", first.findViewById<TextView>(R.id.tv_cion_num).text.toString())
        assertEquals("¥ 6.0", first.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("30", activity.binding.tvGold.text.toString())

        first.performClick()
        assertEquals("6.00元", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_need_price).text.toString())
        payInDialog(R.id.layoutAliPay)
        waitFor { activity.viewModel.orderLiveData.value != null }
        // Alipay's answer comes back unpaid, so nothing is checked or credited
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("30", activity.binding.tvGold.text.toString())

        // Through WeChat, which the user leaves without paying
        row(list, 0).performClick()
        payInDialog(R.id.layoutWeChat)
        weChatAnswers(-2)
        waitFor { toast() == "用户取消" }
        assertEquals("30", activity.binding.tvGold.text.toString())
        assertEquals(30, user().gold)
    }

    @Test
    fun rechargePaidShowsTheCoinsTheServerCredits() {
        val activity = open(RechargeActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_product)
        rows(list, 2)
        row(list, 1).performClick()
        payInDialog(R.id.layoutWeChat)
        waitFor { activity.viewModel.orderLiveData.value != null }
        BookServer.pay(activity.viewModel.orderLiveData.value!!.order_number)
        weChatAnswers(0)
        waitFor { activity.binding.tvGold.text.toString() == "3330" }
        assertEquals("购买书币成功", toast())
    }

    @Test
    fun recordsListRechargesAndConsumptionOnTheirTabsPagedByTwenty() {
        runBlocking {
            repeat(21) { BookServer.pay(BookRepository().orderPay("wx", "1").order_number) }
            BookRepository().payMultipleChapters(103, 1)
        }
        val activity = open(RechargeCardActivity::class.java, Intent(app, RechargeCardActivity::class.java).putExtra("cardType", 1))
        assertEquals(1, activity.binding.viewPager.currentItem)
        fun list(type: Class<*>) = activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        waitFor { activity.supportFragmentManager.fragments.size == 2 }
        val consumed = list(ConsumeRecardFragment::class.java).findViewById<RecyclerView>(R.id.rc_detail)
        assertEquals(1, rows(consumed))
        assertEquals("第三章 星图", row(consumed, 0).findViewById<TextView>(R.id.tv_info).text.toString())
        assertEquals("-10书币", row(consumed, 0).findViewById<TextView>(R.id.tv_gold).text.toString())

        val recharges = list(RechargeCardFragment::class.java)
        val rechargeList = recharges.findViewById<RecyclerView>(R.id.rc_detail)
        assertEquals(20, rows(rechargeList))

        // A next page that fails to come ends the spinner and leaves the rows shown
        ServiceCreator.setBaseUrl("http://127.0.0.1:1/")
        val consume = activity.supportFragmentManager.fragments.filterIsInstance<ConsumeRecardFragment>().single()
        val recharge = activity.supportFragmentManager.fragments.filterIsInstance<RechargeCardFragment>().single()
        val more = recharges.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        listOf(consume.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout), more).forEach { it.autoLoadMore() }
        waitFor { consume.viewModel.loadStateLiveData.value == 7 && recharge.viewModel.getLoadStateLiveData().value == 7 }
        assertEquals("-10书币", row(consumed, 0).findViewById<TextView>(R.id.tv_gold).text.toString())
        assertEquals(20, rows(rechargeList))
        waitFor { more.state == RefreshState.None }
        ServiceCreator.setBaseUrl(BookServer.start())
        more.autoLoadMore()
        assertEquals(21, rows(rechargeList, 21))
    }

    @Test
    fun activityPageShowsItsPicturesAndItsOfferStaysUnpaid() {
        val activity = open(ActivitysActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rlv_content)
        assertEquals(2, rows(list))
        row(list, 1).findViewById<View>(R.id.iv_button).performClick()
        assertEquals("15.00元", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_need_price).text.toString())
        payInDialog(R.id.layoutAliPay)
        waitFor { activity.viewModel.orderData.value != null }
        assertEquals(0, user().is_vip)
    }

    @Test
    fun checkInRaisesTheDayOnceADay() {
        val activity = open(WelfareActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The check-in row, laid out afresh
        fun text(id: Int): String {
            rows(list, 6)
            return activity.findViewById<TextView>(id).text.toString()
        }
        assertEquals("立即签到", text(R.id.welfare_sign_in_action))
        activity.findViewById<View>(R.id.welfare_sign_in_action).performClick()
        waitFor { user().gold == 40 }
        assertEquals("你已连续签到1天，本周累计获取 ", text(R.id.welfare_header_check_in_day_hint))
        assertEquals("今日已签到", text(R.id.welfare_sign_in_action))
        activity.findViewById<View>(R.id.welfare_sign_in_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("你已连续签到1天，本周累计获取 ", text(R.id.welfare_header_check_in_day_hint))

        // Opened again the same day, the server counts one day, already signed
        val again = open(WelfareActivity::class.java)
        rows(again.findViewById(R.id.mRecyclerView), 6)
        assertEquals("今日已签到", again.findViewById<TextView>(R.id.welfare_sign_in_action).text.toString())
        assertEquals(1, runBlocking { UserRepository().getSignIn() }.sign_in_days)
        assertEquals(40, user().gold)
    }

    @Test
    fun welfareTasksOpenTheirScreens() {
        val activity = open(WelfareActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        rows(list, 6)
        assertEquals("+50书币", row(list, 4).findViewById<TextView>(R.id.item_benefits_coin_count).text.toString())
        row(list, 2).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        row(list, 4).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        row(list, 3).performClick()
        assertTrue(activity.isFinishing)

        // Scrolled in a short window, the list keeps its scroll offset when laid out again
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 400)
        }
        layOut()
        list.scrollBy(0, 300)
        val offset = list.computeVerticalScrollOffset()
        list.requestLayout()
        layOut()
        assertEquals(offset, list.computeVerticalScrollOffset())
    }

    @Test
    fun purchaseBuysTheChosenFollowingChaptersWithCoinsOrSendsToRecharge() {
        var bought = 0
        LiveEventBus.get("payChapters", Int::class.javaObjectType).observeForever { bought = it }
        fun purchase(chapterId: Int): Pair<PurchaseChapterActivity, RecyclerView> {
            val activity = open(PurchaseChapterActivity::class.java, Intent(app, PurchaseChapterActivity::class.java).putExtra("chapterId", chapterId))
            val list = activity.findViewById<RecyclerView>(R.id.rv_chapter)
            assertEquals(5, rows(list))
            row(list, 1).performClick()
            rows(list)
            return activity to list
        }

        // The next ten of book 3 cost 40 coins, more than the 30 held
        val (poor, poorList) = purchase(302)
        val pay = row(poorList, 4).findViewById<TextView>(R.id.tv_pay)
        assertEquals("余额不足，去充值", pay.text.toString())
        pay.performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(poor).nextStartedActivity.component?.className)

        val (activity, list) = purchase(103)
        assertEquals("20书币", row(list, 1).findViewById<TextView>(R.id.tv_price).text.toString())
        row(list, 4).findViewById<TextView>(R.id.tv_pay).performClick()
        waitFor { activity.isFinishing }
        assertEquals(2, bought)
        assertEquals(10, user().gold)
        assertNotNull(runBlocking { UserRepository().userConsume(20, 1) }.list.firstOrNull { it.chapter_id == 104 })
        assertFalse(poor.isFinishing)
    }
}
