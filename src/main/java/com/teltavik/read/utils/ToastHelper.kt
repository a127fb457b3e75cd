/*
 * show and showLong skip null or empty text and post to the main looper when called elsewhere.
 * showWarning skips only null text and shows at once through the caller's application context.
 */
package com.teltavik.read.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.utils.common.VersionUtils

/**
 * Toasts over the app's context; callable from any thread.
 */
object ToastHelper {

    @JvmStatic
    fun show(message: CharSequence?) = toast(message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(message: CharSequence?) = toast(message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showWarning(context: Context, message: CharSequence?) {
        Toast.makeText(context.applicationContext, message ?: return, Toast.LENGTH_SHORT).show()
    }

    private fun toast(message: CharSequence?, duration: Int) {
        if (message.isNullOrEmpty()) return
        // Toasts need a looper thread, so calls from worker threads are posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(VersionUtils.getApplication(), message, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(VersionUtils.getApplication(), message, duration).show()
            }
        }
    }
}
