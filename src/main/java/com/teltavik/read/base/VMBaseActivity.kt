package com.teltavik.read.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.misc.LoadingDialog
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * A screen with a binding and a view model. The view model is the first of the hooks a subclass
 * overrides: viewModel, createViewModel, obtainViewModel, provideViewModel; without any, it is
 * the activity's own instance of the class given as VM.
 */
abstract class VMBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    /**
     * Overriding this skips every hook below it.
     */
    open val viewModel: VM
        get() = createdViewModel

    /**
     * Lazy, so the view model is made once, on first use.
     */
    private val createdViewModel: VM by lazy { createViewModel() }

    open fun createViewModel(): VM = obtainViewModel()

    open fun obtainViewModel(): VM = provideViewModel

    /**
     * Walks up from the runtime class to the first parameterized superclass and takes its second
     * type argument. For example, class X : VMBaseActivity<XBinding, XViewModel>() gives
     * XViewModel. Each read asks the provider again, which returns the activity's one instance.
     */
    @Suppress("UNCHECKED_CAST")
    open val provideViewModel: VM
        get() = ViewModelProvider(this).get(
            generateSequence<Class<*>>(javaClass) { it.superclass }
                .map { it.genericSuperclass }.filterIsInstance<ParameterizedType>()
                .first().actualTypeArguments[1] as Class<VM>
        )

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the bar is in place before the content view.
        initStatusBar()
        super.onCreate(savedInstanceState)
        // The first read comes after onActivityCreated, unless a subclass used viewModel there.
        viewModel.loadingDialog.observe(this) {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        }
        // Runs after onActivityCreated, so the binding and view model exist by then.
        observeLiveBus()
    }

    /**
     * Subscribes to the app's bus events; runs once, after onActivityCreated.
     */
    open fun observeLiveBus() {
    }

    open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Lets the content run under a transparent status bar.
     */
    fun setupSystemBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
    }

    fun showLoadingDialog() {
        // A finishing activity must not show a dialog.
        if (isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this)
            // Set only when the dialog is made; later shows reuse it.
            loadingDialog?.setCanceledOnTouchOutside(false)
        }
        loadingDialog?.apply {
            if (!isShowing) show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        dismissLoadingDialog()
        super.onDestroy()
    }
}
