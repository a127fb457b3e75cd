package com.teltavik.read.ui.read

import android.content.Context
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import app.utils.common.getPrefInt
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityBookReadBinding

/**
 * The reader screen's base: its binding and view model, the screen-on switch and the page-turn keys.
 */
abstract class ReadBookBaseActivity :
    VMBaseActivity<ActivityBookReadBinding, ReadBookViewModel>() {

    val readBookViewModel: ReadBookViewModel
        get() = viewModel

    override fun getViewBinding(): ActivityBookReadBinding =
        ActivityBookReadBinding.inflate(layoutInflater)

    /**
     * Keeps the screen on, or lets it follow the system timeout again.
     */
    fun keepScreenOn(window: Window, on: Boolean) {
        if (on) {
            // While the flag is set, the window keeps the display awake regardless of the system
            // timeout.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Whether keyCode is the key set for the previous page; unset, it is KEYCODE_UNKNOWN.
     */
    fun isPrevKey(context: Context, keyCode: Int): Boolean =
        context.getPrefInt("prevKeyCode", KeyEvent.KEYCODE_UNKNOWN) == keyCode

    /**
     * Whether keyCode is the key set for the next page; unset, it is KEYCODE_UNKNOWN.
     */
    fun isNextKey(context: Context, keyCode: Int): Boolean =
        context.getPrefInt("nextKeyCode", KeyEvent.KEYCODE_UNKNOWN) == keyCode

    /**
     * Restarts the screen-on time; each touch or key counts as reading.
     */
    abstract fun updateRecordTime()

    /**
     * This is called for each touch, key or trackball event dispatched to the activity, even when
     * a child view consumes the event.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        updateRecordTime()
    }

    /**
     * Leaving the reader; the screen may first offer to add the book to the shelf.
     */
    abstract fun onBackPressedCustom()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is routed to the subclass and super is not called. The activity closes only if
        // onBackPressedCustom finishes it.
        onBackPressedCustom()
    }
}
