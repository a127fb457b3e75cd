package com.teltavik.read.ui.secondpage.adapter

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.solbeno.network.repository.EventRepository
import com.teltavik.read.ui.main.mail.adapter.StoreTypeAdapter
import kotlinx.coroutines.GlobalScope

/**
 * The sections of a book list page; resolves a position to the book shown there.
 */
class ReclassifyDelegateAdapter(layoutManager: VirtualLayoutManager, hasConsistItemType: Boolean) :
    DelegateAdapter(layoutManager, hasConsistItemType) {

    /**
     * Returns 0 when no section holds the position. Otherwise it asks that section for the item id
     * at the position's offset inside it.
     */
    fun getBookId(position: Int): Long {
        val adapter = findAdapterByPosition(position)?.second ?: return 0
        return adapter.getItemId(findOffsetPosition(position))
    }

    /** Reports a tap on the book at position as a store book ("5") of its section. */
    fun recordClick(position: Int) {
        // A section that is not a StoreTypeAdapter is reported with module id 0.
        val moduleId = (findAdapterByPosition(position)?.second as? StoreTypeAdapter)?.id ?: 0
        EventRepository().actionReport(
            GlobalScope,
            hashMapOf<String, Any>("type" to "5", "source_id" to moduleId.toString(), "book_id" to getBookId(position).toString())
        )
    }
}
