package com.teltavik.read.ui.user

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.AppCache
import com.solbeno.network.repository.UserRepository
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityUserInfoBinding
import com.teltavik.read.utils.ImageLoader

/**
 * The user's profile: avatar, id and nickname; the nickname is edited in EditNameActivity and saved
 * on the server.
 */
class UserInfoActivity : VMBaseActivity<ActivityUserInfoBinding, UserInfoViewModel>() {

    override fun getViewBinding(): ActivityUserInfoBinding =
        ActivityUserInfoBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleView.setOnClickLeftListener { finish() }
        binding.nameLayout.setOnClickListener {
            EditNameActivity.start(this, 11, AppCache.user?.nickname.orEmpty())
        }
        showUser()
    }

    private fun showUser() {
        val user = AppCache.user
        ImageLoader.load(binding.avatarImage, user?.head_pic)
        binding.idContentText.text = user?.uid
        binding.nameContentText.text = user?.nickname
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val nickname = data?.getStringExtra("content") ?: return
        if (requestCode != 11 || resultCode != 11) return
        viewModel.launch({
            val repository = UserRepository()
            repository.editUserInfo(hashMapOf("nickname" to nickname))
            AppCache.user = repository.getUserInfo()
            showUser()
            LiveEventBus.get<Boolean>("UP_USER").post(true)
        }, isShowDialog = true)
    }
}
