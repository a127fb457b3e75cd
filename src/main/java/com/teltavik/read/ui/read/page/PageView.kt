/*
 * Shows one page of the current chapter in a single ContentView and turns pages from taps, flings,
 * keys and long presses, all through turnPage. The reading position is not kept here: the chapters
 * and durPageIndex live in ReadState, which turnPage moves and upContent reads to lay out and
 * draw. upStyle sets pageFactory's paint and size from the content view and drops every page list,
 * so a later upContent lays the chapters out again; onSizeChanged runs the two in that order. init
 * registers a time and battery receiver that release unregisters.
 */
package com.teltavik.read.ui.read.page

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import app.lorvavan.ReadState
import app.lorvavan.TextChapter
import app.reader.core.ui.read.page.delegate.PageDelegate
import app.utils.common.ThemeConfig
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.ui.end.EndRecommendActivity
import text.context.TextContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 阅读翻页视图：排版当前章节，显示当前页，点击、滑动和按键翻页
 */
class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The host context is the callback; when it does not implement CallBack this is null and every
     * call through it is skipped.
     */
    private val callBack: CallBack? get() = context as? CallBack
    val curPage = ContentView(context)
    val pageFactory = TextContext()
    /**
     * Set after a successful long-press selection; while true, a single tap clears the selection
     * instead of turning or opening the menu.
     */
    private var isTextSelected = false
    //上下滑动翻页
    private var scroll = false

    /**
     * Key turns go through the same turnPage as touch turns, except when the delegate's isCancel
     * is set.
     */
    var pageDelegate: PageDelegate? = object : PageDelegate() {
        override fun keyTurnPage(direction: Direction) {
            if (!isCancel) turnPage(direction)
        }
    }

    //时间和电量变化时通知阅读界面
    private val timeBatteryReceiver = object : BroadcastReceiver() {
        // The time tick posts an empty string on "timeChanged"; a battery change posts the level
        // on "batteryChanged", 0 if the extra is absent.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_TIME_TICK -> LiveEventBus.get<String>("timeChanged").post("")
                Intent.ACTION_BATTERY_CHANGED ->
                    LiveEventBus.get<Int>("batteryChanged").post(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0))
            }
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true for the down event makes the detector report the touch as handled, so the
        // view keeps getting the rest of the gesture.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            when {
                isTextSelected -> curPage.cancelSelect()
                // The page is split in thirds: with width 900, x below 300 goes back, x above 600
                // goes forward, and the middle opens the menu.
                e.x < width / 3f -> turnPage(PageDelegate.Direction.PREV)
                e.x > width * 2 / 3f -> turnPage(PageDelegate.Direction.NEXT)
                else -> callBack?.showActionMenu()
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The axis follows the mode: in scroll mode velocityY -2000 against velocityX 300
            // gives NEXT; if the other axis is faster the fling is ignored.
            val distance = if (scroll) velocityY else velocityX
            if (abs(distance) < abs(if (scroll) velocityX else velocityY)) return false
            turnPage(if (distance < 0) PageDelegate.Direction.NEXT else PageDelegate.Direction.PREV)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (curPage.selectText(e.x, e.y)) setTextSelected(true)
        }
    })

    init {
        addView(curPage)
        upPageAnim()
        upBg()
        val filter = IntentFilter(Intent.ACTION_TIME_TICK).apply { addAction(Intent.ACTION_BATTERY_CHANGED) }
        // From API 33 the flag form is used, registering the receiver as not exported.
        val battery = if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(timeBatteryReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(timeBatteryReceiver, filter)
        }
        // ACTION_BATTERY_CHANGED is sticky, so registration returns its last intent and the
        // battery tip is filled at once; null means no level yet.
        battery?.let { upBattery(it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until the host reports init finished, and whenever there is no callback, touches are
        // consumed without any gesture.
        if (callBack?.isInitFinish() != true) return true
        return gestureDetector.onTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so it runs after layout: upStyle reads the content view's new width and height,
        // which are not yet applied here.
        post {
            upStyle()
            upContent(resetPageOffset = false)
        }
    }

    /**
     * 翻一页，页尽时换章；没有可翻的页时返回 false
     */
    fun turnPage(direction: PageDelegate.Direction): Boolean {
        val chapter = ReadState.curTextChapter
        // With no chapter or no pages lastPage is 0, so NEXT falls through to moving chapters.
        val lastPage = chapter?.pages?.lastIndex ?: 0
        when (direction) {
            PageDelegate.Direction.NEXT -> when {
                chapter != null && ReadState.durPageIndex < lastPage -> ReadState.durPageIndex++
                ReadState.moveToNextChapter() -> chapter?.let { callBack?.onProgressChanged(it.chapterId) }
                else -> {
                    // Past the book's last page: what to read next
                    ReadState.book?.let { context.startActivity(Intent(context, EndRecommendActivity::class.java).putExtra("status", it.update_status)) }
                    // Past the last page of the book: the end screen opens if a book is set, and
                    // false is returned with no redraw.
                    return false
                }
            }
            PageDelegate.Direction.PREV -> when {
                ReadState.durPageIndex > 0 -> ReadState.durPageIndex--
                ReadState.moveToPrevChapter() -> chapter?.let { callBack?.onProgressChanged(it.chapterId) }
                else -> return false
            }
            PageDelegate.Direction.NONE -> return false
        }
        // Only a successful move reaches here; the page is redrawn, then ReadState's callback is
        // told.
        upContent()
        ReadState.callback?.pageChanged()
        return true
    }

    private fun layout(chapter: TextChapter?) {
        // A chapter is laid out once; its pages stay until upStyle sets them to null, and nothing
        // is laid out while the factory is not ready.
        if (chapter != null && chapter.pages == null && pageFactory.isReady) {
            chapter.pages = pageFactory.layout(chapter.text)
        }
    }

    /**
     * 显示当前页，未排版的章节先排版
     */
    fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true) {
        // The neighbouring chapters are laid out too, so their pages exist when a turn moves into
        // them.
        layout(ReadState.prevTextChapter)
        layout(ReadState.nextTextChapter)
        val chapter = ReadState.curTextChapter
        layout(chapter)
        val pages = chapter?.pages
        // Keeps the index inside the chapter after a relayout: 12 pages shrinking to 10 moves
        // index 12 to 9.
        if (pages != null && ReadState.durPageIndex > pages.lastIndex) {
            ReadState.durPageIndex = pages.lastIndex
        }
        curPage.setContent(chapter, chapter?.getPage(ReadState.durPageIndex))
        upPageInfo()
    }

    /**
     * 按阅读样式设置画笔和间距，已排版的章节重新排版
     */
    fun upStyle() {
        // Converts the configured sp size to pixels: 18sp at a scaled density of 3 gives 54px.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, ReadBookConfig.textSize.toFloat(), resources.displayMetrics
        )
        val content = curPage.binding.contentTextView
        pageFactory.paint.textSize = textSize
        pageFactory.paint.color = textColor()
        // Indent is two text sizes; lineSpacingExtra is in tenths, so 12 with 54px text adds 54 ×
        // 0.2 = 10.8px per line and 10 adds none.
        pageFactory.indent = textSize * 2
        pageFactory.lineExtra = textSize * (ReadBookConfig.lineSpacingExtra / 10f - 1)
        pageFactory.paraExtra = textSize / 2
        // The page area is the content view minus its padding; before layout this is 0, which is
        // why onSizeChanged calls this again.
        pageFactory.width = (content.width - content.paddingLeft - content.paddingRight).toFloat()
        pageFactory.height = (content.height - content.paddingTop - content.paddingBottom).toFloat()
        // Dropping all three page lists makes the next upContent lay them out again with the new
        // metrics.
        ReadState.prevTextChapter?.pages = null
        ReadState.curTextChapter?.pages = null
        ReadState.nextTextChapter?.pages = null
        content.invalidate()
    }

    /**
     * The same colour is used for the body text and for the header and footer tips.
     */
    private fun textColor() = Color.parseColor(if (ThemeConfig.isNightTheme()) "#BFBFBF" else "#353637")

    fun upBg() {
        // The drawable is built for the current size, which is 0 × 0 when called from init.
        background = ReadBookConfig.durConfig.curBgDrawable(width, height)
    }

    fun upTipStyle() {
        val color = textColor()
        curPage.binding.run {
            listOf(tvHeaderLeft, tvHeaderMiddle, tvHeaderRight, tvFooterLeft, tvFooterMiddle, tvFooterRight)
                .forEach { it.setTextColor(color) }
        }
    }

    fun upStatusBar() {
        curPage.binding.statusBar.layoutParams.height = BarUtils.getStatusBarHeight()
        curPage.binding.statusBar.requestLayout()
    }

    fun upTime() {
        curPage.binding.tvHeaderRight.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }

    fun upBattery(level: Int) {
        curPage.binding.tvFooterLeft.text = "$level%"
    }

    /**
     * 页眉显示章节名，页脚显示页码
     */
    fun upPageInfo() {
        val chapter = ReadState.curTextChapter
        // With no chapter loaded the header shows ReadState's message instead.
        curPage.binding.tvHeaderLeft.text = chapter?.title ?: ReadState.message
        // Page 3 of 12 (durPageIndex 2) shows "3/12"; before layout the footer is empty.
        curPage.binding.tvFooterRight.text =
            chapter?.pages?.let { "${ReadState.durPageIndex + 1}/${it.size}" } ?: ""
    }

    fun upPageAnim() {
        // Mode 3 is vertical scrolling, which switches flings to the vertical axis.
        scroll = ReadBookConfig.pageAnim == 3
    }

    fun isScroll() = scroll

    fun setTextSelected(selected: Boolean) {
        isTextSelected = selected
    }

    fun release() {
        // Unregistering a receiver that is not registered throws, so this must run once per view.
        context.unregisterReceiver(timeBatteryReceiver)
    }

    interface CallBack {
        fun showActionMenu()
        fun isInitFinish(): Boolean
        fun onProgressChanged(value: Int)
        fun onPurchaseChapter(affordable: Boolean)
        fun onUnlockChapter(type: Int)
    }
}
