/*
 * Describes one search option: only check and content can change, and check starts false.
 */
package com.solbeno.network.model

data class SearchCondition(
    val id: Int,
    val name: String,
    var check: Boolean = false,
    var content: String,
    val type: Int
)
