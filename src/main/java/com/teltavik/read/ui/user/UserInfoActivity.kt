/*
 * Edits the user's profile. Both edits go through saveUser: its builder runs as a UserRepository
 * extension inside the view model's coroutine, so the avatar upload happens there before the edit
 * request. After saving, the user is fetched again into AppCache, the screen is redrawn from it
 * and "UP_USER" is posted for other screens.
 */
package com.teltavik.read.ui.user

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.AppCache
import com.solbeno.network.repository.UserRepository
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityUserInfoBinding
import com.teltavik.read.utils.ImageLoader
import media.picker.PictureHelper
import java.io.File

/**
 * The user's profile: avatar, id and nickname; the avatar is picked through media.picker and
 * uploaded, the nickname edited in EditNameActivity, and both are saved on the server.
 */
class UserInfoActivity : VMBaseActivity<ActivityUserInfoBinding, UserInfoViewModel>() {

    override fun getViewBinding(): ActivityUserInfoBinding =
        ActivityUserInfoBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleView.setOnClickLeftListener { finish() }
        binding.nameLayout.setOnClickListener {
            // The request code 11 is the one onActivityResult checks for a new nickname.
            EditNameActivity.start(this, 11, AppCache.user?.nickname.orEmpty())
        }
        binding.avatarLayout.setOnClickListener {
            PictureHelper.openGallery(this) { list, _ ->
                val path = PictureHelper.getMediaPath(list[0])
                // The picked file is uploaded first and its returned url saved as head_pic, all in
                // saveUser's coroutine.
                saveUser { hashMapOf("head_pic" to uploadPic(File(path)).url) }
            }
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
        // Only a result with both request and result code 11 and a "content" extra saves the
        // nickname; any other result does nothing.
        if (requestCode != 11 || resultCode != 11) return
        saveUser { hashMapOf("nickname" to nickname) }
    }

    private fun saveUser(changes: suspend UserRepository.() -> HashMap<String, Any>) {
        viewModel.launch({
            val repository = UserRepository()
            repository.editUserInfo(repository.changes())
            // The saved user is fetched again instead of patched locally, so AppCache shows what
            // the server stored.
            AppCache.user = repository.getUserInfo()
            showUser()
            LiveEventBus.get<Boolean>("UP_USER").post(true)
        }, isShowDialog = true)
    }
}
