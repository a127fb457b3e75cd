/*
 * Fetches the welfare Benefits and sends the sign-in request through UserRepository. It exposes
 * the results and a numeric load state as LiveData for WelfareActivity to observe.
 */
package com.teltavik.read.ui.welfare

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.Benefits
import com.solbeno.network.repository.UserRepository
import com.blankj.utilcode.util.LogUtils

class WelfareViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use by loadData or signIn.
     */
    val userRepository by lazy {
        UserRepository()
    }

    var benefitsLiveData = MutableLiveData<Benefits>()
    var signInResultLiveData = MutableLiveData<Boolean>()
    /**
     * 2 while loading, 3 after a successful fetch, 4 after a failed one.
     */
    val loadStateLiveData = MutableLiveData<Int>()
    fun loadData() {
        // Posted at once when loadData is called, whenever the launched block itself runs.
        loadStateLiveData.value = 2
        launch({
            loadStateLiveData.value = 2
            benefitsLiveData.value = userRepository.getSignIn()
            loadStateLiveData.value = 3
        }, {
            LogUtils.e(it.message.toString())
            loadStateLiveData.value = 4
        })
    }

    /**
     * Only a failure reloads the data. On success the screen keeps the values WelfareActivity
     * already changed locally.
     */
    fun signIn(){
        launch({
            userRepository.setSignIn()
            signInResultLiveData.value = true
        }, {
            LogUtils.e(it.message.toString())
            // Reloads the server's state over the screen's early update.
            loadData()
        })
    }
}
