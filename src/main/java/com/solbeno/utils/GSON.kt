package com.solbeno.utils

import com.google.gson.Gson

/**
 * The app's one Gson.
 */
object GSON {

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(src: Any?): String = gson.toJson(src)
}
