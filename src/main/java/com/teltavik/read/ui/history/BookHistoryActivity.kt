package com.teltavik.read.ui.history

import android.os.Bundle
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.databinding.ActivityBookHistoryBinding

/**
 * The books the user has read.
 */
class BookHistoryActivity : BaseActivity<ActivityBookHistoryBinding>() {

    override fun getViewBinding(): ActivityBookHistoryBinding =
        ActivityBookHistoryBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.mTitleView.setOnClickLeftListener { finish() }
    }
}
