package com.teltavik.read.ui.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.ServiceCreator
import com.solbeno.network.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Sends the user's feedback with its kind, contact and the pictures uploaded for it.
 */
class FeedBackViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { UserRepository() }
    private var type = 0
    private val screenshots = mutableListOf<String>()

    // 2 sending, 3 sent, 4 failed
    val feedbackStatus = MutableLiveData<Int>()

    fun selectFeedbackType(id: Int) {
        type = id
    }

    /** Uploads the picture at path; its address goes with the feedback. */
    fun uploadImage(path: String) {
        launch({
            val file = File(path)
            val part = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
            )
            val uploaded = withContext(Dispatchers.IO) {
                ServiceCreator.apiService.updateUserImg(emptyMap(), part).apiData()
            }
            screenshots.add(uploaded.url)
        })
    }

    fun submitFeedback(content: String, contact: String) {
        feedbackStatus.value = 2
        launch({
            repository.feedback(type, content, screenshots.joinToString(","), contact)
            feedbackStatus.value = 3
        }, {
            feedbackStatus.value = 4
        })
    }
}
