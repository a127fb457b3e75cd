package com.solbeno.network.model

import androidx.annotation.Keep

/**
 * @Description: 分页
 */
@Keep
data class Pagination<T : Any>(
    val count: Int,
    val bookList: List<T>,
    val bookRankList: List<T>,
    val searchTermsList: List<T>

    )
