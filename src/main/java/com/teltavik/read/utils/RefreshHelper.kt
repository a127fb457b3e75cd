package com.teltavik.read.utils

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Gives a refresh layout the app's header and footer where its layout set none, and hands it
 * back for the listeners.
 */
object RefreshHelper {

    @JvmStatic
    fun attach(layout: SmartRefreshLayout): SmartRefreshLayout {
        // Only fills in what is missing, so a header or footer already set is kept.
        if (layout.refreshHeader == null) layout.setRefreshHeader(MaterialHeader(layout.context))
        if (layout.refreshFooter == null) layout.setRefreshFooter(ClassicsFooter(layout.context))
        return layout
    }
}
