package com.teltavik.read.ui.secondpage.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.repository.BookRepository

/**
 * The books of one list of the store, opened from a module's "more".
 */
class CommonBookViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }

    /** The id of the list. */
    var locationId = 0

    /** The module type, which picks the layout of the books. */
    var type = 0

    val bookResult = MutableLiveData<BookStoreContentResult>()

    // 2 loading, 3 loaded, 4 failed
    val loadStatus = MutableLiveData<Int>()

    /**
     * Set locationId before calling. On failure bookResult keeps its previous value and only
     * loadStatus turns 4.
     */
    fun loadData() {
        loadStatus.value = 2
        launch({
            // The books are set before status 3, so an observer reacting to 3 can read them.
            bookResult.value = repository.getBookList(locationId)
            loadStatus.value = 3
        }, {
            loadStatus.value = 4
        })
    }
}
