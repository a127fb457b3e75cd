/*
 * Drives four user screens through Robolectric against BookServer, whose base URL goes into
 * ServiceCreator before each test. Each test builds an activity with setup(), types into its views
 * and clicks, and uses waitFor on a view or activity condition before asserting on the UI or on
 * state kept by BookServer and AppCache. The login test captures System.out to read the code
 * BookServer prints, and advances the main looper's clock to run the resend countdown to its end.
 */
package com.teltavik.read.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.ui.activitys.ActivitysActivity
import com.teltavik.read.ui.feedback.FeedBackActivity
import com.teltavik.read.ui.setting.SettingActivity
import com.teltavik.read.ui.user.LoginActivity
import com.teltavik.read.ui.widget.TitleView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import com.teltavik.read.waitFor

/**
 * The activity page, the feedback form, the settings and the phone login, against the book server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    @Before
    fun startServer() {
        // BookServer.start() returns the base URL, and it is set before any activity is built so
        // that the screens' requests go to that server.
        ServiceCreator.setBaseUrl(BookServer.start())
        // Reset runs before every test, so each one starts from the same server state, for example
        // an empty record of earlier feedback.
        BookServer.reset()
    }

    @Test
    fun activityPageShowsTheOffersTitle() {
        val activity = Robolectric.buildActivity(ActivitysActivity::class.java).setup().get()
        val title = activity.findViewById<TitleView>(R.id.mTitleView).contentView
        // The title is filled in after setup returns, so the test waits for non-empty text before
        // it compares.
        waitFor { title.text.isNotEmpty() }
        assertEquals("新人特惠", title.text.toString())
    }

    @Test
    fun feedbackFormListsTheTypesAndSends() {
        // The sysInit response is fetched synchronously and cached before the activity is built,
        // and the three feedback types asserted below depend on that order.
        AppCache.setSysInitBean(runBlocking { BookRepository().sysInit() })
        val controller = Robolectric.buildActivity(FeedBackActivity::class.java).setup()
        val activity = controller.get()
        val types = activity.findViewById<RecyclerView>(R.id.rlv_feedtypes)
        assertEquals(3, types.adapter!!.itemCount)
        activity.findViewById<EditText>(R.id.et_feed).setText("翻页太慢")
        activity.findViewById<View>(R.id.buttonReport).performClick()
        // The activity finishing is taken as the sign that sending completed; the server's last
        // feedback entry then holds the typed text under "content".
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("翻页太慢", BookServer.feedback.last()["content"])
    }

    @Test
    fun settingsHideLogoutWhenNobodyIsLoggedIn() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // No login happens in this test, so the logout entry stays GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_login_out).visibility)
        // Only the trailing "B" is checked, so any size unit that ends in B passes.
        assertTrue(activity.findViewById<TextView>(R.id.tv_clear_data).text.endsWith("B"))
    }

    @Test
    fun phoneAndCodeSignIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Autoflush is on, so each printed line reaches out at once and waitFor can see it; the
        // finally block puts stdout back even if waitFor fails.
        System.setOut(PrintStream(out, true))
        try {
            activity.findViewById<EditText>(R.id.mLoginTelEt).setText("13800138000")
            activity.findViewById<View>(R.id.getCodeBt).performClick()
            waitFor { out.toString().contains("the code for 13800138000 is") }
        } finally {
            System.setOut(stdout)
        }
        // The send button counts 60 s down before it offers to send again.
        val send = activity.findViewById<TextView>(R.id.getCodeBt)
        // A prefix followed by 5 matches a count from 59 down to 50, or 5, which shows that the
        // timer has started.
        waitFor { send.text.startsWith("重新发送5") }
        assertFalse(send.isEnabled)
        // Advancing the paused main looper by 61 s moves it past the 60 s countdown, so the button
        // shows the bare prefix again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新发送", send.text.toString())
        assertTrue(send.isEnabled)
        // out still holds the captured text after stdout is restored, and the code is the six
        // characters after the printed phrase.
        val code = out.toString().substringAfter("the code for 13800138000 is ").take(6)
        activity.findViewById<EditText>(R.id.mLoginCodeEt).setText(code)
        // iv_chose is tapped before the login button, and the test keeps that order.
        activity.findViewById<View>(R.id.iv_chose).performClick()
        activity.findViewById<View>(R.id.mLoginBtn).performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // A successful login both finishes the activity and leaves AppCache.user with the entered
        // phone number.
        assertEquals("13800138000", AppCache.user?.phone_number)
    }
}
