/*
 * Carries the VIP items, gold balance, VIP flag and expiry text for payment.
 */
package com.solbeno.network.model

data class PaymentPage(
    var list: List<VipItem>,
    var gold: Int,
    var is_vip: Int,
    var vip_expire_time: String
)
