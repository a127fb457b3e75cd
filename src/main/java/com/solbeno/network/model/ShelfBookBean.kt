/*
 * Holds one bookshelf entry with a no-argument constructor, and every field defaults to 0 or an
 * empty string rather than null.
 */
package com.solbeno.network.model

class ShelfBookBean {
    var chapter_num = 0
    var id = 0
    /**
     * Fields declared val keep these initial values in Kotlin code.
     */
    val `is_recommend` = 0
    var islocal = 0
    var readtime: Long = 0
    var total_chapters = 0
    var book_id = ""
    var name = ""
    val book_author = ""
    val update_status = ""
    val category = ""
    val cover = ""
    val description = ""
    val last_chapter_update_time = ""
    var fileurl = ""
    var local_id = ""
}
