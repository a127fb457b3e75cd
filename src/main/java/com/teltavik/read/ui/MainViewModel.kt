package com.teltavik.read.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solbeno.network.PrefsManager
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.AppUpdateResp
import com.solbeno.network.model.BookDetailBean
import com.solbeno.network.model.RecommendResp
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.HomeRepository
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.utils.ToastHelper

/**
 * The main screen's start: the update check, then the recommendation popup, shown once; once it
 * has been shown, or when there is none, the last-read panel.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    private val homeRepository by lazy { HomeRepository() }
    private val bookRepository by lazy { BookRepository() }

    val appUpdateData = MutableLiveData<AppUpdateResp>()
    val recommendData = MutableLiveData<RecommendResp?>()
    val bookDetailData = MutableLiveData<BookDetailBean>()

    // 1: offer the books of bookDetailData to choose from, 2: show the last-read panel
    val startActionData = MutableLiveData<Int>()

    /**
     * The books the picker offers besides the book itself: those recommended with it.
     */
    val bookChoices: List<BookBean>
        get() = bookDetailData.value?.recommend_list ?: emptyList()

    fun checkUpdate() {
        // A failed check goes straight on to afterUpdateCheck. On success nothing here moves on.
        execute(block = {
            appUpdateData.value = homeRepository.appUpdate()
        }, error = {
            afterUpdateCheck()
        })
    }

    fun afterUpdateCheck() {
        // When getTeadyShow() is 1, no recommendation is fetched and the last-read panel is asked
        // for directly.
        if (PrefsManager.getTeadyShow() == 1) {
            startActionData.value = 2
            return
        }
        // A failure still posts null, so observers of recommendData always get a value.
        execute(block = {
            recommendData.value = homeRepository.recommend(1)
        }, error = {
            recommendData.value = null
        })
    }

    /**
     * Puts the chosen book on the shelf.
     */
    fun chooseBook(bookId: String) {
        // The toast is shown only when joinShujia returns without throwing. Otherwise the error's
        // message is shown.
        execute(block = {
            bookRepository.joinShujia(bookId)
            ToastHelper.show("已加入书架")
        }, error = {
            ToastHelper.show(it.message)
        })
    }
}
