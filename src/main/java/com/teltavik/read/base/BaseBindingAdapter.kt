package com.teltavik.read.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Passes layout resource 0 because every view holder is built from a ViewBinding in
 * onCreateDefViewHolder rather than from a layout id.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(
        parent: ViewGroup, viewType: Int
    ): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return VBViewHolder(binding, binding.root)
    }

    /**
     * Subclasses inflate into parent without attaching; the binding's root becomes the holder's
     * item view.
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
