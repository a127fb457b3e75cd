package com.solbeno.network.model

/**
 * The user's bookshelf and the books recommended beside it.
 */
data class ShujiaBean(
    var list: List<ShelfBookBean>,
    var recommend_list: List<ShelfBookBean>
)
