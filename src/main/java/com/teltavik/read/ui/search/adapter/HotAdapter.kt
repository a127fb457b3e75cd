/*
 * Binds hot search terms as a numbered list. Each row shows the term and its rank starting from 1.
 * Ranks 1 to 3 get their own badge backgrounds, and every other rank shares one.
 */
package com.teltavik.read.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemSearchHotBinding
import com.solbeno.network.model.SearchBean

class HotAdapter : BaseBindingAdapter<SearchBean, ItemSearchHotBinding>() {

    override fun convert(
        holder: VBViewHolder<ItemSearchHotBinding>,
        item: SearchBean
    ) = holder.run {
        // The holder's position starts at 0, so the first row shows rank 1. A holder at position 3
        // gets rank 4 and the default badge.
        var position = holder.position + 1
        binding.run {
            search.text = item.name
            when(position){
                1 -> heat.setBackgroundResource(R.drawable.bg_heaticon1)
                2 -> heat.setBackgroundResource(R.drawable.bg_heaticon2)
                3 -> heat.setBackgroundResource(R.drawable.bg_heaticon3)
                else ->  heat.setBackgroundResource(R.drawable.bg_heaticon)
            }
            // Concatenating with "" makes a string, so the CharSequence overload of setText is
            // used rather than the one taking a resource id.
            heat.text = "" + position
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSearchHotBinding {
        return ItemSearchHotBinding.inflate(inflater, parent, false)
    }

}
