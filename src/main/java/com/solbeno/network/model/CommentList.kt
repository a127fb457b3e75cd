package com.solbeno.network.model

/**
 * One page of a book's comments.
 */
data class CommentList(
    var total_page: Int,
    var list: List<CommentItem>
)
