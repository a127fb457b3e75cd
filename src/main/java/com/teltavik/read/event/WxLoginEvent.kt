package com.teltavik.read.event

/**
 * The tokens WeChat sign-in returned.
 */
class WxLoginEvent(
    val openId: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val scope: String?
)
