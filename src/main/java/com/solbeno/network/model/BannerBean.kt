/*
 * Holds one banner entry; the getXBannerUrl override returns its icon string as the image to show.
 */
package com.solbeno.network.model

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class BannerBean(
    val book_id: Int,
    val icon: String,
    val id: Int,
    val location: Int,
    val positon: Int,
    val product_id: Int,
    val location_id:Int
) : SimpleBannerInfo() {
    override fun getXBannerUrl(): Any? {
        return icon
    }
}
