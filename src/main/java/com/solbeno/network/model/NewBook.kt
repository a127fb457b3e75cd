/*
 * A list of books with an optional remark that may be null.
 */
package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

data class NewBook(
    val remark: String? = null,
    val book_list: List<BookBean>
)
