/*
 * Describes one priced offer of VIP days and gold, with prices and day counts kept as strings, in
 * a mutable data class.
 */
package com.solbeno.network.model

/**
 * No field has a default or allows null, so all eighteen values must be given on construction.
 */
data class VipItem(
    var id: Int,
    var title:String,
    var price:String,
    var price_original:String,
    var gold:Int,
    var gold_gift:String,
    var gold_gift_days:String,
    var vip_days:String,
    var mark_title:String,
    var is_once:Int,
    var is_recommend:Int,
    var create_time:String,
    var desc:String,
    var type:Int,
    var product_id:Int,
    var is_enable:Int,
    var user_type:Int,
    var update_time:String
)
