package com.teltavik.read.event

import cn.jiguang.share.android.api.ShareParams

/**
 * Asks the main screen to share params on platform.
 */
class ShareEvent(val platform: String, val params: ShareParams)
