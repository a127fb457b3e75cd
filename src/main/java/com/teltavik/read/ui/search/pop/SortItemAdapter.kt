/*
 * Lists filter options as plain text rows and marks the one whose name equals selectedName with
 * colorPrimary text, leaving the rest black; only the text colour changes, never the background.
 */
package com.teltavik.read.ui.search.pop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.app.reader.ppxs.R
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemSearchZhsxBinding
import com.solbeno.network.model.CommenFilter

class SortItemAdapter : BaseBindingAdapter<CommenFilter, ItemSearchZhsxBinding>() {
    var selectedName = ""

    override fun convert(
        holder: VBViewHolder<ItemSearchZhsxBinding>,
        item: CommenFilter
    ) {

        val binding = holder.binding
        binding.name.text = item.name
        // The else branch matters because rows are reused: without it, a row once drawn selected
        // would keep colorPrimary after scrolling.
        if (selectedName == item.name) {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSearchZhsxBinding {
        return ItemSearchZhsxBinding.inflate(inflater, parent, false)
    }
}
