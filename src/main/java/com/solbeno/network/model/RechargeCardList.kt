/*
 * Pairs a mutable RechargeCard list with total_count and total_page counters.
 */
package com.solbeno.network.model

data class RechargeCardList(
    var total_count: Int,
    var total_page: Int,
    var list: MutableList<RechargeCard>
)
