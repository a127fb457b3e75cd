/*
 * Reads and writes BookBean rows through LitePal, and every lookup, delete and update matches rows
 * by the book_id column. saveBook saves a batch exactly as given, and insert either updates the
 * row that shares a book_id or adds a new one. lastReadBook relies on durChapterTime being kept
 * current.
 */
package com.solbeno.network.db

import android.content.ContentValues
import com.solbeno.network.db.entity.BookBean
import org.litepal.LitePal

class BookDao {
    fun getBook(bookId: String): BookBean? {
        return LitePal.where("book_id=?", bookId).findFirst(BookBean::class.java)
    }

    fun saveBook(list: List<BookBean>?) {
        // A null or empty list writes nothing.
        list?.let {
            if (list.isNotEmpty()) {
                LitePal.saveAll(list)
            }
        }
    }

    fun lastReadBook(): BookBean? {
        // Sorting ascending and then calling findLast returns the book with the largest
        // durChapterTime, or null when the table is empty.
        return LitePal.order("durChapterTime").findLast(BookBean::class.java)
    }

    fun insert(book: BookBean) {
        // Updates the rows with the same book_id, or saves a new row when none match.
        book.saveOrUpdate("book_id=?", book.book_id.toString())
    }

    fun getAllBooks(): List<BookBean> {
        return LitePal.findAll(BookBean::class.java)
    }

    fun delete(book: BookBean): Int {
        // Returns the number of rows removed, which is zero when no book_id matches.
        return LitePal.deleteAll(
            BookBean::class.java, "book_id=?", book.book_id.toString()
        )
    }

    fun deleteId(book_id: String) {
        LitePal.deleteAll(
            BookBean::class.java, "book_id=?", book_id
        )
    }

    fun update(book: BookBean) {
        // Only these columns are overwritten, in every row that matches book_id; no row is added
        // when none match.
        val values = ContentValues()
        values.put("book_author", book.book_author)
        values.put("cover", book.cover)
        values.put("description", book.description)
        values.put("book_id", book.book_id)
        values.put("name", book.name)
        values.put("score", book.score)
        values.put("total_views", book.total_views)
        values.put("current_views", book.current_views)
        values.put("update_status", book.update_status)
        values.put("category", book.category)
        values.put("source_last_chapter_title", book.source_last_chapter_title)
        values.put("durChapterTitle", book.durChapterTitle)
        values.put("total_words", book.total_words)
        values.put("is_add", book.is_add)
        values.put("comment_count", book.comment_count)
        values.put("durChapterTime", book.durChapterTime)
        values.put("durChapterIndex", book.durChapterIndex)
        values.put("durChapterPos", book.durChapterPos)
        values.put("total_chapter", book.total_chapter)
        LitePal.updateAll(
            BookBean::class.java, values, "book_id=?", book.book_id.toString()
        )
    }

}
