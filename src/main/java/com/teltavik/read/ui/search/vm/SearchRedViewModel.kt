/*
 * Fetches the hot-search list for an id from SearchRepository and publishes the list and a numeric
 * load status as LiveData.
 */
package com.teltavik.read.ui.search.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.SearchBean
import com.solbeno.network.repository.SearchRepository
import com.orhanobut.logger.Logger

class SearchRedViewModel(application: Application) : BaseViewModel(application) {
    private val repository by lazy { SearchRepository() }
    var hotSearchList = MutableLiveData<List<SearchBean>>()
    val statusLiveData = MutableLiveData<Int>()

    fun initData(id: String) {
        // Status goes 2 before the request, 3 after the list is stored, and 4 from launchRequest's
        // second block.
        statusLiveData.value = 2
        launchRequest({
            Logger.d("热搜" + id)
            hotSearchList.value = repository.getHot(id).list
            statusLiveData.value = 3
        }, {
            statusLiveData.value = 4
        })
    }

}
