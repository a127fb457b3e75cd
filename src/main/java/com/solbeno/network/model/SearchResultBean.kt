package com.solbeno.network.model

/**
 * One page of found books; total_page bounds loading more.
 */
data class SearchResultBean(
    var total_page: Int,
    var list: List<SearchBean>?
)
