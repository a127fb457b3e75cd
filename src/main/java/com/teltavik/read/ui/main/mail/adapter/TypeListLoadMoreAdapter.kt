/*
 * Lists books as a one-column grid section of a vlayout page, with 16dp side padding, 15dp between
 * rows and a white background. The books list grows through addBooks and is emptied by clearBooks,
 * and each call is followed by a full refresh of the section. Binding fills in each book's cover,
 * name, description and summary line, and tapping a row opens that book's detail screen.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.app.reader.ppxs.R
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.db.entity.BookBean

import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ImageLoader
import com.solbeno.utils.NumberFormatUtils

import com.alibaba.android.vlayout.layout.GridLayoutHelper

class TypeListLoadMoreAdapter(): DelegateAdapter.Adapter<BookHolder>() {
    val books: MutableList<BookBean> = mutableListOf()

    /**
     * Row ids come from book_id, so a book added twice gives two rows with the same id.
     */
    override fun getItemId(position: Int) = books[position].book_id.toLong()

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(1).apply {
            setPaddingLeft(DisplayUtils.dp2px(16))
            setPaddingRight(DisplayUtils.dp2px(16))
            setVGap(DisplayUtils.dp2px(15))
            setBgColor(Color.parseColor("#FFFFFF"))
        }
    }
    /**
     * The whole section is notified, as every row goes.
     */
    fun clearBooks(){
        books.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = 100000

    override fun onBindViewHolder(holder: BookHolder, position: Int) {
        val book = books[position]
        ImageLoader.load(holder.cover, book.cover)
        holder.name?.text = book.name
        holder.description?.text = book.description
        // android 热门 · 连载中 · 10万人气
        val t1 = SpannableStringBuilder()
        // The summary line is built only when category is set. Otherwise the row gets empty text,
        // which replaces any text left from a recycled view.
        if (book.category != null) {
            t1.append(book.category + " · ")
            t1.append(book.update_status+ " · ")
            t1.append(NumberFormatUtils.format(book.total_views.toString()) + "人气")
        }
        holder.category?.text = t1
        holder.itemView.setOnClickListener{
            BookDetailActivity.start(it.context, book.book_id, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
        return BookHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_item_book_6,parent,false))
    }
    override fun getItemCount() = books.size
    /**
     * Appends to the end, keeping the books already loaded, and refreshes the whole section rather
     * than only the new range.
     */
    fun addBooks(data : List<BookBean>){
        books.addAll(data)
        notifyDataSetChanged()
    }

}
