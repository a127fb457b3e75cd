/*
 * Binds each stored search history entry to a label row that shows the entry's bKey.
 */
package com.teltavik.read.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemLabelBinding
import com.solbeno.network.db.entity.SearchHistory

class HistoryAdapter : BaseBindingAdapter<SearchHistory, ItemLabelBinding>() {

    override fun convert(
        holder: VBViewHolder<ItemLabelBinding>,
        item: SearchHistory
    ) {
        // The label shows only the key; no click handling is set here.
        holder.binding.labelText.setText(item.bKey)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLabelBinding {
        // Not attached to parent; the base adapter places the row in the list.
        return ItemLabelBinding.inflate(inflater, parent, false)
    }
}
