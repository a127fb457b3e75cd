/*
 * Posts true on the UP_MAIL bus event for every change, ignoring the value received.
 */
package com.teltavik.read.ui.setting

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

class UpMailObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        LiveEventBus.get<Boolean>("UP_MAIL").post(true)
    }
}
