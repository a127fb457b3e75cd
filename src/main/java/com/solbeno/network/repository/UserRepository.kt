/*
 * Wraps the account and profile endpoints as suspend functions. Each one switches to the IO
 * dispatcher, calls the service from ServiceCreator.getApiService(), and returns the result of
 * apiData() on the response. Calls that send JSON build a HashMap and serialize it through
 * mapToBody, while the picture upload sends a multipart part instead. The class keeps no fields,
 * so its calls need no set order.
 */
package com.solbeno.network.repository

import app.common.util.GSON
import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.BaseBean
import com.solbeno.network.model.Benefits
import com.solbeno.network.model.ConsumeCardList
import com.solbeno.network.model.Default
import com.solbeno.network.model.RechargeCardList
import com.solbeno.network.model.UpdateBean
import com.solbeno.network.model.UserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.HashMap

class UserRepository {

    /**
     * Serializes the map with the shared GSON instance and wraps it as a request body typed JSON
     * with UTF-8; editUserInfo and feedback both send their maps through here.
     */
    private fun mapToBody(map: HashMap<String, Any>): RequestBody {
        return RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GSON.toJson(map)
        )
    }

    suspend fun getUserInfo(): UserInfoBean = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().getUserInfo().apiData()
    }

    /**
     * count and page go to the service unchanged; no range check is made here.
     */
    suspend fun userRecharge(count: Int, page: Int): RechargeCardList = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().userRecharge(count, page).apiData()
    }

    suspend fun userConsume(count: Int, page: Int): ConsumeCardList = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().userConsume(count, page).apiData()
    }

    suspend fun getSignIn(): Benefits = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().getSignIn().apiData()
    }

    suspend fun setSignIn(): Default = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().setSignIn().apiData()
    }

    /**
     * The Int flag is passed through as given, as are those in the two settings calls below.
     */
    suspend fun setRecommend(isRecommend: Int): Default = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().setRecommend(isRecommend).apiData()
    }

    suspend fun setReadPreference(readPreference: Int): Default = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().setReadPreference(readPreference).apiData()
    }

    suspend fun setAutoPayChapter(isAutoPayChapter: Int): Default = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().setAutoPayChapter(isAutoPayChapter).apiData()
    }

    suspend fun deleteAccount(): Default = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().deleteAccount().apiData()
    }

    /**
     * The caller's map keys become the JSON field names as they stand.
     */
    suspend fun editUserInfo(map: HashMap<String, Any>): BaseBean = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().editUserInfo(mapToBody(map)).apiData()
    }

    /** Uploads a picture; the answer holds its address. */
    suspend fun uploadPic(file: File): UpdateBean = withContext(Dispatchers.IO) {
        // The form field is named "file" and carries the file's own name; asRequestBody reads the
        // file when the body is written, so it must still exist then.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        // An empty HashMap goes as the first argument alongside the part.
        ServiceCreator.getApiService().updateUserImg(HashMap(), part).apiData()
    }

    suspend fun getLogout(): BaseBean = withContext(Dispatchers.IO) {
        ServiceCreator.getApiService().getLogout().apiData()
    }

    suspend fun feedback(
        type: Int,
        content: String,
        screenshots: String,
        contactWay: String
    ): Default = withContext(Dispatchers.IO) {
        // With type 1 and contactWay "x", the body holds "type":1 and "contact_way":"x", since
        // Gson writes the Int as a number and the key is renamed here.
        val map = HashMap<String, Any>()
        map["type"] = type
        map["content"] = content
        map["screenshots"] = screenshots
        map["contact_way"] = contactWay
        ServiceCreator.getApiService().feedback(mapToBody(map)).apiData()
    }
}
