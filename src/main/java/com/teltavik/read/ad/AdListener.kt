package com.teltavik.read.ad

import android.view.View
import com.bytedance.msdk.api.AdError

/**
 * Hears how an ad load ends and when the ad is closed.
 */
interface AdListener {

    fun onAdLoaded(adView: View) {}

    fun onAdLoadedFail(error: AdError) {}

    /** The banner view has been put into its container. */
    fun onView(view: View) {}

    /**
     * The only method without a body, so every listener must handle closing.
     */
    fun onClose()
}
