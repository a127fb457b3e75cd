/*
 * Only holds the CallBack interface that the listening panel's host implements; the class itself
 * has no members.
 */
package com.teltavik.read.ui.read.config

/**
 * 朗读面板的回调
 */
class ReadAloudDialog {

    interface CallBack {
        fun isAutoReadEnabled(): Boolean
        fun isVolumePaging(): Boolean
        fun onSearchText(query: String)
        fun hideMenu()
        fun dismiss()
        fun finish()
    }
}
