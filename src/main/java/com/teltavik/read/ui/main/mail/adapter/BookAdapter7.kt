package com.teltavik.read.ui.main.mail.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.solbeno.network.db.entity.BookBean
import e.b.a.a.c
import e.b.a.a.k.g_2
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ImageLoader

/**
 * 4列排版，带有封面，书名，作者
 */
class BookAdapter7 : StoreTypeAdapter() {

  private var books: List<BookBean> = emptyList()

  override fun c(): c {
    return g_2(4).apply {
      x(DisplayUtils.dp2px(16))
      y(DisplayUtils.dp2px(16))
      T(DisplayUtils.dp2px(16))
      X(DisplayUtils.dp2px(20))
      L(Color.parseColor("#FFFFFF"))
      U(true)
      S(false)
    }
  }

  override fun getItemCount(): Int {
    return books.size
  }

  override fun getItemId(position: Int): Long {
    // book_id is converted without a null check here, unlike the other adapters.
    return books[position].book_id.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    // Fixed view type 27, kept apart from the types used by the other adapters.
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
