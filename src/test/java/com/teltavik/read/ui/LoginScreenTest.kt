package com.teltavik.read.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.teltavik.read.ui.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Signing in by phone: the code the server sends, then the login.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun phoneAndCodeSignIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try {
            activity.findViewById<EditText>(R.id.mLoginTelEt).setText("13800138000")
            activity.findViewById<View>(R.id.getCodeBt).performClick()
            until { out.toString().contains("the code for 13800138000 is") }
        } finally {
            System.setOut(stdout)
        }
        val code = out.toString().substringAfter("the code for 13800138000 is ").take(6)
        activity.findViewById<EditText>(R.id.mLoginCodeEt).setText(code)
        activity.findViewById<View>(R.id.iv_chose).performClick()
        activity.findViewById<View>(R.id.mLoginBtn).performClick()
        until { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("13800138000", AppCache.user?.phone_number)
    }
}
