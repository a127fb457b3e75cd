package com.teltavik.read.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbeno.base.help.coroutine.AsyncJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Blocks run on the main thread in the view model's scope, so they may set LiveData values
 * directly; a failure, such as the server's ApiException, goes to the error block.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context
        get() = getApplication()

    /**
     * True while a block started with the dialog flag runs; the screen shows its loading dialog.
     */
    val loadingDialog = MutableLiveData<Boolean>()

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Exception) -> Unit = {},
        isShowDialog: Boolean = false
    ): Job = viewModelScope.launch {
        // Set directly, since viewModelScope runs on the main thread.
        if (isShowDialog) loadingDialog.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(e)
        } finally {
            // In finally so the dialog closes after success, failure and cancellation alike.
            if (isShowDialog) loadingDialog.value = false
        }
    }

    /**
     * The same as launch, with the dialog flag named showLoading.
     */
    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Exception) -> Unit = {},
        showLoading: Boolean = false
    ): Job = launch(block, error, showLoading)

    /**
     * Returns the AsyncJob so callers can chain on it. A Throwable that is not an Exception is
     * wrapped in one before the error block sees it.
     */
    fun <T> execute(
        block: suspend CoroutineScope.() -> T,
        error: (suspend CoroutineScope.(Exception) -> Unit)? = null,
        isShowDialog: Boolean = false
    ): AsyncJob<T> = AsyncJob.start(viewModelScope, Dispatchers.Main) {
        if (isShowDialog) loadingDialog.value = true
        try {
            block()
        } finally {
            // In finally so the dialog closes even when block throws.
            if (isShowDialog) loadingDialog.value = false
        }
    }.onError { e ->
        error?.invoke(this, e as? Exception ?: Exception(e))
    }
}
