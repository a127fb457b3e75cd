package com.teltavik.read.ui

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.vip.VipActivity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The VIP and recharge screens show the offers the book server holds.
 */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    // Runs the main looper until the list shows rows, or ten seconds pass.
    private fun rows(list: RecyclerView): Int {
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.adapter?.itemCount ?: 0
    }

    private fun <A : Activity> open(type: Class<A>): A =
        Robolectric.buildActivity(type).setup().get()

    @Test
    fun vipPageListsTheMembershipsAndPricesTheFirst() {
        val activity = open(VipActivity::class.java)
        assertEquals(2, rows(activity.findViewById(R.id.mRecyclerView)))
        assertEquals("￥15.0", activity.findViewById<TextView>(R.id.tv_pay_price).text.toString())
    }

    @Test
    fun rechargePageListsTheCoinOffers() {
        val activity = open(RechargeActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_product)
        assertEquals(2, rows(list))
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("600", first.findViewById<TextView>(R.id.tv_cion_num).text.toString())
        assertEquals("¥ 6.0", first.findViewById<TextView>(R.id.tv_price).text.toString())
    }
}
