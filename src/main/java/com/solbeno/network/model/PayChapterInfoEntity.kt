package com.solbeno.network.model

import e.g.a.a.a.f.a

data class PayChapterInfoEntity(
    var payChapterInfoList: PayChapterInfoList,
    var type: Int
) : a {

    /**
     * Returns the stored type unchanged, so whatever type is set picks the row layout.
     */
    override fun getItemType(): Int {
        return type
    }

}
