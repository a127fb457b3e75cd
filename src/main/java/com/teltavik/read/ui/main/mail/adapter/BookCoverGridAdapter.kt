/*
 * Shows books in a four-column grid section of a vlayout page, each cell with cover, name and
 * author. setBooks stores the list and refreshes the section; the item count, ids and bindings
 * then all read from that list. Every cell uses the same view type and the store_item_book_1
 * layout, with views reached through BookHolder.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.solbeno.network.db.entity.BookBean
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ImageLoader

/**
 * 4列排版，带有封面，书名，作者
 */
class BookCoverGridAdapter : StoreTypeAdapter() {

  private var books: List<BookBean> = emptyList()

  /**
   * Cells sit 16dp in from both sides on a white background, with 16dp between columns and 20dp
   * between rows; auto expand is switched off.
   */
  override fun onCreateLayoutHelper(): LayoutHelper {
    return GridLayoutHelper(4).apply {
      setPaddingLeft(DisplayUtils.dp2px(16))
      setPaddingRight(DisplayUtils.dp2px(16))
      setHGap(DisplayUtils.dp2px(16))
      setVGap(DisplayUtils.dp2px(20))
      setBgColor(Color.parseColor("#FFFFFF"))
      setIgnoreExtra(true)
      setAutoExpand(false)
    }
  }

  override fun getItemCount(): Int {
    return books.size
  }

  override fun getItemId(position: Int): Long {
    return books[position].book_id.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    // One fixed view type for every position, so any holder this adapter creates can be reused for
    // any of its cells.
    return 27
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BookHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.store_item_book_1, parent, false)
    itemView.isClickable = true
    return BookHolder(itemView)
  }

  override fun onBindViewHolder(
    holder: BookHolder,
    position: Int
  ) {
    val book = books[position]
    ImageLoader.load(holder.cover, book.cover)
    holder.name?.let { view ->
      view.text = book.name
    }
    // The author alone fills the holder's category view; if the layout has no such view, the text
    // is simply not shown.
    val category = SpannableStringBuilder()
      .apply {
        append(book.book_author)
      }
    holder.category?.let { view ->
      view.text = category
    }
  }

  override fun setBooks(books: List<BookBean>) {
    this.books = books
    notifyDataSetChanged()
  }
}
