/*
 * Sends the auto-pay chapter flag as an Int and returns apiData() as Default.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.Default

suspend fun setAutoPayChapterCall(isAutoPayChapter: Int): Default =
    ServiceCreator.apiService.setAutoPayChapter(isAutoPayChapter).apiData()
