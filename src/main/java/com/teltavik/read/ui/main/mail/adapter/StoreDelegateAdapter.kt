package com.teltavik.read.ui.main.mail.adapter

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * The store page's sections; resolves a page position to the book and module shown there.
 */
class StoreDelegateAdapter(layoutManager: VirtualLayoutManager, hasConsistItemType: Boolean) :
    DelegateAdapter(layoutManager, hasConsistItemType) {

    fun getBookId(position: Int): Long {
        // A position outside every section gives 0. Otherwise the result is the section's own item
        // id at the offset within that section.
        val adapter = findAdapterByPosition(position)?.second ?: return 0
        return adapter.getItemId(findOffsetPosition(position))
    }

    fun getModuleId(position: Int): Int {
        // A section that is not a StoreTypeAdapter reports module 0, the same as an unset id.
        return (findAdapterByPosition(position)?.second as? StoreTypeAdapter)?.id ?: 0
    }
}
