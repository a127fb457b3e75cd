package com.solbeno.network.model

/**
 * A book on a rank list.
 */
data class RankItem(
    var book_id: Int,
    var name: String,
    var cover: String,
    var book_author: String,
    var category: String,
    var description: String,
    var update_status: String,
    var total_views: Int,
    var score: Float
)
