/*
 * Fetches suggestions for a typed keyword from SearchRepository and publishes the returned list
 * through suggestions.
 */
package com.teltavik.read.ui.search.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.SearchBean
import com.solbeno.network.repository.SearchRepository

class HitSearchViewModel(application: Application) : BaseViewModel(application) {
    val suggestions = MutableLiveData<List<SearchBean>>()
    var keyword: String = ""


    private val repository: SearchRepository by lazy { SearchRepository() }


    fun getSuggest(kw:String) {
        // The second block given to launch is empty, so only the first block ever writes
        // suggestions.
        launch({
            val bean = repository.getSuggetData(kw)
            suggestions.value = bean.list
        }, {
        })
    }
}
