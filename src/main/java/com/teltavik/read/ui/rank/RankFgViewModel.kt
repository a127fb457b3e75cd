package com.teltavik.read.ui.rank

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter
import com.solbeno.network.model.RankItem
import com.solbeno.network.repository.BookRepository

/**
 * One rank list: the channels down the left, the ranked books of the selected one beside them,
 * a page at a time.
 */
class RankFgViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }
    private val books = mutableListOf<RankItem>()
    private var rankType = 1
    private var page = 1

    /** Row of the selected channel. */
    var selectedIndex = 0

    /** Id of the selected channel; setting it reloads the books. */
    val filterId = MutableLiveData<Int>()

    val titleList = MutableLiveData<List<CommenFilter>>()
    val bookList = MutableLiveData<List<RankItem>>()

    // 2 loading, 3 loaded, 4 failed; 5 loading, 6 loaded and 8 no more for a further page
    val loadState = MutableLiveData<Int>()

    /** Takes the rank type from the arguments ("type") and lists the channels. */
    fun loadArguments(arguments: Bundle) {
        rankType = arguments.getInt("type", 1)
        val channels = AppCache.channels ?: emptyList()
        titleList.value = channels
        channels.getOrNull(selectedIndex)?.let { filterId.value = it.id }
    }

    /** Loads the first page of the selected channel. */
    fun reload() {
        val channelId = filterId.value ?: return
        page = 1
        loadState.value = 2
        launch({
            val result = repository.rankBook(channelId, rankType, page, PAGE_SIZE)
            books.clear()
            books.addAll(result.list)
            bookList.value = books.toList()
            loadState.value = 3
        }, {
            loadState.value = 4
        })
    }

    /** Loads the next page. */
    fun refresh() {
        val channelId = filterId.value ?: return
        loadState.value = 5
        launch({
            val result = repository.rankBook(channelId, rankType, page + 1, PAGE_SIZE)
            page++
            books.addAll(result.list)
            bookList.value = books.toList()
            loadState.value = if (page >= result.total_page) 8 else 6
        }, {
            loadState.value = 6
        })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
