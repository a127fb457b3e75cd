/*
 * One page of books with its page size, page number and total count.
 */
package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

data class HistoryBean(
    var list: List<BookBean>,
    var page_size: String,
    var total_count: Int,
    var page_number: Int
)
