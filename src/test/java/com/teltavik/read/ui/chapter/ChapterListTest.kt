/*
 * Builds ChapterListActivity1 for book "1", waits for BookServer's four chapters, and reads each
 * row's chapter name after forcing a full layout. Each tap on the sort control is followed by
 * idling the main looper so the list is rebound before names are read again. Tapping a row then
 * checks the intent that starts ReadBookActivity and that the catalog finishes.
 */
package com.teltavik.read.ui.chapter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The catalog lists a book's chapters from the book server both ways and opens the reader at the
 * chapter tapped.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterListTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    private fun names(list: RecyclerView): List<String> {
        // The 20000 px tall layout binds every position; a position left unbound would make the !!
        // throw.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_chapter_name).text.toString()
        }
    }

    @Test
    fun sortsBothWaysAndOpensTheReaderAtTheChapter() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterListActivity1::class.java).putExtra("bookId", "1")
        val activity = Robolectric.buildActivity(ChapterListActivity1::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 4 }
        // The header text carries the same count of 4 that the adapter reached.
        assertEquals("连载中 共4章", activity.findViewById<TextView>(R.id.tvChapterContent).text.toString())
        assertEquals(listOf("第一章 山门", "第二章 试剑", "第三章 星图", "第四章 出山"), names(list))

        activity.findViewById<View>(R.id.clSort).performClick()
        // The new order only appears once queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("第四章 出山", "第三章 星图", "第二章 试剑", "第一章 山门"), names(list))
        activity.findViewById<View>(R.id.clSort).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("第一章 山门", names(list).first())

        // Sorting has gone back to ascending, so position 2 is the third chapter, and chapterIndex
        // 2 matches that position.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, reader.component!!.className)
        assertEquals("1", reader.getStringExtra("bookId"))
        assertEquals(2, reader.getIntExtra("bookOpenType", -1))
        assertEquals(2, reader.getIntExtra("chapterIndex", -1))
        // The catalog finishes itself after it starts the reader.
        assertTrue(activity.isFinishing)
    }
}
