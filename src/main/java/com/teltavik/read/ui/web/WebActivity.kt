/*
 * Shows a web page in a web view under a title bar, with both the page and the title taken from
 * intent extras, and closes when the title bar's left button is tapped.
 */
package com.teltavik.read.ui.web

import android.os.Bundle
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.databinding.ActivityWebviewBinding

class WebActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        val KEY_TITLE = "title"
        val KEY_URL = "url"
    }

    var title: String = ""
    var url: String = ""

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A missing extra falls back to an empty title or URL rather than null.
        title = intent.getStringExtra(KEY_TITLE) ?: ""
        url = intent.getStringExtra(KEY_URL) ?: ""

        binding.mTitleView.title = title
        binding.webView.loadUrl(url)

        binding.mTitleView.setOnClickLeftListener {
            finish()
        }
    }

}
