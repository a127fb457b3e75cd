package com.solbeno.network.model

/**
 * The categories of one channel.
 */
data class FenleiListBean(
    var list: List<CommenFilter>
)
