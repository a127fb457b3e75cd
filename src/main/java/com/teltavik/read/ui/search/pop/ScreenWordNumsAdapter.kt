/*
 * Renders filter options as label rows with the same rule as the status list: a row is white on
 * red exactly when its name equals selectedName, and grey on white otherwise.
 */
package com.teltavik.read.ui.search.pop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.app.reader.ppxs.R
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemScreenWordBinding
import com.solbeno.network.model.CommenFilter

class ScreenWordNumsAdapter :
    BaseBindingAdapter<CommenFilter, ItemScreenWordBinding>() {

    var selectedName = ""

    override fun convert(
        holder: VBViewHolder<ItemScreenWordBinding>,
        item: CommenFilter
    ) {
        val binding = holder.binding
        binding.secondary.text = item.name
        // Both branches set text colour and background, so a reused row that was selected earlier
        // is repainted to the unselected look.
        if (selectedName == item.name) {
            binding.secondary.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.secondary.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.common_label_bg_red))
        } else {
            binding.secondary.setTextColor(ContextCompat.getColor(context, R.color._999999))
            binding.secondary.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.common_label_bg_white))
        }
    }

    /**
     * attachToParent is false because the list adds the inflated row itself; parent only supplies
     * layout parameters.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemScreenWordBinding {
        return ItemScreenWordBinding.inflate(inflater, parent, false)
    }
}
