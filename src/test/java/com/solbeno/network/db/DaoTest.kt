package com.solbeno.network.db

import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.db.entity.ReadRecord
import com.solbeno.network.db.entity.SearchHistory
import com.teltavik.read.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {

    private fun book(id: String, time: Long) = BookBean().apply {
        book_id = id; name = "Book $id"; durChapterTime = time
    }

    @Test
    fun booksAreSavedFoundUpdatedAndDeleted() {
        val dao = App.getDatabase().getBookDao()
        dao.saveBook(listOf(book("1", 10), book("2", 30)))
        dao.insert(book("3", 20))
        dao.insert(book("3", 20).apply { name = "Again" })
        assertEquals(3, dao.getAllBooks().size)
        assertEquals("Again", dao.getBook("3")!!.name)
        assertEquals("2", dao.lastReadBook()!!.book_id)

        dao.update(book("1", 40).apply { durChapterTitle = "Chapter 9" })
        assertEquals("Chapter 9", dao.getBook("1")!!.durChapterTitle)
        assertEquals("1", dao.lastReadBook()!!.book_id)

        assertEquals(1, dao.delete(book("2", 0)))
        assertEquals(0, dao.delete(book("2", 0)))
        assertNull(dao.getBook("2"))
    }

    @Test
    fun chaptersAreQueriedByBookAndIndexRange() {
        val dao = App.getDatabase().getChapterDao()
        (1..6).map { BookChapter(chapter_id = it.toLong(), book_id = "7", name = "C$it").apply { chapterIndex = it } }
            .forEach { it.save() }
        assertEquals(6, dao.getChapterCount("7"))
        assertEquals(listOf(5, 4, 3), dao.getChapterList(7L, 3, 5).map { it.chapterIndex })
        assertEquals("C2", dao.getChapter("7", 2)!!.name)
        assertEquals(0, dao.getChapterCount("8"))
        ReadRecord("Book 7", 60_000L).save()
        assertEquals(60_000L, App.getDatabase().readRecordDao.getAll()[0].readTime)
    }

    @Test
    fun searchHistoryKeepsEachKeyOnceNewestFirst() {
        val dao = App.getDatabase().searchDao
        dao.insert(SearchHistory("dragon", 1), "dragon")
        dao.insert(SearchHistory("sword", 2), "sword")
        dao.insert(SearchHistory("dragon", 3), "dragon")
        assertEquals(listOf("dragon", "sword"), dao.getListByTime().map { it.key })
        dao.deleteAll()
        assertEquals(0, dao.getListByTime().size)
    }
}
