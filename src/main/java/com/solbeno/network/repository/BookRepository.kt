package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.model.Default
import com.solbeno.network.model.FenleiListBean
import com.solbeno.network.model.NewBook
import com.solbeno.network.model.OrderBean
import com.solbeno.network.model.PayChapterInfoList
import com.solbeno.network.model.PaymentPage
import com.solbeno.network.model.RankBookList
import com.solbeno.network.model.ShujiaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call switches to Dispatchers.IO, so callers may invoke these from the main thread. Each
 * call returns the body after apiData(), and its failures reach the caller.
 */
class BookRepository {

    //获取书城分类
    suspend fun getSort(type: Int): FenleiListBean = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getFenleiHomeList(type).apiData()
    }


    //加入书架
    suspend fun joinShujia(bookId: String): Default = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.joinShujia(bookId).apiData()
    }

    //购买会员列表
    suspend fun getVipList(type: Int): PaymentPage = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getVipList(type).apiData()
    }


    //创建订单
    suspend fun orderPay(
        pay_method: String,
        payment_id: String
    ): OrderBean = withContext(Dispatchers.IO) {
        // The leading 1 is fixed here, so callers choose only the pay method and payment id.
        ServiceCreator.apiService.orderPay(1, pay_method, payment_id).apiData()
    }

    //搜索列表
    suspend fun getSearchList(
        type: Int,
        cate_id: Int,
        word_status: Int,
        update_status: Int,
        page: Int
    ): BookStoreContentResult = withContext(Dispatchers.IO) {
        // The 20 is passed in the slot between update_status and page and is fixed for every
        // search, so callers supply only the page.
        ServiceCreator.apiService.getSearchList(
            type,
            cate_id,
            word_status,
            update_status,
            20,
            page
        ).apiData()
    }

    //点赞评论
    suspend fun postZan(
        comment_id: Int
    ): Default = withContext(Dispatchers.IO) {
        // The second argument is always 1; this method offers no way to pass another value.
        ServiceCreator.apiService.postZan(comment_id, 1).apiData()
    }


    //支付章节
    suspend fun payChapter(book_id: Int, chapter_id: Int): Default = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.payChapter(book_id, chapter_id).apiData()
    }

    /**
     * Argument order is chapter_id then pay_id, unlike payChapter, which takes book_id first.
     */
    suspend fun payMultipleChapters(chapter_id: Int, pay_id: Int): Default = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.payMultipleChapters(chapter_id, pay_id).apiData()
    }

    suspend fun getNewBookList(id: Int): NewBook = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getNewBookList(id).apiData()
    }

    suspend fun rankBook(channel_id: Int, rank_id: Int, page_number: Int, page_size: Int): RankBookList =
        withContext(Dispatchers.IO) {
            ServiceCreator.apiService.rankBook(channel_id, rank_id, page_number, page_size).apiData()
        }

    suspend fun getShujiaList(): ShujiaBean = withContext(Dispatchers.IO) {
        // Both arguments are fixed, so this method takes no parameters and cannot fetch with other
        // values.
        ServiceCreator.apiService.getShujiaList(100, 1).apiData()
    }

    suspend fun payChapterInfo(chapter_id: Int): PayChapterInfoList = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.payChapterInfo(chapter_id).apiData()
    }
}
