package com.teltavik.read.config

import app.utils.common.PreferenceHelper
import com.solbeno.network.AppCache

/**
 * Ad switches from the start-up configuration.
 */
object AdConfig {

    /**
     * An ad position shows ads when ads are not hidden, the position is listed in pos_ads and no
     * ad-free time runs.
     */
    fun isAdOpen(pos: String): Boolean {
        // Without a start-up config or its ads_config, every position counts as closed.
        val config = AppCache.getSysInitBean()?.commom_config?.ads_config ?: return false
        // Both sides are in epoch seconds. adFreeTime defaults to 0, so ads show unless a later
        // time was saved.
        return config.is_hide_ads != 1 && config.pos_ads.contains(pos) &&
            System.currentTimeMillis() / 1000 >= PreferenceHelper.getLong("adFreeTime", 0)
    }

    /** Ads stay off until freeTime, in epoch seconds, as a watched reward video grants. */
    fun setFreeTime(freeTime: Long) {
        PreferenceHelper.putLong("adFreeTime", freeTime)
    }
}
