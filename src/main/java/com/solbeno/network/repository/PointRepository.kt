package com.solbeno.network.repository

import app.common.util.GSON
import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.Default
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reports what the user picked, for the server's statistics.
 */
class PointRepository {

    // A book opened from the search results
    suspend fun selectedSearchBooks(bookId: Long): Default = withContext(Dispatchers.IO) {
        // The id goes as a JSON object with a book_id number under a UTF-8 JSON content type, not
        // as a form field.
        val body = GSON.toJson(mapOf("book_id" to bookId))
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        ServiceCreator.apiService.selectedSearchBooks(body).apiData()
    }
}
