/*
 * Shows the app's about screen: it fills in the version label, opens WebActivity with a fixed
 * title and page address when the agreement or policy label is tapped, and closes when the title
 * bar's left button is tapped.
 */
package com.teltavik.read.ui.about

import android.content.Context
import android.os.Bundle
import com.teltavik.read.App
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.databinding.ActivityAboutUsBinding
import com.teltavik.read.ui.web.WebActivity
import org.jetbrains.anko.startActivity

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    companion object {
        /**
         * Starts the screen with no extras, because the activity reads nothing from its Intent.
         */
        fun start(context: Context) {
            context.startActivity<AboutUsActivity>()
        }
    }

    override fun getViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.tvVersion.text = App.versionCode.toString()
        // This is the text the label ends up showing: "V" plus the version name, so a version name
        // of 1.2.0 is shown as V1.2.0.
        binding.tvVersion.text = "V" + App.versionName

        binding.tvUserArgument.setOnClickListener {
            startActivity<WebActivity>(
                WebActivity.KEY_TITLE to "用户协议",
                WebActivity.KEY_URL to "https://h5.company.example/userAagreement.html"
            )
        }

        binding.tvPolicy.setOnClickListener {
            startActivity<WebActivity>(
                WebActivity.KEY_TITLE to "隐私政策",
                WebActivity.KEY_URL to "https://h5.company.example//privacyPolicy.html"
            )
        }

        binding.titleView.setOnClickLeftListener {
            finish()
        }
    }

}
