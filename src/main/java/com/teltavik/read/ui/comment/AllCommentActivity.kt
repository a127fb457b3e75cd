package com.teltavik.read.ui.comment

import android.os.Bundle
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.databinding.ActivityAllCommentBinding

/**
 * The comments of one book, opened with the extras "bookId" and "bookName".
 */
class AllCommentActivity : BaseActivity<ActivityAllCommentBinding>() {

    override fun getViewBinding(): ActivityAllCommentBinding =
        ActivityAllCommentBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.mTitleView.setTitle(intent.getStringExtra("bookName"))
        binding.mTitleView.setOnClickLeftListener { finish() }
    }
}
