/*
 * Runs the home-screen server calls on the IO dispatcher. Each suspend method calls the shared
 * BookService and unwraps the reply with apiData. ServiceCreator.apiService is read again on every
 * call, so a base URL changed by setBaseUrl takes effect on the next request.
 */
package com.solbeno.network.repository

import app.utils.common.VersionUtils
import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.ActivitysResp
import com.solbeno.network.model.AppUpdateResp
import com.solbeno.network.model.RecommendResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRepository {

    /**
     * The type value goes to the server unchanged.
     */
    suspend fun recommend(type: Int): RecommendResp = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.recommend(type).apiData()
    }

    // The newest version the server offers for this one
    suspend fun appUpdate(): AppUpdateResp = withContext(Dispatchers.IO) {
        // The installed version code comes from VersionUtils and is sent with the request.
        ServiceCreator.apiService.appUpdate(VersionUtils.getVersionCode()).apiData()
    }

    suspend fun activity(activityId: Int): ActivitysResp = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.activity(activityId).apiData()
    }
}
