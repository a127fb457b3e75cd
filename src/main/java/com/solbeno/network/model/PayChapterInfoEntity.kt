/*
 * Adapts a chapter-payment list for a multi-type list adapter.
 */
package com.solbeno.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PayChapterInfoEntity(
    var payChapterInfoList: PayChapterInfoList,
    var type: Int
) : MultiItemEntity {

    /**
     * Reads type on every access, so reassigning type changes the item's view type.
     */
    override val itemType: Int get() {
        return type
    }

}
