/*
 * Reads stored search history through the DAO's getListByTime query and exposes it through
 * history.
 */
package com.teltavik.read.ui.search.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teltavik.read.App
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.db.entity.SearchHistory
import com.solbeno.network.repository.SearchRepository

class SearchHintViewModel(application: Application) : BaseViewModel(application) {

    private val repository: SearchRepository by lazy { SearchRepository() }
    val history = MutableLiveData<List<SearchHistory>>()


    fun loadHistory() {
        // postValue lets this run off the main thread, and the query runs on whichever thread
        // calls loadHistory.
        history.postValue(App.getDatabase().searchDao.getListByTime())
    }
}
