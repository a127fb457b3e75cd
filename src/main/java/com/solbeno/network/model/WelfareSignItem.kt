package com.solbeno.network.model

/**
 * 签到数据
 */
data class WelfareSignItem(
    val id:Int,
    val type:Int,
    val gold:Int,
    val title:String,
    var is_sign_in:Int,
    val day_type:Int,
)
