/*
 * Runs the system init request through the base class's execute helper and reports it through two
 * LiveData fields: the result in sysInitLiveData and the progress code in statusLiveData.
 */
package com.teltavik.read.ui.welcome

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.SysInitBean
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.utils.ToastHelper

class WelcomeViewModel(
    application: Application
) : BaseViewModel(application) {

    /**
     * The repository is created the first time sysInit runs.
     */
    val repository by lazy {
        BookRepository()
    }
    // 2: loading, 3: loaded, 4: failed
    val statusLiveData = MutableLiveData<Int>()
    val sysInitLiveData = MutableLiveData<SysInitBean>()

    fun sysInit() {
        // On failure the error message is toasted and 4 is posted. A request that fails after
        // posting 2 posts no result.
        this.execute(
            block = {
                statusLiveData.value = 2
                val sysInit = repository.sysInit()
                sysInitLiveData.value = sysInit
                statusLiveData.value = 3

            },
            error = {
                ToastHelper.show(it.message.toString())
                statusLiveData.value = 4
            },
        )
    }

}
