package com.solbeno.network.db

import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.db.entity.ReadRecord
import com.teltavik.read.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {

    @Test
    fun daosStoreAndReadEntitiesOnSqlite() {
        val db = App.getDatabase()
        db.bookDao.insert(BookBean().apply { book_id = "7"; name = "测试书"; durChapterIndex = 2 })
        val book = db.bookDao.getBook("7")!!
        assertEquals("测试书", book.name)
        assertEquals(2, book.durChapterIndex)
        db.chapterDao.insert(arrayOf(BookChapter(71, "7", 0, "第一章"), BookChapter(72, "7", 1, "第二章")))
        assertEquals(listOf("第一章", "第二章"), db.chapterDao.getChapterList("7").map { it.name })
        assertEquals(2, db.chapterDao.getChapterCount("7"))
        ReadRecord("测试书", 60_000L).save()
        assertEquals(60_000L, db.readRecordDao.getAll()[0].readTime)
    }
}
