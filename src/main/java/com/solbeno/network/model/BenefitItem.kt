/*
 * A task entry with its gold reward, required completion condition and actually reached condition.
 */
package com.solbeno.network.model

data class BenefitItem(
    val id:Int,
    val name:String,
    val type:Int,
    val gold:Int,
    val location:Int,
    val icon:String,
    val completion_conditions:Int, // 完成条件
    val is_completed:Int,
    val completed_condition:Int // 实际完成的条件
)
