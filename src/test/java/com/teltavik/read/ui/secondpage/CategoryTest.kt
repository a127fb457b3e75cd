/*
 * Hosts TypeFragment in a plain AppCompatActivity, and separately opens CommonBookActivity, under
 * Robolectric against the reset book server. Each case then taps and drags the screen and reads
 * back its visible text. until() takes the root to lay out, so it serves both hosts. push() sends
 * a synthetic upward drag through the root, so the list's own scrolling and load-more run as for a
 * finger. The category list carries three header rows before its books, which is why book counts
 * subtract three from the adapter size.
 */
package com.teltavik.read.ui.secondpage

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.main.type.TypeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.teltavik.read.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The category tab's pages and a store list opened from a module's "more".
 */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
        AppCache.setSysInitBean(runBlocking { BookRepository().sysInit() })
    }

    /**
     * Depth-first visible text, skipping non-VISIBLE subtrees and blank TextViews.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    // Runs the main looper and lays the screen out until the condition holds, or ten seconds pass.
    private fun until(root: View, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        } while (!runCatching(condition).getOrDefault(false) && System.currentTimeMillis() < deadline)
    }

    // A finger drawn up the view, 1200 px.
    private fun push(root: View, view: View) {
        // The drag starts 100 px above the view's bottom, in window coordinates. For a view at y
        // 300 and 1500 px high it starts at y 1700. Ten moves of 120 px follow every 16 ms, and
        // the finger lifts at y 500 after 200 ms. All events share one down time.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height - 100f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, MotionEvent.ACTION_MOVE, x, y - i * 120, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y - 1200, 0))
    }

    @Test
    fun aChoiceOfCategoryStatusOrWordsReloadsTheBooksAndTheEndLoadsTheNextPage() {
        // commitNow adds the fragment synchronously, so its views exist for the lookups that
        // follow.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TypeFragment()).commitNow()
        val root = host.window.decorView
        val pager = host.findViewById<ViewPager>(R.id.viewPager)
        // Pager child 0 is taken as the first category page; the list is found again on each call.
        val list = { pager.getChildAt(0).findViewById<RecyclerView>(R.id.rlv_content) }
        val books = { (0 until list().childCount).mapNotNull { list().getChildAt(it).findViewById<TextView>(R.id.tv_book_name)?.text?.toString() } }
        // The categories, the status row and the words row come before the books.
        val shown = { list().adapter!!.itemCount - 3 }
        // Returns the first TextView, depth-first, whose text equals the given one exactly,
        // searching only attached views.
        fun find(view: View, text: String): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }
        fun choose(text: String) {
            // The shared tap helper is followed by idling the looper, so the reload it starts is
            // posted before polling.
            tap(find(list(), text)!!)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first page holds 20 books.
        until(root) { books().take(2) == listOf("星河剑主", "万古神炉") && shown() == 20 }
        assertEquals(listOf("玄幻", "都市"), texts(pager.getChildAt(0).findViewById(R.id.tag_flow_layout)))
        assertEquals(listOf("古言", "现言"), texts(pager.getChildAt(1).findViewById(R.id.tag_flow_layout)))
        assertEquals(20, shown())
        assertTrue(texts(list()).contains("云上客 | 连载中 · 125万字"))
        // The server answers 20 a page; a finger that pushes the list past its end brings the second one.
        until(root) { push(root, list()); shown() == 21 }
        // Keeps dragging until the last attached row is 短篇25.
        until(root) { push(root, list()); books().lastOrNull() == "短篇25" }
        assertEquals("短篇25", books().last())
        // The tag rows sit above the books, and find() sees only attached rows, so the list
        // returns to its top first.
        list().scrollToPosition(0)
        until(root) { find(list(), "都市") != null }
        // Each choice reloads the list: 都市 gives one book, 玄幻 20 again, 完结 only 万古神炉, and 30万字以下
        // the empty text 暂无数据.
        choose("都市")
        until(root) { books() == listOf("城南旧事录") }
        assertEquals(listOf("城南旧事录"), books())
        choose("玄幻")
        until(root) { shown() == 20 }
        assertEquals(20, shown())
        choose("完结")
        until(root) { books() == listOf("万古神炉") }
        assertEquals(listOf("万古神炉"), books())
        choose("30万字以下")
        until(root) { texts(list()).contains("暂无数据") }
        assertEquals(emptyList<String>(), books())
        choose("全部")
        // After 全部 the list shows 19 books, starting with 短篇7 and 短篇8.
        until(root) { shown() == 19 }
        assertEquals(listOf("短篇7", "短篇8"), books().take(2))
        choose("短篇7")
        // Source 1 marks a book opened from the category list, where search uses 2.
        shadowOf(host).nextStartedActivity.let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("7", it.getStringExtra("bookId"))
            assertEquals(1, it.getIntExtra("source", 0))
        }
    }

    @Test
    fun aStoreListShowsTheChannelsBooksMostReadFirstAndOpensOne() {
        // The title extra is what the title bar shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonBookActivity::class.java)
            .putExtra("location_id", 2).putExtra("type", 3).putExtra("title", "女生热门")
        val activity = Robolectric.buildActivity(CommonBookActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rlv_content)
        // Each row's first visible text is taken as its book name.
        val names = { (0 until list.childCount).mapNotNull { texts(list.getChildAt(it)).firstOrNull() } }
        until(activity.window.decorView) { names().size == 3 }
        assertEquals(listOf("锦绣长安", "凤鸣九天", "晚风与你"), names())
        assertEquals("女生热门", texts(activity.findViewById(R.id.mTitleView)).first())
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("凤鸣九天") }
        val time = SystemClock.uptimeMillis()
        // Coordinates are relative to the list, so the tap lands 10 px inside the row's top-left
        // corner; 凤鸣九天 opens bookId "6".
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, row.left + 10f, row.top + 10f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, row.left + 10f, row.top + 10f, 0))
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("6", it.getStringExtra("bookId"))
        }
    }
}
