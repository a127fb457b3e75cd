package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

import e.g.a.a.a.f.a

/**
 * getItemType returns the constructor's type, expected to be TYPE_BOOK or TYPE_AD.
 */
class MultiBooksEntity(var type: Int) : a {
    var bookBeans: List<BookBean>? = null
    /**
     * Both book fields are nullable, so check them before use.
     */
    var book: BookDetailBean? = null
    var ad_pos: Int = 0

    //曝光是否仍需上报
    var needUploadShow: Boolean = true

    //点击是否仍需上报
    var neeedUploadClick: Boolean = true

    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val TYPE_BOOK = 1
        const val TYPE_AD = 2
    }
}
