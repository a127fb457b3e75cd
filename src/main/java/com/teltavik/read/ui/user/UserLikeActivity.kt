package com.teltavik.read.ui.user

import android.content.Context
import android.os.Bundle
import android.view.View
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityUserlikeBinding
import com.teltavik.read.ui.MainActivity
import com.solbeno.network.AppCache
import org.jetbrains.anko.startActivity

/**
 * 阅读偏好: 1 boys' books, 2 girls' books. Type 0 is the first run, which goes on to the main
 * screen; type 1 comes from the "my" tab and returns to it.
 */
class UserLikeActivity : VMBaseActivity<ActivityUserlikeBinding, UserLikeVm>() {

    private var type = 0
    private var like = 1

    override fun getViewBinding() = ActivityUserlikeBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        // A stored preference of 0 means none was chosen, so the default of 1 stays.
        AppCache.user?.let { if (it.read_preference != 0) like = it.read_preference }
        binding.mTitleView.title = "阅读偏好"
        // Going back skips saving and goes on as next does.
        binding.mTitleView.setOnClickLeftListener { next() }
        binding.ivLikeBoy.setOnClickListener { select(1) }
        binding.ivLikeGirl.setOnClickListener { select(2) }
        // Only this path waits on loadingState before moving on.
        binding.tvNext.setOnClickListener { viewModel.setLikeType(like) }
        select(like)
        // The choice is saved or not, the reader goes on either way.
        viewModel.loadingState.observe(this) {
            if (it == 3 || it == 4) next()
        }
    }

    private fun select(like: Int) {
        this.like = like
        binding.ivLikeBoys.visibility = if (like == 1) View.VISIBLE else View.INVISIBLE
        binding.ivLikeGirls.visibility = if (like == 2) View.VISIBLE else View.INVISIBLE
    }

    private fun next() {
        if (type == 0) startActivity<MainActivity>()
        finish()
    }

    companion object {
        fun start(context: Context?, type: Int) {
            // A null context starts nothing.
            context?.startActivity<UserLikeActivity>("type" to type)
        }
    }
}
