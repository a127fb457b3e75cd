/*
 * Runs the launch screen. Until the user agrees in the permission dialog, each resume shows that
 * dialog, or the follow-up dialog once the user has refused. Agreeing stores a flag, calls
 * JCollectionAuth.setAuth with true, initialises the SDKs and asks the view model for system init.
 * A loaded init result or a failed request leads to goNextPage, which opens the preference page
 * the first time and the main screen after that. The skip button goes straight to the main screen.
 */
package com.teltavik.read.ui.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import cn.jiguang.api.utils.JCollectionAuth
import com.app.reader.ppxs.R
import com.teltavik.read.App
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityWelcomeBinding
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.user.UserLikeActivity
import com.solbeno.network.AppCache
import shared.reader.app.dialog.PermissionDialog
import app.popup.PrivacyDialog
import com.teltavik.read.utils.ext.ViewModelUtils
import app.utils.common.PreferenceHelper

class WelcomeActivity : VMBaseActivity<ActivityWelcomeBinding, WelcomeViewModel>() {
    
    /**
     * Raised in onDestroy and checked by goToMain, so a late callback or tap starts no main
     * screen.
     */
    @JvmField
    var isDestroyed = false

    private fun onStartButtonClick(view: View) {
        goToMain()
    }

    private fun onPermissionDialogClick(dialog: PermissionDialog, view: View) {
        // A tap on tv_no records the refusal, so later resumes show the follow-up dialog; it also
        // opens that dialog now and turns collection auth off. Any other view counts as agreement.
        if (view.id == R.id.tv_no) {
            PreferenceHelper.putBoolean("IS_SHOW_PERMISSION2", true)
            dialog.dismiss()
            showSecondPermissionDialog()
            JCollectionAuth.setAuth(this, false)
        } else {
            // The agreed flag stops onResume from showing a dialog and makes init() start the
            // request on later launches.
            PreferenceHelper.putBoolean("IS_SHOW_PERMISSION", true)
            JCollectionAuth.setAuth(this, true)
            App.getApp().initSdks()
            dialog.dismiss()
            requestSysInit()
        }
    }
    /**
     * Any click on the follow-up dialog counts as agreement and takes the same steps as agreeing
     * in the first dialog.
     */
    private fun onPermissionRetryClick(dialog: PrivacyDialog,view: View) {
        PreferenceHelper.putBoolean("IS_SHOW_PERMISSION", true)
        JCollectionAuth.setAuth(this, true)
        App.getApp().initSdks()
        dialog.dismiss()
        requestSysInit()
    }

    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override val viewModel: WelcomeViewModel
        get() = ViewModelUtils.getViewModel(this, WelcomeViewModel::class.java)

    fun requestSysInit() {
        viewModel.sysInit()
    }

    fun goNextPage() {
        // 检查用户喜好设置
        if (PreferenceHelper.getInt("user_like") == 0) {
            UserLikeActivity.start(this, 0)
            PreferenceHelper.putInt("user_like", 1)
            finish()
        } else {
            goToMain()
        }
    }

    fun handleDeepLink() {
        val uri: Uri? = intent.data
        val openType = uri?.path

        // Only a link with a scheme and a non-blank path goes on. This runs from onCreate, so the
        // book page is started alongside the normal welcome flow.
        if (intent.scheme == null || openType == null || openType.isBlank()) {
            return
        }

        val query = uri?.query
        val host = uri?.host
        Log.e("splash", "query: $query")

        // The link query is expected to be a single "key=value" pair; the book id is the part
        // after "=", and a link without one opens no book.
        if (host == "app.ppxs") {
            // For a query of a=b=c the pieces are a, b and c, and b is used as the book id.
            val split = query?.split("=")
            split?.getOrNull(1)?.let { BookDetailActivity.start(this, it, 0) }
        }
    }

    fun showPermissionDialog() {
        val dialog = PermissionDialog(this)
        dialog.setOnClickListener { view -> onPermissionDialogClick(dialog, view) }
        dialog.show()
    }

    fun showSecondPermissionDialog() {
        val dialog = PrivacyDialog(this)
        dialog.setOnClickListener { view -> onPermissionRetryClick(dialog, view) }
        dialog.show()
    }

    /**
     * The start button and the view model callbacks can both reach this method; once the activity
     * is finishing or the flag set in onDestroy is up, it starts no other main screen.
     */
    @Synchronized
    fun goToMain() {

        if (isDestroyed || isFinishing) return

        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()

    }

    fun observeViewModel() {
        viewModel.sysInitLiveData.observe(this, Observer {
            AppCache.setSysInitBean(it)
            goNextPage()
        })
        viewModel.statusLiveData.observe(this, Observer {
            // 2: loading, 3: loaded; only a failed request (4) moves on from here
            when (it) {
                2 -> {
                }
                3 -> {
                }
                4 -> {
                    goNextPage()
                }
            }
        })
    }

    fun init() {
        // Before the first agreement the flag is false, so the request waits for the dialog. The
        // skip button is wired either way.
        if (PreferenceHelper.getBoolean("IS_SHOW_PERMISSION", false)) {
            requestSysInit()
        }
        binding.tvSkip.setOnClickListener(::onStartButtonClick)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setupSystemBar()
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this instance without running
        // init.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        } else {
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleDeepLink()

        // Both observers are bound to this activity's lifecycle, so values posted after it is
        // destroyed are not delivered.
        observeViewModel()

    }

    override fun onDestroy() {
        isDestroyed = true
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so the dialog comes back if the user leaves and returns
        // without agreeing.
        val agreed = PreferenceHelper.getBoolean("IS_SHOW_PERMISSION", false)
        val refusedOnce = PreferenceHelper.getBoolean("IS_SHOW_PERMISSION2", false)

        if (!agreed) {
            if (refusedOnce) {
                showSecondPermissionDialog()
            } else {
                showPermissionDialog()
            }

        }

    }
}
