package com.teltavik.read.ui.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemFeedtypeBinding
import com.solbeno.network.model.CommenFilter

/**
 * The kinds of feedback; the one at the selected position is marked selected.
 */
class FeedTypeAdapter : BaseBindingAdapter<CommenFilter, ItemFeedtypeBinding>() {

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: VBViewHolder<ItemFeedtypeBinding>, item: CommenFilter) {
        val selected = holder.layoutPosition == selectedPosition
        holder.binding.tvName.text = item.name
        holder.binding.tvName.isSelected = selected
        holder.binding.ivHead.isSelected = selected
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFeedtypeBinding {
        return ItemFeedtypeBinding.inflate(inflater, parent, false)
    }
}
