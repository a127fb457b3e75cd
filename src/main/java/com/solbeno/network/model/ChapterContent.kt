package com.solbeno.network.model

/**
 * A chapter's text and price; chapterContent is empty while the chapter is neither free nor paid.
 */
data class ChapterContent(
    var bookId: String = "",
    var chapterId: Long = 0,
    var chapterContent: String = "",
    var is_free: Int? = null,
    var is_pay: Int? = null,
    var price: Int? = null,
    var gold: Int? = null
)
