/*
 * Holds search screen state: accumulated results, a numeric status LiveData, the current keyword,
 * a page counter and a map of Fragment instances keyed by string.
 */
package com.teltavik.read.ui.search.vm

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.App
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.db.entity.SearchHistory
import com.solbeno.network.model.SearchBean

class SearchViewModel(application: Application) : BaseViewModel(application) {

    var searchResults: MutableList<SearchBean> = mutableListOf()
    val statusLiveData = MutableLiveData<Int>()
    var keyword = ""
    fun reset() {

    }

    //搜索页数
    var page = 1

    //搜索分类fragment
    val fragmentMap = hashMapOf<String, Fragment>()

    fun saveSearchHistory(key: String) {
        // Each save is stamped with the current time in milliseconds, and the key is also passed
        // separately to the searchDao insert.
        val history = SearchHistory().apply {
            this.key = key
            saveTime = System.currentTimeMillis()
        }
        App.getDatabase().searchDao.insert(history, key)
    }

}
