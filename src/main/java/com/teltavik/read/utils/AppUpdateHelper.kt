package com.teltavik.read.utils

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.ServiceCreator
import kotlinx.coroutines.launch
import app.popup.RecommendDialog
import com.solbeno.network.model.RecommendResp

/**
 * What the reader is offered from the main screens: the server's recommendation, sharing a book
 * and commenting on it.
 */
object AppUpdateHelper {

    @JvmStatic
    fun showRecommend(activity: Activity, recommend: RecommendResp) {
        if (!activity.isFinishing) RecommendDialog(activity, recommend).show()
    }

    /**
     * Hands the book's title, description and link to the apps that can share text.
     */
    @JvmStatic
    fun share(activity: Activity, url: String, title: String?, description: String?, cover: String?) {
        val text = listOfNotNull(title, description, url).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /**
     * Asks for a comment on the book and posts it with the given star count; once sent, UP_COMMENT
     * tells the detail screen to reload.
     */
    @JvmStatic
    fun addComment(activity: Activity, bookId: Int, starNumber: Int) {
        val input = EditText(activity)
        AlertDialog.Builder(activity)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val content = input.text.toString().trim()
                if (content.isEmpty()) return@setPositiveButton
                (activity as LifecycleOwner).lifecycleScope.launch {
                    try {
                        ServiceCreator.apiService.addComment(bookId, starNumber, content).apiData()
                        LiveEventBus.get<String>("UP_COMMENT").post(content)
                    } catch (e: Exception) {
                        ToastUtils2.show(e.message)
                    }
                }
            }
            .show()
    }
}
