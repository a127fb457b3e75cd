/*
 * Runs a paged book search for keyword under three filter keys, keeps the rows gathered so far in
 * results, and publishes them through searchResults while pageState reports progress as numeric
 * codes. loadDefaultFilters must run first, because searchBook and loadMore read the lateinit
 * keys. searchBook restarts at page 1 and replaces results, and loadMore appends the next page.
 */
package com.teltavik.read.ui.search.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter
import com.solbeno.network.model.SearchBean
import com.solbeno.network.repository.SearchRepository

class SearchContentViewModel(application: Application) : BaseViewModel(application) {

    private val repository: SearchRepository by lazy { SearchRepository() }
    val searchResults = MutableLiveData<List<SearchBean>>()
    val results = mutableListOf<SearchBean>()
    /**
     * searchBook sets 2 before its request, then 3, or 4 from its second block; loadMore sets 5,
     * then 6, also 8 on the last page, or 7.
     */
    val pageState = MutableLiveData<Int>()
    var keyword: String = ""
    var page = 1
    lateinit var statusKey: CommenFilter
    lateinit var wordsKey: CommenFilter
    lateinit var sortKey: CommenFilter

    fun loadMore() {
        launch({
            pageState.value = 5
            page++
            val bean = repository.searchBook(keyword, statusKey.id, wordsKey.id, sortKey.id, page)
            bean.list?.let { results.addAll(it) }
            searchResults.value = results
            pageState.value = 6
            // On the last page, e.g. page 3 of total_page 3, this sets 8.
            if (page>=bean.total_page){
                pageState.value = 8
            }
        }, {
            // Stepping page back undoes the increment, so the next loadMore asks for the same page
            // again, e.g. page 2 rather than 3.
            page--
            pageState.value = 7
        })
    }

    fun searchBook() {
        launch({
            page = 1
            pageState.value = 2
            val bean = repository.searchBook(keyword, statusKey.id, wordsKey.id, sortKey.id, page)
            results.clear()
            bean.list?.let { results.addAll(it) }
            pageState.value = 3
            searchResults.value = bean.list
        }, {
            pageState.value = 4
        })
    }
    fun loadDefaultFilters(){
        // Each key takes the first configured option from AppCache and falls back to a built-in
        // filter when the config or its list is null.
        val sortFilter = AppCache.sysInitBean?.commom_config?.sort_filter?.get(0) ?: CommenFilter().apply {
            id = 1
            name = "综合排序"
        }
        sortKey = sortFilter
        val statusFilter = AppCache.sysInitBean?.commom_config?.update_status_filter?.get(0) ?: CommenFilter().apply {
            id = 0
            name = "全部"
        }
        statusKey = statusFilter
        val wordCountFilters = AppCache.sysInitBean?.commom_config?.words_filter?.get(0) ?: CommenFilter().apply {
            id = 0
            name = "全部"
        }
        wordsKey = wordCountFilters
    }
}
