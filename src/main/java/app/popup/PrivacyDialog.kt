/*
 * Shows a consent dialog that touching outside will not close. Its message holds two coloured,
 * tappable titles, and two underlined views open the same two pages in WebActivity. Agree clicks
 * pass through this dialog's own onClick to the listener the caller registered, so the caller
 * decides what agreeing does. Disagree dismisses the dialog and ends the process. Views are looked
 * up only in onCreate, so the nullable view fields stay null until the dialog is created.
 */
package app.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.TextView
import com.app.reader.ppxs.R
import com.teltavik.read.ui.web.WebActivity
import com.teltavik.read.ui.web.WebActivity.Companion.KEY_TITLE
import com.teltavik.read.ui.web.WebActivity.Companion.KEY_URL
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.system.exitProcess

/**
 * 隐私协议弹窗
 */
class PrivacyDialog(activity: Activity) : Dialog(activity),
    View.OnClickListener {
    val activity: Activity = activity
    private var agreeView: TextView? = null
    private var disagreeView: TextView? = null
    private var permissionView: TextView? = null
    private var userPermissionView: TextView? = null
    private var contentView: TextView? = null

    /**
     * Receives agree-button clicks. While it is null, tapping agree does nothing and the dialog
     * stays open.
     */
    private var clickListener: View.OnClickListener? = null

    fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun dismiss() {
        super.dismiss()

    }

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_premissions2)
        agreeView = findViewById(R.id.tv_agree)
        disagreeView = findViewById(R.id.tv_no)
        userPermissionView = findViewById(R.id.tv_userPermission)
        permissionView = findViewById(R.id.tv_permission)
        contentView = findViewById(R.id.tv_content)
        val style = SpannableString("  为了更好地为您提供阅读服务，请阅读并同意《用户协议》及《隐私政策》")
        val clickableSpan1: ClickableSpan = LinkSpan(
            "https://h5.app.example/userAagreement.html",
            "用户协议"
        )
        val clickableSpan2: ClickableSpan = LinkSpan(
            "https://h5.app.example//privacyPolicy.html",
            "隐私政策"
        )

        // 设置高亮样式一
        val highlightSpan = ForegroundColorSpan(activity.resources.getColor(R.color.colorPrimary))
        val highlightSpan1 = ForegroundColorSpan(activity.resources.getColor(R.color.colorPrimary))

        // Both lookups find the first occurrence of each marker. The first range runs from the
        // first 《 up to, but not including, 及, and the second runs from the character after 及 to
        // the end, so each range covers one bracketed title. If the text loses either marker,
        // indexOf returns -1 and setSpan throws.
        style.setSpan(
            highlightSpan,
            style.indexOf("《"),
            style.indexOf("及"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            highlightSpan1,
            style.indexOf("及") + 1,
            style.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The clickable spans reuse the highlight ranges exactly, so the coloured text and the
        // tappable text coincide. They only receive taps because contentView is given
        // LinkMovementMethod below.
        style.setSpan(
            clickableSpan1,
            style.indexOf("《"),
            style.indexOf("及"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            clickableSpan2,
            style.indexOf("及") + 1,
            style.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //SpannableString对象设置给setText()
        contentView?.movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
        // Background drawn behind a link while it is being pressed.
        contentView?.highlightColor = Color.parseColor("#36969696")
        contentView?.text = style
        disagreeView?.setOnClickListener(ExitClickListener())
        agreeView?.setOnClickListener(this)
        // Assigning flags replaces every paint flag, anti-aliasing included, which is why
        // isAntiAlias is switched back on afterwards.
        permissionView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        userPermissionView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        permissionView?.paint?.isAntiAlias = true
        userPermissionView?.paint?.isAntiAlias = true

        // The title and URL are passed as WebActivity extras, matching what the in-text links
        // send.
        permissionView?.setOnClickListener {
            AnkoInternals.internalStartActivity(
                activity,
                WebActivity::class.java,
                arrayOf(
                    KEY_TITLE to "隐私政策",
                    KEY_URL to "https://h5.app.example//privacyPolicy.html"
                )
            )
        }

        userPermissionView?.setOnClickListener {
            AnkoInternals.internalStartActivity(
                activity,
                WebActivity::class.java,
                arrayOf(
                    KEY_TITLE to "用户协议",
                    KEY_URL to "https://h5.app.example/userAagreement.html"
                )
            )
        }

    }

    /**
     * Opens WebActivity for one title and URL pair through the outer dialog's activity, so it can
     * only be created from a PrivacyDialog instance.
     */
    inner class LinkSpan(private var url: String, private var title: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            AnkoInternals.internalStartActivity(
                activity,
                WebActivity::class.java,
                arrayOf(
                    KEY_TITLE to title,
                    KEY_URL to url
                )
            )
        }

        /**
         * Not calling super skips ClickableSpan's default link colour and underline, which leaves
         * the colour to the ForegroundColorSpan set over the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false // set to false to remove underline
        }

    }

    // 不同意时关闭弹窗并退出应用
    inner class ExitClickListener : View.OnClickListener {
        /**
         * exitProcess never returns, so anything that must happen, such as the dismiss, has to run
         * before it; 0 is the exit status.
         */
        override fun onClick(v: View) {
            dismiss()
            exitProcess(0)
        }
    }

}
