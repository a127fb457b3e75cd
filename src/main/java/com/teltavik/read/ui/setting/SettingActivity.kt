/*
 * Builds the settings screen from the stored login flag and the cached user record, and forwards
 * user actions to SettingVm. The account rows (log out, delete account and their divider lines)
 * are shown only when the stored is_login value is 1. They are hidden again once a logout result
 * of true arrives. The two switches edit the cached user record and send the new 0 or 1 to the
 * view model. onActivityCreated binds the views before observing view-model results, and a
 * RECREATE bus event rebuilds the activity.
 */
package com.teltavik.read.ui.setting

import android.os.Bundle
import android.view.View
import com.app.reader.ppxs.R
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivitySettingActivityBinding
import com.teltavik.read.ui.about.AboutUsActivity
import com.teltavik.read.utils.ext.observeEvent
import com.solbeno.network.AppCache
import app.utils.common.PreferenceHelper
import common.reader.core.utils.CacheManager
import com.teltavik.read.lib.dialogs.DialogUtils
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.ext.gone
import com.teltavik.read.utils.ext.visible

class SettingActivity : VMBaseActivity<ActivitySettingActivityBinding, SettingVm>(),
    View.OnClickListener {
    override fun getViewBinding(): ActivitySettingActivityBinding =
        ActivitySettingActivityBinding.inflate(layoutInflater)

    fun bindViews() =
        binding.run {
            clearDataText.text = CacheManager.getInstance().size()
            // Any value other than the string 1, including a missing one, is treated as logged
            // out.
            if (PreferenceHelper.getString("is_login") == "1") {
                tvLoginOut.visible()
                line2.visible()
                tvDeleteCount.visible()
                line3.visible()
                tvLoginOut.setOnClickListener(this@SettingActivity)
            } else {
                tvLoginOut.gone()
                line2.gone()
                tvDeleteCount.gone()
                line3.gone()
            }
            tvAboutUs.setOnClickListener(this@SettingActivity)
            clClearData.setOnClickListener(this@SettingActivity)
            // Registered even when the row is gone, so it only fires after the row is made
            // visible.
            tvDeleteCount.setOnClickListener(this@SettingActivity)
            titleView.setOnClickLeftListener {
                finish()
            }

            // With no cached user the switch starts unchecked. Toggling it then sends nothing to
            // the view model, because the let block runs only on a non-null value.
            personalizedSwitch.isChecked = AppCache.getUser()?.is_recommend == 1
            personalizedSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AppCache.getUser()?.is_recommend = 1
                } else {
                    AppCache.getUser()?.is_recommend = 0
                }
                AppCache.getUser()?.is_recommend?.let { viewModel.setRecommend(it) }
            }
            autoPaySwitch.isChecked = AppCache.getUser()?.is_auto_pay_chapter == 1
            autoPaySwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AppCache.getUser()?.is_auto_pay_chapter = 1
                } else {
                    AppCache.getUser()?.is_auto_pay_chapter = 0
                }
                AppCache.getUser()?.is_auto_pay_chapter?.let { viewModel.setAutoPayChapter(it) }
            }
        }

    override val viewModel: SettingVm
        get() = getViewModel(SettingVm::class.java)

    fun observeViewModel() =
        with(viewModel) {
            sysInitResult.observe(this@SettingActivity, SysInitObserver())
            logoutResult.observe(this@SettingActivity) {
                if (it) {
                    // On a successful logout, the app state is initialised again and other screens
                    // are told through UP_USER. The account rows are hidden and the logout click
                    // handler is removed, so the hidden row no longer calls logout.
                    viewModel.sysInit()
                    LiveEventBus.get<Boolean>("UP_USER").post(true)
                    binding.run {
                        tvLoginOut.gone()
                        line2.gone()
                        tvDeleteCount.gone()
                        line3.gone()
                        tvLoginOut.setOnClickListener(null)
                    }
                }
            }
            recommendResult.observe(
                this@SettingActivity,
                UpMailObserver()
            )
            initDone.observe(
                this@SettingActivity
            ) { success ->
                if (success) {
                    // A true initialisation result closes this screen; false leaves it open.
                    finish()
                }
            }
        }

    override fun observeLiveBus() {
        super.observeLiveBus()
        observeEvent<String>("RECREATE") {
            recreate()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        bindViews()
        observeViewModel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login_out -> viewModel.logout()
            R.id.tv_about_us -> AboutUsActivity.start(this)
            R.id.cl_clear_data ->
                DialogUtils.showConfirm(this, "提示", "确认清除缓存？") { dialog, _ ->
                    CacheManager.getInstance().clear()
                    binding.run {
                        // The label is set to the fixed text 0KB instead of asking CacheManager
                        // for the size again.
                        clearDataText.text = "0KB"
                    }
                    ToastUtils.showShort("缓存已清理")
                    dialog.dismiss()
                }

            R.id.tv_delete_count ->
                DialogUtils.showConfirm(this, "提示", "确认注销账号？") { dialog, _ ->
                    viewModel.deleteAccount()
                    dialog.dismiss()
                }

            else -> {}
        }
    }
}
