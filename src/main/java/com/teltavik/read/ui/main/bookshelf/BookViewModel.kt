package com.teltavik.read.ui.main.bookshelf

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.ShujiaBean
import com.solbeno.network.repository.BookRepository

/**
 * The bookshelf and the books recommended beside it.
 */
class BookViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }

    /**
     * Which books the shelf lists: 0 all, 1 and 2 updated within three and seven days, 3 unread,
     * 4 being read, 5 read to the end, 6 local books only.
     */
    var shelfMode = 0

    /**
     * Holds the last shelf that loaded. A failed load keeps the previous value.
     */
    val shujiaData = MutableLiveData<ShujiaBean>()

    // 3 loaded, 4 failed
    val stateData = MutableLiveData<Int>()

    val selectionData = MutableLiveData<Boolean>()

    fun loadShelf() {
        launch({
            shujiaData.value = repository.getShujiaList()
            stateData.value = 3
        }, {
            stateData.value = 4
        })
    }

    /**
     * Takes the shelf ids of the books, joined with commas, and reloads the shelf.
     */
    fun delete(ids: String) {
        launch({
            repository.deleteShujia(ids)
            // The shelf is reloaded only after the delete call returns. A failed delete sets 4 and
            // leaves shujiaData as it was.
            loadShelf()
        }, {
            stateData.value = 4
        })
    }
}
