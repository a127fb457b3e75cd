/*
 * Caches the cover, name, category and description views of an inflated book item. Any field is
 * null when that layout lacks the id, so adapters bind through ?.let.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R

class BookHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cover: ImageView? = view.findViewById(R.id.store_item_book_cover)
    val name: TextView? = view.findViewById(R.id.store_item_book_name)
    val category: TextView? = view.findViewById(R.id.store_item_book_category)
    val description: TextView? = view.findViewById(R.id.store_item_book_desc)
}
