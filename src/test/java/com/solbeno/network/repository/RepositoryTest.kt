package com.solbeno.network.repository

import android.os.Looper
import bookserver.BookServer
import com.solbeno.base.help.coroutine.AsyncJob
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.api.ApiException
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.model.ChapterContent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The repositories' calls against the book server stand-in, one test per job area.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    private val books = BookRepository()
    private val users = UserRepository()

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    private fun <T> failure(block: suspend () -> T): ApiException =
        assertThrows(ApiException::class.java) { runBlocking { block() } }

    // The reader and the listening screen get their answers through an AsyncJob on the main thread.
    private fun <T> await(job: AsyncJob<T>): T {
        var result: T? = null
        var error: Throwable? = null
        job.onSuccess { result = it }.onError { error = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return result!!
    }

    private fun contents(book: BookBean, chapter: BookChapter): ChapterContent =
        await(books.getContents(GlobalScope, book, chapter))

    @Test
    fun storeSearchAndRanks() = runBlocking {
        AppCache.setSysInitBean(books.sysInit())
        assertEquals(listOf("男生", "女生"), AppCache.channels.map { it.name })
        val search = SearchRepository()
        assertEquals(listOf("星河剑主", "万古神炉"), search.searchBook("云上客", 0, 0, 3, 1).list!!.map { it.name })
        assertEquals(listOf("万古神炉"), search.searchBook("云上客", 2, 0, 1, 1).list!!.map { it.name })
        val rank = books.rankBook(1, 2, 1, 2)
        assertEquals(listOf("星河剑主", "万古神炉"), rank.list.map { it.name })
        assertEquals(11, rank.total_page)
        assertEquals(listOf("古言", "现言"), books.getSort(2).list.map { it.name })
        assertEquals(listOf("锦绣长安", "凤鸣九天"), books.getSearchList(2, 21, 0, 0, 1).list.map { it.name })
        assertEquals(listOf("锦绣长安", "星河剑主", "凤鸣九天"), HomeRepository().recommend(3).books_info.map { it.name })
    }

    @Test
    fun shelfAndReadingHistory() = runBlocking {
        books.joinShujia("4")
        assertEquals(1, books.getBookInfo(4).book_info.is_add)
        books.subBookRead(2, 4, 402)
        val shelf = books.getShujiaList().list
        assertEquals(listOf("4"), shelf.map { it.book_id })
        assertEquals(2, shelf[0].chapter_num)
        assertEquals("锦绣长安", books.bookHistory(1).list[0].name)
        books.postZan(3)
        assertEquals(listOf(6 to 1), books.getCommentList(4, 10, 1).list.map { it.like_number to it.is_zan })
        books.deleteShujia("4")
        assertTrue(books.getShujiaList().list.isEmpty())
        books.deleHistory()
        assertTrue(books.bookHistory(1).list.isEmpty())
    }

    @Test
    fun chaptersAndCoins() = runBlocking {
        val catalog = books.getDirectory(1)
        assertEquals(4, catalog.chapter_list.size)
        val locked = contents(catalog.book_info, catalog.chapter_list[2])
        assertEquals("", locked.chapterContent)
        assertEquals(10, locked.price)
        books.payChapter(1, 103)
        assertEquals(20, users.getUserInfo().gold)
        assertTrue(contents(catalog.book_info, catalog.chapter_list[2]).chapterContent.startsWith("夜里"))
        assertTrue(await(books.getChapterAudio(GlobalScope, 103)).url.endsWith("audio/103_0_2.wav"))
        assertEquals(40, books.payChapterInfo(302).list[3].gold)
        assertEquals(402, failure { books.payMultipleChapters(302, 4) }.code)
        assertEquals(listOf(103), users.userConsume(20, 1).list.map { it.chapter_id })
    }

    @Test
    fun loginCheckInAndOrders() = runBlocking {
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            books.getCode("13800000000")
        } finally {
            System.setOut(out)
        }
        val code = Regex("is (\\d{6})").find(printed.toString())!!.groupValues[1]
        assertEquals(400, failure { books.login(hashMapOf("phone_number" to "13800000000", "code" to "000000")) }.code)
        assertEquals("13800000000", books.login(hashMapOf("phone_number" to "13800000000", "code" to code)).phone_number)
        users.setSignIn()
        assertEquals(40, users.getUserInfo().gold)
        assertEquals(1, users.getSignIn().is_sign_in)
        assertEquals(400, failure { users.setSignIn() }.code)
        val order = books.orderPay("wxpay", "1")
        assertEquals(400, failure { books.checkOrder(order.order_number) }.code)
        assertEquals(40, books.getVipList(1).gold)
    }

    @Test
    fun serverErrorReachesTheCallerAsApiException() {
        val error = failure { books.getBookInfo(999) }
        assertEquals(404, error.code)
        assertEquals("书籍不存在", error.message)
    }
}
