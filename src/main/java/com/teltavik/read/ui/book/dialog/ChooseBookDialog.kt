/*
 * Builds one text row per book in onCreate, with the given book first and then its choices, inside
 * the layout's ll_books container. A tap passes that row's book id to the listener set with
 * setOnBookChosenListener and then closes the dialog.
 */
package com.teltavik.read.ui.book.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.app.reader.ppxs.R
import com.solbeno.network.db.entity.BookBean

/**
 * Offers a book and the books recommended with it; the one tapped goes to the listener and the
 * dialog closes.
 */
class ChooseBookDialog(activity: Activity, private val book: BookBean, private val choices: List<BookBean>) :
    Dialog(activity) {

    interface OnBookChosenListener {
        fun onBookSelected(bookId: String)
    }

    /**
     * The listener is read when a row is tapped, so it can be set after the dialog is built. A tap
     * with no listener still closes the dialog.
     */
    private var listener: OnBookChosenListener? = null

    fun setOnBookChosenListener(listener: OnBookChosenListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_book)
        // When the layout has no ll_books view, no rows are added and the dialog stays empty.
        val list = findViewById<LinearLayout>(R.id.ll_books) ?: return
        (listOf(book) + choices).forEach { item ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_name_text, list, false) as TextView
            // The row shows the name and the author, separated by two spaces.
            view.text = "${item.name}  ${item.book_author}"
            view.setOnClickListener {
                // Each row's lambda captures its own item, so a tap reports that row's book id.
                listener?.onBookSelected(item.book_id)
                dismiss()
            }
            list.addView(view)
        }
    }
}
