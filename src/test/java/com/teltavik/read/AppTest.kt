package com.teltavik.read

import app.utils.common.PreferenceHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private fun sdkLogs() = ShadowLog.getLogs().filter { it.tag in setOf("TalkingData", "JShare", "AppLog", "AdManager") }

    @Test
    fun thirdPartySdksStartOnlyAfterConsentIsStored() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(sdkLogs().isEmpty())

        PreferenceHelper.putBoolean("IS_SHOW_PERMISSION", true)
        ShadowLog.clear()
        app.onCreate()
        val tags = sdkLogs().map { it.tag }.toSet()
        assertTrue(tags.containsAll(listOf("TalkingData", "JShare", "AppLog", "AdManager")))
    }
}
