package com.teltavik.read.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list row that keeps the binding its views came from.
 */
class VBViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view) {

    /** A row of a plain view, as BaseQuickAdapter builds for its header, footer and empty views: its binding holds only the view. */
    @Suppress("UNCHECKED_CAST")
    constructor(view: View) : this(ViewBinding { view } as VB, view)
}
