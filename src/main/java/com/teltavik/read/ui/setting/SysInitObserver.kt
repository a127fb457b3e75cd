package com.teltavik.read.ui.setting

import androidx.lifecycle.Observer
import com.solbeno.network.AppCache
import com.solbeno.network.model.SysInitBean

/**
 * Keeps AppCache's system config in step with the observed source.
 */
class SysInitObserver : Observer<SysInitBean> {
    /**
     * The fresh system config replaces the cached one.
     */
    override fun onChanged(value: SysInitBean) {
        AppCache.setSysInitBean(value)
    }
}
