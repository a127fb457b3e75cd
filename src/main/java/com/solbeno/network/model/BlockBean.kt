/*
 * Mutable content block model; strings default to empty, numbers to zero, and tags and book_list
 * to null.
 */
package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

class BlockBean {

    var block_name: String = ""
    var type_id: Int = 0
    /**
     * Private setter: readable outside, but only this class can assign it.
     */
    var rel_id: Int = 0
        private set
    var tags: java.util.ArrayList<String>? = null
    var num: Int = 0
    var name: String = ""
    var statistics_id: String = ""
    var weight:Int = 0
    var content: String = ""
    var author: String = ""
    var author_photo: String = ""
    var intro: String = ""
    var book_list: List<BookBean>? = null
    var expire_time: Long = 0 //到期时间
    var jump_id:Int = 0

}
