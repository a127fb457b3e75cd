/*
 * Stores and queries BookChapter rows through LitePal. Rows are grouped by book_id and ordered
 * within a book by chapterIndex, while chapter_id is used to look up and update a single chapter.
 * insert clears a book's chapters before saving, so a chapter list is replaced as a whole rather
 * than merged.
 */
package com.solbeno.network.db

import android.content.ContentValues
import com.solbeno.network.db.entity.BookChapter
import org.litepal.LitePal

class ChapterDao {
    fun getChapter(chapterId: Long): BookChapter? {
        return LitePal.where("chapter_id =?", "$chapterId").findFirst(BookChapter::class.java)
    }

    fun getChapter(bookId: String , chapterIndex: Int): BookChapter? {
        // Matches one chapter by its position within a book, and returns null if that index is not
        // stored.
        return LitePal.where("book_id=? and chapterIndex =?", "$bookId", "$chapterIndex")
            .findFirst(BookChapter::class.java)
    }

    fun getChapterList(bookId: String): List<BookChapter> {
        return LitePal.where("book_id=?", bookId.toString()).find(BookChapter::class.java)
    }

    fun getChapterCount(bookId: String): Int {
        return LitePal.where("book_id=?", bookId.toString()).count(BookChapter::class.java)
    }

    fun getChapterList(bookId: Long, minChapter: Int, maxChapter: Int): List<BookChapter> {
        // Both bounds are inclusive and results come highest index first, so bounds 3 and 5 give
        // chapters 5, 4, 3.
        return LitePal.where(
            "book_id=? and chapterIndex >=? and chapterIndex <=?",
            "$bookId",
            "$minChapter",
            "$maxChapter"
        ).order("chapterIndex desc")
            .find(BookChapter::class.java)
    }

    fun observeByBook(bookId: String): List<BookChapter> {
        return LitePal.where("book_id=?", bookId.toString()).find(BookChapter::class.java)
    }

    // Replaces all stored chapters of the book the first chapter belongs to
    fun insert(vararg bookChapters: BookChapter) {
        // Only the first chapter's book_id is cleared, and an empty call skips the delete.
        if (bookChapters.isNotEmpty()) {
            LitePal.deleteAll(
                BookChapter::class.java,
                "book_id=?",
                bookChapters.get(0).book_id.toString()
            )
        }
        LitePal.saveAll(bookChapters.toList())
    }

    fun deleteChapters(bookId: String) {
        LitePal.deleteAll(BookChapter::class.java, "book_id=?", bookId)
    }

    fun searchChapters(bookId: String, key: String): List<BookChapter> {
        // The key is wrapped in % wildcards, so any name that contains it matches.
        return LitePal.where("book_id=? and chapterName like ?",bookId,"%$key%").find(BookChapter::class.java)
    }

    fun update(chapter: BookChapter) {
        // Overwrites these columns in every row that shares chapter_id, including book_id and
        // chapterIndex, so an update can change a chapter's position.
        val values = ContentValues()
        values.put("book_id", chapter.book_id)
        values.put("chapterIndex", chapter.chapterIndex)
        values.put("chapter_id", chapter.chapter_id)
        values.put("name", chapter.name)
        values.put("is_free", chapter.is_free)
        values.put("create_time", chapter.create_time)
        values.put("updateDate", chapter.updateDate)
        values.put("update_time", chapter.update_time)
        values.put("chapterUrl", chapter.chapterUrl)
        LitePal.updateAll(
            BookChapter::class.java, values,
            "chapter_id=?", "${chapter.chapter_id}"
        )
    }
}
