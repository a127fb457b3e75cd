/*
 * Posts an action report built from a caller's map. The public method starts an AsyncJob in the
 * given scope. That job calls the private suspend overload, which turns the map into a JSON body
 * and sends it through the shared API service.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.Default
import com.solbeno.base.help.coroutine.AsyncJob
import app.common.util.GSON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

class EventRepository {

    private suspend fun actionReport(map: HashMap<String, Any>): Default {
        return ServiceCreator.apiService.actionReport(mapToBody(map)).apiData()
    }

    // Serializes the map as a JSON request body
    private fun mapToBody(map: HashMap<String, Any>): RequestBody {
        return RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GSON.toJson(map)
        )
    }

    fun actionReport(
        scope: CoroutineScope,
        map: HashMap<String, Any>,
        context: CoroutineContext = Dispatchers.IO
    ): AsyncJob<Default> {
        // The one-argument call resolves to the private suspend overload and runs on the given
        // context, which defaults to Dispatchers.IO.
        return AsyncJob.async(scope, context) { actionReport(map) }
    }
}
