/*
 * Holds the single reading session the reader screen works from: the open book, the chapter and
 * page indexes, and the laid-out previous, current and next chapters. resetData loads a book's
 * saved progress, and loadContent asks ChapterDownloader for the current chapter and its two
 * neighbours. showContent files each finished chapter into its slot by its distance from
 * durChapterIndex before telling the CallBack. Moving between chapters shifts the three slots,
 * requests what is missing and saves progress through saveRead.
 */
package app.lorvavan

import androidx.lifecycle.MutableLiveData
import com.solbeno.network.db.BookDao
import com.solbeno.network.db.ChapterDao
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.teltavik.read.service.BaseReadAloudService
import kotlinx.coroutines.GlobalScope
import text.model.Page

/**
 * 阅读状态：当前书籍、章节、页码以及已排版的前/当前/后三章
 */
object ReadState {
    var book: BookBean? = null
    var inBookshelf = false
    var isAudioMode = false
    var durChapterIndex = 0
    var durPageIndex = 0
        set(value) {
            field = value
            // Every page change marks the progress unsaved; saveRead clears the flag again.
            needSave = true
        }
    //章节内的位置即页码
    var durChapterPos: Int
        get() = durPageIndex
        set(value) {
            durPageIndex = value
        }
    var chapterSize = 0
    var prevTextChapter: TextChapter? = null
    var curTextChapter: TextChapter? = null
    var nextTextChapter: TextChapter? = null
    //目录加载失败等提示信息
    var message: String? = null
    //进度有变化尚未保存
    var needSave = false
    val titleData = MutableLiveData<String>()
    var callback: CallBack? = null
        private set
    private var readStartTime = 0L
    private val chapterDao = ChapterDao()

    val isLocalBook: Boolean
        get() = book?.isLocalBook == true

    fun setCallBack(callBack: CallBack?) {
        callback = callBack
    }

    fun setStateListener(callBack: CallBack?) {
        callback = callBack
    }

    /**
     * 打开新书时按书中记录的进度重置状态
     */
    fun resetData(book: BookBean) {
        this.book = book
        titleData.postValue(book.durChapterTitle)
        durChapterIndex = book.durChapterIndex
        durPageIndex = book.durChapterPos
        // A count of 0 turns off the upper bound in loadContent and makes moveToNextChapter refuse
        // to move.
        chapterSize = chapterDao.getChapterCount(book.book_id)
        prevTextChapter = null
        curTextChapter = null
        nextTextChapter = null
        message = null
    }

    fun setReadStartTime(time: Long) {
        readStartTime = time
    }

    fun currentBook(): BookBean? = book

    /**
     * 加载当前章节及前后各一章
     */
    fun loadContent(resetPageOffset: Boolean) {
        // The current chapter is requested first, then the next and the previous; indexes outside
        // the book are dropped in the private overload.
        loadContent(durChapterIndex, resetPageOffset)
        loadContent(durChapterIndex + 1, resetPageOffset)
        loadContent(durChapterIndex - 1, resetPageOffset)
    }

    private fun loadContent(index: Int, resetPageOffset: Boolean) {
        val book = book ?: return
        // With chapterSize 10, indexes 10 and -1 are skipped; with chapterSize 0 only negative
        // indexes are.
        if (index < 0 || (chapterSize > 0 && index >= chapterSize)) return
        val chapter = chapterDao.getChapter(book.book_id, index) ?: return
        ChapterDownloader.download(GlobalScope, book, chapter, resetPageOffset)
    }

    /**
     * 下载完成的章节内容排版后放到对应位置，并通知界面
     */
    fun showContent(book: BookBean, chapter: BookChapter, content: String, resetPageOffset: Boolean = false) {
        val textChapter = TextChapter(chapter, content)
        // A chapter more than one away from the current one, for example a download that finishes
        // after the reader has moved on two chapters, matches no branch and is dropped.
        when (chapter.chapterIndex - durChapterIndex) {
            0 -> {
                curTextChapter = textChapter
                titleData.postValue(chapter.name)
                callback?.upView()
                callback?.upContent(0, resetPageOffset)
                callback?.readAloudIfRequested()
            }
            -1 -> {
                prevTextChapter = textChapter
                callback?.upContent(-1, resetPageOffset)
            }
            1 -> {
                nextTextChapter = textChapter
                callback?.upContent(1, resetPageOffset)
            }
        }
    }

