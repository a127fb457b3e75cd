/*
 * A reading page that holds a ContentTextView, a header and footer, and a pay panel for locked
 * chapters. It talks to the host through PageView.CallBack, taken by casting its context.
 * setContent passes the page on to the text view and shows the pay panel only when the chapter is
 * locked. Selection calls are forwarded to the text view, after converting coordinates into the
 * text view's own.
 */
package com.teltavik.read.ui.read.page

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.lorvavan.TextChapter
import com.teltavik.read.databinding.ViewBookPageBinding
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.ui.read.PurchaseChapterActivity
import org.jetbrains.anko.startActivity
import text.model.Page

/**
 * 阅读页：页眉、正文、付费章节的购买区和页脚
 */
class ContentView(context: Context) : FrameLayout(context) {

    val binding = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, true)
    private val callBack: PageView.CallBack? get() = context as? PageView.CallBack
    private var textChapter: TextChapter? = null

    /** 正文以上部分的高度 */
    val headerHeight: Int
        get() = binding.contentTextView.top

    val selectedText: String
        get() = binding.contentTextView.selectedText

    init {
        binding.ivCheck.isSelected = ReadBookConfig.isAutoBuy
        binding.clAutoBuy.setOnClickListener {
            // Auto-buy is a global ReadBookConfig setting. It is toggled here, and the check icon
            // mirrors it.
            ReadBookConfig.isAutoBuy = !ReadBookConfig.isAutoBuy
            binding.ivCheck.isSelected = ReadBookConfig.isAutoBuy
        }
        binding.tvPurchase.setOnClickListener {
            val chapter = textChapter ?: return@setOnClickListener
            // Reports whether the balance covers the price, with missing values counted as 0. A
            // balance of 50 against a price of 30 gives true, and a chapter with no price is
            // always affordable.
            callBack?.onPurchaseChapter((chapter.userCoin ?: 0) >= (chapter.chapterPrice ?: 0))
        }
        binding.tvMore.setOnClickListener {
            val chapter = textChapter ?: return@setOnClickListener
            context.startActivity<PurchaseChapterActivity>("chapterId" to chapter.chapterId)
        }
        // Each unlock button sends its own code: 2 from the reward row, 1 from the welfare button.
        binding.llReward.setOnClickListener { callBack?.onUnlockChapter(2) }
        binding.tvWelfare.setOnClickListener { callBack?.onUnlockChapter(1) }
    }

    fun setContent(chapter: TextChapter?, page: Page.TextPage?) {
        textChapter = chapter
        val locked = chapter?.isLocked == true
        binding.contentTextView.setContent(chapter, page)
        binding.clPay.isVisible = locked
        // Price and balance are filled in only for locked chapters; otherwise the hidden panel
        // keeps its old text.
        if (chapter != null && locked) {
            binding.tvPrice.text = "本章价格：${chapter.chapterPrice}书币"
            binding.tvBalance.text = "余额：${chapter.userCoin ?: 0}书币"
        }
    }

    fun selectAble(selectAble: Boolean) {
        binding.contentTextView.selectAble = selectAble
    }

    private fun toLocal(x: Float, y: Float): Pair<Float, Float> {
        // Screen coordinates minus the text view's screen position give coordinates inside the
        // text view. The drag methods use this.
        val location = IntArray(2)
        binding.contentTextView.getLocationOnScreen(location)
        return (x - location[0]) to (y - location[1])
    }

    /**
     * Here x is passed through unchanged, and y is taken from the top of this layout and shifted
     * by the header height.
     */
    fun selectText(x: Float, y: Float) =
        binding.contentTextView.selectText(x, y - headerHeight)

    fun selectStartMove(x: Float, y: Float) =
        toLocal(x, y).let { binding.contentTextView.selectStartMove(it.first, it.second) }

    fun selectEndMove(x: Float, y: Float) =
        toLocal(x, y).let { binding.contentTextView.selectEndMove(it.first, it.second) }

    fun selectStartMoveIndex(relativePage: Int, lineIndex: Int, charIndex: Int) =
        binding.contentTextView.selectStartMoveIndex(lineIndex, charIndex)

    //结尾在下一页时选到本页末尾
    fun selectEndMoveIndex(relativePage: Int, lineIndex: Int, charIndex: Int) {
        if (relativePage == 0) {
            binding.contentTextView.selectEndMoveIndex(lineIndex, charIndex)
        } else {
            binding.contentTextView.selectEndMoveIndex(Int.MAX_VALUE, Int.MAX_VALUE)
        }
    }

    fun cancelSelect() = binding.contentTextView.cancelSelect()
}
