/*
 * Holds one payable chapter's data; only type can be reassigned after construction.
 */
package com.solbeno.network.model

data class PayChapterInfo(
    val id: Int, //章节ID
    val name: String,  //章节名
    var type: Int,
    val num: Int,
    val coupon_type: Int,
    val coupon: Int,
    val title: String,
    val gold: Int
)
