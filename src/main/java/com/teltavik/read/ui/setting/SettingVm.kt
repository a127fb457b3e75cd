/*
 * Exposes the settings screen's account and preference actions and publishes their outcomes
 * through LiveData fields that the screen observes. Each action runs its repository call inside
 * BaseViewModel.launch, and a result field is set only after that call returns. Repositories are
 * built lazily on first use through the factory objects. Account deletion goes through logout, so
 * logoutResult reports both flows.
 */
package com.teltavik.read.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.SysInitBean
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.UserRepository
import app.utils.common.PreferenceHelper

class SettingVm(application: Application) : BaseViewModel(application) {

    /**
     * The factory object is itself a () -> UserRepository, so it can be passed straight to lazy as
     * the initializer.
     */
    private val userRepository by lazy(UserRepositoryFactory)
    private val bookRepository by lazy(BookRepositoryFactory)

    val logoutResult = MutableLiveData<Boolean>()

    val initDone =MutableLiveData<Boolean>()
    val recommendResult = MutableLiveData<Boolean>()
    val sysInitResult=MutableLiveData<SysInitBean>()


    fun deleteAccount() {
        launch({
            userRepository.deleteAccount()
            // The toast and the logout follow the delete call, so they only happen once that call
            // has returned.
            ToastUtils.showShort("注销成功")
            logout()
        }, isShowDialog = false)
    }


    fun logout() {
        launch({
            userRepository.getLogout()
            // The stored login flag is cleared before logoutResult is posted, so observers that
            // read the preference already see the logged-out state.
            PreferenceHelper.put("is_login", "0")
            logoutResult.value = true
        }, {
            // This second block sets false, so observers receive a value on this path as well.
            logoutResult.value = false
        })
    }


    fun setAutoPayChapter(isAuto: Int) {
        launch({
            userRepository.setAutoPayChapter(isAuto)
        }, isShowDialog = false)
    }


    fun setRecommend(isRecommend: Int) {
        launch({
            userRepository.setRecommend(isRecommend)
            recommendResult.value = true
        }, isShowDialog = false)
    }


    fun sysInit(){
        launch({
            sysInitResult.value=bookRepository.sysInit()
            // initDone is set after sysInitResult, so an observer of initDone can read
            // sysInitResult.value.
            initDone.value=true
        }, isShowDialog = false)
    }


}
