package com.teltavik.read.utils

import android.app.Activity
import app.popup.RecommendDialog
import com.solbeno.network.model.RecommendResp

object AppUpdateHelper {

    /**
     * Shows the server's recommendation as a popup over the activity.
     */
    fun showRecommend(activity: Activity, recommend: RecommendResp) {
        if (activity.isFinishing) return
        RecommendDialog(activity, recommend).show()
    }
}
