/*
 * Fetches system init data and returns apiData() as a SysInitBean.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.SysInitBean

suspend fun sysInitCall(): SysInitBean =
    ServiceCreator.apiService.sysInit().apiData()
