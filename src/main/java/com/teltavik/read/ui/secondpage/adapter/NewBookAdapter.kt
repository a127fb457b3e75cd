/*
 * Binds each BookBean into an ItemNewBookBinding row on top of BaseBindingAdapter, which calls
 * createBinding to inflate a row and convert to fill it with the cover image, name and
 * description; LoadMoreModule adds the list library's load-more support.
 */
package com.teltavik.read.ui.secondpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemNewBookBinding
import com.teltavik.read.utils.ImageLoader
import com.solbeno.network.db.entity.BookBean
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 *  新书
 */
class NewBookAdapter :
    BaseBindingAdapter<BookBean, ItemNewBookBinding>(), LoadMoreModule {
    override fun convert(
        holder: VBViewHolder<ItemNewBookBinding>,
        item: BookBean
    ) {
        with(holder.binding) {
            ImageLoader.load(ivCover, item.cover)
            tvName.text = item.name
            tvIntro.text = item.description
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemNewBookBinding {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ItemNewBookBinding.inflate(inflater, parent, false)
    }
}
