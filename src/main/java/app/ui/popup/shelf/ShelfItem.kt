/*
 * Wraps either a shelf book or a native ad as a multi-type list entry, with itemType returning the
 * constructor's type unchanged.
 */
package app.ui.popup.shelf

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.solbeno.network.model.AdPostion
import com.solbeno.network.model.ShelfBookBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.teltavik.read.config.AdConfig

class ShelfItem(val type: Int) : MultiItemEntity {

    var book: ShelfBookBean? = null
    var nativeAd: GMNativeAd? = null

    override val itemType: Int get() {
        return type
    }

    // 返回视图类型
    fun resolveViewType(): Int {
        // Example: type 1 gives 1; type 3 gives 1 when AdConfig.isAdOpen(SJ_LIST) is false, else
        // 3; any other type gives 3.
        return when {
            type == 1 -> 1
            type == 3 && !AdConfig.isAdOpen(AdPostion.SJ_LIST) -> 1
            else -> 3
        }
    }
}
