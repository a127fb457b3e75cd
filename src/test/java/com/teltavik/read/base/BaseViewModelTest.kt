package com.teltavik.read.base

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.solbeno.network.api.ApiException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private val viewModel = BaseViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun launchReportsServerErrorToErrorBlock() {
        var reported: Exception? = null
        viewModel.launch({ throw ApiException(500, "server busy") }, { reported = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(500, (reported as ApiException).code)
    }

    @Test
    fun executeReportsServerErrorToErrorBlock() {
        var reported: Exception? = null
        viewModel.execute({ throw ApiException(401, "not logged in") }, { reported = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("not logged in", reported?.message)
    }
}
