/*
 * Covers two lists: the server's reading history and the locally saved reading records. The
 * history test records two reads on BookServer through BookRepository before building the
 * activity, then checks the list, the reader intent from a row, and that the clear button empties
 * the server's history. The records test saves ReadRecord rows and checks their order and
 * formatted durations. texts() lays out a 1080×1920 window and reads one TextView from each
 * attached child.
 */
package com.teltavik.read.ui.history

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.entity.ReadRecord
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.record.ReadRecordActivity
import com.teltavik.read.ui.widget.TitleView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.teltavik.read.waitFor

/**
 * The server's reading history (open a book from it, clear it) and the local reading records.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingHistoryTest {

    /**
     * One repository is used both to seed the server and to check it afterwards.
     */
    private val repository = BookRepository()

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // childCount counts only the children laid out within 1920 px, not the whole adapter.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun historyListsWhatWasReadOpensItAndClearsOnTheServer() {
        runBlocking {
            // Book 2 is recorded first, yet the assertions below expect it at the top of the list.
            repository.subBookRead(2, 1, 102)
            repository.subBookRead(1, 3, 301)
        }
        val activity = Robolectric.buildActivity(BookHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mHistoryRv)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("万古神炉", "星河剑主"), texts(list, android.R.id.text1))
        assertEquals(listOf("第一章 破炉", "第二章 试剑"), texts(list, android.R.id.text2))

        // Child 1 is book "1", and the reader must open at chapterIndex 1.
        list.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, intent.component?.className)
        assertEquals("1", intent.getStringExtra("bookId"))
        assertEquals(1, intent.getIntExtra("chapterIndex", -1))

        (activity.findViewById<TitleView>(R.id.mTitleView).getChildAt(2)).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        // The server's history is read again to confirm that clearing reached the server and not
        // only the list.
        assertTrue(runBlocking { repository.bookHistory(1) }.list.isEmpty())
    }

    @Test
    fun readRecordsListTheLongestReadFirstInDaysHoursMinutesSeconds() {
        // 3_600_000 ms is one hour, shown with the zero units left out, and 90_061_000 ms is
        // 86_400_000 + 3_600_000 + 60_000 + 1_000, or 1 day 1 h 1 min 1 s. The longer record is
        // listed first.
        ReadRecord("山海", 3_600_000).save()
        ReadRecord("星河剑主", 90_061_000).save()
        val activity = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("星河剑主", "山海"), texts(list, R.id.tv_book_name))
        assertEquals(listOf("1天1小时1分钟1秒", "1小时"), texts(list, R.id.tv_read_time))
    }
}
