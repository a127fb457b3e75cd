/*
 * Holds a free_time value and an is_vip flag, both defaulting to zero.
 */
package com.solbeno.network.model

data class FreeTimeBean(
    var free_time: Long = 0,
    var is_vip: Int = 0
)
