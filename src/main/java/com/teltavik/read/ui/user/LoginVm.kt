/*
 * Two sign-in paths share one request: phone and code, or the WeChat profile, each become a
 * parameter map for signIn, whose user goes to userLiveData. sendCode only asks for a code and
 * reports through resultLiveData.
 */
package com.teltavik.read.ui.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solbeno.network.api.ApiException
import com.solbeno.network.api.ApiResult
import com.solbeno.network.model.Default
import com.solbeno.network.model.UserInfoBean
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.utils.ToastHelper

/**
 * Sign-in by phone and code, or with the WeChat account. loadingState goes 2 while a request
 * runs, 3 when it succeeded and 4 when it failed; resultLiveData holds the code request's answer.
 */
class LoginVm(application: Application) : BaseViewModel(application) {

    private val bookRepository by lazy { BookRepository() }

    val userLiveData = MutableLiveData<UserInfoBean>()
    val resultLiveData = MutableLiveData<ApiResult<Default>?>()
    val loadingState = MutableLiveData<Int>()

    fun sendCode(phone: String) {
        launch({
            loadingState.value = 2
            bookRepository.getCode(phone)
            loadingState.value = 3
            // On success the result is built here with code 200 and an empty message rather than
            // taken from the server.
            resultLiveData.value = ApiResult(200, "", Default())
        }, {
            loadingState.value = 4
            // The code comes from an ApiException, or -1 for any other error, with its message.
            resultLiveData.value = ApiResult((it as? ApiException)?.code ?: -1, it.message.toString(), null)
        })
    }

    fun login(phone: String, code: String) {
        signIn(hashMapOf("phone_number" to phone, "code" to code))
    }

    fun saveWxUser(openId: String, nickName: String, imageUrl: String) {
        signIn(hashMapOf("openid" to openId, "nickname" to nickName, "head_pic" to imageUrl))
    }

    /**
     * Sign-in errors are shown as a toast and never reach resultLiveData.
     */
    private fun signIn(params: HashMap<String, Any>) {
        launch({
            loadingState.value = 2
            val user = bookRepository.login(params)
            // loadingState turns 3 before the user is posted, so its observers see success before
            // userLiveData changes.
            loadingState.value = 3
            userLiveData.value = user
        }, {
            loadingState.value = 4
            ToastHelper.show(it.message)
        })
    }
}
