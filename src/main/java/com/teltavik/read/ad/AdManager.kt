package com.teltavik.read.ad

import android.app.Application
import android.util.Log

/**
 * Starts the ad SDK once the user has agreed; no ad is asked for before that.
 */
object AdManager {

    var isInit = false
        private set

    fun init(application: Application) {
        isInit = true
        Log.i("AdManager", "ad sdk init: ${application.packageName}")
    }
}
