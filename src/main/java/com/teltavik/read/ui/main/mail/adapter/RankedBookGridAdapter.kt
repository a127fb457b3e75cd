/*
 * Shows books in a three-column grid, each cell with a cover, a name and a rank badge chosen by
 * position. setBooks stores the list and refreshes; binding loads the cover, sets the badge image
 * on iv_top and writes the book name into the holder's category view. Every cell uses view type 5
 * and the store_item_book_5 layout.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.app.reader.ppxs.R
import com.solbeno.network.db.entity.BookBean
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ImageLoader

/**
 * 3列排版，带有封面，书名以及排名图标
 */
class RankedBookGridAdapter : StoreTypeAdapter() {

  private var books: List<BookBean> = emptyList()

  override fun onCreateLayoutHelper(): LayoutHelper {
    return GridLayoutHelper(3).apply {
      setPaddingLeft(DisplayUtils.dp2px(16))
      setPaddingRight(DisplayUtils.dp2px(16))
      // 20dp between columns, with no row gap set.
      setHGap(DisplayUtils.dp2px(20))
      setBgColor(Color.parseColor("#FFFFFF"))
      setIgnoreExtra(true)
      setAutoExpand(false)
    }
  }

  override fun getItemCount(): Int {
    return books.size
  }

  override fun getItemId(position: Int): Long {
    return books[position].book_id!!.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    return 5
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BookHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.store_item_book_5, parent, false)
    itemView.isClickable = true
    return BookHolder(itemView)
  }

  override fun onBindViewHolder(
    holder: BookHolder,
    position: Int
  ) {
    val book = books[position]
    ImageLoader.load(holder.cover, book.cover)
    // iv_top is not part of BookHolder, so it is looked up on each bind and must exist in the
    // layout.
    holder.itemView
      .findViewById<ImageView>(R.id.iv_top)
      .setImageResource(getTopIcon(position))
    val category = SpannableStringBuilder()
      .apply {
        append(book.name)
      }
    holder.category?.let { view ->
      view.text = category
    }
  }

  override fun setBooks(books: List<BookBean>) {
    this.books = books
    notifyDataSetChanged()
  }

  /**
   * Positions 0, 1 and 2 get badges top1, top2 and top3; any later position reuses top1.
   */
  @DrawableRes private fun getTopIcon(position: Int): Int {
    return when (position) {
      0 -> R.drawable.home_top1
      1 -> R.drawable.home_top2
      2 -> R.drawable.home_top3
      else -> R.drawable.home_top1
    }
  }
}