    /**
     * 章节下载结束后清除对应位置的下载标记
     */
    fun clearChapter(chapterIndex: Int) {
        // Only the current chapter matters here: if it still has no laid-out text, the view is
        // asked to redraw anyway.
        if (chapterIndex == durChapterIndex && curTextChapter == null) {
            callback?.upContent(0, false)
        }
    }

    /**
     * 保存阅读进度
     */
    fun saveRead() {
        val book = book ?: return
        book.durChapterIndex = durChapterIndex
        book.durChapterPos = durPageIndex
        book.durChapterTime = System.currentTimeMillis()
        curTextChapter?.let { book.durChapterTitle = it.title }
        BookDao().insert(book)
        needSave = false
    }

    /**
     * 翻到下一章开头，已是最后一章时返回 false
     */
    fun moveToNextChapter(): Boolean {
        // With chapterSize 10 the last index is 9, so index 9 returns false; with chapterSize 0
        // any index of 0 or more returns false.
        if (durChapterIndex >= chapterSize - 1) return false
        durChapterIndex++
        prevTextChapter = curTextChapter
        curTextChapter = nextTextChapter
        nextTextChapter = null
        durPageIndex = 0
        onChapterMoved()
        return true
    }

    /**
     * 翻到上一章末页，已是第一章时返回 false
     */
    fun moveToPrevChapter(): Boolean {
        if (durChapterIndex <= 0) return false
        durChapterIndex--
        nextTextChapter = curTextChapter
        curTextChapter = prevTextChapter
        prevTextChapter = null
        // Opens the previous chapter on its last page when its pages are known, else on page 0.
        durPageIndex = curTextChapter?.pages?.lastIndex ?: 0
        onChapterMoved()
        return true
    }

    private fun onChapterMoved() {
        // The title is posted only for a chapter already laid out; otherwise that chapter is
        // requested, and showContent posts the title when it arrives.
        curTextChapter?.let { titleData.postValue(it.title) } ?: loadContent(durChapterIndex, false)
        loadContent(durChapterIndex + 1, false)
        loadContent(durChapterIndex - 1, false)
        saveRead()
    }

    fun skipToPage(index: Int) {
        durPageIndex = index
        callback?.upContent(0, false)
        saveRead()
    }

    /**
     * 进入朗读模式，play 为 false 时保持暂停
     */
    fun readAloud(play: Boolean = true) {
        book ?: return
        isAudioMode = true
        BaseReadAloudService.pause = !play
    }

    /**
     * 搜索结果在章节内的位置换算为 [页码, 行, 行内位置, 结尾所在(0 本行, 1 下一行, -1 下一页首行), 结尾行内位置]
     */
    fun searchResultPositions(pages: List<Page.TextPage>, indexWithinChapter: Int, query: String): IntArray {
        val pageIndex = pages.indexOfLast { it.offsetInText <= indexWithinChapter }.coerceAtLeast(0)
        val lines = pages[pageIndex].lines
        val lineIndex = lines.indexOfLast { it.offsetInText <= indexWithinChapter }.coerceAtLeast(0)
        val end = indexWithinChapter + query.length - 1
        val nextLine = lines.getOrNull(lineIndex + 1)
        val nextPageLine = pages.getOrNull(pageIndex + 1)?.lines?.firstOrNull()
        val info = when {
            nextLine != null && end >= nextLine.offsetInText -> intArrayOf(1, end - nextLine.offsetInText)
            nextLine == null && nextPageLine != null && end >= nextPageLine.offsetInText ->
                intArrayOf(-1, end - nextPageLine.offsetInText)
            else -> intArrayOf(0, 0)
        }
        return intArrayOf(pageIndex, lineIndex, indexWithinChapter - lines[lineIndex].offsetInText) + info
    }

    interface CallBack {
        /**
         * Calls upContent with its defaults, relative position 0 and resetPageOffset true.
         */
        fun updateContent() = upContent()
        fun upView()
        fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true)
        fun pageChanged()
        fun readAloudIfRequested()
    }
}
