/*
 * Exposes three search requests of the shared network service as suspend calls. Each call moves to
 * the IO dispatcher, runs the request and unwraps the reply with apiData.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.SearchResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository {
    suspend fun getHot(type: String): SearchResultBean  = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getHot(type).apiData()
    }
    suspend fun getSuggetData(kw: String): SearchResultBean  = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getSuggetData(kw).apiData()
    }
    /**
     * Filter, sort and page values pass straight through in the order the service expects, with no
     * checks here.
     */
    suspend fun searchBook(keywords: String , updateStatus: Int , wordsStatus: Int , sort: Int , page: Int) : SearchResultBean = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.searchBook(keywords, updateStatus, wordsStatus, sort, page).apiData()
    }

}
