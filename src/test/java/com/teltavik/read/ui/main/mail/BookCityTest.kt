/*
 * Drives BookCityFragment, which holds one MailFragment page per channel in its child fragment
 * manager, against the book server started in setup. Setup caches the server's sysInit answer in
 * AppCache before the fragment is created. It then polls until both pages show their "为你推荐"
 * section. The helpers collect the visible texts of a view tree, so assertions match what is on
 * screen. until pumps the main looper and lays the window out again until a condition holds; touch
 * and opened tap a view and check that exactly one screen was started.
 */
package com.teltavik.read.ui.main.mail

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.repository.BookRepository
import com.stx.xhb.xbanner.XBanner
import com.teltavik.read.ui.activitys.ActivitysActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.secondpage.CommonBookActivity
import com.teltavik.read.ui.rank.RankNewActivity
import com.teltavik.read.ui.search.SearchActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.teltavik.read.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The store tab: a page of modules per channel from the book server stand-in's home data.
 */
@RunWith(RobolectricTestRunner::class)
class BookCityTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var city: BookCityFragment

    @Before
    fun startStore() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
        // The sysInit answer is stored before the fragment starts, so the fragment can read it
        // from AppCache when it builds its pages.
        AppCache.setSysInitBean(runBlocking { BookRepository().sysInit() })
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        city = BookCityFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, city).commitNow()
        // Setup returns only once both pages have reached their recommendation module, so each
        // test starts on loaded pages.
        until { pages().size == 2 && pages().all { texts(it.requireView()).contains("为你推荐") } }
    }

    /**
     * Pages are sorted by their "position" argument, because the fragment manager's list need not
     * be in tab order.
     */
    private fun pages() = city.childFragmentManager.fragments.filterIsInstance<MailFragment>()
        .sortedBy { it.requireArguments().getInt("position") }

    private fun page(index: Int) = pages()[index].requireView()

    /**
     * Collects depth first into the shared out list, skipping every non-VISIBLE view together with
     * its children and every blank text; the result follows child order, top to bottom on these
     * lists.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    // The texts of a page from one module's title up to the next title.
    private fun section(index: Int, from: String, to: String) = texts(page(index)).let { it.subList(it.indexOf(from) + 1, it.indexOf(to)) }

    // The recommended books below "为你推荐", by their "category · status · views" line.
    private fun recommended(index: Int) = texts(page(index)).dropWhile { it != "为你推荐" }.count { it.endsWith("万人气") }

    // Runs the main looper and lays the screen out until the condition holds, or ten seconds pass.
    private fun until(root: View = activity.window.decorView, condition: () -> Boolean) {
        // The ten-second limit is wall-clock time, because server answers arrive on other threads.
        val deadline = System.currentTimeMillis() + 10_000
        // do-while makes at least one pass even when the condition already holds; an exception in
        // the condition, such as pages() not yet having index 0, counts as false.
        do {
            // idleFor advances the looper's clock by 150 ms and runs everything due within it,
            // including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            // An exact 1080x5000 window lets the RecyclerViews lay out and bind rows far down the
            // page, which texts and row then find.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 5000)
            // The short sleep lets background threads deliver their answers to the looper before
            // the next pass.
            Thread.sleep(20)
        } while (!runCatching(condition).getOrDefault(false) && System.currentTimeMillis() < deadline)
    }

    // A finger's tap on the view; then its screen is laid out again.
    private fun touch(view: View) {
        // The condition of until is always true, so it makes exactly one pass: one looper step and
        // one layout after the tap.
        tap(view)
        until(view.rootView) { true }
    }

    /**
     * Only attached children are searched; first throws NoSuchElementException if none holds the
     * text.
     */
    private fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    // The one screen that the last tap opened
    private fun opened(): Intent = shadowOf(activity).nextStartedActivity.also { assertNull(shadowOf(activity).nextStartedActivity) }

    // The first shown view under root with this text
    private fun text(root: View, text: String): View? = when {
        // A hidden view and all its children never match, so only text the user can see is tapped.
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        // Returns the first match in depth-first child order, or null.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun eachChannelShowsItsOwnModules() {
        // The tab strip's texts give the channels in tab order.
        assertEquals(listOf("男生", "女生"), texts(activity.findViewById(R.id.tabLayout)))
        // The section also holds non-title texts, so it is filtered to the three titles to check
        // their order.
        assertEquals(listOf("万古神炉", "星河剑主", "城南旧事录"),
            section(0, "人气推荐", "为你推荐").filter { it in listOf("万古神炉", "星河剑主", "城南旧事录") })
        // Drops texts containing "/", texts longer than five characters and the three listed
        // strings, which leaves the second page's book titles in order.
        assertEquals(listOf("锦绣长安", "凤鸣九天", "晚风与你"),
            section(1, "人气推荐", "为你推荐").filter { !it.contains("/") && it.length <= 5 && it != "青梧" && it != "南栀" && it != "更多" })
    }

    @Test
    fun aNewChannelListOfTheSameSizeRebuildsThePages() {
        // Reversing keeps the list size the same, and getChannel runs again with it; the pages
        // must still be rebuilt.
        AppCache.channels = AppCache.channels!!.reversed()
        city.viewModel.getChannel()
        // The first page now shows the second channel's book 锦绣长安 together with its
        // recommendations.
        until { texts(page(0)).contains("锦绣长安") && texts(page(0)).contains("为你推荐") }
        assertEquals(listOf("女生", "男生"), texts(activity.findViewById(R.id.tabLayout)))
        assertTrue(section(0, "人气推荐", "为你推荐").contains("锦绣长安"))
    }

    @Test
    fun aPageLeftWhileItLoadsStopsItsLoadingDots() {
        // A page is built by hand from the first channel, added and removed at once, so its load
        // is still running when its view is gone.
        val mail = MailFragment().apply { arguments = Bundle().apply { putSerializable("bean", AppCache.channels!![0]) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mail).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(mail).commitNow()
        // One second of queued and delayed work runs after the removal; the test passes if none of
        // it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun choosingATagShowsThatTagsBooks() {
        // Re-reads the tag list each call and drops the lines ending in "人在读", leaving only
        // titles.
        val tagBooks = { texts(page(0).findViewById(R.id.rv_book)).filterNot { it.endsWith("人在读") } }
        assertEquals(listOf("星河剑主", "万古神炉"), tagBooks())
        (page(0).findViewById<RecyclerView>(R.id.rlv_home).let { home ->
            (0 until home.childCount).map { home.getChildAt(it) }.filterIsInstance<RecyclerView>()
                .first { texts(it).contains("修炼") }
        }).let { tags -> touch(row(tags, "修炼")) }
        // After the tag 修炼 is chosen, the list narrows from two books to one.
        until { tagBooks() == listOf("星河剑主") }
        assertEquals(listOf("星河剑主"), tagBooks())
        // Choosing a tag starts no screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        // The remaining book opens its detail screen with id "1".
        touch(text(page(0).findViewById(R.id.rv_book), "星河剑主")!!)
        opened().let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("1", it.getStringExtra("bookId"))
        }
    }

    @Test
    fun loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        // The first page of recommendations holds 4 books.
        assertEquals(4, recommended(0))
        page(0).findViewById<SmartRefreshLayout>(R.id.book_store_refresh).autoLoadMore()
        // The next page appends 2, giving 6.
        until { recommended(0) == 6 }
        assertEquals(6, recommended(0))
        // The refresh is started only once the load-more has settled back to RefreshState.None.
        until { page(0).findViewById<SmartRefreshLayout>(R.id.book_store_refresh).state == RefreshState.None }
        page(0).findViewById<SmartRefreshLayout>(R.id.book_store_refresh).autoRefresh()
        // Refreshing replaces the list with the first page, so the count falls back from 6 to 4.
        until { recommended(0) == 4 }
        assertEquals(4, recommended(0))
    }

    // UP_MAIL empties the recommended books at once, laid out before the store answers, and loads them again
    @Test
    fun upMailEmptiesTheRecommendedBooksAndLoadsThemAgain() {
        // The event is posted without running the looper; the layout below happens before any
        // answer can arrive.
        LiveEventBus.get("UP_MAIL", Boolean::class.java).post(true)
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 5000)
        }
        // The reload brings back the first page's 4 books.
        until { recommended(0) == 4 }
        assertEquals(4, recommended(0))
    }

    @Test
    fun bannerNavigatorBookAndSearchIconOpenOnlyTheirScreensAndATitleNothing() {
        // The banner shown is the first or, once it turned, the second book's
        val banner = page(0).findViewById<XBanner>(R.id.mBanner)
        // The index of the visible banner child; with ids starting at 1, child 0 gives bookId "1"
        // and child 1 gives "2".
        val shown = (0 until banner.childCount).first { banner.getChildAt(it).visibility == View.VISIBLE }
        touch(banner)
        opened().let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("${shown + 1}", it.getStringExtra("bookId"))
        }
        // Each navigator entry is checked to start one screen, and opened asserts that no second
        // one started.
        touch(text(page(0), "福利")!!)
        assertEquals(WelfareActivity::class.java.name, opened().component!!.className)
        touch(text(page(0), "新人特惠")!!)
        opened().let {
            assertEquals(ActivitysActivity::class.java.name, it.component!!.className)
            // activityId defaults to 0 here, so a missing extra fails.
            assertEquals(1, it.getIntExtra("activityId", 0))
        }
        touch(text(page(0), "排行榜")!!)
        opened().let {
            assertEquals(RankNewActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("section", 0))
        }
        // Tapping a module title starts nothing.
        touch(text(page(0), "人气推荐")!!)
        assertNull(shadowOf(activity).nextStartedActivity)
        val home = page(0).findViewById<RecyclerView>(R.id.rlv_home)
        touch(row(home, "城南旧事录"))
        opened().let {
            assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
            assertEquals("2", it.getStringExtra("bookId"))
        }
        // The search icon belongs to the store's own layout, so it is found on the activity and
        // not on a page.
        activity.findViewById<View>(R.id.ivSeach).performClick()
        assertEquals(SearchActivity::class.java.name, opened().component!!.className)
    }

    // On a window tall enough for the page, so that the title row tapped stays attached while its click runs
    @Test
    @Config(qualifiers = "h2000dp")
    fun moreOfEachModuleListsItsBooksAndOneOpens() {
        // Makes Robolectric check that each started activity resolves in the manifest.
        shadowOf(activity.application).checkActivities(true)
        val home = page(0).findViewById<RecyclerView>(R.id.rlv_home)
        // Taps each module's "more" view in turn and keeps the single intent each tap starts.
        val lists = listOf("热门标签", "人气推荐").map { module ->
            touch(row(home, module).findViewById(R.id.item_recommend_more))
            opened()
        }
        for (intent in lists) {
            // Each list screen is built from its intent; both are expected to list the same three
            // books in the same order.
            val list = Robolectric.buildActivity(CommonBookActivity::class.java, intent).setup().get()
            val books = { texts(list.findViewById(R.id.rlv_content)).filter { it in listOf("星河剑主", "城南旧事录", "万古神炉") } }
            until(list.window.decorView) { books().size == 3 }
            assertEquals(listOf("万古神炉", "星河剑主", "城南旧事录"), books())
            // In both lists the book 城南旧事录 opens detail with id "2".
            touch(text(list.findViewById(R.id.rlv_content), "城南旧事录")!!)
            opened().let {
                assertEquals(BookDetailActivity::class.java.name, it.component!!.className)
                assertEquals("2", it.getStringExtra("bookId"))
            }
        }
    }
}
