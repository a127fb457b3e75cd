/*
 * Shows each feedback type's name, drawing the row at selectedPosition with the red background and
 * every other row with the grey one. The first row is selected at the start.
 */
package com.teltavik.read.ui.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.solbeno.network.model.CommenFilter
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemFeedtypeBinding

/**
 * The feedback types; the one at the selected position is drawn red, the others grey.
 */
class FeedTypeAdapter : BaseBindingAdapter<CommenFilter, ItemFeedtypeBinding>() {

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        // Only stores the position. The rows change colour only when the caller makes the adapter
        // rebind them.
        selectedPosition = position
    }

    override fun convert(holder: VBViewHolder<ItemFeedtypeBinding>, item: CommenFilter) {
        holder.binding.tvName.text = item.name
        // The background is picked on every bind, so a recycled row never keeps the colour from
        // its earlier position.
        holder.binding.tvName.setBackgroundResource(
            if (holder.adapterPosition == selectedPosition) R.drawable.shap_red_status_4
            else R.drawable.shap_grey_status_4
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFeedtypeBinding =
        ItemFeedtypeBinding.inflate(inflater, parent, false)
}
