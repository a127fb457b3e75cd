/*
 * Holds one user's profile, session and membership values in a mutable data class, so equality and
 * copy compare or duplicate every field listed.
 */
package com.solbeno.network.model

/**
 * Only gold, phone_number, read_preference and user_id have no defaults, so each construction must
 * pass them; is_recommend alone defaults to 1.
 */
data class UserInfoBean(
    var token: String? = null,
    var uid: String? = null,
    var nickname: String? = null,
    var gender: Int? = 0,
    var slogan: String? = null,
    var birthday: String? = null,
    var head_pic: String? = null,
    var age: Int? = 0,
    var is_vip: Int? = 0,
    var vip_expire_time: String? = "",
    var vip_expire_timestamp: Long = 0,
    var gmt_create: Long = 0,
    var filepath: String? = null,
    var is_auto_pay_chapter: Int = 0,
    var is_recommend: Int = 1,
    var gold:Int,
    var phone_number:String,
    var read_preference:Int,
    var user_id:Int
)
