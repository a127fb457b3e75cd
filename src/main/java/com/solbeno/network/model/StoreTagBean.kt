package com.solbeno.network.model

/**
 * A tag of a store module; isSelect marks the one shown.
 */
data class StoreTagBean(
    var id: Int,
    var name: String,
    var isSelect: Boolean = false
)
