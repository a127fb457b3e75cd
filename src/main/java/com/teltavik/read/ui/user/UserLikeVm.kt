/*
 * Sends a reading-preference value to the server through UserRepository and publishes the reply
 * and a progress code as LiveData. setLikeType moves the code from 2 to 3 on success, or to 4 on
 * failure.
 */
package com.teltavik.read.ui.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.Default
import com.solbeno.network.repository.UserRepository

class UserLikeVm(application: Application) : BaseViewModel(application) {
    val readPreferenceLive = MutableLiveData<Default>()
    val repository: UserRepository by lazy {
        UserRepository()
    }
    // 2: loading, 3: success, 4: failure
    val loadingState = MutableLiveData<Int>()
    fun setLikeType(like:Int){
        loadingState.value = 2
        launchRequest({
            readPreferenceLive.value = repository.setReadPreference(like)
            // The cached user is updated only after the request returns without error, so it stays
            // in step with the server.
            AppCache.user?.read_preference = like
            loadingState.value  =3
        }, {
            loadingState.value = 4
        }, showLoading = true)
    }
}
