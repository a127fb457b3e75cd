package com.solbeno.network.db.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * One chapter of a book; index is its position in the book's catalog.
 */
class BookChapter(
    var chapter_id: Long = 0L,
    var book_id: String = "",
    index: Int = 0,
    var name: String = "",
    var is_free: Int = 0,
    var create_time: String = "",
    var update_time: String = "",
    var fileUrl: String = "",
    var chapterUrl: String = ""
) : LitePalSupport(), Serializable {
    /**
     * The constructor's index is stored here, so the property is chapterIndex, not index.
     */
    var chapterIndex: Int = index
    var is_pay: Int = 0
    var price: Int = 0
    var gold: Int = 0
    var updateDate: Long = 0L
}
