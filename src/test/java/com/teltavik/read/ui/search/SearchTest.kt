/*
 * Drives SearchActivity under Robolectric against the local book server, which each case points to
 * and resets before seeding any history and calling start(). Input goes in through the search box,
 * clicks and popups, and each case then polls with until() until the screen shows the expected
 * names. until() idles the main looper and forces a 1080 by 1920 layout, so RecyclerViews bind
 * rows and views get sizes. texts() and names() read back the visible text. The activity field is
 * set only by start(), so every helper that reads it needs start() to have run first.
 */
package com.teltavik.read.ui.search

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.entity.SearchHistory
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.App
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Search: hot searches and history, suggestions while typing, results with sort, filter and paging.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Read by until(), list(), search() and pick()'s callers, so touching any of them before
     * start() throws an uninitialized-property error.
     */
    private lateinit var activity: SearchActivity

    /**
     * The system init result is cached in AppCache before any activity is built, so the activity
     * reads it during creation rather than fetching it.
     */
    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
        AppCache.setSysInitBean(runBlocking { BookRepository().sysInit() })
    }

    /**
     * setup() drives the activity through create, start, resume and visible.
     */
    private fun start() {
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    /**
     * Collects text depth-first in view order, skipping every non-VISIBLE subtree and blank
     * TextViews; a null view yields the list as passed, empty by default.
     */
    private fun texts(view: View?, out: MutableList<String> = ArrayList()): List<String> {
        if (view == null || view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * Nothing lays views out on its own here, and a RecyclerView creates its child rows only
     * during layout, so each poll forces a full-screen pass.
     */
    private fun lay(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    // Runs the main looper and lays the screen out until the condition holds, or ten seconds pass.
    private fun until(condition: () -> Boolean) {
        // The deadline uses the real clock, while idleFor advances only the looper's clock; the 20
        // ms sleep gives real time to the server and its network threads.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            lay(activity.window.decorView)
            Thread.sleep(20)
        } while (!runCatching(condition).getOrDefault(false) && System.currentTimeMillis() < deadline)
    }

    /**
     * findViewById gives null when the id is absent from the current screen, which names() turns
     * into an empty list.
     */
    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)

    // The book names a list of the current page shows.
    private fun names(id: Int, nameId: Int) = list(id)?.let { l ->
        (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(nameId)?.text?.toString() }
    } ?: emptyList()

    /**
     * Only rows currently attached to the result list are seen, not the whole adapter.
     */
    private fun results() = names(R.id.rlvSearch, R.id.name)

    /**
     * Sends only the key-down of Enter; the search starts on it.
     */
    private fun search(keyword: String) {
        activity.findViewById<EditText>(R.id.mSearchContentEt).setText(keyword)
        activity.findViewById<EditText>(R.id.mSearchContentEt).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    // Picks an entry of the popup last shown.
    private fun pick(name: String) {
        // A popup's content view is not part of the activity window, so until() never lays it out
        // and it is laid out here before its rows are searched.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        lay(popup.contentView)
        // Returns the first RecyclerView row whose visible texts contain the name, without looking
        // into other lists; the !! below fails the case if none matches.
        fun find(v: View): View? = when {
            v is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }.firstOrNull { texts(it).contains(name) }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(popup.contentView)!!.performClick()
    }

    @Test
    fun hintPageShowsHotSearchesAndTheNewestFifteenSearches() {
        val dao = App.getDatabase().searchDao
        (1..16).forEach { dao.insert(SearchHistory("词$it", it * 1000L), "词$it") }
        start()
        // One tab of hot searches per search type, here the stand-in's channels.
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Offscreen pager pages stay children, so the shown page is the one whose left edge equals
        // currentItem times the pager width, e.g. 1 * 1080 = 1080 for the second tab.
        fun hot() = pager.children.first { it.left == pager.currentItem * pager.width }.findViewById<RecyclerView>(R.id.rv_content).let { l ->
            l.children.map { it.findViewById<TextView>(R.id.store_item_book_name).text.toString() }.toList()
        }
        val boys = listOf("万古神炉", "星河剑主", "城南旧事录", "短篇7", "短篇8")
        until { hot() == boys }
        assertEquals(boys, hot())
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("男生", "女生"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        until { hot() == listOf("锦绣长安", "凤鸣九天", "晚风与你") }
        assertEquals(listOf("锦绣长安", "凤鸣九天", "晚风与你"), hot())
        // Sixteen entries with times 1000 to 16000 give the fifteen newest, 词16 down to 词2, so 词1
        // is left out.
        assertEquals((16 downTo 2).map { "词$it" }, texts(list(R.id.rlvHistory)))
        // The delete icon asks through an AlertDialog; only its positive button clears the
        // history.
        activity.findViewById<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { activity.findViewById<View>(R.id.ll_history).visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_history).visibility)
        assertTrue(dao.getListByTime().isEmpty())
    }

    @Test
    fun aHistoryEntryGoesBackIntoTheSearchBox() {
        // A single saved entry, so the history list has exactly one row to click.
        App.getDatabase().searchDao.insert(SearchHistory("青梧", 1000L), "青梧")
        start()
        until { list(R.id.rlvHistory).childCount == 1 }
        list(R.id.rlvHistory).getChildAt(0).performClick()
        until { names(R.id.rv_content, R.id.tv_book_name) == listOf("锦绣长安", "凤鸣九天") }
        assertEquals("青梧", activity.findViewById<EditText>(R.id.mSearchContentEt).text.toString())
        assertEquals(listOf("锦绣长安", "凤鸣九天"), names(R.id.rv_content, R.id.tv_book_name))
    }

    @Test
    fun typingShowsTheServersSuggestionsAndOneOpensTheBook() {
        start()
        // Setting text without Enter asks only for suggestions, which fill rv_content rather than
        // the result list.
        activity.findViewById<EditText>(R.id.mSearchContentEt).setText("青梧")
        until { names(R.id.rv_content, R.id.tv_book_name) == listOf("锦绣长安", "凤鸣九天") }
        assertEquals(listOf("锦绣长安", "凤鸣九天"), names(R.id.rv_content, R.id.tv_book_name))
        // Row 1 is 凤鸣九天, whose detail opens with bookId "6".
        list(R.id.rv_content).getChildAt(1).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("6", it.getStringExtra("bookId"))
        }
    }

    @Test
    fun searchingSavesTheKeywordAndListsTheMatchingBooks() {
        start()
        search("云上客")
        until { results() == listOf("星河剑主", "万古神炉") }
        assertEquals(listOf("星河剑主", "万古神炉"), results())
        // A search stores its keyword in history.
        assertEquals(listOf("云上客"), App.getDatabase().searchDao.getListByTime().map { it.key })
        list(R.id.rlvSearch).getChildAt(1).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("3", it.getStringExtra("bookId"))
            // Source 2 marks a book opened from search results.
            assertEquals(2, it.getIntExtra("source", 0))
        }
        // Enter again while the results show searches again and keeps them
        activity.findViewById<EditText>(R.id.mSearchContentEt).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Runs pending work once before polling, so the second search has started.
        shadowOf(Looper.getMainLooper()).idle()
        until { results() == listOf("星河剑主", "万古神炉") }
        assertEquals(listOf("星河剑主", "万古神炉"), results())
    }

    @Test
    fun sortAndFilterChangeTheResultsAsTheServerComputesThem() {
        start()
        search("云上客")
        until { results() == listOf("星河剑主", "万古神炉") }
        // ll_zh opens the sort popup and ll_sx the filter popup; each choice reloads the results
        // in the order the server returns.
        activity.findViewById<View>(R.id.ll_zh).performClick()
        pick("人气最高")
        until { results() == listOf("万古神炉", "星河剑主") }
        assertEquals(listOf("万古神炉", "星河剑主"), results())
        assertEquals("人气最高", activity.findViewById<TextView>(R.id.tv_zh).text.toString())
        activity.findViewById<View>(R.id.ll_sx).performClick()
        pick("完结")
        until { results() == listOf("万古神炉") }
        assertEquals(listOf("万古神炉"), results())
    }

    @Test
    fun loadingMoreAppendsTheNextPageAndPastTheLastSaysNoMore() {
        start()
        // For this keyword the server returns three books on the first page and two on the next.
        search("一")
        val first = listOf("星河剑主", "城南旧事录", "万古神炉")
        until { results() == first }
        assertEquals(first, results())
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        refresh.autoLoadMore()
        until { results() == first + listOf("锦绣长安", "凤鸣九天") }
        assertEquals(first + listOf("锦绣长安", "凤鸣九天"), results())
        // Waits for the load-more state to return to None, so the second autoLoadMore starts from
        // idle.
        until { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        // The footer's "No More Data" shows once a load brings nothing more, and the five loaded
        // rows stay.
        until { texts(refresh).contains("No More Data") }
        assertTrue(texts(refresh).contains("No More Data"))
        assertEquals(first + listOf("锦绣长安", "凤鸣九天"), results())
    }

    @Test
    fun anEmptyKeywordAsksForInputAndSearchesNothing() {
        start()
        // A keyword of only spaces counts as empty: a toast asks for input and no result list
        // fills.
        search("  ")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), results())
    }
}
