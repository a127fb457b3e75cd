/*
 * Groups sign-in state and gold totals with lists of sign-in items, tasks and banners.
 */
package com.solbeno.network.model

data class Benefits(
    var is_sign_in:Int,
    var sign_in_days:Int,
    var day_gold:Int,
    var week_gold:Int,
    val sign_in:List<WelfareSignItem>,
    val daily_task:List<BenefitItem>,
    val  banner:List<BannerBean>
)
