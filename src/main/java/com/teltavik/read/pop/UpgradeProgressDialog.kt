/*
 * A title-less dialog that cannot be cancelled, with a progress bar and a percentage text that
 * updateProgress sets from the same value.
 */
package com.teltavik.read.pop

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.app.reader.ppxs.R

/**
 * Shows how far the download of a new version has got.
 */
class UpgradeProgressDialog(activity: Activity) : Dialog(activity) {

    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before setContentView, so it comes first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_upgrade_progress)
        setCancelable(false)
        progressBar = findViewById(R.id.pb_progress)
        progressText = findViewById(R.id.tv_progress)
    }

    /**
     * Both views are null until onCreate has run, so an earlier call does nothing. For example, 40
     * sets the bar to 40 and the text to "40%".
     */
    fun updateProgress(progress: Int) {
        progressBar?.progress = progress
        progressText?.text = "$progress%"
    }
}
