/*
 * Sends a history request for the given book id, returning apiData() as Default.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.Default

suspend fun subBookHistoryCall(bookId: Int): Default =
    ServiceCreator.apiService.subBookHistory(bookId).apiData()
