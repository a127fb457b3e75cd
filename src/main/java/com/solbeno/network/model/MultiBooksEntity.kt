/*
 * Item for a multi-type list adapter that holds a book list, one book detail or an ad position;
 * its type picks the layout.
 */
package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiBooksEntity(var type: Int) : MultiItemEntity {
    var bookBeans: List<BookBean>? = null
    var book: BookDetailBean? = null
    var ad_pos: Int = 0

    //曝光是否仍需上报
    var needUploadShow: Boolean = true

    //点击是否仍需上报
    var neeedUploadClick: Boolean = true

    /**
     * Returns the type given to the constructor, unchanged.
     */
    override val itemType: Int get() {
        return type
    }

    companion object {
        const val TYPE_BOOK = 1
        const val TYPE_AD = 2
    }
}
