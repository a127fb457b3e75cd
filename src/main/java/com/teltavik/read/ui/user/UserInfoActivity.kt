package com.teltavik.read.ui.user

import android.os.Bundle
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.databinding.ActivityUserInfoBinding

/**
 * The user's profile.
 */
class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    override fun getViewBinding(): ActivityUserInfoBinding =
        ActivityUserInfoBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleView.setOnClickLeftListener { finish() }
    }
}
