/*
 * Wraps a server reply. apiData returns the payload only when the code is 200 and data is present,
 * and otherwise throws ApiException.
 */
package com.solbeno.network.api

import androidx.annotation.Keep

@Keep
data class ApiResult<T>(val code: Int, val message: String, private val data: T?) {
    fun apiData(): T {
        if (code == 200 && data != null) {
            return data
        }
        throw ApiException(code, message)
    }
}
