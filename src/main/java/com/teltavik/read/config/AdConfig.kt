package com.teltavik.read.config

import com.solbeno.network.AppCache

/**
 * Ad switches from the start-up configuration.
 */
object AdConfig {

    /** An ad position shows ads when ads are not hidden and the position is listed in pos_ads. */
    fun isAdOpen(pos: String): Boolean {
        val config = AppCache.getSysInitBean()?.commom_config?.ads_config ?: return false
        return config.is_hide_ads != 1 && config.pos_ads.contains(pos)
    }
}
