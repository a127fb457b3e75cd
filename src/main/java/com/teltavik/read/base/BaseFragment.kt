/*
 * Base fragment that is its own main-thread coroutine scope, owns a lazily built loading dialog,
 * keeps the title bar in step with the activity's multi-window and full-screen state, and loads
 * data lazily. onViewCreated runs updateTitleBar, initView and afterViewCreated, then sets
 * viewCreated and calls loadIfVisible. setUserVisibleHint also calls loadIfVisible, so loadData
 * runs once, on whichever of the two comes last with the fragment visible. onResumeRefresh runs on
 * every resume.
 */
package com.teltavik.read.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.misc.LoadingDialog
import com.app.reader.ppxs.R
import com.teltavik.read.ui.widget.TitleBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseFragment(layoutID: Int) : Fragment(layoutID), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var job: Job
    /**
     * Shared by the three loading methods; built on first show and set back to null on dismiss, so
     * the next show creates a new dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(activity)
                // Applied only when the dialog is created, so a dialog first built by
                // showLoadingCancelable keeps its earlier setting.
                loadingDialog?.setCanceledOnTouchOutside(false)
            }
            loadingDialog?.apply {
                if (!isShowing) {
                    show()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showLoadingCancelable(canceledOnTouchOutside: Boolean) {
        try {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(activity)
            }
            loadingDialog?.apply {
                // Set on every call, so this overrides the setting of a dialog that already
                // exists.
                this.setCanceledOnTouchOutside(canceledOnTouchOutside)
                if (!isShowing) {
                    show()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun dismissLoading() {
        try {
            loadingDialog?.apply {
                if (isShowing) {
                    dismiss()
                    // Cleared only when the dialog was showing; a dialog that was built but is
                    // hidden is kept for reuse.
                    loadingDialog = null
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Job is created here, so coroutineContext must not be read before onCreateView; onDestroy
        // assumes this ran. A recreated view's job replaces the old one, which is cancelled.
        if (::job.isInitialized) job.cancel()
        job = SupervisorJob()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTitleBar()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        updateTitleBar()
    }

    /**
     * Does nothing if the activity is not a BaseActivity or the view has no R.id.title_bar.
     */
    fun updateTitleBar() {
        (activity as? BaseActivity<*>)?.let { activity ->
            view?.findViewById<TitleBar>(R.id.title_bar)?.onMultiWindowModeChanged(
                activity.isInMultiWindow, activity.fullScreen
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitleBar()
        initView(view, savedInstanceState)
        afterViewCreated()
        viewCreated = true
        loadIfVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadIfVisible()
    }

    /**
     * Set only after afterViewCreated, so loadIfVisible calls before that do nothing.
     */
    var viewCreated = false
    private var loaded = false

    // Loads data once, as soon as the view exists and the fragment is visible to the user
    open fun loadIfVisible() {
        // Loads only once; after that, becoming invisible calls onUserInvisible.
        if (viewCreated) {
            // Example: if the hint turns true before the view exists, nothing happens then, and
            // onViewCreated loads; if the hint is false there, the later setUserVisibleHint(true)
            // loads. loaded is never reset, so a recreated view does not load again.
            if (userVisibleHint && !loaded) {
                loadData()
                loaded = true
            } else if (!userVisibleHint && loaded) {
                // Runs on every call while hidden after the first load, including each
                // setUserVisibleHint(false) and each view recreation while hidden.
                onUserInvisible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    open fun afterViewCreated() {

    }

    open fun onUserInvisible() {

    }

    abstract fun onResumeRefresh()

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    abstract fun loadData()

}
