package com.teltavik.read.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.WindowManager

/**
 * The screen's brightness on the system's 0..255 scale; setBrightness changes it for one window
 * only, a negative value hands it back to the system.
 */
object BrightnessHelper {

    private const val MAX_BRIGHTNESS = 255

    @JvmStatic
    fun getMaxBrightness(context: Context): Int = MAX_BRIGHTNESS

    @JvmStatic
    fun getScreenBrightness(context: Context): Int =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS / 2)

    @JvmStatic
    fun setBrightness(brightness: Int, activity: Activity) {
        val params = activity.window.attributes
        params.screenBrightness = if (brightness < 0) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            // Values above 255 are capped; 128 becomes about 0.5 of full brightness.
            brightness.coerceAtMost(MAX_BRIGHTNESS) / MAX_BRIGHTNESS.toFloat()
        }
        // The attributes must be set back on the window for the change to apply.
        activity.window.attributes = params
    }
}
