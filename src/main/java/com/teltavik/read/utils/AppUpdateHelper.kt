package com.teltavik.read.utils

import android.app.Activity
import android.content.Intent
import app.popup.RecommendDialog
import com.solbeno.network.model.RecommendResp

/**
 * What the reader is offered from the main screens: the server's recommendation and sharing a
 * book.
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
}
