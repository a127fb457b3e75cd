/*
 * One page of consumption records, with total record and page counts.
 */
package com.solbeno.network.model

data class ConsumeCardList(
    var total_count: Int,
    var total_page: Int,
    var list: List<ConsumeCard>
)
