/*
 * Fetches the recommendation list for the end-of-book screen from HomeRepository and exposes it as
 * LiveData. recommend() runs the request through the base class's launch without a loading dialog.
 * On success it posts the response to recommendLiveData; on error it shows the error message in a
 * toast.
 */
package com.teltavik.read.ui.end

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.RecommendResp
import com.solbeno.network.repository.HomeRepository
import com.teltavik.read.utils.ToastHelper

class EndRecommendVm(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use, which is the first recommend() call.
     */
    private val repository by lazy {
        HomeRepository()
    }

    val recommendLiveData: MutableLiveData<RecommendResp> = MutableLiveData()

    init {
        // Unused live data instance.
        MutableLiveData<Any>()
    }

    /**
     * Each successful call replaces the previous value, so observers see only the latest response.
     */
    fun recommend() {
        launch(
            block = {
                recommendLiveData.value = repository.recommend(3)
            },
            error = {
                ToastHelper.show(it.message)
            },
            isShowDialog = false)
    }
}
