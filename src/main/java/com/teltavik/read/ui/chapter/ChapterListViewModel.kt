/*
 * Loads a book's table of contents and publishes it for a chapter list screen. initBook reads the
 * stored book, treats it as missing once its durChapterTime has expired, fetches the directory
 * from BookRepository and carries the saved reading position onto it. It stores the fetched book
 * only when no unexpired copy exists, then passes the chapters to loadChapterList. That method
 * renumbers, stores and publishes them, and sortChapters reorders the published list by chapter_id
 * according to isAscending.
 */
package com.teltavik.read.ui.chapter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.App
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.utils.ToastHelper
import app.utils.common.DateUtils
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.repository.BookRepository
import java.util.Collections

class ChapterListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by initBook, before any loading starts.
     */
    var bookId: String = ""
        private set
    var isAscending: Boolean = true // 正序标志
    var scrollToCurrentPending = true


    val chaptersLiveData = MutableLiveData<List<BookChapter>>() // LiveData用于存储章节列表
    val bookLiveData = MutableLiveData<BookBean>()

    private val repository by lazy {
        BookRepository()
    }


    // 获取书籍详情
    fun initBook(bookId: String) {
        this.bookId=bookId

        launch(
            {

                var book = App.getDatabase().bookDao.getBook(bookId)
                // 本地书籍已过期时视为不存在
                book = book?.takeIf { !DateUtils.isExpired(it.durChapterTime) }

                val directory = repository.getDirectory(bookId.toLong())

                book?.let {
                    // Copies the locally saved reading position onto the fetched info, so
                    // bookLiveData keeps the reader's place.
                    directory.book_info.durChapterIndex = it.durChapterIndex
                }
                // An unexpired stored book is not replaced; only a missing or expired one leads to
                // an insert.
                if(book==null){
                    App.getDatabase().bookDao.insert(directory.book_info)
                }
                bookLiveData.value = directory.book_info
                loadChapterList(directory.chapter_list)
            },
            {
                ToastHelper.show(it.message.toString())
            }
        )
    }



    // 保存章节数据到本地
    fun loadChapterList(chapters: List<BookChapter>) {
        launch(
            {
                val chapterList = mutableListOf<BookChapter>()
                chapters.forEachIndexed { index, chapter ->
                    with(chapter) {
                        // The list position replaces any incoming index, so the third chapter
                        // received gets index 2.
                        chapterList.add(BookChapter(chapter_id,book_id,index,name,is_free,create_time,chapterUrl = chapterUrl))
                    }
                }
                // 检查章节列表是否为空
                if (chapterList.isNotEmpty()) {

                    // 批量插入
                    App.getDatabase().chapterDao.insert(*chapterList.toTypedArray())
                }

                // 更新LiveData，无论如何都通知UI层
                chaptersLiveData.value = chapterList
            },
            error = {
                // 忽略保存错误
            }
        )

    }


    // 排序章节列表
    fun sortChapters() {
        val sortedList = chaptersLiveData.value
        // Sorts the list held by chaptersLiveData in place; the order comes from isAscending, so
        // flip it before calling this.
        Collections.sort(sortedList) { chapter1, chapter2 -> compareChapters(chapter1, chapter2) }
        // Reassigning the same list instance notifies observers after the in-place sort.
        chaptersLiveData.value = sortedList
    }


    // 比较章节顺序
    private fun compareChapters(chapter1: BookChapter, chapter2: BookChapter): Int {
        // Example: for ids 3 and 5, ascending yields -1 so 3 comes first; descending yields 1,
        // putting 5 first.
        return if (isAscending) {
            if (chapter1.chapter_id <= chapter2.chapter_id) -1 else 1
        } else {
            if (chapter1.chapter_id >= chapter2.chapter_id) -1 else 1
        }
    }


}
