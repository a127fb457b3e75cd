/*
 * Binds paged book search results. Each row shows a cover loaded through ImageLoader, along with
 * the name, description and author. Tapping a row opens book detail in mode 2. Implementing
 * LoadMoreModule turns on the adapter library's load-more support for this list.
 */
package com.teltavik.read.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemBookSearchBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.model.SearchBean
import com.chad.library.adapter.base.module.LoadMoreModule
import app.ui.click.InvokeClickListener
import com.teltavik.read.utils.ImageLoader

class SearchAdapter : BaseBindingAdapter<SearchBean, ItemBookSearchBinding>(), LoadMoreModule {

    override fun convert(
        holder: VBViewHolder<ItemBookSearchBinding>,
        item: SearchBean
    ) = holder.run {
        binding.run {
            // The cover is loaded from the item's cover value into the cover view.
            ImageLoader.load(cover, item.cover)
            name.text = item.name
            description.text = item.description
            author.text = item.author
            // InvokeClickListener sits around the tap that opens book detail.
            itemView.setOnClickListener (InvokeClickListener{
                // The id is sent as a string; the mode argument 2 differs from the 0 and 1 used by
                // the other search lists.
                BookDetailActivity.start(context, item.id.toString(),2)
            })
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemBookSearchBinding {
        return ItemBookSearchBinding.inflate(inflater, parent, false)
    }

}
