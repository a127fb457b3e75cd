package com.teltavik.read.ui.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.utils.ToastUtils2
import com.solbeno.network.ServiceCreator
import com.solbeno.network.api.ApiResult
import com.solbeno.network.model.Default
import com.solbeno.network.model.UserInfoBean
import com.solbeno.network.repository.BookRepository

/**
 * Logs in with a phone number and the code sent to it, or with a WeChat account.
 */
class LoginVm(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }

    /** The logged-in user. */
    val userLiveData = MutableLiveData<UserInfoBean>()

    /** The server's answer to a code request; null when it could not be reached. */
    val resultLiveData = MutableLiveData<ApiResult<Default>?>()

    fun sendCode(phone: String) {
        launch({
            resultLiveData.value = ServiceCreator.apiService.getCode(phone, "1")
        }, {
            resultLiveData.value = null
        })
    }

    fun login(phone: String, code: String) {
        login(hashMapOf<String, Any>("phone_number" to phone, "code" to code))
    }

    fun saveWxUser(openId: String, nickName: String, imageUrl: String) {
        login(hashMapOf<String, Any>("openid" to openId, "nickname" to nickName, "head_pic" to imageUrl))
    }

    private fun login(params: HashMap<String, Any>) {
        launch({
            userLiveData.value = repository.login(params)
        }, {
            ToastUtils2.show(it.message)
        }, isShowDialog = true)
    }
}
