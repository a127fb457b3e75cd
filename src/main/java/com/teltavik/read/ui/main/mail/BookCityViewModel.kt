/*
 * Publishes AppCache.channels through channels and reports progress in status: 2 is set before
 * launchRequest runs, 3 after the success block, and 4 from the failure block. channels changes
 * only when the cache is non-null, but status still becomes 3.
 */
package com.teltavik.read.ui.main.mail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter

class BookCityViewModel(application: Application) : BaseViewModel(application){


    val status =
        MutableLiveData<Int>()  //2显示 3 隐藏，请求成功  4 请求失败

    var channels = MutableLiveData<List<CommenFilter>>()

    fun getChannel(){
        status.value = 2
        launchRequest({
            AppCache.channels?.let {
                channels.value = it
            }
            status.value = 3
        },{
            status.value = 4
        }, showLoading = false)

    }

}
