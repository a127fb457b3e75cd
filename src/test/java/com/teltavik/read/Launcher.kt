package com.teltavik.read

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bookserver.BookServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as a user would, against the book server's stand-in: the launcher intent from
 * the manifest, its activity built by Robolectric; agrees to the consent dialog, picks a reading
 * preference on the first run and lands on the main screen's tabs. Each screen's texts are printed
 * and its picture written to target/launcher-N.png.
 * Run on its own: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    private var shots = 0

    @Test
    fun start() {
        ServiceCreator.setBaseUrl(BookServer.start())
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            idle()
            show(activity.javaClass.simpleName, activity.window.decorView)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                show("  dialog", dialog.window!!.decorView)
                dialog.findViewById<View>(R.id.tv_agree)?.performClick()
            }
            // On the main screen, each tab of the bottom navigation in turn.
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.let { tabs ->
                for (i in 0 until tabs.menu.size()) {
                    tabs.findViewById<View>(tabs.menu.getItem(i).itemId).performClick()
                    idle()
                    show("  tab " + tabs.menu.getItem(i).title, activity.window.decorView)
                }
            }
            activity.findViewById<View>(R.id.iv_like_boy)?.performClick()
            activity.findViewById<View>(R.id.tv_next)?.performClick()
            idle()
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    // Runs the main looper for a few seconds, so that the server's answers arrive and show.
    private fun idle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
    }

    private fun show(title: String, root: View) {
        println("Screen: $title")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/launcher-${++shots}.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
