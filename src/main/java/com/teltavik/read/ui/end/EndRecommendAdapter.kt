/*
 * Binds each BookBean of the end-of-book recommendation list to a row showing the cover image,
 * name, description and an author/category line, and a tap on the row opens the book's detail
 * page. EndRecommendActivity fills the adapter through setList with the books_info of the
 * recommendation response.
 */
package com.teltavik.read.ui.end

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemEndRecommendBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.db.entity.BookBean
import com.teltavik.read.utils.ImageLoader

class EndRecommendAdapter : BaseBindingAdapter<BookBean, ItemEndRecommendBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemEndRecommendBinding =
        ItemEndRecommendBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<ItemEndRecommendBinding>, item: BookBean) {
        holder.binding.run {
            ImageLoader.load(this.ivCover, item.cover)

            // These safe calls leave the row untouched when the binding has no such view.
            this.tvName?.text = item.name
            this.tvDesc?.text = item.description

            // Built as author, slash, category; for example, author "A" and category "B" give
            // "A/B".
            val ssb = SpannableStringBuilder()
            ssb.append(item.book_author)
            ssb.append("/")
            ssb.append(item.category)
            this.tvCategory?.text = ssb

            // The listener is set again on every bind, so a recycled row opens the book it
            // currently shows. The third argument is passed as 0.
            holder.itemView.setOnClickListener {
                BookDetailActivity.start(context, item.book_id, 0)
            }
        }
    }
}
