/*
 * Shows a bottom dialog that asks the user to pay for a chapter during audio playback. onCreate
 * sets up the window and calls initViews, which caches the views and wires the clicks. bindChapter
 * must run after onCreate: before that every view field is null and the safe calls skip each
 * update. bindChapter compares the user's gold with the chapter price and sets autoBuy. That flag
 * picks the purchase or top-up wording and shows either the auto-buy row or the welfare hint. The
 * purchase click then hands the flag to the PurchaseListener.
 */
package ui.read.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.reader.ppxs.R
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.model.audio.ReadAloudManager
import com.teltavik.read.ui.read.PurchaseChapterActivity
import com.solbeno.network.model.ChapterContent
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 听书付费
 *
 */
class AudioPayDialog(mContext: Activity) : Dialog(mContext) {
    /**
     * Read at click time, so it can be assigned after the dialog is shown.
     */
    var listener: PurchaseListener? = null
    private var context: Activity = mContext
    val activity: Activity
        get() = context
    private var balanceView: TextView? = null
    private var checkView: ImageView? = null
    private var priceView: TextView? = null
    private var purchaseView: TextView? = null
    private var welfareView: TextView? = null
    private var moreView: TextView? = null
    private var autoBuyLayout: ConstraintLayout? = null
    /**
     * Whether the balance exceeds the price of the chapter last bound.
     */
    private var autoBuy = false

    /**
     * Fills the price, balance and buttons from one chapter. Example: a price of 30 and gold of 50
     * set autoBuy to true, show 确认购买, show the auto-buy row and hide the welfare hint. Gold of 30
     * gives false, because the comparison is strict.
     */
    fun bindChapter(chapter: ChapterContent) {
        checkView?.isSelected = ReadBookConfig.isAutoBuy
        val builder = SpannableStringBuilder()
        // A null price shows as 0. price.toInt() below needs this string to parse as a whole
        // number.
        val price = chapter.price?.toString() ?: "0"
        val gold = chapter.gold?.toInt()
        builder.append("价格：").append("${price}书币")
        // Colors only the amount and its unit red. The span starts where that substring begins,
        // after the label prefix, and runs to the end of the text.
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#EC3440")),
            builder.toString().indexOf("${price}书币"),
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        priceView?.text = builder
        // When gold is null, autoBuy and the balance text keep whatever the previous bindChapter
        // left.
        if (gold != null) {
            autoBuy = gold > price.toInt()
            balanceView?.text = "余额：${gold}书币"
        }
        purchaseView?.text = if (autoBuy) "确认购买" else "余额不足，去充值"
        moreView?.apply {
            // Opens PurchaseChapterActivity for the same book and chapter, with chapterId
            // converted to Int.
            setOnClickListener(PayDialogClickListener {
                AnkoInternals.internalStartActivity(context, PurchaseChapterActivity::class.java, arrayOf(Pair("bookId", chapter.bookId), Pair("chapterId", chapter.chapterId.toInt())))
            })
        }
        // INVISIBLE keeps the row's space when the balance is short, while GONE removes the
        // welfare hint from the layout when the balance is enough.
        autoBuyLayout?.visibility = if (autoBuy) View.VISIBLE else View.INVISIBLE
        welfareView?.visibility = if (autoBuy) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_audio_pay)
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        params?.dimAmount = 0.4f
        window?.attributes = params
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.BOTTOM)
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        initViews()
        setOnDismissListener {

        }

    }

    /**
     * 初始化View
     */
    private fun initViews() {
        balanceView = findViewById(R.id.tv_balance)
        checkView = findViewById(R.id.iv_check)
        priceView = findViewById(R.id.tv_price)
        purchaseView = findViewById(R.id.tv_purchase)
        welfareView = findViewById(R.id.tv_welfare)
        autoBuyLayout = findViewById(R.id.cl_auto_buy)
        autoBuyLayout?.setOnClickListener(PayDialogClickListener {
            // Toggles the auto-buy preference and mirrors the new value to the check mark and to
            // ReadAloudManager, independent of the balance flag.
            ReadBookConfig.isAutoBuy = !ReadBookConfig.isAutoBuy
            checkView?.isSelected = ReadBookConfig.isAutoBuy
            ReadAloudManager.setAutoBuy(ReadBookConfig.isAutoBuy)
        })
        moreView = findViewById(R.id.tv_more)
        purchaseView?.setOnClickListener(PayDialogClickListener {
            // Passes the balance flag, not ReadBookConfig.isAutoBuy. When the flag is false, this
            // same button reads 去充值.
            listener?.onPurchase(autoBuy)
        })

        val bg = findViewById<View>(R.id.fl_bg)
        // Tapping the fl_bg view also dismisses the dialog.
        bg.setOnClickListener(PayDialogClickListener {
            this.dismiss()
        })
    }

    /**
     * 购买的回调接口
     */
    interface PurchaseListener {
        fun onPurchase(autoBuy: Boolean)
    }

}
