package com.teltavik.read.task

import androidx.fragment.app.FragmentActivity
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.ui.MainViewModel
import com.teltavik.read.utils.ext.ViewModelUtils

/**
 * When the main screen is opened for a book (the "bookId" extra), loads that book's detail and
 * asks the screen to offer it and the books recommended with it (start action 1).
 */
object LaunchTask {

    fun run(activity: FragmentActivity) {
        // If the extra is missing or not a number, nothing happens.
        val bookId = activity.intent.getStringExtra("bookId")?.toLongOrNull() ?: return
        val viewModel = ViewModelUtils.getViewModel(activity, MainViewModel::class.java)
        // bookDetailData is set before startActionData, so an observer of action 1 already finds
        // the detail.
        viewModel.launch(block = {
            viewModel.bookDetailData.value = BookRepository().getBookInfo(bookId)
            viewModel.startActionData.value = 1
        })
    }
}
