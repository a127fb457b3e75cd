package com.teltavik.read.utils

import android.app.Application
import android.content.Context
import com.teltavik.read.App

/**
 * Marks the start of the main screen's creation, from which the start's elapsed times are logged.
 */
object AppInitializer {

    /**
     * The application passed must be an App, or this cast throws.
     */
    fun init(context: Context, application: Application) {
        (application as App).markStartTime()
    }
}
