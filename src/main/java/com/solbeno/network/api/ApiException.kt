/*
 * An unchecked exception that carries a server result code and message; ApiResult.apiData throws
 * it.
 */
package com.solbeno.network.api

class ApiException(var code: Int, override var message: String) :
    RuntimeException()
