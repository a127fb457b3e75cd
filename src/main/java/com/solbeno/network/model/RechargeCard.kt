/*
 * Holds one recharge-card record as a mutable data class: gold amounts are Int, while vip_days,
 * prices and times stay String.
 */
package com.solbeno.network.model

data class RechargeCard(
    var id: Int,
    var type: Int,
    var user_id: Int,
    var title: String,
    var gold: Int,
    var gold_gift: Int,
    var gold_gift_use: Int,
    var gold_gift_expire_time: String,
    var vip_days: String,
    var order_number: String,
    var total_price: String,
    var create_time: String,
    var update_time: String
)
