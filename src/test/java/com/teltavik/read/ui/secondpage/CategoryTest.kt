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
import org.junit.Before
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

    @Test
    fun aCategoryListsOnlyItsChannelsBooksOfThatCategory() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TypeFragment()).commitNow()
        val root = host.window.decorView
        val boys = { host.findViewById<ViewPager>(R.id.viewPager).getChildAt(0) }
        val books = { texts(boys().findViewById(R.id.rc_detail)) }
        until(root) { books() == listOf("星河剑主  云上客", "万古神炉  云上客") }
        assertEquals(listOf("玄幻", "都市"), texts(boys().findViewById(R.id.rc_name)))
        assertEquals(listOf("星河剑主  云上客", "万古神炉  云上客"), books())
        boys().findViewById<RecyclerView>(R.id.rc_name).getChildAt(1).performClick()
        until(root) { books() == listOf("城南旧事录  林间风") }
        assertEquals(listOf("城南旧事录  林间风"), books())
    }

    @Test
    fun aStoreListShowsTheChannelsBooksMostReadFirstAndOpensOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonBookActivity::class.java)
            .putExtra("location_id", 2).putExtra("type", 3).putExtra("title", "女生热门")
        val activity = Robolectric.buildActivity(CommonBookActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rlv_content)
        val names = { (0 until list.childCount).mapNotNull { texts(list.getChildAt(it)).firstOrNull() } }
        until(activity.window.decorView) { names().size == 3 }
        assertEquals(listOf("锦绣长安", "凤鸣九天", "晚风与你"), names())
        assertEquals("女生热门", texts(activity.findViewById(R.id.mTitleView)).first())
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("凤鸣九天") }
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, row.left + 10f, row.top + 10f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, row.left + 10f, row.top + 10f, 0))
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("6", it.getStringExtra("bookId"))
        }
    }
}
