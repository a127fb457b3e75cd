/*
 * Binds ranked books in the category grid. Each cell shows the cover, name and category, plus a
 * rank number starting from 1. The top three ranks are shown in red and the rest in black. Tapping
 * a cell opens book detail in mode 0.
 */
package com.teltavik.read.ui.search.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.SearchRedContentBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.model.SearchBean
import org.jetbrains.anko.textColor
import com.teltavik.read.utils.ImageLoader

class SearchRedContentAdapter : BaseBindingAdapter<SearchBean, SearchRedContentBinding>() {

    override fun convert(
        holder: VBViewHolder<SearchRedContentBinding>,
        item: SearchBean
    ) = holder.run {
        binding.run {
            ImageLoader.load(cover, item.cover)
            name.text = item.name
            // Layout position 0 shows "1", so ranks follow the order on screen.
            tvRank.text = "${layoutPosition + 1}"
            // Positions 0, 1 and 2 are ranks 1 to 3. Both branches set a colour, so a recycled
            // cell never keeps red from an earlier bind.
            if (layoutPosition < 3) {
                tvRank.textColor = Color.parseColor("#ff0011")
            } else {
                tvRank.textColor = Color.parseColor("#000000")
            }
            category.text = item.category_name
            // The listener is replaced on every bind, so a recycled cell opens the book it
            // currently shows.
            holder.itemView.setOnClickListener {
                BookDetailActivity.start(context, item.id.toString(), 0)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SearchRedContentBinding {
        return SearchRedContentBinding.inflate(inflater, parent, false)
    }

}
