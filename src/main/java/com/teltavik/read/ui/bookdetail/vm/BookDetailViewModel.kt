/*
 * Loads one book's detail page for the bookId and source in the launching Intent, and builds it as
 * a flat list of typed entries for the screen to observe. initData must run first: it fills
 * recommendBooks, posts the detail, the book info and the entry list, and reports progress through
 * loadStateLiveData (2 while loading, 3 when done, 4 on failure). Recommended books are handed out
 * eight at a time by nextRecommendBooks, which keeps its position in recommendIndex.
 * refreshRecommendEntries swaps the next eight into the existing type 8 entry and posts that
 * entry's position. The bookshelf and like actions reuse the stored bookId or the given id.
 */
package com.teltavik.read.ui.bookdetail.vm

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.BookDetailBean
import com.solbeno.network.model.CommentEntity
import com.solbeno.network.model.CommentItem
import com.solbeno.network.model.MultiBooksEntity
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.HomeRepository
import com.solbeno.network.repository.PointRepository
import com.chad.library.adapter.base.entity.MultiItemEntity

class BookDetailViewModel(application: Application) :
    BaseViewModel(application) {
    var source: Int = 0      //  0默认进入   1搜索进入 2选书进入
        private set
    /**
     * Position of the next book nextRecommendBooks hands out; it wraps back to 0 once it reaches
     * the end of recommendBooks.
     */
    private var recommendIndex = 0
    var detailLiveData: MutableLiveData<BookDetailBean> = MutableLiveData()
    val bookInfoLiveData = MutableLiveData<BookBean>()
    var recommendBooks: MutableList<BookBean> = mutableListOf()
    val itemsLiveData = MutableLiveData<List<MultiItemEntity>>()
    /**
     * itemsLiveData is given this same list instance, so the in-place changes made by
     * refreshRecommendEntries reach observers, and updatePositionLiveData names the changed row.
     */
    private val itemList = mutableListOf<MultiItemEntity>()
    var loadStateLiveData = MutableLiveData<Int>()
    var updatePositionLiveData = MutableLiveData<Int>()
    private val bookRepository by lazy { BookRepository() }
    private val pointRepository by lazy { PointRepository() }
    private var bookId: String = ""


    private val homeRepositoryLazy by lazy { HomeRepository() }

    fun refreshRecommendEntries() {
        itemList.indices.forEach {
            // item type 8 holds the recommended books
            if (itemList[it].itemType == 8) {
                (itemList[it] as MultiBooksEntity).bookBeans = nextRecommendBooks()
                updatePositionLiveData.postValue(it)
            }
        }
    }

    private fun postBookInfo(book: BookBean) {
        bookInfoLiveData.postValue(book)
    }




    fun addToBookshelf(success: (() -> Unit)?) {
        execute({
            // Both events and the success callback follow joinShujia, so they fire only if that
            // call returns without throwing.
            bookRepository.joinShujia(bookId)
            success?.invoke()
            LiveEventBus.get<Boolean>("UP_SHELF").post(true)
            LiveEventBus.get<Boolean>("ADD_SHELF").post(true)
        }, {
        }, isShowDialog = true)
    }

    // Returns the next eight recommended books, starting over once the list is used up
    fun nextRecommendBooks(): List<BookBean> {
        // Example with 20 books: successive calls return indices 0-7, then 8-15, then 16-19 (only
        // four), and the fourth call starts again at 0. An empty list always yields an empty
        // result.
        if (recommendIndex >= recommendBooks.size) {
            recommendIndex = 0
        }
        val nextBooks = mutableListOf<BookBean>()
        repeat(8) {
            if (recommendIndex < recommendBooks.size) {
                nextBooks.add(recommendBooks[recommendIndex])
                recommendIndex++
            }
        }
        return nextBooks
    }

    fun initData(intent: Intent) {
        // A missing extra becomes the text "null", and the later toLong calls cannot parse it.
        bookId = intent.getStringExtra("bookId").toString()
        source = intent.getIntExtra("source", 0)
        execute({
            // Clearing first stops a repeated load from stacking a second set of entries.
            itemList.clear()
            loadStateLiveData.postValue(2)
            if (source == 2) {
                pointRepository.selectedSearchBooks(bookId.toLong())
            }
            val bookDetail = bookRepository.getBookInfo(bookId.toLong())

            recommendBooks.addAll(bookDetail.recommend_list)
            detailLiveData.postValue(bookDetail)
            itemList.add(MultiBooksEntity(5).apply { book = bookDetail })
            itemList.add(MultiBooksEntity(7).apply { book = bookDetail })
            val noComment = CommentItem(0, "", "", "", 0, "", 0, 0)
            // With three comments the entry types come out as 5, 7, 1, 2, 2, 2, 3, 8; with none
            // they are 5, 7, 6, 8. The blank CommentItem fills the header and footer rows, which
            // carry no real comment.
            itemList.add(CommentEntity(if (bookDetail.comment_info.isEmpty()) 6 else 1, noComment))
            bookDetail.comment_info.forEach { itemList.add(CommentEntity(2, it)) }
            if (bookDetail.comment_info.isNotEmpty()) itemList.add(CommentEntity(3, noComment))
            itemList.add(MultiBooksEntity(8).apply { bookBeans = nextRecommendBooks() })
            bookDetail.book_info.let {
                postBookInfo(it)
            }
            itemsLiveData.postValue(itemList)
            // State 3 is posted only after the entries, so the finished state never arrives before
            // the list.
            loadStateLiveData.postValue(3)
        }, {
            loadStateLiveData.postValue(4)
        }, isShowDialog = false)
    }

    fun postZan(id:Int){
        execute({
            bookRepository.postZan(id)
        }, {
        }, isShowDialog = false)
    }


}
