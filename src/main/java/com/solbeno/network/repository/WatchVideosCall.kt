/*
 * Calls the watch-videos endpoint, returning apiData() as a FreeTimeBean.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.FreeTimeBean

suspend fun watchVideosCall(): FreeTimeBean =
    ServiceCreator.apiService.watchVideos().apiData()
