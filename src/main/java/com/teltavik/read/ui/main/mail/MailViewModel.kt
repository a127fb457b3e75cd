/*
 * Keeps a channel's store state in private live data, exposed read-only through getters. refresh
 * loads the channel's modules, then resets page to 1 and loads the first recommendation page.
 * loadMore(true) advances the page and moves it back on failure. loadBooks loads the selected
 * tag's books. The setters only store values for these later calls.
 */
package com.teltavik.read.ui.main.mail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.model.BookStoreResult

/**
 * The store page of one channel: its modules, the books of the selected tag and the paged
 * recommendations below them.
 */
class MailViewModel(application: Application) : BaseViewModel(application) {

    private val storeResult = MutableLiveData<BookStoreResult>()
    private val contentResult = MutableLiveData<BookStoreContentResult>()
    // 2 loading, 3 loaded, 4 failed
    private val statusState = MutableLiveData<Int>()
    // 2 loading, 3 loaded, 4 failed, 9 no more pages
    private val loadState = MutableLiveData<Int>()
    private val recommendList = MutableLiveData<List<BookBean>>()
    // 2 the tag has no books, 4 it has
    private val bookState = MutableLiveData<Int>()

    /**
     * channelId is used by refresh and tagIndex by loadBooks. gender is only returned by
     * getSourceId.
     */
    private var channelId = 0
    private var gender = 1
    private var tagIndex = 0
    private var page = 1

    fun storeResult(): LiveData<BookStoreResult> = storeResult
    fun contentResult(): LiveData<BookStoreContentResult> = contentResult
    fun statusState(): LiveData<Int> = statusState
    fun loadState(): LiveData<Int> = loadState
    fun recommendList(): LiveData<List<BookBean>> = recommendList
    fun bookState(): LiveData<Int> = bookState

    fun setChannelId(id: Int) {
        channelId = id
    }

    fun setGender(gender: Int) {
        this.gender = gender
    }

    fun setTagIndex(id: Int) {
        tagIndex = id
    }

    fun getPage() = page

    fun getSourceId() = gender

    fun getBannerType() = channelId

    fun refresh() {
        // The loading state is posted before the request. Recommendations load only after the
        // modules succeed.
        statusState.value = 2
        launch({
            storeResult.value = ServiceCreator.apiService.getBookStoreList(channelId.toString()).apiData()
            statusState.value = 3
            // page is reset only after a successful load, so a failed refresh keeps the current
            // page.
            page = 1
            loadMore(false)
        }, {
            statusState.value = 4
        })
    }

    fun loadMore(next: Boolean) {
        // The page is raised before the request. For example, page 2 requests 3 and goes back to 2
        // on failure.
        if (next) page++
        loadState.value = 2
        launch({
            val list = ServiceCreator.apiService.getLoadMoreBook(page, PAGE_SIZE).apiData().list
            // Each load replaces the value, so it holds only the latest page.
            recommendList.value = list
            // With PAGE_SIZE 4, a page of 3 books gives 9. A full last page gives 3, so the next
            // request returns fewer than 4 and then gives 9.
            loadState.value = if (list.size < PAGE_SIZE) 9 else 3
        }, {
            if (next) page--
            loadState.value = 4
        })
    }

    fun loadBooks() {
        launch({
            val result = ServiceCreator.apiService.getHomeTagContentBook(tagIndex.toString()).apiData()
            // bookState is set before contentResult, so its observers run first.
            bookState.value = if (result.list.isEmpty()) 2 else 4
            contentResult.value = result
        }, {
            // A failed request is reported the same way as a tag with no books.
            bookState.value = 2
        })
    }

    companion object {
        private const val PAGE_SIZE = 4
    }
}
