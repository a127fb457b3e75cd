package com.solbeno.network.model

/**
 * One entry of the store's navigator row.
 */
data class StoreNavigatorBean(
    var id: Int,
    var title: String,
    var icon: String,
    var location: Int,
    var location_id: Int
)
