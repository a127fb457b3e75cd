/*
 * Bundles one book's details with its comments and recommended books.
 */
package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

data class BookDetailBean(
    var book_info:BookBean,
    var comment_info:List<CommentItem>,
    var recommend_list:List<BookBean>
)
