package com.teltavik.read.help

import com.teltavik.read.App

/**
 * Logs how long the main screen took from its creation to the start of its flow.
 */
object AppStartHelper {

    /**
     * Call when the main screen's flow starts, so the logged span ends there.
     */
    fun start() {
        App.getApp().logElapsedTime("首页启动")
    }
}
