package com.teltavik.read.ui.rank

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The boys' rank page lists a rank type's books in the book server's order for that type.
 */
@RunWith(RobolectricTestRunner::class)
class RankScreenTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    // Runs the main looper and lays the screen out until the book list holds the wanted names, or
    // ten seconds pass; returns the first names shown, as many as wanted.
    private fun names(root: View, wanted: List<String>): List<String> {
        // A timeout returns what was shown, so the assertion reports the difference.
        val deadline = System.currentTimeMillis() + 10_000
        var shown = emptyList<String>()
        while (shown != wanted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val list = root.findViewById<RecyclerView>(R.id.rc_detail)
            // The list may not be inflated yet; a null list counts as no rows.
            shown = (0 until (list?.childCount ?: 0)).map {
                list!!.getChildAt(it).findViewById<TextView>(R.id.tv_book_name).text.toString()
            }.take(wanted.size)
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun rankTypesListTheChannelsBooksInTheServersOrder() {
        val activity = Robolectric.buildActivity(RankNewActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Boys' channel, most read first.
        val mostRead = listOf("万古神炉", "星河剑主", "城南旧事录")
        assertEquals(mostRead, names(root, mostRead))
        // The second rank type on the left: best rated first.
        root.findViewById<RecyclerView>(R.id.rc_name).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val bestRated = listOf("星河剑主", "万古神炉", "城南旧事录")
        assertEquals(bestRated, names(root, bestRated))
    }
}
