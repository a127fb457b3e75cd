/*
 * Drives WelcomeActivity under Robolectric against the in-process BookServer, which every test
 * points the network layer at and resets first. The consent tests click views inside the latest
 * dialog shown, then poll for the next started activity. The link test does no polling, because it
 * only checks what create() started. The first test builds the activity twice, and the second
 * build depends on what the first one's consent saved.
 */
package com.teltavik.read.ui.welcome

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.popup.PrivacyDialog
import app.utils.common.PreferenceHelper
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.user.UserLikeActivity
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

/**
 * The start: consent first, then the reading preference on the first run and the main screen on
 * later ones; a link to a book opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Before
    fun startServer() {
        // start() creates the server only on its first call and afterwards returns the same
        // address, so all tests share one server.
        ServiceCreator.setBaseUrl(BookServer.start())
        // Clears what the previous test left, such as shelf, coins and login codes; start() itself
        // resets only when it first creates the server.
        BookServer.reset()
    }

    // Runs the main looper until the welcome screen starts another, or ten seconds pass.
    private fun next(activity: WelcomeActivity): String? {
        // The deadline turns a screen that never moves on into a null result and a failed
        // assertion, not a hang.
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            // Runs what is queued on the main looper, including results posted there from other
            // threads.
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the intent off the shadow's queue, so each started screen is returned once.
            started = shadowOf(activity).nextStartedActivity
            // Gives other threads, such as calls to the server, time to post their results before
            // the next pass.
            Thread.sleep(20)
        }
        return started?.component?.className
    }

    @Test
    fun consentLeadsToThePreferenceOnTheFirstRunAndToTheMainScreenLater() {
        val first = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        assertEquals(UserLikeActivity::class.java.name, next(first))
        // With false as the default, this fails if consent never wrote the key.
        assertTrue(PreferenceHelper.getBoolean("IS_SHOW_PERMISSION", false))
        // A non-null bean shows the start fetched and cached the server's init data.
        assertTrue(AppCache.getSysInitBean() != null)

        // Same test, so the flag saved by the first consent is still set; no dialog is clicked
        // this time.
        val later = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, next(later))
    }

    @Test
    fun refusingShowsThePrivacyDialogAgain() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_no).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        assertTrue(PreferenceHelper.getBoolean("IS_SHOW_PERMISSION2", false))
    }

    @Test
    fun aBookLinkOpensTheBooksDetail() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.ppxs/book?bookId=3"))
            .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
        // Only create() runs, so the detail screen must be started from onCreate, with no looper
        // pumping.
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, link).create().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, started.component?.className)
        // The query value arrives as the String "3", not a number.
        assertEquals("3", started.getStringExtra("bookId"))
        // A link without the id pair opens the welcome screen alone
        val bare = Intent(link).setData(Uri.parse("https://app.ppxs/book"))
        // The copy keeps the action and target class; only the data loses its query.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, bare).create().get()
        assertEquals(null, shadowOf(welcome).nextStartedActivity)
    }
}
