package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

/**
 * One module of the store page; type picks how it is laid out (1 banner, 2 navigator, 4 tags
 * with books, others book lists).
 */
data class BookStoreModuleBean(
    var book_list: List<BookBean>,
    var id: Int,
    var type: Int,
    var location: Int,
    var location_id: Int,
    var product_id: Int,
    @get:JvmName("getIs_have_more") var is_have_more: Int,
    var info_pattern: Int,
    var nav_list: List<StoreNavigatorBean>?,
    var banner_list: List<BannerBean>?,
    var tag_list: List<StoreTagBean>?,
    var weight: Int,
    var title: String
) {
    /**
     * Java callers get both is_have_more() and getIs_have_more(), and both read the same field.
     */
    fun is_have_more(): Int = is_have_more
}
