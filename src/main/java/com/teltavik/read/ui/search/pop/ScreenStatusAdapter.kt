/*
 * Binds each filter option into a label row and draws the one whose name equals selectedName as
 * white text on the red label background, all others as grey on white. The adapter reads
 * selectedName only while binding, so the owner sets it and then has the rows rebound to move the
 * highlight.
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

class ScreenStatusAdapter :
    BaseBindingAdapter<CommenFilter, ItemScreenWordBinding>() {

    /**
     * Compared with item.name rather than an id, so every row whose name equals it is drawn as
     * selected.
     */
    var selectedName = ""

    override fun convert(
        holder: VBViewHolder<ItemScreenWordBinding>,
        item: CommenFilter
    ) {
        val binding = holder.binding
        binding.secondary.text = item.name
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

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemScreenWordBinding {
        return ItemScreenWordBinding.inflate(inflater, parent, false)
    }
}
