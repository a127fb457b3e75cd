/*
 * Starts the job on the main dispatcher as soon as it is constructed. The block runs on the given
 * context via withContext. Its value or failure goes to the callbacks stored by onSuccess and
 * onError, and onFinally runs after either. Callbacks are read only when the body reaches them, so
 * one set after that point is never called.
 */
package com.solbeno.base.help.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs block on context and hands its result, or its failure, to the callbacks set right after
 * the job is made; the callbacks run on the main thread, within scope.
 */
class AsyncJob<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) {

    companion object {

        /**
         * async and start build the same job; both default to GlobalScope and the IO dispatcher.
         */
        fun <T> async(
            scope: CoroutineScope = GlobalScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): AsyncJob<T> = AsyncJob(scope, context, block)

        fun <T> start(
            scope: CoroutineScope = GlobalScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): AsyncJob<T> = AsyncJob(scope, context, block)
    }

    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (suspend CoroutineScope.() -> Unit)? = null

    private val job: Job = scope.launch(Dispatchers.Main) {
        try {
            val value = withContext(context) { block() }
            success?.invoke(this, value)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported to onError; the finally block still
            // runs.
            throw e
        } catch (e: Throwable) {
            error?.invoke(this, e)
        } finally {
            finally?.invoke(this)
        }
    }

    /**
     * Turns false once the body, callbacks included, has finished or been cancelled.
     */
    val isActive: Boolean
        get() = job.isActive

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): AsyncJob<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): AsyncJob<T> {
        error = block
        return this
    }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): AsyncJob<T> {
        finally = block
        return this
    }

    fun cancel() {
        job.cancel()
    }
}
