/*
 * Holds one page of ranked books along with the total page count.
 */
package com.solbeno.network.model

data class RankBookList(
    val total_page: Int,
    val list: List<RankItem>
)
