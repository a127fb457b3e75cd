/*
 * Backs the reading screen by loading a book, its chapter directory and reading progress, and by
 * handling chapter purchases, content refreshes and reading statistics. initData reads the intent,
 * takes the book from the local database or fetches its directory from the server, and then
 * initBook stores the book, resets ReadState and publishes the book and chapter list through
 * LiveData. Most reading state lives in the global ReadState object (current book, chapter index
 * and position, loaded text chapters), not in this class. Purchases run payChapter, then
 * refreshContent, then refreshContentBody, which saves text, updates free flags or the directory,
 * clears cached content and reloads.
 */
package com.teltavik.read.ui.read

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.App
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.service.BaseReadAloudService
import com.solbeno.network.AppCache
import com.solbeno.network.PrefsManager
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.utils.ToastHelper
import com.orhanobut.logger.Logger
import com.teltavik.read.config.AdConfig
import com.teltavik.read.storage.BookContentStore
import com.teltavik.read.model.localbook.LocalBook
import com.teltavik.read.model.audio.ReadAloudManager
import app.lorvavan.ReadState
import app.utils.common.PreferenceHelper
import com.solbeno.base.help.coroutine.AsyncJob
import java.util.Collections

class ReadBookViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set only by initData from the "bookOpenType" intent extra (default 0); the value 2 makes
     * initBookBody start at the "chapterIndex" extra, page 0.
     */
    var bookOpenType = 0
        private set
    val repository : BookRepository by lazy {
        BookRepository()
    }
    private val bookLiveData = MutableLiveData<BookBean?>()
    /**
     * Changed only through setBookId; initData works from its own local id read from the intent
     * and does not write this field.
     */
    private var bookId = ""
    private val chapterListLiveData = MutableLiveData<List<BookChapter>?>()
    /**
     * Set to true at the end of initBookBody, after ReadState has been reset and the book
     * published.
     */
    private var bookReady: Boolean = false  // 书籍是否已初始化完成
    private var sortAscending = true   // 是否排序升序
    var searchContentQuery = ""

    fun setBookReady(ready: Boolean) {
        this.bookReady = ready
    }

    fun isBookReady(): Boolean {
        return bookReady
    }

    fun getBookId(): String {
        return bookId
    }

    fun setBookId(bookId: String) {
        this.bookId = bookId
    }

    fun setSortAscending(ascending: Boolean) {
        this.sortAscending = ascending
    }

    fun isSortAscending(): Boolean {
        return sortAscending
    }

    /**
     * Sorts the list held by the LiveData in place and assigns the same list back, so observers
     * are notified of the new order.
     */
    fun sortChapters() {
        val chapters = chapterListLiveData.value
        Collections.sort(chapters) { chapter1, chapter2 ->
            compareChapters(chapter1, chapter2)
        }
        // 触发UI更新
        chapterListLiveData.value = chapters
    }

    /**
     * Orders by chapter_id alone. For ids 5 and 9, ascending gives -1 (5 first); descending gives
     * 1 (9 first).
     */
    private fun compareChapters(chapter1: BookChapter, chapter2: BookChapter): Int {
        return if (sortAscending) {
            if (chapter1.chapter_id <= chapter2.chapter_id) -1 else 1
        } else {
            if (chapter1.chapter_id >= chapter2.chapter_id) -1 else 1
        }
    }

    /**
     * 加载章节列表
     */
    fun loadChapterList() {
        // Reads the chapters for the book in ReadState from chapterDao. With no book or book_id
        // nothing happens; a null list only sets the error message.
        ReadState.book?.let { book ->
            book.book_id?.let {
                val chapters = App.getDatabase().chapterDao.getChapterList(it)
                if (chapters != null) {
                    ReadState.message = null
                    ReadState.loadContent(true)
                    ReadState.chapterSize = chapters.size
                    // Published last, after ReadState has its chapter count and a content load has
                    // been started.
                    chapterListLiveData.setValue(chapters)
                } else {
                    ReadState.message = context.getString(R.string.error_load_toc)
                }
            }
        }
    }

    /**
     * The server's chapter list becomes database rows whose index is the position in that list,
     * not the chapter_id. An empty list only sets an error message, and initBook still runs with
     * the returned book info.
     */
    fun netWorkBook(bookId: String, intent: Intent) {
        launchRequest(
            block = {
                val chapterResp = repository.getDirectory((bookId.toLong()))
                val book = chapterResp.book_info

                // 转换章节数据
                val chapters = chapterResp.chapter_list.mapIndexed { index, it ->
                    BookChapter(
                        chapter_id = it.chapter_id,
                        book_id = it.book_id,
                        index = index,
                        name = it.name,
                        create_time = it.create_time,
                        is_free = it.is_free,
                        chapterUrl = it.chapterUrl
                    )
                }
                if (chapters.isNotEmpty()) {
                    App.getDatabase().chapterDao.insert(*chapters.toTypedArray())
                } else {
                    ReadState.message = context.getString(R.string.error_load_toc)
                }

                initBook(book, intent)
            },
            error = {
                ReadState.message = context.getString(R.string.no_book)
            }
        )
    }

    /**
     * 记录阅读时长并切换到指定章节
     */
    fun saveReadProgress(chapterIndex:Int,pageIndex:Int = 0) {
        val textChapter= ReadState.curTextChapter
        if (textChapter != null) {
            //阅读时间
            val startTimeOld = PreferenceHelper.getLong("read_open_time", System.currentTimeMillis())
            // The timestamp is overwritten before the difference is used, so the next span starts
            // now even when this one is too short to report.
            PreferenceHelper.putLong("read_open_time",System.currentTimeMillis())
            // Example: stored 10:00:00 and now 10:00:45 gives 45000 ms, which passes the 3000 ms
            // threshold and is reported as 45 seconds by integer division.
            val readTime=(System.currentTimeMillis()-startTimeOld)
            if (readTime>3000){
                ReadState.book?.let {
                    // 上报阅读时长
                    addReadInfo(it,textChapter.chapterId,readTime/1000)
                }
            }
        }
        // 清空已加载的章节
        ReadState.prevTextChapter = null
        ReadState.curTextChapter = null
        ReadState.nextTextChapter = null
        // 通知界面刷新
        ReadState.callback?.updateContent()
        // 更新章节位置
        if (chapterIndex != ReadState.durChapterIndex) {
            ReadState.durChapterIndex = chapterIndex
            ReadState.durChapterPos = pageIndex
        }
        // 保存进度并重新加载内容
        ReadState.saveRead()
        ReadState.loadContent(true)
    }
    /**
     * 购买章节
     */
    fun payChapter(chapterId: Int) {
        // After the purchase call, refreshContent is started as its own request with auto-pay on
        // and the default paidChapterCount of 0, which marks the current chapter free. The success
        // toast shows even when there was no book.
        launchRequest(
            block ={
                ReadState.book?.let {
                    repository.payChapter(it.book_id.toInt(), chapterId)
                }
                // 购买成功后刷新内容
                ReadState.book?.let {
                    refreshContent(it, true)
                }
                ToastHelper.show("购买成功")
            },
            error = {
                payChapterError(it)
            }
        )
    }

    suspend fun saveContent(content: String) {
        // Blank text is never written to the store.
        if (content.isBlank()) {
            return
        }

        // The text is stored under the chapter found at durChapterIndex in the published list.
        ReadState.book?.let { book ->
            getChapterListLiveData().value?.let { chapters ->
                BookContentStore.save(book, chapters[ReadState.durChapterIndex], content)
            }
        }
    }

    private suspend fun refreshContentBody(
        auto_pay_chapter: Boolean,
        paidChapterCount: Int?,
        book: BookBean) {
        // 1. 处理自动购买设置
        if (auto_pay_chapter) {
            // Auto-pay is sent to the server only when the config asks for auto-buy and the cached
            // user still has 0. Updating the cached user afterwards stops later refreshes from
            // sending it again.
            AppCache.getUser()?.let { user ->
                if (ReadBookConfig.isAutoBuy && user.is_auto_pay_chapter == 0) {
                    repository.setAutoPayChapter(1)
                    // 更新用户设置
                    user.is_auto_pay_chapter = 1
                }
            }
        }
        // 2. 保存当前章节内容
        ReadState.curTextChapter?.let {
            saveContent(it.text)
        }

        // 3. 保存下一章内容（如果有）
        if (paidChapterCount != null && paidChapterCount > 1) {
            ReadState.nextTextChapter?.let {
                saveContent(it.text)
            }
        }

        // A null paidChapterCount skips both the free marking and the directory reload. Only the cache
        // clear and the reload still run.
        paidChapterCount?.let {
            when (it) {
                // For 0 or 1 the current chapter is marked free in memory and the list is assigned
                // back so observers redraw.
                0, 1 -> {
                    // 标记当前章节为免费并通知更新
                    val chapters = getChapterListLiveData().value
                    chapters?.let { list -> list[ReadState.durChapterIndex].is_free = 1 }
                    chapterListLiveData.value = chapters
                }
                else -> {
                    // 重新加载整个目录
                    val chapterResp = repository.getDirectory((book.book_id.toLong()))
                    App.getDatabase().chapterDao.insert(*chapterResp.chapter_list.mapIndexed { index, it ->
                        BookChapter(it.chapter_id, it.book_id, index, it.name, it.is_free, it.create_time, chapterUrl = it.chapterUrl)
                    }.toTypedArray())
                    loadChapterList()
                }
            }
        }
        // Looks up the current chapter row, clears its stored content and starts a reload, so
        // ReadState fetches that chapter's text again.
        execute(
            block = {
                App.getDatabase().chapterDao.getChapter(book.book_id, ReadState.durChapterIndex)?.let { chapter ->
                    BookContentStore.clearContent(book, chapter)
                    ReadState.loadContent(true)
                }
            }
        )
    }

    /**
     *本书章节列表
     */
    fun getChapterListLiveData(): MutableLiveData<List<BookChapter>?> {
        return chapterListLiveData
    }

    /**
     *本书信息
     */
    fun getBookLiveData(): MutableLiveData<BookBean?> {
        return bookLiveData
    }

    /**
     * 刷新当前章节内容
     */
    fun refreshContent(
        book: BookBean,
        auto_pay_chapter: Boolean,
        paidChapterCount: Int? = 0) {
        // Errors are shown as a toast of the exception message.
        launchRequest(
            block = {
                refreshContentBody(auto_pay_chapter,paidChapterCount,book)
            },
            error = {
                ToastHelper.show(it.message.toString())
            }
        )
    }

    fun setAutoPayChapter() {
        launchRequest(
            block = {
                if (ReadBookConfig.isAutoBuy) {
                    repository.setAutoPayChapter(1)
                    AppCache.getUser()?.is_auto_pay_chapter = 1
                }
            },
            error = {
                setAutoPayError(it)
            }
        )
    }

    /**
     * 增加阅读量
     */
    fun subBookHistory(book_id: Int) {
        // Runs without a loading indicator; a failure shows a fixed text.
        launchRequest(
            block ={
                repository.subBookHistory(book_id)
            },
            error = {
                ToastHelper.show("subBookHistory")
            },
            showLoading = false
        )
    }

    fun subBookRead(chapter_num: Int, book_id: Int, chapter_id: Int) {
        // The two bus events are posted only after the server call returns.
        AsyncJob.async {
            repository.subBookRead(chapter_num, book_id, chapter_id)
            LiveEventBus.get<Boolean>("UP_SHELF").post(true)
            LiveEventBus.get<Boolean>("POST_CHARPTER").post(true)
        }
    }

    /**
     * 观看视频接口
     */
    fun watchVideos() {
        launchRequest(
            block = {
                val result=repository.watchVideos()
                AdConfig.setFreeTime((result.free_time))
                ToastHelper.showLong("现在起增加${AppCache.getSysInitBean()?.commom_config?.ads_config?.time}分钟内免广告，祝您阅读愉快~")
                LiveEventBus.get<Boolean>( "upConfig").post(true)
                LiveEventBus.get<Boolean>( "UP_SHELF").post(true)
            },
            error = {
                watchVideosError(it)
            }
        )
    }

    /**
     *增加阅读时长
     */
    fun addReadInfo(book:BookBean,chapterId:Int,readTime:Long,){
        // readTime arrives in seconds; after the report it is added to the weekly total kept by
        // PrefsManager.
        AsyncJob.async {
            Logger.d("chapter_id:"+chapterId+" 阅读时长记录："+readTime+" 秒")
            repository.addReadInfo(book.book_id.toInt(),chapterId,readTime)
            PrefsManager.setWeekReadTime(PrefsManager.getWeekReadTime()+readTime)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Read-aloud playback is stopped when this ViewModel is cleared, so it does not outlive
        // the reading screen.
        if (BaseReadAloudService.isRun) {
            ReadAloudManager.stop(context)
        }
    }

    fun initBook(book: BookBean, intent: Intent) {
        launchRequest(
            block = {
                initBookBody(book, intent)
            },
            error = {
                ToastHelper.show(it.message.toString())
            }
        )
    }

    private suspend fun initBookBody(book:BookBean,intent: Intent){
        // A local book whose chapters are already in the database reuses them; only a book with no
        // chapter rows is parsed through LocalBook.
        if (book.isLocalBook()){
            val database=App.getDatabase()
            val chapterCount =database.chapterDao.getChapterCount(book.book_id)
            if (chapterCount<1) {
                val localBookChapters =  LocalBook.getChapterList(book)
                database.chapterDao.insert(*localBookChapters.toTypedArray())
                ReadState.chapterSize = localBookChapters.size
                ReadState.message = null
                ReadState.loadContent(true)
            }
        }
        // The book row is written to the database in every case, so a book fetched from the
        // network is kept locally too.
        ReadState.inBookshelf = book.is_add() == 1
        App.getDatabase().bookDao.insert(book)
        // 打开类型为2时从传入的章节开头阅读
        if (bookOpenType == 2) {
            // For open type 2 the saved position is replaced by the chapter from the intent, at
            // its first page.
            val chapterIndex = intent.getIntExtra("chapterIndex", 0)
            book.setDurChapterIndex(chapterIndex)
            book.setDurChapterPos(0)
        }
        // ReadState must hold this book before loadChapterList runs, because that method reads the
        // book from ReadState.
        ReadState.resetData(book)
        ReadState.saveRead()
        bookReady = true
        bookLiveData.value=book
        loadChapterList()
    }

    fun initData(intent: Intent){
        // A non-empty id that is found in the database opens directly; a missing row goes to
        // netWorkBook, and a null id loads nothing.
        val bookId=intent.getStringExtra("bookId")
        bookOpenType = intent.getIntExtra("bookOpenType", 0)
        execute(
            block = {
                launchRequest(
                    block = {
                        val book = if (bookId !=null && bookId.isNotEmpty()){
                            App.getDatabase().bookDao.getBook(bookId)
                        }else {
                            null
                        }
                        if(book == null){
                            bookId?.let {
                                netWorkBook(it,intent)
                            }
                        }else{
                            initBook(book,intent)
                        }
                        // The book opened here decides; ReadState still holds the previous one.
                        if (book?.isLocalBook != true && bookId != null) {
                            // The history count is sent for every book that is not local, using
                            // the intent id as an Int.
                            subBookHistory(bookId.toInt())
                        }

                    },
                    error = {
                        ToastHelper.show(it.message.toString())
                    }
                )

            }
        ).onFinally {
            // Pending progress in ReadState is written when the outer job finishes.
            if (ReadState.needSave) {
                ReadState.saveRead()
            }
        }
    }

    fun joinShujia(book: BookBean) {
        // On success the ADD_SHELF event is posted so other screens can refresh the shelf.
        launchRequest(
            block = {
                val result =repository.joinShujia(book.book_id.toString())
                LiveEventBus.get<Boolean>( "ADD_SHELF").post(true)
                ToastHelper.show("加入书架成功")
            },
            error = {
                ToastHelper.show("加入书架${it.message}")
            }
        )
    }

    /**
     * Each error helper shows the action's label followed by the exception message.
     */
    private suspend fun payChapterError(it: Exception) {
        ToastHelper.show("购买章节${it.message}")
    }

    private suspend fun setAutoPayError(it: Exception) {
        ToastHelper.show("设置自动购买${it.message}")
    }

    private suspend fun watchVideosError(it: Exception) {
        ToastHelper.show("获取免广告${it.message}")
    }
}
