/*
 * Keeps the book list for the arrange screen: deleteBook removes a book from the database, then
 * reloads all books into books, so observers get the list without it.
 */
package com.teltavik.read.ui.main.bookshelf.arrange

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.App
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.db.entity.BookBean

/**
 * 整理图书
 */
class ArrangeBookViewModel(application: Application) :
	BaseViewModel(application) {

	val books = MutableLiveData<List<BookBean>>()
	fun deleteBook(book: BookBean) {
		App.getDatabase().bookDao.delete(book)
		books.value = App.getDatabase().bookDao.getAllBooks()
	}
}
