/*
 * Binds books for one store tag through view binding, showing the cover, the name and a formatted
 * current_views count. Tapping a row first sends a stats event and then opens the book detail
 * screen. tagId is read when the click happens, so changing it later changes the tag id sent from
 * rows already bound.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.StoreItemBookTagContentBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.db.entity.BookBean
import com.teltavik.read.stats.StatsReporter
import com.teltavik.read.utils.ImageLoader
import com.solbeno.utils.NumberFormatUtils

class BookStoreTagContentAdapter(var tagId: Int) : BaseBindingAdapter<BookBean, StoreItemBookTagContentBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): StoreItemBookTagContentBinding {
        return StoreItemBookTagContentBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<StoreItemBookTagContentBinding>, item: BookBean) {
        val binding = holder.binding
        ImageLoader.load(binding.cover, item.cover)
        binding.name.text = item.name
        binding.category.text = "${NumberFormatUtils.format(item.current_views.toString())}人在读"
        // The stats event carries the fixed code "5", the tag id and the book id, and is sent
        // before BookDetailActivity starts with 0 as its last argument.
        holder.itemView.setOnClickListener {
            StatsReporter.report(
                "5",
                tagId.toString(),
                item.book_id.toString()
            )
            BookDetailActivity.start(context, item.book_id, 0)
        }
    }

}
