/*
 * Wraps AlertDialog.Builder for dialogs built in steps: alert sets the title and message, runs the
 * caller's init block to add buttons, and returns the builder for the caller to show.
 * DialogUtils.showConfirm builds and shows an OK and cancel dialog in one call.
 */
package com.teltavik.read.lib.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Builds a two-button dialog; show() creates and shows it.
 */
class AlertBuilder(context: Context) {

    private val builder = AlertDialog.Builder(context)

    fun positiveButton(textRes: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(textRes) { dialog, _ -> onClicked(dialog) }
    }

    /**
     * With no callback the button still closes the dialog, since the framework dismisses it after
     * any button press.
     */
    fun negativeButton(textRes: Int, onClicked: ((DialogInterface) -> Unit)? = null) {
        builder.setNegativeButton(textRes) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    /**
     * Returns the builder itself so the alert functions can chain title and message.
     */
    internal fun title(title: CharSequence?) = apply { builder.setTitle(title) }

    internal fun message(message: CharSequence?) = apply { builder.setMessage(message) }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(titleRes: Int, messageRes: Int, init: AlertBuilder.() -> Unit): AlertBuilder =
    AlertBuilder(this).title(getString(titleRes)).message(getString(messageRes)).apply(init)

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: AlertBuilder.() -> Unit): AlertBuilder =
    AlertBuilder(this).title(title).message(message).apply(init)

object DialogUtils {

    /**
     * A confirm dialog: OK runs onConfirm, cancel closes it.
     */
    @JvmStatic
    fun showConfirm(
        context: Context,
        title: CharSequence,
        message: CharSequence,
        onConfirm: DialogInterface.OnClickListener
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, onConfirm)
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
