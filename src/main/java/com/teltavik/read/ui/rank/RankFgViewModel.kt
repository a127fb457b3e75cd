package com.teltavik.read.ui.rank

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.CommenFilter
import com.solbeno.network.model.RankItem
import com.solbeno.network.repository.BookRepository

/**
 * One channel's ranks (the page's "type": 1 boys, 2 girls): the rank types down the left, the
 * books of the selected one beside them, a page at a time.
 */
class RankFgViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }
    private val books = mutableListOf<RankItem>()
    private var channelId = 1
    private var page = 1

    /** Row of the selected rank type. */
    var selectedIndex = 0

    /** Id of the selected rank type; setting it reloads the books. */
    val filterId = MutableLiveData<Int>()

    val titleList = MutableLiveData<List<CommenFilter>>()
    val bookList = MutableLiveData<List<RankItem>>()

    // 2 loading, 3 loaded, 4 failed; 5 loading, 6 loaded and 8 no more for a further page
    val loadState = MutableLiveData<Int>()

    /** Takes the channel from the arguments ("type") and lists the rank types. */
    fun loadArguments(arguments: Bundle) {
        // A missing "type" falls back to channel 1.
        channelId = arguments.getInt("type", 1)
        // The rank types are a fixed local list, not fetched. Each pair becomes a CommenFilter
        // with that id and name.
        val types = RANK_TYPES.map { (id, name) -> CommenFilter().apply { this.id = id; this.name = name } }
        titleList.value = types
        // This sets the id of the row at selectedIndex. If selectedIndex is out of range, filterId
        // stays unset and reload does nothing.
        types.getOrNull(selectedIndex)?.let { filterId.value = it.id }
    }

    /** Loads the first page of the selected rank type. */
    fun reload() {
        // With no rank type selected there is nothing to load.
        val rankType = filterId.value ?: return
        // The page is reset before the request, so the following refresh asks for page 2.
        page = 1
        loadState.value = 2
        launch({
            val result = repository.rankBook(channelId, rankType, page, PAGE_SIZE)
            // The list is cleared only on success, so a failed first page leaves the old books in
            // place.
            books.clear()
            books.addAll(result.list)
            // A copy is posted, so observers never hold the list this model keeps appending to.
            bookList.value = books.toList()
            loadState.value = 3
        }, {
            loadState.value = 4
        })
    }

    /** Loads the next page. */
    fun refresh() {
        val rankType = filterId.value ?: return
        loadState.value = 5
        launch({
            val result = repository.rankBook(channelId, rankType, page + 1, PAGE_SIZE)
            // The page is raised only after the request returns, so a failed request asks for the
            // same page again next time.
            page++
            books.addAll(result.list)
            bookList.value = books.toList()
            // Once the page reaches total_page, state 8 means there is nothing further. For
            // example, page 3 of 3 gives 8 and page 2 of 3 gives 6.
            loadState.value = if (page >= result.total_page) 8 else 6
        }, {
            loadState.value = 6
        })
    }

    companion object {
        private const val PAGE_SIZE = 20

        /** Rank types by id: 1 most read, 2 best rated, 3 most read finished books. */
        private val RANK_TYPES = listOf(1 to "人气榜", 2 to "好评榜", 3 to "完本榜")
    }
}
