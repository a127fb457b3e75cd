/*
 * Binds recommended books into a recycled list, showing each book's cover and name. Tapping a row
 * opens the detail screen for that book. BaseBindingAdapter calls createBinding to inflate each
 * row and convert to fill it.
 */
package com.teltavik.read.ui.bookdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.DetailRecommendBookItemBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.db.entity.BookBean
import com.teltavik.read.utils.ImageLoader

class DetailRecommendBookAdapter : BaseBindingAdapter<BookBean, DetailRecommendBookItemBinding>() {

    private fun openBookDetail(item: BookBean, view: View) {
        // Opens the detail screen with this item's book_id and a third argument of 0.
        BookDetailActivity.start(context, item.book_id, 0)
    }

    override fun convert(
        holder: VBViewHolder<DetailRecommendBookItemBinding>,
        item: BookBean,
    ) {
        with(holder.binding) {
            ImageLoader.load(storeItemBookCover, item.cover)
            storeItemBookName.text = item.name
            // The listener is set again on every bind, so a recycled row never keeps the previous
            // book's click target.
            holder.itemView.setOnClickListener { view ->
                openBookDetail(item, view)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): DetailRecommendBookItemBinding {
        // Passes false so the row is not attached here; the RecyclerView attaches it itself.
        return DetailRecommendBookItemBinding.inflate(inflater, parent, false)
    }
}
