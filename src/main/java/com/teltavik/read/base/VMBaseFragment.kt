package com.teltavik.read.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.misc.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * A page with a view model. The view model is the first of the hooks a subclass overrides:
 * viewModel, searchViewModel, createViewModel, obtainViewModel; without any, it is the
 * fragment's own instance of the class given as VM.
 *
 * When the view is made, the setup hooks run in this order: onFragmentCreated, initView,
 * setupViews, initListener, initEvents, registerEvents, observeLiveBus, observeUserUpdateEvent,
 * initData. The status bar hooks run each time the page is shown, the lazy hooks the first time,
 * and the release hooks when it is destroyed.
 */
abstract class VMBaseFragment<VM : BaseViewModel>(layoutId: Int) : Fragment(layoutId) {

    /**
     * Overriding this skips searchViewModel and the hooks below it.
     */
    open val viewModel: VM
        get() = searchViewModel

    open val searchViewModel: VM
        get() = createdViewModel

    private val createdViewModel: VM by lazy { createViewModel() }

    open fun createViewModel(): VM = obtainViewModel()

    /**
     * Takes the first type argument of the direct superclass only. It fails with a
     * ClassCastException when that superclass is not parameterized, so a deeper subclass must
     * override this or createViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    open fun obtainViewModel(): VM = ViewModelProvider(this).get(
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    )

    private var loadingDialog: LoadingDialog? = null
    private var lazyLoaded = false
    private var lazyData = false
    private var dataLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        // Both initView overloads run, the one with arguments first.
        initView()
        setupViews(view, savedInstanceState)
        initListener()
        initEvents()
        registerEvents()
        observeLiveBus()
        observeUserUpdateEvent()
        // Observed with viewLifecycleOwner so a recreated view does not add a second observer.
        viewModel.loadingDialog.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
        // With lazy loading on, initData waits for lazyLoad.
        if (!lazyData) initData()
    }

    override fun onResume() {
        super.onResume()
        // userVisibleHint is true unless a pager sets it otherwise, so a fragment outside a pager
        // counts as shown on every resume.
        if (userVisibleHint) onShown()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only once resumed; before that, onResume makes the call.
        if (isVisibleToUser && isResumed) onShown()
    }

    private fun onShown() {
        setupStatusBar()
        initImmersionBar()
        // The lazy hooks run once per fragment instance, not once per view, since the flag is
        // never reset.
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
            lazyInit()
            onLazyLoad()
        }
    }

    override fun onDestroy() {
        hideLoading()
        release()
        releaseResources()
        super.onDestroy()
    }

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun setupViews(view: View, savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initEvents() {}

    open fun registerEvents() {}

    open fun observeLiveBus() {}

    open fun observeUserUpdateEvent() {}

    open fun initData() {}

    open fun setupStatusBar() {}

    open fun initImmersionBar() {}

    /**
     * With lazy loading on, initData runs once from lazyLoad instead of when the view is made.
     */
    fun setLazyLoad(lazy: Boolean) {
        // Must be called before the view is made, or initData has already run from onViewCreated.
        lazyData = lazy
    }

    open fun lazyLoad() {
        // dataLoaded keeps initData to one run even if lazyLoad is called again.
        if (lazyData && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    open fun lazyInit() {}

    open fun onLazyLoad() {}

    open fun release() {}

    open fun releaseResources() {}

    open fun showLoading() {
        showLoading(false)
    }

    fun showLoading(cancelable: Boolean) {
        // No dialog while the fragment has no activity.
        val activity = activity ?: return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity)
        }
        loadingDialog?.apply {
            // Applied on every show because the dialog is reused between calls.
            setCanceledOnTouchOutside(cancelable)
            if (!isShowing) show()
        }
    }

    open fun hideLoading() {
        loadingDialog?.apply {
            if (isShowing) dismiss()
        }
    }
}
