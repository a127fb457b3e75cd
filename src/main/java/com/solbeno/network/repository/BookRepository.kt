/*
 * Wraps each remote book, audio, bookshelf, payment, account and feedback call on
 * ServiceCreator.apiService and hands back the result of apiData(). Suspend methods move the call
 * onto Dispatchers.IO with withContext. Methods that take a CoroutineScope instead pass the call
 * to AsyncJob.async in a given context, which defaults to IO, and return what that gives back.
 * Calls that need a JSON body build a string-keyed map and turn it into a request body through
 * mapToBody. The class keeps no state, so its methods can be called in any order and any instance
 * will do.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.common.AudioConfig
import app.common.util.GSON
import com.solbeno.base.help.coroutine.AsyncJob
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.model.Default
import com.solbeno.network.model.FenleiListBean
import com.solbeno.network.model.NewBook
import com.solbeno.network.model.OrderBean
import com.solbeno.network.model.PayChapterInfoList
import com.solbeno.network.model.PaymentPage
import com.solbeno.network.model.RankBookList
import com.solbeno.network.model.ShujiaBean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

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
        // The first argument is fixed at 1 for every order made here; only the pay method and
        // payment id come from the caller.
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
        // The page size is fixed at 20, so callers choose only the filters and the page number.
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
        // The second argument is always 1, so this method posts only that one value for a comment.
        ServiceCreator.apiService.postZan(comment_id, 1).apiData()
    }


    //支付章节
    suspend fun payChapter(book_id: Int, chapter_id: Int): Default = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.payChapter(book_id, chapter_id).apiData()
    }

    suspend fun payMultipleChapters(chapter_id: Int, pay_id: Int): Default = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.payMultipleChapters(chapter_id, pay_id).apiData()
    }

    suspend fun getNewBookList(id: Int): NewBook = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getNewBookList(id).apiData()
    }

    /**
     * Unlike getSearchList, the caller sets both the page number and the page size here.
     */
    suspend fun rankBook(channel_id: Int, rank_id: Int, page_number: Int, page_size: Int): RankBookList =
        withContext(Dispatchers.IO) {
            ServiceCreator.apiService.rankBook(channel_id, rank_id, page_number, page_size).apiData()
        }

    suspend fun getShujiaList(): ShujiaBean = withContext(Dispatchers.IO) {
        // Both arguments are fixed (100 and 1), so callers cannot page through the shelf with this
        // method.
        ServiceCreator.apiService.getShujiaList(100, 1).apiData()
    }

    suspend fun payChapterInfo(chapter_id: Int): PayChapterInfoList = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.payChapterInfo(chapter_id).apiData()
    }

    /**
     * The return type is inferred from apiService.login. The params go through mapToBody, so every
     * value must be something GSON can serialize.
     */
    suspend fun login(params: HashMap<String, Any>) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.login(mapToBody(params)).apiData()
    }


    suspend fun updateUserInfo(params: HashMap<String, Any>) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.updateUserInfo(mapToBody(params)).apiData()
    }


    suspend fun sysInit() = withContext(Dispatchers.IO) {
        sysInitCall()
    }

    /**
     * This and the similar wrappers below only add the IO switch; the request itself is built in
     * the private ...Work or ...Call helper.
     */
    suspend fun getBookList(type: Int) = withContext(Dispatchers.IO) {
        getBookListWork(type)
    }

    suspend fun getBookInfo(bookId: Long) = withContext(Dispatchers.IO) {
        getBookInfoWork(bookId)
    }

    suspend fun addReadInfo(bookId: Int, chapterId: Int, time: Long) =
        withContext(Dispatchers.IO) {
            addReadInfoWork(bookId, chapterId, time)
        }

    /**
     * This entry point is not a suspend function, so callers without a coroutine can use it by
     * passing a scope. The work runs through AsyncJob.async in the given context, Dispatchers.IO
     * by default.
     */
    fun addAudioReadInfo(
        scope: CoroutineScope,
        bookId: Int,
        chapterId: Int,
        time: Long,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        // With three arguments this call resolves to the private suspend overload, not back to
        // this method.
        addAudioReadInfo(bookId, chapterId, time)
    }

    // Reports listening progress; "type" 2 marks an audio record
    private suspend fun addAudioReadInfo(bookId: Int, chapterId: Int, time: Long) =
        HashMap<String, Any>().let { map ->
            map["book_id"] = bookId.toString()
            // Numbers are sent as strings, so chapterId 305 becomes "305" in the JSON body.
            map["chapter_id"] = chapterId.toString()
            map["duration"] = time.toString()
            map["type"] = "2"
            ServiceCreator.apiService.addReadeInfo(mapToBody(map)).apiData()
        }


    fun getChapterAudio(
        scope: CoroutineScope,
        chapter_id: Long,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        // The audio type comes from AudioConfig at call time, so a settings change
        // applies to the next request; mode is fixed at 2.
        getChapterAudio(
            chapter_id,
            AudioConfig.audioType(),
            2
        )
    }

    /**
     * There is no withContext here, so the request runs on whatever dispatcher AsyncJob.async
     * supplies.
     */
    private suspend fun getChapterAudio(chapterId: Long, audioType: Int, mode: Int) =
        ServiceCreator.apiService.getChapterAudio(chapterId, audioType, mode).apiData()


    fun setAudioAutoPayChapter(
        scope: CoroutineScope,
        is_auto_pay_chapter: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(
        scope,
        context
    ) {
        setAudioAutoPayChapter(is_auto_pay_chapter)
    }

    /**
     * This is only reached through the scope-taking overload above, so its dispatcher comes from
     * that call's context.
     */
    private suspend fun setAudioAutoPayChapter(isAutoPayChapter: Int) =
        ServiceCreator.apiService.setAutoPayChapter(isAutoPayChapter).apiData()


    /**
     * Gson writes the map as one JSON object; for example, hashMapOf("page" to 2) becomes
     * {"page":2}. The content type string is parsed with toMediaTypeOrNull, which gives null if
     * the string cannot be parsed.
     */
    fun mapToBody(map: HashMap<String, Any>): RequestBody {
        return RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GSON.toJson(map)
        )
    }

    fun getContents(
        scope: CoroutineScope,
        book: BookBean,
        bookChapter: BookChapter,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        // Only book_id and chapter_id are read from the two beans, and book_id is converted with
        // toLong() to match the private method's parameter.
        getChapterContent(book.book_id.toLong(), bookChapter.chapter_id)
    }

    private suspend fun getChapterContent(bookId: Long, chapterId: Long) =
        HashMap<String, Any>().let { map ->
            map["chapter_id"] = chapterId
            ServiceCreator.apiService.getChapterContent(chapterId).apiData()
        }


    suspend fun bookHistory(page: Int) = withContext(Dispatchers.IO) {
        // The page number goes in a JSON body rather than as a plain argument, so page 3 sends
        // {"page":3}.
        ServiceCreator.apiService.bookHistory(mapToBody(hashMapOf<String, Any>("page" to page))).apiData()
    }

    suspend fun deleHistory() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.deleteHistory().apiData()
    }

    suspend fun getDirectory(bookId: Long) = withContext(Dispatchers.IO) {
        getDirectoryWork(bookId)
    }

    suspend fun getCommentList(
        bookId: Int,
        count: Int,
        page: Int
    ) = withContext(Dispatchers.IO) {
        getCommentListWork(bookId, count, page)
    }

    suspend fun checkOrder(orderNo: String) = withContext(Dispatchers.IO) {
        checkOrderWork(orderNo)
    }

    /**
     * ids is passed on unchanged as a single string.
     */
    suspend fun deleteShujia(ids: String) = withContext(Dispatchers.IO) {
        deleteShujiaWork(ids)
    }

    suspend fun feedback(
        type: Int,
        content: String,
        contactWay: String,
        screenshots: String
    ) = withContext(Dispatchers.IO) {
        feedbackWork(type, content, contactWay, screenshots)
    }

    suspend fun subBookHistory(
        bookId: Int,
    ) = withContext(Dispatchers.IO) {
        subBookHistoryCall(bookId)
    }

    suspend fun getCode(phone: String) = withContext(Dispatchers.IO) {
        getCodeWork(phone)
    }

    suspend fun watchVideos() = withContext(Dispatchers.IO) {
        watchVideosCall()
    }


    suspend fun setAutoPayChapter(isAutoPayChapter: Int) = withContext(Dispatchers.IO) {
        setAutoPayChapterCall(isAutoPayChapter)
    }


    /**
     * This hits the same endpoint as the public suspend payChapter, but without the withContext
     * switch, so the dispatcher comes from the AsyncJob.async call below.
     */
    private suspend fun audioPayChapter(bookID: Int, chapterId: Int) =
        ServiceCreator.apiService.payChapter(bookID, chapterId).apiData()


    /**
     * This is the scope-based overload of payChapter. It returns what AsyncJob.async returns
     * instead of suspending the caller.
     */
    fun payChapter(
        scope: CoroutineScope,
        bookId: Int,
        chapterId: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        audioPayChapter(bookId, chapterId)
    }


    suspend fun subBookRead(chapter_num: Int, book_id: Int, chapter_id: Int) =
        withContext(Dispatchers.IO) {
            ServiceCreator.apiService.subBookRead(chapter_num, book_id, chapter_id).apiData()
        }


    /**
     * This calls the suspend subBookRead, which itself switches to Dispatchers.IO. So the request
     * ends up on IO whatever context is passed here.
     */
    fun subBookRead(
        scope: CoroutineScope,
        chapter_num: Int,
        book_id: Int,
        chapter_id: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        // Three arguments select the suspend overload, so this does not recurse.
        subBookRead(chapter_num, book_id, chapter_id)
    }


    private suspend fun getBookListWork(type: Int) =
        ServiceCreator.apiService.getBookList(type).apiData()

    private suspend fun getBookInfoWork(bookId: Long) =
        ServiceCreator.apiService.getBookInfo(bookId).apiData()

    // Reports reading time; "type" 1 marks a text record, as 2 marks an audio one
    private suspend fun addReadInfoWork(bookId: Int, chapterId: Int, time: Long) =
        HashMap<String, Any>().let { map ->
            map["book_id"] = bookId.toString()
            map["chapter_id"] = chapterId.toString()
            // A time of 90 is sent as "90"; this helper differs from the audio one only in the
            // "type" value.
            map["duration"] = time.toString()
            map["type"] = "1"
            ServiceCreator.apiService.addReadeInfo(mapToBody(map)).apiData()
        }

    // The whole catalog in reading order, in one page
    private suspend fun getDirectoryWork(bookId: Long) =
        ServiceCreator.apiService.getDirectory(bookId, "asc", 10000, 1).apiData()

    /**
     * The count and page values are passed straight through, with no default page size, unlike
     * getSearchList.
     */
    private suspend fun getCommentListWork(bookId: Int, count: Int, page: Int) =
        ServiceCreator.apiService.getCommentList(bookId, count, page).apiData()

    private suspend fun checkOrderWork(orderNo: String) =
        ServiceCreator.apiService.checkOrder(orderNo).apiData()

    private suspend fun deleteShujiaWork(ids: String) =
        ServiceCreator.apiService.deleShujia(ids).apiData()

    /**
     * type stays an Int in the map, so Gson writes it as a JSON number while the other three
     * fields are written as quoted strings.
     */
    private suspend fun feedbackWork(type: Int, content: String, contactWay: String, screenshots: String) =
        HashMap<String, Any>().let { map ->
            map["type"] = type
            map["content"] = content
            map["screenshots"] = screenshots
            // The JSON key is contact_way, even though the parameter is named contactWay.
            map["contact_way"] = contactWay
            ServiceCreator.apiService.feedback(mapToBody(map)).apiData()
        }

    // A code for signing in by phone
    private suspend fun getCodeWork(phone: String) =
        ServiceCreator.apiService.getCode(phone, "1").apiData()
}
