/*
 * Opens AllCommentActivity for book 1, waits for the server's two comments, likes the first one
 * twice and posts a new comment through a dialog. row() lays the list out fully and returns the
 * view bound at a position, text() reads a TextView's text, and findEdit() searches the dialog's
 * view tree for its first EditText. The like count is read from the screen after each tap, and the
 * new comment must appear at position 0.
 */
package com.teltavik.read.ui.comment

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.teltavik.read.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * All comments of a book from the book server: a like raises a count once, a new comment comes
 * first in the list.
 */
@RunWith(RobolectricTestRunner::class)
class AllCommentTest {

    @Before
    fun startServer() {
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    /**
     * Measuring and a 20000 px tall layout bind every position, so
     * findViewHolderForAdapterPosition does not return null for rows off screen.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun likesOnceAndAddsACommentOnTop() {
        // bookId is passed as a Long here, where the detail and catalog tests pass a String.
        val intent = Intent(RuntimeEnvironment.getApplication(), AllCommentActivity::class.java)
            .putExtra("bookId", 1L).putExtra("bookName", "星河剑主")
        val activity = Robolectric.buildActivity(AllCommentActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rlv_content)
        waitFor { list.adapter!!.itemCount == 2 }

        val first = row(list, 0)
        assertEquals("3", text(first, R.id.tv_zannum))
        first.findViewById<View>(R.id.ll_zan).performClick()
        // row(list, 0) is fetched anew instead of reusing first, so the check reads whatever view
        // is bound after the update.
        waitFor { text(row(list, 0), R.id.tv_zannum) == "4" }
        row(list, 0).findViewById<View>(R.id.ll_zan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the second tap and an idle main looper, the count is still 4.
        assertEquals("4", text(row(list, 0), R.id.tv_zannum))

        activity.findViewById<View>(R.id.ll_comment).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("追更中")
        // The positive button submits the text, and the list grows from 2 to 3 with the new
        // comment at position 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals("追更中", text(row(list, 0), R.id.tvComment))
    }

    /**
     * Depth-first search: an EditText is returned as itself, a ViewGroup's children are searched
     * in order and the first hit is returned, and any other view gives null.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
