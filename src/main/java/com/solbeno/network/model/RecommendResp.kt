/*
 * Holds one recommendation, with book_ids as a single String and books_info as a list of BookBean
 * entries.
 */
package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

data class RecommendResp(var id: Int, var book_ids: String, var url: String, var location: Int,
                         var title: String, var books_info: List<BookBean>)
