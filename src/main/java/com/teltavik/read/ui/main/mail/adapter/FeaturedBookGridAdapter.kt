/*
 * Shows books in a four-column grid where the first book gets its own view type and layout, and
 * the rest use the standard cover cell. The span of each position comes from
 * FeaturedBookSpanSizeLookup. Binding fills the cover, name and description, plus an author line
 * that gains the category only for the first item.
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
 * 4列网格排版，第一项使用单独的布局
 * 带有封面，名字，描述，作者等信息
 */
class FeaturedBookGridAdapter : StoreTypeAdapter() {

  private var books: List<BookBean> = emptyList()

  override fun onCreateLayoutHelper(): LayoutHelper {
    return GridLayoutHelper(4).apply {
      setSpanSizeLookup(FeaturedBookSpanSizeLookup())
      setPaddingLeft(DisplayUtils.dp2px(16))
      setPaddingRight(DisplayUtils.dp2px(16))
      // 16dp side padding, 7dp between columns and 15dp between rows.
      setHGap(DisplayUtils.dp2px(7))
      setVGap(DisplayUtils.dp2px(15))
      setBgColor(Color.parseColor("#FFFFFF"))
      setIgnoreExtra(true)
      setAutoExpand(false)
    }
  }

  override fun getItemCount(): Int {
    return books.size
  }

  override fun getItemId(position: Int): Long {
    // Requires a non-null book_id; the !! throws otherwise.
    return books[position].book_id!!.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    //根据位置的不同采用不同的ViewType
    return if (position == 0) 31 else 3
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BookHolder {
    //类型31(第一项)使用单独的布局，其余的都按照列表排布
    val layoutId = if (viewType == 31) R.layout.store_item_book_3 else R.layout.store_item_book_1
    val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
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
    // The description is bound only where the inflated layout has a description view.
    holder.description?.let { view ->
      view.text = book.description
    }
    // Example: author A and category B give "A/B" for the first item and just "A" for the others.
    // The check uses the holder's view type, so it follows the layout that was actually inflated.
    val category = SpannableStringBuilder()
      .apply {
        append(book.book_author)
        if (holder.itemViewType == 31) {
          append("/")
          append(book.category)
        }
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
