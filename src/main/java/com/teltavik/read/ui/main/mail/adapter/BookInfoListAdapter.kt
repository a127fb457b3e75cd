/*
 * Shows books one per row with cover, name, description and a subtitle line whose content depends
 * on the section's rank type. setBooks stores the list and refreshes; onBindViewHolder reads each
 * book and calls buildSubtitle, which picks a subtitle pattern from getRankType on the base class.
 * All rows share view type 6 and the store_item_book_6 layout.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.solbeno.network.db.entity.BookBean
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ImageLoader
import com.solbeno.utils.NumberFormatUtils

/**
 * 单项列表，带有封面，名字，作者，简介，类别等信息
 */
class BookInfoListAdapter : StoreTypeAdapter() {

  private var books: List<BookBean> = emptyList()

  /**
   * A single-column grid gives one full-width row per book, with 16dp side padding and 15dp
   * between rows.
   */
  override fun onCreateLayoutHelper(): LayoutHelper {
    return GridLayoutHelper(1).apply {
      setPaddingLeft(DisplayUtils.dp2px(16))
      setPaddingRight(DisplayUtils.dp2px(16))
      setVGap(DisplayUtils.dp2px(15))
      setBgColor(Color.parseColor("#FFFFFF"))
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
    return 6
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BookHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.store_item_book_6, parent, false)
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
    holder.description?.let { view ->
      view.text = book.description
    }
    holder.category?.let { view ->
      view.text = buildSubtitle(book)
    }
  }

  override fun setBooks(books: List<BookBean>) {
    this.books = books
    notifyDataSetChanged()
  }

  /**
   * Joins book fields with " | " and " · " separators according to the rank type; a rank type
   * outside 1 to 7 matches no branch and returns an empty builder.
   */
  private fun buildSubtitle(book: BookBean): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    //根据类型拼接不同的副标题信息
    when (getRankType()) {
      // Example: score 9.2, status S and 300 comments give "9.2分 | S · 300条评论".
      6 -> {
        builder
            .append("${book.score}分")
            .append(" | ${book.update_status} · ")
            .append("${book.comment_count}条评论")
      }
      1 -> {
        builder
            .append(book.category)
            .append(" · ${book.update_status}")
      }
      // Only the score is tinted red. The span runs from the first place the score text appears to
      // the end, e.g. category C, status S and score 8.5 give "C · S · 8.5分" with "8.5分" colored.
      2 -> {
        val score = "${book.score}分"
        builder.append(book.category)
            .append(" · ${book.update_status} · ")
            .append(score)
        var colorSpan =
          ForegroundColorSpan(Color.parseColor("#EC3440"))
        builder.setSpan(
            colorSpan, builder.toString()
            .indexOf(score), builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
      }
      3 -> {
        builder
            .append(book.category)
            .append(" · ${book.update_status} · ")
            .append("${NumberFormatUtils.format(book.total_views.toString())}人气")
      }
      // The word count, followed by "字".
      7 -> {
        builder
            .append(book.book_author)
            .append(" | ${book.update_status} · ")
            .append("${NumberFormatUtils.format(book.total_words.toString())}字")
      }
      // Type 4 shows current_views as the number reading now, while types 3 and 5 show total_views
      // as popularity.
      4 -> {
        builder
            .append("${book.score}分")
            .append(" | ${book.update_status} · ")
            .append("${NumberFormatUtils.format(book.current_views.toString())}人在读")
      }
      5 -> {
        builder
            .append("${book.score}分")
            .append(" | ${book.update_status} · ")
            .append("${NumberFormatUtils.format(book.total_views.toString())}人气")
      }
    }
    return builder
  }
}
