package com.teltavik.read.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.ServiceCreator
import kotlinx.coroutines.launch
import app.popup.RecommendDialog
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import com.app.reader.ppxs.R
import com.teltavik.read.databinding.DialogShareBinding
import com.teltavik.read.databinding.ItemShareBinding
import com.teltavik.read.event.ShareEvent
import org.greenrobot.eventbus.EventBus
import com.solbeno.network.model.RecommendResp

/**
 * What the reader is offered from the main screens: the server's recommendation, sharing a book
 * and commenting on it.
 */
object BookDialogHelper {

    @JvmStatic
    fun showRecommend(activity: Activity, recommend: RecommendResp) {
        // A finishing activity gets no dialog, since its window is going away.
        if (!activity.isFinishing) RecommendDialog(activity, recommend).show()
    }

    /**
     * Shows the share sheet, an item for each platform that JShare was set up with; the chosen one
     * asks the main screen to share the book's title, description, cover and link there.
     */
    @JvmStatic
    fun share(activity: Activity, url: String, title: String?, description: String?, cover: String?) {
        val dialog = Dialog(activity)
        val sheet = DialogShareBinding().apply {
            rootView = activity.layoutInflater.inflate(R.layout.dialog_share, null) as ConstraintLayout
        }
        val items = sheet.root.findViewById<LinearLayout>(R.id.ll_share)
        for (platform in JShareInterface.getPlatformList()) {
            val item = ItemShareBinding().apply {
                // Inflated against items without attaching, so the item keeps its layout params
                // until addView below.
                rootView = activity.layoutInflater.inflate(R.layout.item_share, items, false) as ConstraintLayout
            }
            // Known platforms get a display label; any other shows its raw name.
            item.root.findViewById<TextView>(R.id.tv_title).text = platformNames[platform] ?: platform
            item.root.setOnClickListener {
                // The sheet closes before the share event is posted.
                dialog.dismiss()
                val params = ShareParams().apply {
                    setShareType(Platform.SHARE_WEBPAGE)
                    setTitle(title)
                    setText(description)
                    setUrl(url)
                    setImageUrl(cover)
                }
                // The share is not started here; the event carries the platform and params to its
                // subscriber.
                EventBus.getDefault().post(ShareEvent(platform, params))
            }
            items.addView(item.root)
        }
        dialog.setContentView(sheet.root)
        // Full width and as tall as its content, anchored at the bottom.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
    }

    private val platformNames = mapOf("Wechat" to "微信", "WechatMoments" to "朋友圈", "WechatFavorite" to "微信收藏")

    /**
     * Asks for a comment on the book and posts it with the given star count; once sent, UP_COMMENT
     * tells the detail screen to reload.
     */
    @JvmStatic
    fun addComment(activity: Activity, bookId: Int, starNumber: Int) {
        val input = EditText(activity)
        AlertDialog.Builder(activity)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val content = input.text.toString().trim()
                // Blank or whitespace-only input closes the dialog without sending anything.
                if (content.isEmpty()) return@setPositiveButton
                (activity as LifecycleOwner).lifecycleScope.launch {
                    try {
                        // UP_COMMENT is posted only if this call returns without throwing.
                        ServiceCreator.apiService.addComment(bookId, starNumber, content).apiData()
                        LiveEventBus.get<String>("UP_COMMENT").post(content)
                    } catch (e: Exception) {
                        // Any failure shows its message as a toast; a null message shows nothing.
                        ToastHelper.show(e.message)
                    }
                }
            }
            .show()
    }
}
