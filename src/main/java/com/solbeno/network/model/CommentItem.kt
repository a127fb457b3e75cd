package com.solbeno.network.model

/**
 * One reader comment on a book; is_zan is 1 once this user liked it.
 */
data class CommentItem(
    var id: Int,
    var content: String,
    var user_name: String,
    var head_pic: String,
    var star_number: Int,
    var create_time: String,
    var like_number: Int,
    var is_zan: Int
)
