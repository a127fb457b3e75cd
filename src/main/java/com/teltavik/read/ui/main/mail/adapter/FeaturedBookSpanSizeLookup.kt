package com.teltavik.read.ui.main.mail.adapter

import com.alibaba.android.vlayout.layout.GridLayoutHelper

/**
 * The first book of the grid takes the whole row, the others one column each.
 */
class FeaturedBookSpanSizeLookup : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Positions are page-wide, so comparing with startPosition picks this section's first book
        // wherever the section sits.
        return if (position == startPosition) 4 else 1
    }
}
