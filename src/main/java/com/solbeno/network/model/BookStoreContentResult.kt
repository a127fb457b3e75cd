package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

/**
 * A plain list of books (tag, category, list pages).
 */
data class BookStoreContentResult(
    var list: List<BookBean>
)
