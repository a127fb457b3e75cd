package com.teltavik.read.ui.read

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.core.view.isVisible
import app.lorvavan.ReadState
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.teltavik.read.ui.read.page.PageView
import com.teltavik.read.ui.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The reader opens a book of the book server, turns its pages into the next chapters and stops at
 * a paid chapter until it is bought with the user's coins.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    // Runs the main looper until the condition holds, or ten seconds pass.
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun shown(title: String) =
        ReadState.curTextChapter?.title == title && ReadState.curTextChapter?.pages != null

    private fun turnPage(activity: ReadBookActivity) =
        activity.onKeyDown(KeyEvent.KEYCODE_SPACE, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE))

    @Test
    fun readerTurnsIntoPaidChaptersBuysWithCoinsAndSendsToRechargeWithout() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookId", "3")
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        val page = activity.findViewById<PageView>(R.id.page_view).curPage.binding
        waitFor { shown("第一章 破炉") }
        assertEquals("第一章 破炉", page.tvHeaderLeft.text.toString())
        assertFalse(page.clPay.isVisible)

        turnPage(activity)
        waitFor { ReadState.durChapterIndex == 1 && ReadState.curTextChapter?.isLocked == true && page.clPay.isVisible }
        assertEquals("余额：30书币", page.tvBalance.text.toString())
        page.tvPurchase.performClick()
        // The bought chapter comes again from the server, with the balance after the purchase.
        waitFor { shown("第二章 炉火") && ReadState.curTextChapter?.userCoin == 10 && !page.clPay.isVisible }

        turnPage(activity)
        waitFor { ReadState.durChapterIndex == 2 && ReadState.curTextChapter?.isLocked == true && page.clPay.isVisible }
        page.tvPurchase.performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
