package com.teltavik.read.ui

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.popup.RecommendDialog
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.BookDao
import com.solbeno.network.db.entity.BookBean
import com.teltavik.read.event.TabChangeEvent
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.teltavik.read.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen offers a newer version, else a recommendation once and then the last-read book;
 * it opens the check-in from its sign button and turns to the tab that an event names.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    // The screens started, closed after each test so that the shelf they hold hears no later test's events
    private val started = ArrayList<ActivityController<MainActivity>>()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }

    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    @Test
    fun aNewerVersionOnTheServerIsOffered() {
        main()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.containsAll(listOf("1.1.0", "修复了一些问题")))
    }

    @Test
    fun recommendationOnceThenLastReadBookSignInAndTabEvents() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 2
        BookDao().insert(BookBean().apply { book_id = "2"; name = "城南旧事录"; cover = ""; durChapterIndex = 1; durChapterTime = 5 })

        main()
        waitFor { ShadowDialog.getLatestDialog() is RecommendDialog }
        ShadowDialog.getLatestDialog().dismiss()

        val activity = main().get()
        val panel = activity.findViewById<View>(R.id.con_lastread)
        waitFor { panel.visibility == View.VISIBLE }
        assertEquals("上次阅读到第2章", panel.findViewById<TextView>(R.id.tv_book_author).text.toString())
        panel.findViewById<View>(R.id.tv_read).performClick()
        val read = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, read.component?.className)
        assertEquals("2", read.getStringExtra("bookId"))

        activity.findViewById<View>(R.id.iv_sign).performClick()
        assertEquals(WelfareActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        EventBus.getDefault().post(TabChangeEvent(4))
        assertEquals(3, activity.findViewById<ViewPager>(R.id.view_pager_main).currentItem)
    }
}
