package com.teltavik.read.ui.local

import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.reader.ppxs.R
import com.solbeno.network.PrefsManager
import com.teltavik.read.App
import com.teltavik.read.model.localbook.LocalBook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalImportTest {

    @Test
    fun aTxtFromThePhoneDirectoryBecomesALocalBookSplitIntoChapters() {
        val file = File(Environment.getExternalStorageDirectory(), "山海.txt")
        file.parentFile!!.mkdirs()
        // The text before the first heading becomes a chapter named after the file. One heading
        // uses a Chinese numeral and one an Arabic numeral, and both must split, so three chapters
        // are expected.
        file.writeText("序言\n\n第一章 出山\n少年下山。\n第2章 入海\n少年入海。\n")

        val activity = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // Idling lets ViewPager2 create the fragment for page 1, the directory tab, before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle()
        val directory = activity.supportFragmentManager.fragments.first { it is FileCategoryFragment }
        val list = directory.requireView().findViewById<RecyclerView>(R.id.rc_detail)
        // The RecyclerView binds rows only after measure and layout; without these,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Lays the list out again so that row 0 is rebound with its new state before it is read.
        list.layout(0, 0, 1080, 1920)
        // the row now reads "已添加", and a second tap adds nothing
        assertEquals("已添加", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_add).text)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val path = file.absolutePath
        // Exactly one entry shows that the second tap stored no duplicate.
        assertEquals(listOf(path), PrefsManager.getLocalBook()!!.map { it.book_id })
        val book = App.getDatabase().bookDao.getBook(path)!!
        assertTrue(book.isLocalBook())
        val chapters = LocalBook.getChapterList(book)
        assertEquals(listOf("山海.txt", "第一章 出山", "第2章 入海"), chapters.map { it.name })
        // chapters[2] is the last heading, so its content runs to the end of the file.
        assertEquals("少年入海。", LocalBook.getContent(book, chapters[2]))
    }

    @Test
    fun aStorageFolderThatCannotBeListedShowsAnEmptyList() {
        // Screens that earlier tests left open rebuild on the start's RECREATE while storage is there
        shadowOf(Looper.getMainLooper()).idle()
        // With the storage root gone, listing it yields nothing, and the list must come out empty
        // rather than fail.
        Environment.getExternalStorageDirectory().deleteRecursively()
        val activity = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val directory = activity.supportFragmentManager.fragments.first { it is FileCategoryFragment }
        assertEquals(0, directory.requireView().findViewById<RecyclerView>(R.id.rc_detail).adapter!!.itemCount)
    }
}
