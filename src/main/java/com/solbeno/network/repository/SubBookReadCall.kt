/*
 * Sends chapter number, book id and chapter id to subBookRead, returning apiData() as Default.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.Default

suspend fun subBookReadCall(chapterNum: Int, bookId: Int, chapterId: Int): Default =
    ServiceCreator.apiService.subBookRead(chapterNum, bookId, chapterId).apiData()
