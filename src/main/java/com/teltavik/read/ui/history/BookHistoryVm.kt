/*
 * Keeps a paged list of history books for one screen. getBookHistory restarts from page 1, and
 * loadMore appends later pages into the same historyBooks list and republishes it through
 * bookList. deleteAll clears the history through the repository and sets deleteAllDone.
 */
package com.teltavik.read.ui.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.utils.ToastHelper

class BookHistoryVm(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }
    var bookList = MutableLiveData<List<BookBean>>()
    /**
     * Accumulator shared by getBookHistory and loadMore; bookList is set to this same list object
     * each time.
     */
    var historyBooks = mutableListOf<BookBean>()
    var deleteAllDone = MutableLiveData<Boolean>()
    var loading = MutableLiveData<Boolean>()
    val loadMoreState = MutableLiveData<Int>()
    var page = 1


    fun deleteAll() {
        execute({
            repository.deleHistory()
            deleteAllDone.value = true
        }, { ToastHelper.show("请稍后重试") })
    }

    fun getBookHistory() {
        execute({
            historyBooks.clear()
            page = 1
            val books = repository.bookHistory(page).list
            historyBooks.addAll(books)
            bookList.value = historyBooks
        }, { bookList.value = arrayListOf() })
    }

    fun loadMore() {
        execute({
            // Example: if page 2 returns 12 books, the list grows and 6 then 8 are posted, since
            // 12 is under 20. An empty batch steps page back so the next call asks for the same
            // page again.
            loadMoreState.value = 5
            page++
            val books = repository.bookHistory(page).list
            if (books.isNotEmpty()) {
                historyBooks.addAll(books)
                bookList.value = historyBooks
                loadMoreState.value = 6
                if (20 > books.size) {
                    loadMoreState.value = 8
                }
            } else {
                loadMoreState.value = 6
                page--
                loadMoreState.value = 8
            }
        }, {
            // The fallback lambda undoes the increment so the failed page is requested again next
            // time.
            page--
            loadMoreState.value = 7
        })
    }
}
