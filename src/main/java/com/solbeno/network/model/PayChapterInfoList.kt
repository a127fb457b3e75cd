/*
 * Groups a book's payable chapters with the user's gold; info defaults to null.
 */
package com.solbeno.network.model

data class PayChapterInfoList(
    val book_id: Int,
    val book_name: String,
    val user_gold: Int,
    val list: List<PayChapterInfo>,
    var info: PayChapterInfo? = null
)
