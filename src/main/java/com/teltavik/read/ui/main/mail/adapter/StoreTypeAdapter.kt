package com.teltavik.read.ui.main.mail.adapter

import com.alibaba.android.vlayout.DelegateAdapter
import com.solbeno.network.db.entity.BookBean

/**
 * A section of the store page that shows the books of one module.
 */
abstract class StoreTypeAdapter : DelegateAdapter.Adapter<BookHolder>() {

    var title: String = ""
    var id: Int = 0
    var infoPattern: Int = 0

    abstract fun setBooks(books: List<BookBean>)

    fun setBookList(books: List<BookBean>?) {
        // A null list is shown as empty, so setBooks never receives null.
        setBooks(books ?: emptyList())
    }

    /**
     * Which facts the subtitle of a book shows; the module's info pattern.
     */
    fun getRankType() = infoPattern
}
