/*
 * Loads the current user from UserRepository inside BaseViewModel.launch, caches the result in
 * AppCache.user and publishes it through a LiveData the profile fragment observes.
 */
package com.teltavik.read.ui.main.my

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.UserInfoBean
import com.solbeno.network.repository.UserRepository

class MyViewModel(application: Application) : BaseViewModel(application){
    private val repository: UserRepository by lazy {
        UserRepository()
    }
    private val userInfoLiveData = MutableLiveData<UserInfoBean?>()

    fun getUserInfoLiveData() = userInfoLiveData


    fun getUserInfo() {
        // If the repository call throws, neither assignment runs, so the earlier cached user and
        // LiveData value stay unchanged.
        launch({
            // Stored in AppCache first, since the observers read the cached user.
            AppCache.user = repository.getUserInfo()
            userInfoLiveData.value = AppCache.user
        },{

        })
    }

}
