/*
 * Binds each image URL to a list row. Only on the last row does it also load the button image and
 * pass the button's taps to the registered ButtonClickListener.
 */
package com.teltavik.read.ui.activitys

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemActivitysBinding
import com.teltavik.read.utils.ImageLoader.load

class ActivitysAdapter: BaseBindingAdapter<String, ItemActivitysBinding>() {

    interface ButtonClickListener {
        fun onClick()
    }
    /**
     * This stays empty until setButtonUrl is called, and the last row loads whatever value it
     * holds when it is bound.
     */
    private var buttonUrl = ""

    private var clickListener: ButtonClickListener?= null

    override fun convert(holder: VBViewHolder<ItemActivitysBinding>, item: String) {
        holder.binding.ivImage.load(item)
        // the last item carries the action button
        if (holder.adapterPosition == itemCount-1) {
            holder.binding.ivButton.load(buttonUrl)
            holder.binding.ivButton.setOnClickListener {
                // The listener is read when the tap happens, so a listener set after binding still
                // receives it.
                clickListener?.onClick()
            }
        } else {
            // A recycled holder drops the last item's button.
            holder.binding.ivButton.setImageDrawable(null)
            holder.binding.ivButton.setOnClickListener(null)
        }
    }

    fun setClickListener(call: ButtonClickListener) {
        clickListener = call
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemActivitysBinding {
        return ItemActivitysBinding.inflate(inflater, parent, false)
    }

    fun setButtonUrl(url: String) {
        buttonUrl = url
    }
}
