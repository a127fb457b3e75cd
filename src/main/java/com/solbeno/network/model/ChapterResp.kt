package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter

/**
 * A book's catalog with the book itself.
 */
data class ChapterResp(
    var book_info: BookBean,
    var chapter_list: List<BookChapter>
)
