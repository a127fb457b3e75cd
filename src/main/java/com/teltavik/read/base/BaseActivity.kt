package com.teltavik.read.base

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Sets the content view from the binding that getViewBinding makes, then hands over to
 * onActivityCreated.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var binding: VB

    var isInMultiWindow: Boolean = false
        private set

    /**
     * Whether the screen hides the system bars; read by fragments to lay out their title bar.
     */
    open val fullScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInMultiWindowMode exists only from Android N; before that the flag stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInMultiWindow = isInMultiWindowMode
        }
        // Made after super.onCreate and before onActivityCreated, so subclasses can use the
        // binding there.
        binding = getViewBinding()
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // Keeps the flag in step with the mode after creation.
        isInMultiWindow = isInMultiWindowMode
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines started in this scope so none outlive the screen.
        cancel()
    }

    abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)
}
