/*
 * Shows a list of books as one vertical vlayout section inside a DelegateAdapter, with 10 dp of
 * padding on each side. setBooks replaces the list and refreshes. While the list is empty the
 * section shows one placeholder row (view type 2, empty layout) in place of book rows (view type
 * 1). A book row shows the cover, name, description, an author line built by formatInfo and the
 * score, and a tap passes the book id to the listener given to setClick.
 */
package com.teltavik.read.ui.secondpage.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.csdn.roundview.RoundImageView
import com.app.reader.ppxs.R
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ImageLoader
import com.solbeno.network.db.entity.BookBean
import com.solbeno.utils.NumberFormatUtils

class ReclassifyContentAdapter :
    DelegateAdapter.Adapter<ReclassifyContentAdapter.ReclassifyHolder>() {

    /**
     * Replaced as a whole by setBooks and never changed in place, so positions stay valid until
     * the next notifyDataSetChanged.
     */
    private var books: List<BookBean> = arrayListOf()

    /**
     * Stays null until setClick is called, and taps are ignored until then.
     */
    private var listener: ReclassifyContentItemClickListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            setPaddingLeft(DisplayUtils.dp2px(10))
            setPaddingRight(DisplayUtils.dp2px(10))
        }
    }

    // The empty layout has none of these views, so they stay nullable.
    inner class ReclassifyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.tv_book_name)
        val description: TextView? = view.findViewById(R.id.tv_book_description)
        val author: TextView? = view.findViewById(R.id.tv_book_author)
        val cover: RoundImageView? = view.findViewById(R.id.iv_cover)
        val score: TextView? = view.findViewById(R.id.tv_sroce)

    }

    /**
     *  1,分类+状态
     *  2,分类+状态+评分
     *  3,分类+状态+总热度
     *  4,评分+状态+总在读
     *  5,评分+状态+总人气
     *  6,评分+状态+讨论
     *  7,作者+状态+字数
     */
    fun formatInfo(book: BookBean, type: Int): SpannableStringBuilder {
        // Builds one line of text from a style number. A type outside 1 to 7 matches no branch and
        // returns an empty builder. Styles 4 to 7 put " | " after the first part, while styles 1
        // to 3 use " · ".
        return SpannableStringBuilder().apply {
            when (type) {
                1 -> {
                    append(book.category)
                    append(" · " + book.update_status)
                }

                2 -> {
                    // Example: score 8.5, category "玄幻", status "连载" gives "玄幻 · 连载 · 8.5分".
                    val scoreText = book.score.toString() + "分"
                    val scoreSpan =
                        ForegroundColorSpan(Color.parseColor("#EC3440"))
                    append(book.category)
                    append(" · " + book.update_status + " · ")
                    append(scoreText)
                    // The colour runs from where scoreText is found in the built string to the end
                    // of the builder. Because scoreText was appended last, that is the score
                    // suffix. INCLUSIVE_EXCLUSIVE lets text typed at the start of the span take
                    // the colour.
                    setSpan(
                        scoreSpan,
                        toString().indexOf(scoreText),
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                3 -> {
                    // NumberFormatUtils.format receives the count as a string, and the label "人气"
                    // is added after the formatted number.
                    val viewsText = NumberFormatUtils.format(book.total_views.toString()) + "人气"
                    append(book.category)
                    append(" · " + book.update_status + " · ")
                    append(viewsText)
                }

                4 -> {
                    val scoreText = book.score.toString() + "分"
                    val readersText = NumberFormatUtils.format(book.current_views.toString()) + "人在读"
                    append(scoreText)
                    append(" | " + book.update_status + " · ")
                    append(readersText)
                }

                5 -> {
                    val scoreText = book.score.toString() + "分"
                    val viewsText = NumberFormatUtils.format(book.total_views.toString()) + "人气"
                    append(scoreText)
                    append(" | " + book.update_status + " · ")
                    append(viewsText)
                }

                6 -> {
                    val scoreText = book.score.toString() + "分"
                    val commentsText = book.comment_count.toString() + "条评论"
                    append(scoreText)
                    append(" | " + book.update_status + " · ")
                    append(commentsText)
                }

                7 -> {
                    val wordsText = NumberFormatUtils.format(book.total_words.toString()) + "字"
                    append(book.book_author)
                    append(" | " + book.update_status + " · ")
                    append(wordsText)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: ReclassifyHolder, position: Int) {
        // Only real book rows are filled. The placeholder row has none of these views, so the !!
        // calls would fail on it.
        if (holder.itemViewType == 1) {
            val book = books[position]
            ImageLoader.load(holder.cover!!, book.cover)
            holder.title!!.text = book.name
            holder.description!!.text = book.description
            // Type 7 gives "author | status · words", the word count followed by "字".
            holder.author!!.text = formatInfo(book, 7)
            holder.score!!.text = book.score.toString() + "分"
            holder.itemView.setOnClickListener {
                // The listener gets the book id, not the adapter position.
                listener?.onItemClick(book.book_id.toInt())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReclassifyHolder {
        val res =
            if (viewType == 1) R.layout.item_book_common else R.layout.layout_empty_common
        return ReclassifyHolder(
            LayoutInflater.from(parent.context).inflate(
                res,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // Reports at least one item, so the placeholder row appears when there are no books. For
        // example, 0 books gives a count of 1 and 3 books gives a count of 3.
        return if (books.size < 1) 1 else books.size
    }

    override fun getItemId(position: Int): Long {
        // The placeholder row returns a fixed id, and book rows return their book_id. These ids
        // only have an effect when stable ids are enabled.
        return if (books.size < 1) 306783379 else books[position].book_id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on whether the list is empty, so every row in a non-empty
        // list is a book row.
        return if (books.size < 1) 2 else 1
    }

    fun setBooks(data: List<BookBean>) {
        // toList copies the incoming list, so later changes the caller makes to its own list do
        // not reach the adapter without another setBooks.
        books = data.toList()
        notifyDataSetChanged()
    }

    fun setClick(itemListener: ReclassifyContentItemClickListener) {
        listener = itemListener
    }

    interface ReclassifyContentItemClickListener {
        fun onItemClick(bookId: Int)
    }
}
