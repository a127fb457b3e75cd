/*
 * Drives BookshelfFragment inside a bare AppCompatActivity under Robolectric, against the book
 * server whose address BookServer.start returns. Each test first puts books on the server's shelf
 * through BookRepository.joinShujia and only then attaches the fragment. It then uses waitFor
 * until the adapters reach the expected counts, and clicks views to check the intents started, the
 * popup windows shown and what the server still holds. Every activity built by shelf is collected
 * in started and torn down after the test. Because of that, a later LiveEventBus post reaches only
 * the current test's fragment.
 */
package com.teltavik.read.ui.main.bookshelf

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.PrefsManager
import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.ShelfBookBean
import com.solbeno.network.model.ShujiaBean
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.search.SearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.teltavik.read.waitFor

/**
 * The shelf (tab 0) lists the user's books of the book server stand-in and the local books,
 * refreshes on UP_SHELF, filters, deletes in manage mode and opens a book in the reader or search.
 */
@RunWith(RobolectricTestRunner::class)
class BookshelfTest {

    /**
     * Adds books to the server's shelf and reads the shelf back; its suspend calls run under
     * runBlocking because the test thread has no coroutine scope.
     */
    private val repository = BookRepository()

    @Before
    fun startServer() {
        // The base URL is set before any fragment or repository call, so every request in the test
        // goes to this server.
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    // The screens started, closed after each test so that the shelf they hold hears no later test's events
    private val started = ArrayList<ActivityController<AppCompatActivity>>()

    /**
     * Pause, stop and destroy run in the order a real screen goes down, so the fragment's
     * observers are removed.
     */
    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    /**
     * Books are joined on the server before the fragment exists, so its first load already sees
     * them; with no ids nothing is joined.
     */
    private fun shelf(vararg bookIds: String): BookshelfFragment {
        runBlocking { bookIds.forEach { repository.joinShujia(it) } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { started.add(it) }.get()
        val fragment = BookshelfFragment()
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Names in adapter order; an entry without a book gives null.
     */
    private fun names(fragment: BookshelfFragment) = fragment.adapter.getData().map { it.book?.name }

    private fun row(list: RecyclerView, position: Int): View {
        // A zero measure spec is UNSPECIFIED; the layout to 1080x1920 then makes the RecyclerView
        // bind holders, without which findViewHolderForAdapterPosition returns null and the !!
        // throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun shelfListsServerAndLocalBooksAndOpensTheReader() {
        // A local book is saved in the prefs with its path as both id and file URL and islocal =
        // 1; with server books 1 and 3 the shelf holds 3 entries.
        PrefsManager.setLocalBook(listOf(ShelfBookBean().apply { book_id = "/sdcard/山海.txt"; name = "山海"; fileurl = book_id; islocal = 1 }))
        val fragment = shelf("1", "3")
        waitFor { fragment.adapter.itemCount == 3 }
        // Compared as sets because the order of local and server books is not asserted.
        assertEquals(setOf("山海", "星河剑主", "万古神炉"), names(fragment).toSet())
        assertEquals(3, fragment.recommendAdapter.itemCount)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvShuJia)
        // The row is found by name, since its position depends on that unasserted order.
        val position = names(fragment).indexOf("万古神炉")
        row(list, position).performClick()
        // nextStartedActivity returns the last started intent and removes it, so the search intent
        // below is read fresh.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, intent.component?.className)
        assertEquals("3", intent.getStringExtra("bookId"))
        // The default of 0 makes a missing bookOpenType extra fail the check.
        assertEquals(1, intent.getIntExtra("bookOpenType", 0))
        fragment.requireView().findViewById<View>(R.id.ivSearch).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun aBookAddedElsewhereAppearsAfterUpShelf() {
        val fragment = shelf("1")
        waitFor { fragment.adapter.itemCount == 1 }
        // Book 2 reaches the server after the first load, so the count only becomes 2 if the
        // UP_SHELF post makes the fragment reload.
        runBlocking { repository.joinShujia("2") }
        LiveEventBus.get("UP_SHELF", Boolean::class.java).post(true)
        waitFor { fragment.adapter.itemCount == 2 }
    }

    @Test
    fun theUnreadFilterLeavesOutABookBeingRead() {
        // Book 2 gets a read record before the shelf loads, which gives the filter a book to drop.
        runBlocking { repository.subBookRead(2, 1, 102) }
        val fragment = shelf("1", "2")
        waitFor { fragment.adapter.itemCount == 2 }
        val title = fragment.requireView().findViewById<TextView>(R.id.tvAppTitle)
        title.performClick()
        // The title click opened a popup; row 0 of its rc_read list is the filter chosen.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        row(popup.contentView.findViewById(R.id.rc_read), 0).performClick()
        assertEquals("尚未阅读", title.text.toString())
        // Of books 1 and 2, only the one without a read record is left.
        assertEquals(listOf("城南旧事录"), names(fragment))
    }

    @Test
    fun manageModeDeletesTwoBooksOnTheServerAndOnScreen() {
        val fragment = shelf("1", "2", "3")
        waitFor { fragment.adapter.itemCount == 3 }
        val view = fragment.requireView()
        // tv_screen switches the shelf into manage mode.
        view.findViewById<View>(R.id.tv_screen).performClick()
        val list = view.findViewById<RecyclerView>(R.id.rvShuJia)
        // manage mode starts with the first book selected; a tap selects the second
        val chosen = names(fragment).take(2)
        row(list, 1).performClick()
        // The delete bar is a separate popup window, found as the latest one; its count shows both
        // selected books.
        val bar = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("删除(2)", bar.findViewById<TextView>(R.id.tv_delete_count).text.toString())
        bar.findViewById<View>(R.id.tv_delete_count).performClick()
        // Three books less the two deleted leave 1.
        waitFor { fragment.adapter.itemCount == 1 }
        // The shelf is read back from the server, so the check covers the deletion there and not
        // only the adapter.
        val left = runBlocking { repository.getShujiaList() }.list.map { it.name }
        assertEquals(names(fragment), left)
        assertFalse(left.any { it in chosen })
    }

    @Test
    fun anEmptyShelfShowsTheRecommendationsAndNothingToManage() {
        // With no books joined, the recommendations still load their 3 entries.
        val fragment = shelf()
        waitFor { fragment.recommendAdapter.itemCount == 3 }
        val view = fragment.requireView()
        assertEquals(0, fragment.adapter.itemCount)
        // With nothing on the shelf, neither the filter title nor the manage entry takes clicks.
        assertFalse(view.findViewById<View>(R.id.tvAppTitle).isClickable)
        assertFalse(view.findViewById<View>(R.id.tv_screen).isClickable)
    }

    @Test
    fun aShelfLeftWithoutBooksOrRecommendationsHasNothingToManage() {
        val fragment = shelf("1")
        waitFor { fragment.adapter.itemCount == 1 }
        // bindShelf is called directly with empty books and recommendations, as an answer holding
        // neither would be bound after the first load.
        fragment.bindShelf(ShujiaBean(emptyList(), emptyList()))
        assertFalse(fragment.requireView().findViewById<View>(R.id.tv_screen).isClickable)
    }
}
