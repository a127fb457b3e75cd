/*
 * Base dialog fragment that is its own coroutine scope on the main dispatcher, backed by a
 * SupervisorJob created in onCreate and cancelled in onDestroy. Once the view exists it paints the
 * theme background, then calls initViews and afterViewCreated in that order. execute hands a block
 * to AsyncJob, by default in this scope on the IO dispatcher.
 */
package com.teltavik.read.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.utils.common.ThemeConfig
import com.solbeno.base.help.coroutine.AsyncJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseDialogFragment : DialogFragment(), CoroutineScope {

    private lateinit var job: Job

    /**
     * Because job is lateinit, reading this before onCreate throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = SupervisorJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ThemeConfig.backgroundColor())
        initViews(view, savedInstanceState)
        afterViewCreated()
    }

    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    open fun afterViewCreated() {
    }

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): AsyncJob<T> {
        return AsyncJob.start(scope, context) {
            block()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment in its own commit before show adds it again; any exception
            // from either step is only printed, so the dialog may not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
