/*
 * Holds one search result with a no-argument constructor: every text field starts null, and both
 * ids start at 0.
 */
package com.solbeno.network.model

class SearchBean {
    var author: String? = null
    var book_author: String? = null
    var book_id = 0
    var category2_name: String? = null
    var category_name: String? = null
    var cover: String? = null
    var description: String? = null
    var id = 0
    var name: String? = null
}
