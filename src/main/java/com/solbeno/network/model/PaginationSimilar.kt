/*
 * Wraps a generic recommended-book list; @Keep preserves it through code shrinking.
 */
package com.solbeno.network.model

import androidx.annotation.Keep

@Keep
data class PaginationSimilar<T>(
    val recommendBookList: List<T>
)
