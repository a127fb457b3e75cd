package com.teltavik.read.ui.read

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.lorvavan.ChapterDownloader
import app.lorvavan.ReadState
import app.utils.common.PreferenceHelper
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.ChapterDao
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.model.localbook.LocalBook
import com.teltavik.read.ui.read.config.ReadStyleDialog
import com.teltavik.read.ui.end.EndRecommendActivity
import com.teltavik.read.ui.read.page.PageView
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.read.dialog.AddShelfDialog
import java.io.File

/**
 * The reader opens a book of the book server, turns its pages into the next chapters and stops at
 * a paid chapter until it is bought with the user's coins.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    @Before
    fun startServer() {
        // Server data back to its start: 30 coins and nothing bought.
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
        // A fresh guest, as reset() makes it; an earlier test may have left its user cached
        AppCache.user = null
    }

    private val readers = ArrayList<ActivityController<ReadBookActivity>>()

    /**
     * Closes the case's reader and lets its chapter downloads end. A download ends on the main
     * looper, which Robolectric clears after each case: one left pending would stay marked as being
     * fetched, and no later case could fetch that chapter.
     */
    @After
    fun closeReaders() {
        readers.forEach { it.pause().stop().destroy() }
        waitFor { downloading().isEmpty() }
    }

    // The chapters that ChapterDownloader is fetching, by book.
    private fun downloading() = ChapterDownloader::class.java.getDeclaredField("downloadingChapters")
        .apply { isAccessible = true }.get(ChapterDownloader) as Map<*, *>

    private fun open(bookId: String): ReadBookActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookId", bookId)
        return Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().also { readers.add(it) }.get()
    }

    /**
     * Pages stay null until the chapter is laid out, so the title alone is not enough.
     */
    private fun shown(title: String) =
        ReadState.curTextChapter?.title == title && ReadState.curTextChapter?.pages != null

    /**
     * Space turns one page forward. After a chapter's last page, that is the next chapter.
     */
    private fun turnPage(activity: ReadBookActivity) =
        activity.onKeyDown(KeyEvent.KEYCODE_SPACE, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE))

    // A finger's tap in the middle of the view.
    private fun tap(view: View) {
        // Down and up 50 ms apart at the same point read as a tap, not a drag. idle() then runs
        // the click posted for it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun readerTurnsIntoPaidChaptersBuysWithCoinsOrWatchesAVideoForAdFreeTimeAndSendsToRechargeWithout() {
        AppCache.setSysInitBean(runBlocking { BookRepository().sysInit() })
        val activity = open("3")
        val page = activity.findViewById<PageView>(R.id.page_view).curPage.binding
        waitFor { shown("第一章 破炉") }
        assertEquals("第一章 破炉", page.tvHeaderLeft.text.toString())
        // A free chapter shows no pay block.
        assertFalse(page.clPay.isVisible)

        // A tap on the right third of the page turns to the next page, here the next chapter.
        val pageView = activity.findViewById<PageView>(R.id.page_view)
        val x = pageView.width * 0.9f
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100f, 0))
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 100f, 0))
        // Index 1 is the locked chapter. Its pay block shows the balance before any purchase.
        waitFor { ReadState.durChapterIndex == 1 && ReadState.curTextChapter?.isLocked == true && page.clPay.isVisible }
        assertEquals("余额：30书币", page.tvBalance.text.toString())
        page.tvPurchase.performClick()
        // The bought chapter comes again from the server, with the balance after the purchase.
        waitFor { shown("第二章 炉火") && ReadState.curTextChapter?.userCoin == 10 && !page.clPay.isVisible }

        // Chapter 3 is paid too. 10 coins are left, since the first purchase cost 20 of the 30.
        turnPage(activity)
        waitFor { ReadState.durChapterIndex == 2 && page.clPay.isVisible && page.tvBalance.text.toString() == "余额：10书币" }
        // 看视频免费解锁: the rewarded video is watched and the book server grants the ad-free time.
        page.llReward.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "现在起增加20分钟内免广告，祝您阅读愉快~" }
        page.tvMore.performClick()
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseChapterActivity::class.java.name, more.component?.className)
        assertEquals(303, more.getIntExtra("chapterId", 0))
        // With 10 coins the purchase button opens RechargeActivity instead of buying.
        page.tvPurchase.performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theMenusChapterButtonsOpenTheNextAndPreviousChapter() {
        val activity = open("1")
        waitFor { shown("第一章 山门") }
        activity.showActionMenu()
        // tap() aims at half the view's width, so the menu must be laid out first.
        waitFor { activity.findViewById<View>(R.id.tv_next).width > 0 }
        val page = activity.findViewById<TextView>(R.id.tv_page)
        // Each of these chapters fits on one page.
        assertEquals("1/1", page.text.toString())
        tap(activity.findViewById(R.id.tv_next))
        waitFor { ReadState.durChapterIndex == 1 && shown("第二章 试剑") }
        assertEquals("1/1", page.text.toString())
        tap(activity.findViewById(R.id.tv_pre))
        waitFor { ReadState.durChapterIndex == 0 && shown("第一章 山门") }
        // Hiding leaves a hidden menu hidden.
        activity.hideMenu()
        // The second call finds the menu already hidden.
        activity.hideMenu()
        assertFalse(activity.findViewById<View>(R.id.read_menu).isVisible)
    }

    @Test
    fun chaptersBoughtTogetherStoreTheServersDirectoryAgain() {
        open("1")
        // The first open stores the book's four chapters.
        waitFor { ChapterDao().getChapterCount("1") == 4 && ReadState.curTextChapter?.pages != null }
        // The stored directory lacks the last chapter, as it was before the book's update.
        LitePal.deleteAll(BookChapter::class.java, "book_id=? and chapterIndex=?", "1", "3")
        // A payChapters event, here with 2, makes the reader store the server's directory again,
        // with the deleted chapter back.
        LiveEventBus.get<Int>("payChapters").post(2)
        waitFor { ChapterDao().getChapterCount("1") == 4 && ReadState.chapterSize == 4 }
    }

    @Test
    fun aLargerTextSizeFromTheStyleDialogLaysThePageOutAgain() {
        val activity = open("1")
        val pageView = activity.findViewById<PageView>(R.id.page_view)
        waitFor { shown("第一章 山门") }
        val size = pageView.pageFactory.paint.textSize
        val textSize = ReadBookConfig.textSize

        activity.openReadStyle()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("readStyle") as ReadStyleDialog
        // One tap raises the stored size by 2 and lays the page out again in larger text.
        dialog.requireView().findViewById<View>(R.id.nbTextSizeAdd).performClick()
        waitFor { pageView.pageFactory.paint.textSize > size && ReadState.curTextChapter?.pages != null }
        assertEquals(textSize + 2, ReadBookConfig.textSize)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLocalTextOpensInChaptersTakesMorePagesInLargerTextAndLeavingOffersTheShelf() {
        // Native graphics measure the text for real, so the page counts below follow from the
        // text's length.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "长夜.txt")
        // 80 copies of a 14-character sentence make the first chapter span several pages. The
        // second chapter is one short line.
        file.writeText("第一章 夜行\n" + "夜色很深，他独自走在长街上。".repeat(80) + "\n第二章 天明\n天亮了。")
        val book = LocalBook.importFile(Uri.fromFile(file))
        val activity = open(book.book_id)
        waitFor { shown("第一章 夜行") }
        assertEquals(2, ReadState.chapterSize)
        val pages = ReadState.curTextChapter!!.pages!!.size
        assertTrue(pages > 1)
        turnPage(activity)
        // Page indexes count from 0: one turn lands on page 1 of chapter 0.
        assertEquals(0, ReadState.durChapterIndex)
        assertEquals(1, ReadState.durPageIndex)

        // The menu's slider spans the chapter's pages; dragged to its end it shows the last page.
        activity.showActionMenu()
        val seek = activity.findViewById<SeekBar>(R.id.seek_read_page)
        waitFor { seek.width > 0 }
        // The slider's max is the last page index, pages − 1. The label counts from 1, so at the
        // end it reads pages/pages.
        assertEquals(pages - 1, seek.max)
        val y = seek.height / 2f
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seek.width / 2f, y, 0))
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, seek.width.toFloat(), y, 0))
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, seek.width.toFloat(), y, 0))
        assertEquals(pages - 1, ReadState.durPageIndex)
        assertEquals("$pages/$pages", activity.findViewById<TextView>(R.id.tv_page).text.toString())
        activity.showActionMenu()

        // Eight points more give the chapter more pages.
        ReadBookConfig.textSize += 8
        LiveEventBus.get<Boolean>("upConfig").post(true)
        waitFor { (ReadState.curTextChapter?.pages?.size ?: 0) > pages }
        // Put back so the larger size does not carry into later cases.
        ReadBookConfig.textSize -= 8

        // Past the last page the end of the book opens, with the server's recommendations.
        repeat(30) { if (shadowOf(activity).peekNextStartedActivity() == null) turnPage(activity).also { shadowOf(Looper.getMainLooper()).idle() } }
        // The page turns above stop at the first started activity, 30 turns at most. The end
        // screen is built from that intent.
        val end = Robolectric.buildActivity(EndRecommendActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { end.binding.endRecycler.adapter!!.itemCount > 0 }
        assertEquals("本书已完结", end.binding.descText.text.toString())

        // Moves the stored open time 20 seconds back before leaving. With it, the back press
        // brings up AddShelfDialog.
        PreferenceHelper.putLong("read_open_time", System.currentTimeMillis() - 20_000)
        activity.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is AddShelfDialog)
    }
}
