/*
 * Opens BookDetailActivity for a BookServer book and checks its shelf state, comment likes, the
 * screens its buttons and rows start, sharing, and the paging of similar books. open() builds the
 * activity from a bookId extra and waits for the book name; row() waits for adapter data of an
 * item type, lays the list out fully and returns that row's view. started() takes the next intent
 * recorded by the Robolectric shadow, and likes() reads a comment's like count from the server
 * through BookRepository. The last test calls BookDetailViewModel directly, with no UI.
 */
package com.teltavik.read.ui.bookdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.App
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.bookdetail.adapter.BookDetailAdapter
import com.teltavik.read.ui.bookdetail.vm.BookDetailViewModel
import com.teltavik.read.ui.chapter.ChapterListActivity1
import com.teltavik.read.ui.comment.AllCommentActivity
import com.teltavik.read.ui.read.ReadAloudActivity
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The book detail shows a book of the book server, puts it on the shelf, likes its comments and
 * opens the reader, the player, the share sheet, the catalog and all comments.
 */
@RunWith(RobolectricTestRunner::class)
class BookDetailTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    /**
     * The bookId is passed as a String extra, and the book name turning non-empty marks the end of
     * loading. Called twice in the shelf test, the second instance shows whatever the server now
     * holds.
     */
    private fun open(bookId: String): BookDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookDetailActivity::class.java).putExtra("bookId", bookId)
        val activity = Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup().get()
        waitFor { activity.mBookNameTv.text.isNotEmpty() }
        return activity
    }

    // The detail row of the given type, laid out.
    private fun row(activity: BookDetailActivity, type: Int): View {
        // An unspecified measure followed by a 20000 px tall layout makes RecyclerView bind every
        // row; without it, rows off screen have no holder and the !! below throws.
        val list = activity.findViewById<RecyclerView>(R.id.rvDetail)
        val adapter = list.adapter as BookDetailAdapter
        waitFor { adapter.data.any { it.itemType == type } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        // adapter.data excludes header views, so the holder position is the data index plus
        // headerLayoutCount; with one header and the type at data index 2, the position is 3.
        return list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.itemType == type } + adapter.headerLayoutCount)!!.itemView
    }

    /**
     * Each call takes one intent off the shadow's queue, so calls must follow the clicks in the
     * same order.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Reads the server's comment list synchronously and returns like_number of the comment with
     * that id; first throws if no comment matches.
     */
    private fun likes(commentId: Int) =
        runBlocking { BookRepository().getCommentList(1, 20, 1) }.list.first { it.id == commentId }.like_number

    @Test
    fun showsTheBookAndPutsItOnTheShelf() {
        val activity = open("1")
        assertEquals("星河剑主", activity.mBookNameTv.text.toString())
        assertEquals("云上客", activity.mBookAuthorTv.text.toString())
        val join = activity.findViewById<TextView>(R.id.tvJoin)
        assertEquals("加入书架", join.text.toString())
        join.performClick()
        waitFor { join.text == "已在书架" }
        // A freshly opened instance already shows the joined label, so the shelf state is kept on
        // the server and not only in the first activity.
        assertEquals("已在书架", open("1").findViewById<TextView>(R.id.tvJoin).text.toString())
    }

    @Test
    fun aLikeRaisesTheCommentsCountOnce() {
        val activity = open("1")
        val comment = row(activity, 2)
        assertEquals("开篇很稳，期待后面。", comment.findViewById<TextView>(R.id.tvComment).text.toString())
        comment.findViewById<View>(R.id.ll_zan).performClick()
        // The shown count changes as soon as the click runs, while the server's count is checked
        // afterwards with waitFor.
        assertEquals("4", comment.findViewById<TextView>(R.id.tv_zannum).text.toString())
        waitFor { likes(1) == 4 }
        comment.findViewById<View>(R.id.ll_zan).performClick()
        // After the second tap, queued main-looper work runs before the check, and the server
        // count stays at 4, so the like is counted only once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, likes(1))
    }

    @Test
    fun buttonsAndRowsOpenTheirScreens() {
        val activity = open("1")
        activity.findViewById<View>(R.id.tvRead).performClick()
        started(activity).let {
            assertEquals(ReadBookActivity::class.java.name, it.component!!.className)
            // A plain read from this button uses bookOpenType 0, unlike the 2 used when opening
            // from the preview below.
            assertEquals(0, it.getIntExtra("bookOpenType", -1))
        }
        activity.findViewById<View>(R.id.tvAudio).performClick()
        started(activity).let {
            assertEquals(ReadAloudActivity::class.java.name, it.component!!.className)
            assertEquals("1", it.getStringExtra("bookId"))
        }
        // Share: the sheet lists the platforms set up at start; WeChat, missing here, ends in the main screen's toast.
        (activity.application as App).initSdks()
        // The main screen stays alive until its toast is checked, and it is destroyed right after
        // that.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<View>(R.id.flShare).performClick()
        // The first child of the share sheet's ll_share row is the WeChat entry.
        val wechat = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.ll_share)).getChildAt(0)
        assertEquals("微信", wechat.findViewById<TextView>(R.id.tv_title).text.toString())
        wechat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The last JShare log line must name the book and contain "id=1, "; "type 3" is compared
        // exactly as it appears.
        ShadowLog.getLogsForTag("JShare").last().msg.let { assertTrue(it.startsWith("share to Wechat: type 3, 星河剑主, ") && it.contains("id=1, ")) }
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
        main.destroy()
        // Rows of types 5 and 3 are expected to open the catalog and all comments in turn.
        row(activity, 5).performClick()
        assertEquals(ChapterListActivity1::class.java.name, started(activity).component!!.className)
        row(activity, 3).performClick()
        assertEquals(AllCommentActivity::class.java.name, started(activity).component!!.className)

        // The first chapter's preview expands on the first tap and opens the next chapter on the second.
        val preview = row(activity, 7)
        assertEquals("第一章 山门", preview.findViewById<TextView>(R.id.book_chapter_title).text.toString())
        preview.findViewById<View>(R.id.book_chapter_button).performClick()
        // Row 7 is fetched again after the tap, so the check reads the view bound after the
        // expansion.
        assertEquals(View.GONE, row(activity, 7).findViewById<View>(R.id.book_detail_chapter_shadow).visibility)
        preview.findViewById<View>(R.id.book_chapter_button).performClick()
        started(activity).let {
            assertEquals(ReadBookActivity::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra("bookOpenType", -1))
            assertEquals(1, it.getIntExtra("chapterIndex", -1))
        }
    }

    @Test
    fun similarBooksComeInPagesOfEightAndStartOverAtTheEnd() {
        // With 10 books and pages of 8, the first call returns 1–8, the second a short page of
        // 9–10, and the third starts again at 1.
        val model = BookDetailViewModel(RuntimeEnvironment.getApplication())
        model.recommendBooks = (1..10).map { BookBean().apply { book_id = it.toString() } }.toMutableList()
        assertEquals((1..8).map { it.toString() }, model.nextRecommendBooks().map { it.book_id })
        assertEquals(listOf("9", "10"), model.nextRecommendBooks().map { it.book_id })
        assertEquals("1", model.nextRecommendBooks().first().book_id)
    }
}
