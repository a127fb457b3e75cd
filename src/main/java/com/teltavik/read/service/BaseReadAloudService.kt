package com.teltavik.read.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Reads the open book aloud; the reader asks it whether it runs and whether it is paused.
 */
abstract class BaseReadAloudService : Service() {

    companion object {
        /**
         * These flags live in the companion object and are shared across the process. Only
         * onCreate and onDestroy set isRun.
         */
        var isRun = false
        var pause = false

        /** Reading aloud is running and not paused. */
        val isPlay: Boolean
            get() = isRun && !pause
    }

    override fun onCreate() {
        super.onCreate()
        isRun = true
        pause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isRun = false
        pause = false
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
