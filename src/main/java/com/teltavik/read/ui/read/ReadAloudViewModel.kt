/*
 * Drives a read-aloud screen. It takes a book id from the launching intent, then either reuses the
 * session ReadAloudManager already holds or fetches the book's directory. Either way, chapters
 * pass through loadChapters, which saves them, replaces the manager's chapter list and builds
 * chapterConditions for a chapter picker. Voice options come from the cached system config. Each
 * step runs inside execute, whose second lambda receives a thrown error; loadState is set to 2 at
 * the start, 3 after setup and 4 on failure.
 */
package com.teltavik.read.ui.read

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.App
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.model.ChapterResp
import com.solbeno.network.model.Default
import com.solbeno.network.model.SearchCondition
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.model.audio.ReadAloudManager
import com.teltavik.read.utils.ToastHelper
import com.solbeno.common.AudioConfig

class ReadAloudViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy {
        BookRepository()
    }

    val bookData = MutableLiveData<BookBean>()
    val loadState = MutableLiveData<Int>()

    var bookId = 0L

    var speedConditions: List<SearchCondition> = mutableListOf()
    var timerConditions: List<SearchCondition> = mutableListOf()

    val audioConditions: MutableList<SearchCondition> = mutableListOf()
    val chapterConditions: MutableList<SearchCondition> = mutableListOf()

    /**
     * Set to false only when an existing playing session for the same book is reused.
     */
    var firstLoad = true

    fun initData(intent: Intent) {
        execute({
            loadState.value = 2
            bookId = intent.getLongExtra("bookId", 0L)
            // If the fallback string extra is missing or not a number, the line below throws and
            // the error block sets loadState to 4.
            if (bookId <= 0) {
                // the id may also arrive as a string extra
                bookId = intent.extras?.getString("bookId")?.toLong()!!
            }
            Log.e("book_id", "book_id: ${bookId}")
            val book = ReadAloudManager.book
            // Reuse the playing session only when the manager already holds this same book,
            // compared as strings because book_id is text and bookId is a Long, and a current
            // chapter of it; otherwise the directory is fetched again.
            if (book != null && book.book_id == bookId.toString() && ReadAloudManager.currentChapter != null) {
                loadChapters(
                    ReadAloudManager.chapters,
                    ReadAloudManager.currentChapter!!.chapterIndex
                )
                bookData.value = book
                firstLoad = false
            } else {
                request()
            }
            // Each configured voice becomes a type-2 condition, selected when its id equals the
            // voice stored in AudioConfig.
            AppCache.sysInitBean?.let {
                it.commom_config?.let { common ->
                    common.audio_per?.forEach { st ->
                        audioConditions.add(
                            SearchCondition(
                                st.id,
                                st.name!!,
                                st.id == AudioConfig.getVoice(),
                                st.id.toString(),
                                2
                            )
                        )
                    }
                }
            }

            loadState.value = 3
        }, {
            loadState.value = 4
        })
    }

    fun joinShujia(book: BookBean) {
        execute({
            // On success, both shelf events are posted so that any listeners on them can refresh.
            val res: Default = repository.joinShujia(book.book_id.toString())
            LiveEventBus.get<Boolean>("ADD_SHELF").post(true)
            LiveEventBus.get<Boolean>("UP_SHELF").post(true)
            ToastHelper.show("加入书架成功")
        }, {
            ToastHelper.show("加入书架${it.message}")
        })
    }

    /**
     * Rebuilds chapters with chapterIndex rewritten to list position and blank file fields. For
     * example, with 3 chapters and durChapterIndex 5, no current chapter is set and no condition
     * is selected.
     */
    private fun loadChapters(chapters: List<BookChapter>, durChapterIndex: Int) {
        execute({
            //目录
            val dl: MutableList<BookChapter> = mutableListOf()
            // dl is a separate list built before the manager's list is cleared below, so passing
            // ReadAloudManager.chapters itself as the argument loses nothing.
            chapters.forEachIndexed { index, chapter ->
                dl.add(
                    BookChapter(
                        chapter.chapter_id,
                        chapter.book_id,
                        index,
                        chapter.name,
                        chapter.is_free,
                        chapter.create_time,
                        "",
                        fileUrl = "",
                        chapterUrl = chapter.chapterUrl
                    )
                )
            }
            // An empty list skips the database insert but still clears the manager's chapters.
            if (dl.isNotEmpty()) {
                App.getDatabase().chapterDao
                    .insert(*dl.toTypedArray())
            }
            ReadAloudManager.apply {
                resetIndex(0)
                this.chapters.clear()
                this.chapters.addAll(dl)
                if (dl.size > durChapterIndex) {
                    setCurrentChapter(dl[durChapterIndex])
                }
            }

            // Each condition keeps is_free as text in content, with type 3.
            chapterConditions.clear()
            dl.forEachIndexed { index, chapter ->
                chapterConditions.add(
                    SearchCondition(
                        index,
                        chapter.name,
                        durChapterIndex == index,
                        chapter.is_free.toString(),
                        3
                    )
                )
            }
        }, {

        })
    }

    /**
     * State 1 marks the current chapter as "1". Its chapterIndex can be used as a position here
     * because loadChapters set it to the list position. Any other state fetches the whole
     * directory again.
     */
    fun updateChapterState(state: Int) {
        if (state == 1) {
            ReadAloudManager.currentChapter?.let {
                chapterConditions[it.chapterIndex].content = "1"
            }
        } else {
            request()
        }

    }

    private fun request() {
        execute({
            var chapterResp: ChapterResp =
                repository.getDirectory(bookId)
            // A locally saved book's durChapterIndex replaces the server's, so playback resumes
            // where the device left off.
            App.getDatabase().bookDao.getBook(bookId.toString())?.let {
                chapterResp.book_info.durChapterIndex = it.durChapterIndex
            }
            // With no chapters, the manager's chapter list is left unchanged, but the book info is
            // still set and posted.
            if (chapterResp.chapter_list.isNotEmpty()) {
                loadChapters(chapterResp.chapter_list, chapterResp.book_info.durChapterIndex)
            }
            ReadAloudManager.setBookInfo(chapterResp.book_info)
            // Posted, so the chapters loaded above are in the manager when the screen starts playing.
            bookData.postValue(chapterResp.book_info)
        }, {
            // A directory failure is shown as a toast and also marks the load as failed.
            loadState.value = 4
            ToastHelper.show(it.message)
        })
    }
}
