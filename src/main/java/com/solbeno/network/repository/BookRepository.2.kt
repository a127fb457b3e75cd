package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import common.core.app.help.coroutine.AsyncJob
import common.utils.prefs.GSON
import common.utils.prefs.ThemeConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Repository over ServiceCreator.apiService; every call resolves through apiData() on the
 * response. Suspend methods run on Dispatchers.IO, so callers may invoke them from the main
 * thread.
 */
class BookRepository {


    suspend fun login(params: HashMap<String, Any>) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.login(mapToBody(params)).apiData()
    }


    suspend fun updateUserInfo(params: HashMap<String, Any>) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.updateUserInfo(mapToBody(params)).apiData()
    }


    suspend fun sysInit() = withContext(Dispatchers.IO) {
        sysInitWork()
    }

    suspend fun getBookList(type: Int) = withContext(Dispatchers.IO) {
        getBookListWork(type)
    }

    suspend fun getSearchList(
        keyword: Int,
        sex: Int,
        type: Int,
        page: Int,
        limit: Int
    ) = withContext(Dispatchers.IO) {
        getSearchListWork(keyword, sex, type, page, limit)
    }

    suspend fun getBookInfo(bookId: Long) = withContext(Dispatchers.IO) {
        getBookInfoWork(bookId)
    }

    suspend fun addReadInfo(bookId: Int, chapterId: Int, time: Long) =
        withContext(Dispatchers.IO) {
            addReadInfoWork(bookId, chapterId, time)
        }

    /**
     * Scope-based variant for callers outside a suspend context; the job runs in the given scope
     * on the given context, IO by default.
     */
    fun addAudioReadInfo(
        scope: CoroutineScope,
        bookId: Int,
        chapterId: Int,
        time: Long,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        // Resolves to the private suspend overload below, not to this function, because the
        // argument list has no scope.
        addAudioReadInfo(bookId, chapterId, time)
    }

    // Reports listening progress; "type" 2 marks an audio record
    private suspend fun addAudioReadInfo(bookId: Int, chapterId: Int, time: Long) =
        HashMap<String, Any>().let { map ->
            map["book_id"] = bookId.toString()
            // Ids and duration are sent as strings, not numbers, so the JSON body carries quoted
            // values.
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
        // The audio type comes from ThemeConfig.AudioConfig at call time, so a settings change
        // applies to the next request; mode is fixed at 2.
        getChapterAudio(
            chapter_id,
            ThemeConfig.AudioConfig.audioType(),
            2
        )
    }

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

    private suspend fun setAudioAutoPayChapter(isAutoPayChapter: Int) =
        ServiceCreator.apiService.setAutoPayChapter(isAutoPayChapter).apiData()


    /**
     * Serializes the map with GSON into a JSON body with a UTF-8 content type; an empty map yields
     * "{}".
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
        // book_id is widened to Long here; the book id does not reach the request, which only uses
        // the chapter id.
        getChapterContent(book.book_id.toLong(), bookChapter.chapter_id)
    }

    private suspend fun getChapterContent(bookId: Long, chapterId: Long) =
        HashMap<String, Any>().let { map ->
            map["chapter_id"] = chapterId
            // The map built above is not sent; only chapterId goes into the request.
            ServiceCreator.apiService.getChapterContent(chapterId).apiData()
        }


    suspend fun bookHistory(page_size: Int) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.bookHistory(page_size).apiData()
    }

    /**
     * Takes no arguments, so every call clears the whole history.
     */
    suspend fun deleHistory() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.deleHistory().apiData()
    }

    suspend fun getDirectory(bookId: Long) = withContext(Dispatchers.IO) {
        getDirectoryWork(bookId)
    }

    suspend fun postZan(id: Int) = withContext(Dispatchers.IO) {
        postZanWork(id)
    }

    suspend fun getCommentList(
        bookId: Int,
        type: Int,
        page_size: Int
    ) = withContext(Dispatchers.IO) {
        getCommentListWork(bookId, type, page_size)
    }

    suspend fun getSort(id: Int) = withContext(Dispatchers.IO) {
        getSortWork(id)
    }

    suspend fun getShujiaList() = withContext(Dispatchers.IO) {
        getShujiaListWork()
    }

    suspend fun orderPay(channel: String, payNo: String) = withContext(Dispatchers.IO) {
        orderPayWork(channel, payNo)
    }

    suspend fun checkOrder(orderNo: String) = withContext(Dispatchers.IO) {
        checkOrderWork(orderNo)
    }

    suspend fun getNewBookList(page: Int) = withContext(Dispatchers.IO) {
        getNewBookListWork(page)
    }

    suspend fun getVipList(type: Int) = withContext(Dispatchers.IO) {
        getVipListWork(type)
    }

    suspend fun deleteShujia(deleteAll: String) = withContext(Dispatchers.IO) {
        deleteShujiaWork(deleteAll)
    }

    suspend fun feedback(
        feedback: Int,
        content: String,
        hotline: String,
        info: String
    ) = withContext(Dispatchers.IO) {
        feedbackWork(feedback, content, hotline, info)
    }

    suspend fun rankBook(
        id: Int,
        page: Int,
        timeType: Int,
        bookScoreClass: Int
    ) = withContext(Dispatchers.IO) {
        rankBookWork(id, page, timeType, bookScoreClass)
    }

    suspend fun subBookHistory(
        onlyId: Int,
    ) = withContext(Dispatchers.IO) {
        subBookHistoryWork(onlyId)
    }

    suspend fun getCode(phone: String) = withContext(Dispatchers.IO) {
        getCodeWork(phone)
    }

    suspend fun joinShujia(phone: String) = withContext(Dispatchers.IO) {
        joinShujiaWork(phone)
    }

    suspend fun watchVideos() = withContext(Dispatchers.IO) {
        watchVideosWork()
    }


    suspend fun payChapterInfo(bookID: Int) =
        withContext(Dispatchers.IO) {
            payChapterInfoWork(bookID)
        }


    /**
     * Batch purchase of chapters starting from chapterId; compare with payChapter, which buys one
     * chapter.
     */
    suspend fun payMultipleChapters(bookID: Int, chapterId: Int) =
        withContext(Dispatchers.IO) {
            payMultipleChaptersWork(bookID, chapterId)
        }


    suspend fun setAutoPayChapter(isAutoPayChapter: Int) = withContext(Dispatchers.IO) {
        setAutoPayChapterWork(isAutoPayChapter)
    }


    suspend fun payChapter(bookID: Int, chapterId: Int) =
        withContext(Dispatchers.IO) {
            payChapterWork(bookID, chapterId)
        }


    /**
     * Same endpoint as payChapter(bookID, chapterId); named differently so the scope-based
     * overload can call it without recursing into itself.
     */
    private suspend fun audioPayChapter(bookID: Int, chapterId: Int) =
        ServiceCreator.apiService.payChapter(bookID, chapterId).apiData()


    /**
     * The scope-based payChapter overload shares its name with the suspend version; overload
     * resolution depends on the scope parameter.
     */
    fun payChapter(
        scope: CoroutineScope,
        bookId: Int,
        chapterId: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        audioPayChapter(bookId, chapterId)
    }


    /**
     * Posts straight to the API instead of through a *Work helper.
     */
    suspend fun subBookRead(chapter_num: Int, book_id: Int, chapter_id: Int) =
        withContext(Dispatchers.IO) {
            ServiceCreator.apiService.subBookRead(chapter_num, book_id, chapter_id).apiData()
        }


    fun subBookRead(
        scope: CoroutineScope,
        chapter_num: Int,
        book_id: Int,
        chapter_id: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = AsyncJob.async(scope, context) {
        // The argument list has no scope, so this calls the suspend overload above and does not
        // recurse.
        subBookRead(chapter_num, book_id, chapter_id)
    }


}
