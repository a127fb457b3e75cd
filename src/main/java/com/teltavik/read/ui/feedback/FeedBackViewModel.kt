package com.teltavik.read.ui.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solbeno.network.repository.UserRepository
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.utils.ToastHelper
import java.io.File

/**
 * Sends a feedback: the chosen type, the text, the contact and the addresses of the pictures
 * uploaded for it. feedbackStatus goes 2 while sending, 3 when sent and 4 on failure.
 */
class FeedBackViewModel(application: Application) : BaseViewModel(application) {

    private val userRepository by lazy { UserRepository() }

    val feedbackStatus = MutableLiveData<Int>()
    private var feedbackType = 0
    /**
     * This list is never cleared, so pictures stay for the life of the ViewModel.
     */
    private val screenshots = ArrayList<String>()

    fun selectFeedbackType(type: Int) {
        feedbackType = type
    }

    fun uploadImage(path: String) {
        launch({
            // URLs are added in the order the uploads finish. A failed upload adds nothing.
            screenshots.add(userRepository.uploadPic(File(path)).url)
        }, {
            ToastHelper.show(it.message.toString())
        })
    }

    fun submitFeedback(content: String, contactWay: String) {
        launch({
            feedbackStatus.value = 2
            // Pictures are joined with commas, or sent as an empty string when there are none.
            // Uploads still running at this point are left out.
            userRepository.feedback(feedbackType, content, screenshots.joinToString(","), contactWay)
            feedbackStatus.value = 3
        }, {
            ToastHelper.show(it.message.toString())
            feedbackStatus.value = 4
        })
    }
}
