/*
 * Runs the reading screen. It connects the page view, the read menu, a chapter drawer, a pair of
 * selection cursors with a popup text menu, and a bottom banner area, and passes their callbacks
 * on to readBookViewModel and the shared ReadState object. Events posted under string keys are
 * observed in observeLiveBus and become page redraws or view-model calls. The "read_open_time"
 * preference is the reading-time stamp: onResume sets it, saveReadTime turns the span since it
 * into a report and restarts it, and onBackPressedCustom uses it to decide whether to offer the
 * add-to-shelf dialog. Screen keep-on follows the "keep_light" preference through
 * updateKeepLightTime and updateRecordTime.
 */
package com.teltavik.read.ui.read

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

import com.app.reader.ppxs.R
import com.bytedance.msdk.adapter.util.UIUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.service.BaseReadAloudService
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.chapter.ChapterListAdapter
import com.teltavik.read.ui.comment.AllCommentActivity
import com.teltavik.read.ui.read.config.ReadAloudDialog
import com.teltavik.read.ui.read.config.ReadMoreDialog
import com.teltavik.read.ui.read.config.ReadStyleDialog
import com.teltavik.read.ui.read.page.ContentTextView
import com.teltavik.read.ui.read.page.PageView
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.vip.VipActivity
import com.teltavik.read.ui.widget.UpLinearLayoutManager
import com.teltavik.read.ui.widget.dialog.AutoReadDialog
import com.teltavik.read.utils.ext.observeEvent
import com.teltavik.read.utils.ext.observeEventSticky
import com.solbeno.network.AppCache
import com.solbeno.network.db.entity.BookChapter

import app.utils.common.ThemeConfig
import app.utils.common.ChapterScroller
import app.utils.common.PreferenceHelper
import app.utils.common.DisplayUtils
import com.teltavik.read.ad.AdListener
import com.teltavik.read.ad.AdManager
import com.teltavik.read.config.AdConfig
import com.teltavik.read.event.TabChangeEvent
import app.lorvavan.ReadState
import ui.read.dialog.AddShelfDialog
import app.reader.core.ui.read.page.delegate.PageDelegate
import com.teltavik.read.utils.BookDialogHelper
import com.teltavik.read.utils.BrightnessHelper
import com.teltavik.read.utils.ImageLoader
import app.utils.common.accentColor
import app.utils.common.getPrefBoolean
import app.utils.common.getPrefInt
import app.utils.common.getPrefString
import com.teltavik.read.utils.ext.invisible
import app.utils.common.putPrefInt
import com.blankj.utilcode.util.BarUtils
import app.reader.core.utils.ext.sysScreenOffTime
import com.teltavik.read.utils.ext.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 * 阅读界面
 */
class ReadBookActivity : ReadBookBaseActivity(),
    View.OnTouchListener,
    PageView.CallBack,
    TextActionMenu.CallBack,
    ContentTextView.CallBack,
    ReadState.CallBack,
    ReadMenu.CallBack,
    ReadAloudDialog.CallBack,
    ReadMoreDialog.CallBack,
    ChapterListAdapter.ChapterCallback,
    DrawerLayout.DrawerListener {
    //章节列表适配器
    private lateinit var mChapterAdapter: ChapterListAdapter
    //章节列表布局管理器
    private lateinit var mLayoutManager: UpLinearLayoutManager
    //搜索结果返回的请求码
    private val requestCode = 123
    //自动阅读标识
    private val autoReadEnabled = false

    /**
     * 文本操作菜单
     */
    private val textActionMenu by lazy {
        // Created on first access, so the dismiss calls in onCursorHide, onTouch,
        // onTextActionDismiss and onDestroy build the menu if it was never shown.
        TextActionMenu(this, this)
    }

    /**
     * 屏幕常亮时长（毫秒），小于0表示一直常亮
     */
    private var keepLightDuration = 0L
    //Handler 主线程
    private val mainHandler = Handler(Looper.getMainLooper())
    //常亮时长到期后取消屏幕常亮
    private val releaseScreenOnRunnable = Runnable { keepScreenOn(window, false) }
    /**
     * Kept apart from mainHandler, so removeCallbacksAndMessages(null) in adListener.onClose and
     * onDestroy clears only the pending banner reload and not the screen-on release.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * 更新常亮时长
     */
    private fun updateKeepLightTime() {
        // The preference holds seconds and is multiplied by 1000, so "30" becomes 30000 ms and a
        // negative value stays negative, which means always on. When getPrefString gives null, the
        // block is skipped and the previous duration (0 at start) is kept.
        getPrefString("keep_light")?.let {
            keepLightDuration = it.toLong() * 1000
        }
        // Reapplies the keep-on decision right away, using the new duration.
        updateRecordTime()
    }

    /**
     * 广告的回调
     */
    private var adListener: AdListener = object : AdListener {
        override fun onView(view: View) {}

        /**
         * 关闭后显示标语，10000毫秒后重新加载广告
         */
        override fun onClose() {
            // Clearing everything first leaves only one reload scheduled, 10 seconds after the
            // latest close, even if onClose fires several times.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                upAdView()
            }, 10000)
            // The slogan fills the banner area until the delayed upAdView runs.
            showSlogan()
        }
    }

    /**
     * Decides what the menu action opens. The read-aloud dialog takes priority while the
     * read-aloud service runs, then the auto-read dialog when auto reading is enabled; otherwise
     * the read menu animates in.
     */
    override fun showActionMenu() {
        when {
            BaseReadAloudService.isRun -> showReadAloudDialog()
            isAutoReadEnabled() -> AutoReadDialog().show(supportFragmentManager, "autoRead")
            else -> binding.readMenu.runMenuIn()
        }
    }

    //菜单更多样式
    override fun showMoreStyle() {
        //显示更多对应样式的弹框
        ReadMoreDialog().show(supportFragmentManager, "moreStyle")
    }

    override fun isSelectMode(): Boolean {
        return false
    }

    /**
     * 音量键翻页
     */
    private fun handleVolumeKey(keyDirection: PageDelegate.Direction): Boolean {
        // Returning true consumes the key, so the volume does not change. Returning false lets
        // onKeyDown fall through to the default volume handling.
        val menu = binding.readMenu
        //菜单不可见、开启音量键翻页，并且允许朗读时翻页或朗读已暂停
        if (!menu.isVisible &&
            ReadBookConfig.isVolumePaging &&
            (getPrefBoolean("volumeKeyPageOnPlay") || BaseReadAloudService.pause)
        ) {
            // The delegate is set not canceled before keyTurnPage, so the key turn starts from
            // that state.
            binding.pageView.pageDelegate?.setCanceled(false)
            //翻页
            binding.pageView.pageDelegate?.keyTurnPage(keyDirection)
            return true
        }
        return false
    }

    override fun share() {
        //获取书籍  为空则直接返回
        val book = readBookViewModel.getBookLiveData().value ?: return
        //获取分享的链接
        var url = "${DisplayUtils.getString(R.string.SHARE_URL)}${book.book_id}"
        //配置了分享链接时使用配置的链接
        val sysInitBean = AppCache.sysInitBean
        // A non-empty share_url in the cached init config replaces the string-resource prefix. In
        // both cases the book id is appended, e.g. prefix P and book_id 42 give "P42".
        if (!TextUtils.isEmpty(sysInitBean?.commom_config?.config?.share_url)) {
            val shareurl = AppCache.sysInitBean?.commom_config?.config?.share_url
            url = "${shareurl}${book.book_id}"
        }
        //跳转到第三方分享
        BookDialogHelper.share(this, url, book.name, book.description, book.cover)
    }

    override fun observeLiveBus() {

        // The base registration runs first, and the keys below are added to it.
        super.observeLiveBus()
        //payChapters
        observeEvent<Int>("payChapters") { paidChapterCount ->
            ReadState.book?.let { book ->
                readBookViewModel.refreshContent(book, false, paidChapterCount)
            }
        }

        // Same refresh as payChapters, with the count fixed at 1; the posted value is ignored.
        observeEvent<Int>("payChapter") { _ ->
            ReadState.book?.let { book ->
                readBookViewModel.refreshContent(book, false, 1)
            }
        }

        //ADD_SHELF
        observeEvent<Boolean>("ADD_SHELF") { added ->
            if (added) {
                //更新加入书架标识为true
                ReadState.inBookshelf = true
                binding.readMenu.setAdd(ReadState.inBookshelf)
            }
        }
        //timeChanged
        observeEvent<String>("timeChanged") { _ ->
            binding.pageView.upTime()
        }

        //batteryChanged
        observeEvent<Int>("batteryChanged") { level ->
            binding.pageView.upBattery(level)
        }

        // Opens the chapter at its first page: progress is saved at page index 0, then the page
        // view redraws.
        observeEvent<BookChapter>("openChapter") { chapter ->
            readBookViewModel.saveReadProgress(chapter.chapterIndex, 0)
            binding.pageView.upContent()
        }

        // true opens the read-aloud screen. false passes !BaseReadAloudService.pause to
        // ReadState.readAloud, which is true while playback runs and false while it is paused.
        observeEvent<Boolean>("mediaButton") { clicked ->
            if (clicked) {
                //耳机按键点击
                openReadAloud()
            } else {
                ReadState.readAloud(!BaseReadAloudService.pause)
            }
        }

        // A closed in-page ad moves on one page, as if the next-page key had been pressed.
        observeEvent<Boolean>("closeAd") {
            binding.pageView.pageDelegate?.keyTurnPage(PageDelegate.Direction.NEXT)
        }

        // Applies a style change across the whole screen. When recreate is true, the chapter is
        // laid out again through ReadState.loadContent(false). When it is false, only the current
        // content is redrawn and the page offset is kept.
        observeEvent<Boolean>("upConfig") { recreate ->
            upSystemUiVisibility()

            binding.pageView.upBg()
            binding.pageView.upStyle()
            binding.pageView.upTipStyle()
            when {
                recreate -> ReadState.loadContent(false) //重新加载内容
                else -> binding.pageView.upContent(resetPageOffset = false) //更新界面数据
            }
            // The bottom background, banner, header colors and menu colors are refreshed after the
            // page, so they pick up the new config too.
            upBackground()
            upAdView()
            upTextColor()
            binding.readMenu.upColorConfig()
        }

        observeEvent<Int>("aloud_state") { state ->
            when (state) {
                // States 0 and 3 remove the read-aloud highlight from the current page and redraw;
                // every other state is ignored here.
                0, 3 -> {
                    ReadState.curTextChapter?.let { textChapter ->
                        //当前页
                        textChapter.getPage(ReadState.durPageIndex)?.let { bookPageData ->
                            //移除朗读标记
                            bookPageData.removePageAloudSpan()
                            binding.pageView.upContent(resetPageOffset = false)
                        }
                    }
                }
            }
        }

        // Sticky, so a start position posted before this activity registered is still delivered.
        // The work runs on Dispatchers.IO and is skipped unless playback is active.
        observeEventSticky<Int>("ttsStart") { chapterStart ->
            launch(Dispatchers.IO) {
                if (BaseReadAloudService.isPlay) {
                    //当前章节数据
                    val curt = ReadState.curTextChapter
                    if (curt != null) {
                        // 偏移量计算
                        val offset = chapterStart - curt.getReadLength(ReadState.durPageIndex)
                        //更新朗读位置
                        curt.getPage(ReadState.durPageIndex)?.upPageAloudSpan(offset)
                        // Redraws through this class's upContent with its default arguments, so
                        // the moved highlight appears.
                        upContent()
                    }
                }
            }
        }

        // The posted value is unused; the keep_light preference is read again and applied.
        observeEvent<Boolean>("keep_light") {
            updateKeepLightTime()
        }

        observeEvent<Boolean>("selectText") { selectable ->
            binding.pageView.curPage.selectAble(selectable)
        }

        // Applies the stored "brightness" value. When none is stored, the current screen
        // brightness is used as the fallback.
        observeEvent<String>("showBrightnessView") { _ ->
            BrightnessHelper.setBrightness(
                getPrefInt("brightness", BrightnessHelper.getScreenBrightness(this)),
                this
            )
        }

        // After a theme change, the header colors are reset and every chapter row is rebound so it
        // takes the new colors.
        observeEvent<String>("RECREATE") { _ ->
            upTextColor()
            mChapterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 按常亮时长设置屏幕常亮
     */
    override fun updateRecordTime() {
        // The previous release runnable is removed before a new one is posted, so only the latest
        // deadline counts. For example, a duration of 600000 against a system off time of 60000
        // keeps the screen on and releases it after 600000 ms. A duration of 0 clears the flag and
        // leaves the system timeout in charge.
        when {
            //常亮时长小于0时一直常亮
            keepLightDuration < 0 -> keepScreenOn(window, true)

            //常亮时长大于系统息屏时间时，常亮到时长结束
            keepLightDuration - sysScreenOffTime > 0 -> {
                mainHandler.removeCallbacks(releaseScreenOnRunnable)
                keepScreenOn(window, true)
                mainHandler.postDelayed(releaseScreenOnRunnable, keepLightDuration)
            }

            else -> keepScreenOn(window, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        //初始化
        initView()

        //更新常亮时长
        updateKeepLightTime()
        //保存系统亮度
        putPrefInt(
            "brightness",
            BrightnessHelper.getScreenBrightness(this)
        )
        // The current level is saved under "brightness" before setBrightness(0, this) runs, so the
        // earlier level is kept for the showBrightnessView handler.
        BrightnessHelper.setBrightness(0, this)

        // The callback is registered before initData starts loading, so ReadState can reach
        // upContent and the other callbacks as soon as content is ready.
        ReadState.setCallBack(this)

        // On each title update, the menu title is set and the menu's book view is refreshed.
        ReadState.titleData.observe(this, Observer<String> {
            binding.readMenu.setTitle(it)
            upView()
        })

        // Must run after initView, because the chapter-list observer uses mChapterAdapter and
        // mLayoutManager, which initView creates.
        observeViewModel()

        readBookViewModel.initData(intent)

        upTextColor()
        //更新广告
        upAdView()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The status bar area is refreshed, and then the chapter is laid out again for the new
        // screen size.
        binding.pageView.upStatusBar()
        //方向变换后重新加载内容
        ReadState.loadContent(false)
    }

    private fun observeViewModel() {


        // On each new list, the adapter gets the current chapter index, is emptied and refilled,
        // and the list scrolls to position 0. Scrolling to the current chapter is left to
        // onDrawerOpened.
        readBookViewModel.getChapterListLiveData().observe(this) {
            //章节选择列表适配器 更新当前章节
            mChapterAdapter.currentIndex = ReadState.durChapterIndex
            //原始数据清空
            mChapterAdapter.setList(null)
            //更新数据
            mChapterAdapter.setList(it)
            //章节目录定位
            ChapterScroller.scrollToPosition(mLayoutManager, binding.recyclerView, 0)
            // A view-level keep-on flag, separate from the window flag that updateRecordTime
            // controls.
            binding.drawerLayout.setKeepScreenOn(true)
        }


        readBookViewModel.getBookLiveData().observe(this) {
            // A null book leaves the drawer header as it was.
            it ?: return@observe

            //书籍封面
            ImageLoader.load(binding.ivCover, it.cover)
            //书籍名称
            binding.tvBookName.text = it.name
            //作者
            binding.tvBookAuthor.text = it.book_author
            //更新状态 和 章节数
            binding.tvChapterContent.text = "${it.update_status} 共${it.total_chapter}章"
            //是否加入书架
            binding.readMenu.setAdd(ReadState.inBookshelf)
            // The menu's add and read-aloud states come from ReadState, not from the book object.
            binding.readMenu.setReadAloud(ReadState.isAudioMode)
        }
    }

    private fun initView() {
        //光标颜色
        binding.cursorLeft.setColorFilter(
            accentColor
        )
        binding.cursorRight.setColorFilter(
            accentColor
        )
        //触摸滑动监听
        binding.cursorLeft.setOnTouchListener(this)
        binding.cursorRight.setOnTouchListener(this)
        // The adapter and layout manager are created here, before any observer that uses them.
        mChapterAdapter = ChapterListAdapter(this)
        mLayoutManager = UpLinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = mChapterAdapter

        // Locked closed, so edge swipes cannot open the drawer; only openDrawer opens it.
        // onDrawerOpened and onDrawerClosed switch the lock while it is open.
        binding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        binding.drawerLayout.addDrawerListener(this)
        //设置广告章节标签高度
        val adParams = binding.rlBottomDes.layoutParams
        // The banner height is 15.6% of the screen width, e.g. 1080 px wide gives (1080 ×
        // 0.156).toInt() = 168 px.
        adParams.height = (UIUtils.getScreenWidth(this) * 0.156).toInt()
        binding.rlBottomDes.layoutParams = adParams

        // Flips the sort flag, updates the label and arrow to match, and then reorders the list.
        // When descending, the label reads "倒序" and the arrow is turned 180°.
        binding.clSort.setOnClickListener {
            readBookViewModel.setSortAscending(!readBookViewModel.isSortAscending())
            binding.tvSort.text = if (!readBookViewModel.isSortAscending()) "倒序" else "正序"
            binding.ivSort.rotation = if (!readBookViewModel.isSortAscending()) 180f else 0f
            readBookViewModel.sortChapters()
        }

        // Local books have no detail page, so tapping them does nothing.
        binding.clBookName.setOnClickListener {
            ReadState.book?.let {
                if (!it.isLocalBook) {
                    BookDetailActivity.start(this, it.book_id, 3)
                }
            }
        }

        // Handler() without an argument binds to the calling thread's looper, which is the main
        // thread here.
        val mHandler = Handler()
        val mRunnable = Runnable {
            //布局完成后按宽高设置底部背景
            upBackground()
        }
        // upBackground needs rlBottomDes to have its laid-out width and height; the 100 ms delay
        // gives layout time to happen first.
        mHandler.postDelayed(mRunnable, 100)


    }

    private fun upBackground() {
        // The configured page background is drawn at the banner area's own size, so the bottom
        // strip matches the page.
        val drawable = ReadBookConfig.durConfig.curBgDrawable(
            binding.rlBottomDes.width,
            binding.rlBottomDes.height
        )
        binding.rlBottomDes.background = drawable
    }

    private fun saveReadTime(chapterId: Int) {
        //上次记录的阅读开始时间
        val startTime = PreferenceHelper.getLong(
            "read_open_time", System.currentTimeMillis()
        )
        // The stamp restarts on every call, so back-to-back calls report separate spans. When no
        // stamp is stored, the default is "now" and the elapsed time is close to 0.
        PreferenceHelper.putLong("read_open_time", System.currentTimeMillis())

        val elapsed = System.currentTimeMillis() - startTime
        //阅读时间超过 3000 毫秒才保存
        if (elapsed > 3000) {
            ReadState.book?.let {
                //阅读时间（秒）
                readBookViewModel.addReadInfo(
                    it,
                    chapterId,
                    elapsed / 1000
                )
            }
        }

    }


    /**
     * This marks the reading start for saveReadTime and for the 10-second check in
     * onBackPressedCustom.
     */
    override fun onResume() {
        //阅读开始时间
        PreferenceHelper.putLong(
            "read_open_time",
            System.currentTimeMillis()
        )
        super.onResume()
        // ReadState keeps its own start time, apart from the preference stamp.
        ReadState.setReadStartTime(System.currentTimeMillis())
        upSystemUiVisibility()
        binding.pageView.upTime()
    }

    override fun onPause() {
        super.onPause()
        //保存阅读状态
        ReadState.saveRead()
        // Refreshes the system UI after saving.
        upSystemUiVisibility()
    }

    override fun onStop() {
        super.onStop()
        // With no book loaded, nothing is reported.
        val book = ReadState.book ?: return
        if (!book.isLocalBook) {
            ReadState.curTextChapter?.let {
                val chapterId = it.chapterId
                // Reading time is reported first, which restarts the stamp. subBookRead then gets
                // a chapter number counted from 1 (durChapterIndex 4 gives 5), and book_id is
                // parsed as an Int, so it must hold digits.
                saveReadTime(chapterId)
                readBookViewModel.subBookRead(
                    ReadState.durChapterIndex + 1,
                    Integer.parseInt(book.book_id),
                    chapterId
                )
            }
        } else {
            // Local books report nothing; listeners of "UP_SHELF" are told to refresh.
            LiveEventBus.get<Boolean>("UP_SHELF").post(true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        upSystemUiVisibility()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The first matching branch wins. A key matched by isPrevKey or isNextKey never reaches
        // the volume branches. If such a key is KEYCODE_UNKNOWN, nothing is consumed and the
        // default handling applies. Space always turns forward.
        when {
            isPrevKey(this, keyCode) -> {
                if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
                    binding.pageView.pageDelegate?.keyTurnPage(PageDelegate.Direction.PREV)
                    return true
                }
            }
            isNextKey(this, keyCode) -> {
                if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
                    binding.pageView.pageDelegate?.keyTurnPage(PageDelegate.Direction.NEXT)
                    return true
                }
            }
            keyCode == KeyEvent.KEYCODE_VOLUME_UP -> {
                if (handleVolumeKey(PageDelegate.Direction.PREV)) {
                    return true
                }
            }
            keyCode == KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (handleVolumeKey(PageDelegate.Direction.NEXT)) {
                    return true
                }
            }
            keyCode == KeyEvent.KEYCODE_SPACE -> {
                binding.pageView.pageDelegate?.keyTurnPage(PageDelegate.Direction.NEXT)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled on key-up only when the press was tracked and not canceled. Any other
        // key-up, or a canceled back press, goes to the default handling.
        if (event == null || keyCode != KeyEvent.KEYCODE_BACK || !event.isTracking || event.isCanceled) {
            return super.onKeyUp(keyCode, event)
        }
        onBackPressedCustom()
        return true
    }

    override fun pageChanged() {

        val userInfoBean = AppCache.user

        // Auto-buy needs is_auto_pay_chapter == 1 and a balance strictly above the price. For
        // example, 100 coins against a price of 100 buys nothing, while 101 buys.
        if (userInfoBean != null && userInfoBean.is_auto_pay_chapter == 1) {
            //当前展示的书本数据
            if (ReadState.book != null) {
                // 当前的章节数据
                val textChapter = ReadState.curTextChapter
                if (textChapter != null) {
                    val userCoin = textChapter.userCoin?.toInt()
                    val chapterPrice = textChapter.chapterPrice?.toInt()
                    //余额足够时自动购买未购买的章节
                    if (userCoin != null && chapterPrice != null && userCoin > chapterPrice) {
                        if (textChapter.isBuy == 0 && textChapter.isFree == 0) {
                            readBookViewModel.payChapter(
                                textChapter.chapterId
                            )
                            // The chapter is marked bought locally right after the payment
                            // request, so later page turns in the same chapter do not buy it
                            // again.
                            textChapter.updateBuyState(1)
                        }
                    }
                }
            }
        }
        onPageChangedInternal(0)
        // The seek bar always moves to the current page; the page info line is not refreshed while
        // read-aloud runs.
        launch {
            if (!BaseReadAloudService.isRun) {
                //page 页码信息更新
                binding.pageView.upPageInfo()
            }
            binding.readMenu.setSeekPage(
                ReadState.durPageIndex
            )
        }

    }

    fun onPageChangedInternal(value: Int) {}

    fun showReadAloudDialog() {}

    fun refreshReadMenu() {}

    /**
     * 更新翻页动画
     */
    fun upPageAnim() {
        launch {
            binding.pageView.upPageAnim()
        }
    }

    override fun upContent(relativePosition: Int, resetPageOffset: Boolean) {
        onPageChangedInternal(0)
        launch {
            binding.pageView.upContent(relativePosition, resetPageOffset)
            binding.readMenu.setSeekPage(ReadState.durPageIndex)
            // Cleared only after the redraw and the seek update have run.
            contentLoading = false
        }
    }

    override fun toMain() {
        // Opens the main screen and posts a switch to tab 2.
        startActivity<MainActivity>()
        EventBus.getDefault().post(
            TabChangeEvent(2)
        )
    }

    override fun readAloudIfRequested() {
        if (intent.getBooleanExtra(
                "readAloud",
                false
            )
        ) {
            // The extra is removed before reading starts, so repeated calls with the same intent
            // start it only once.
            intent.removeExtra("readAloud")
            ReadState.readAloud()
        }
    }

    override fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun initStatusBar() {
    }

    override fun onPurchaseChapter(affordable: Boolean) {
        // When affordable is false, the user is sent to recharge. Otherwise the current chapter is
        // bought, marked bought locally, and auto-pay is requested through setAutoPayChapter.
        if (affordable) {
            //当前展示的书本数据
            val book = ReadState.book
                ?: return
            if (book.book_id != null) {
                val textChapter = ReadState.curTextChapter
                if (textChapter != null) {
                    //购买当前章节
                    readBookViewModel.payChapter(
                        textChapter.chapterId
                    )
                    textChapter.updateBuyState(1)
                    readBookViewModel.setAutoPayChapter()
                }

            }

        } else {
            startActivity<RechargeActivity>()
        }

    }

    override fun onUnlockChapter(type: Int) {
        // Type 2 plays the rewarded ad for slot "pos_4" and calls watchVideos only when the reward
        // fires. Every other type opens the VIP screen.
        if (type == 2) {
            //看激励广告解锁
            AdManager.showRewardAd(this, "pos_4", object : AdManager.RewardCallBack {
                override fun onReward() {
                    readBookViewModel.watchVideos()
                }
            })
        } else {
            startActivity<VipActivity>()
        }
    }

    override fun onProgressChanged(value: Int) {
        //保存阅读时间
        saveReadTime(value)
    }

    override fun onSearchText(query: String) {
    }

    override fun openReadAloud() {
        // bookId is null when no book is loaded, and it is passed on as it is.
        val bookId = ReadState.book?.book_id
        startActivity<ReadAloudActivity>("bookId" to bookId)
    }

    override fun openComments() {
        //当前书籍数据
        val data = ReadState.book ?: return
        //本地书籍没有评论
        if (!data.isLocalBook) {
            startActivity<AllCommentActivity>(
                "bookId" to data.book_id,
                "bookName" to data.name
            )
        }

    }

    override fun openReadStyle() {
        //主题弹框
        ReadStyleDialog().show(supportFragmentManager, "readStyle")
    }

    override fun hideMenu() {
        // runMenuIn toggles the menu, so it runs only while the menu is shown.
        if (binding.readMenu.isVisible) binding.readMenu.runMenuIn()
    }

    override fun dismiss() {
    }

    override fun upSystemUiVisibility() {
    }

    override fun finish() {
        super<ReadBookBaseActivity>.finish()
    }

    override fun onBackPressedCustom() {
        // The timestamp is reset by onResume and by every saveReadTime call. So "under 10 seconds"
        // counts from the last progress save, not from opening the book.
        val openTime = PreferenceHelper.getLong(
            "read_open_time", System.currentTimeMillis()
        )
        //阅读不到10秒直接退出
        if (System.currentTimeMillis() - openTime < 10000) {
            finish()
            return
        }

        // Audio mode and a book already on the shelf exit at once. Only a book that is not on the
        // shelf gets the dialog, and with no book loaded the elvis branch finishes.
        if (ReadState.isAudioMode) {
            finish()
            return
        }

        ReadState.book?.let {
            if (!ReadState.inBookshelf) {
                //提示加入书架
                val dialog = AddShelfDialog(this, getString(R.string.check_add_bookshelf, it.name))
                dialog.setOnClickListener(object : AddShelfDialog.AddShelfListener {
                    override fun onCancel() {
                        this@ReadBookActivity.finish()
                    }

                    override fun onConfirm() {
                        ReadState.inBookshelf = true
                        // RESULT_OK tells the caller that the shelf changed.
                        setResult(RESULT_OK)
                        ReadState.book?.let {
                            // The shelf request is sent before finishing, so it goes out while the
                            // activity still exists.
                            readBookViewModel.joinShujia(it)
                        }
                        this@ReadBookActivity.finish()
                    }
                })
                dialog.show()
            } else {
                finish()
            }
        } ?: finish()
    }

    override fun addToShelf() {
        // Returns early once the book is on the shelf, so joinShujia is not requested again while
        // inBookshelf stays true.
        if (ReadState.inBookshelf) {
            return
        }
        ReadState.inBookshelf = true
        binding.readMenu.setAdd(ReadState.inBookshelf)
        setResult(RESULT_OK)
        ReadState.book?.let {
            readBookViewModel.joinShujia(it)
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        //适配器 章节选择
        mChapterAdapter.currentIndex = ReadState.durChapterIndex
        //移动到当前章节的位置
        scrollToCurrentChapter()
        // Unlocking lets the user swipe the open drawer shut; onDrawerClosed locks it closed
        // again.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onChapterClick(bookChapter: BookChapter) {
        // Progress is saved only for a different chapter, so tapping the open chapter keeps the
        // current page.
        if (bookChapter.chapterIndex != ReadState.durChapterIndex) {
            readBookViewModel.saveReadProgress(bookChapter.chapterIndex, 0)
        }
        //关闭抽屉
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun isUnlocked() = true

    override fun onCursorLeft(x: Float, y: Float, top: Float) {
        // The left cursor is placed with its right edge at x, so it sits just before the selection
        // start. layer moves to x and the selection's top, and showTextActionPopup uses it as the
        // menu anchor.
        binding.run {
            //游标位置更新
            cursorLeft.x = x - cursorLeft.width
            cursorLeft.y = y
            cursorLeft.visible(true)

            layer.x = x
            layer.y = top
        }
    }

    override fun onCursorRight(x: Float, y: Float) {
        // The right cursor's left edge is placed at x, just after the selection end.
        binding.cursorRight.x = x
        binding.cursorRight.y = y
        binding.cursorRight.visible(true)
    }

    override fun onCursorHide() {
        //隐藏开始游标
        binding.cursorLeft.invisible()
        //隐藏结束游标
        binding.cursorRight.invisible()
        textActionMenu.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        binding.run {
            // On MOVE, raw screen coordinates are mapped back to text positions by undoing the
            // cursor placement: the left cursor adds its width, the right cursor subtracts its
            // width, and both subtract their height. Returning true consumes every event on the
            // cursors.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> textActionMenu.dismiss()
                MotionEvent.ACTION_UP -> showTextActionPopup()
                MotionEvent.ACTION_MOVE -> when (v.id) {
                    R.id.cursor_left -> {
                        pageView.curPage.selectStartMove(
                            event.rawX + cursorLeft.width, event.rawY - cursorLeft.height
                        )
                    }
                    R.id.cursor_right -> {
                        pageView.curPage.selectEndMove(
                            event.rawX - cursorRight.width, event.rawY - cursorRight.height
                        )
                    }
                }
            }
        }

        return true
    }

    private fun upTextColor() {
        // The night theme uses one gray for all three texts and a dark header. The day theme gives
        // each text its own color and uses a light header.
        if (ThemeConfig.isNightTheme()) {
            binding.tvChapterContent.run { setTextColor(Color.parseColor("#BFBFBF")) }
            binding.tvBookName.run { setTextColor(Color.parseColor("#BFBFBF")) }
            binding.tvBookAuthor.run { setTextColor(Color.parseColor("#BFBFBF")) }
            binding.clHeader.setBackgroundColor(Color.parseColor("#1B1B1D"))
            binding.ivArrow.setImageResource(R.drawable.arrow_right_shujia)
        } else {

            binding.ivArrow.setImageResource(R.drawable.ic_right)
            binding.tvChapterContent.run { setTextColor(Color.parseColor("#7F8085")) }
            binding.tvBookName.run { setTextColor(Color.parseColor("#353637")) }
            binding.tvBookAuthor.run { setTextColor(Color.parseColor("#949494")) }
            binding.clHeader.setBackgroundColor(Color.parseColor("#F6F6F6"))
        }
    }

    //显示文本操作弹出窗口
    override fun showTextActionPopup() {
        binding.run {
            // measure(0, 0) passes unspecified specs, so measuredHeight is the menu's natural
            // height even before it is shown.
            textActionMenu.contentView.measure(0, 0)
            val menuHeight = textActionMenu.contentView.measuredHeight
            //当前坐标
            val x: Int = layer.x.toInt()
            // The menu is placed above the selection top. For example, layer.y 300 and a menu
            // height of 120 give y = 180.
            var y = layer.y.toInt() - menuHeight
            //超出状态栏时显示到开始游标下方
            if (y < BarUtils.getStatusBarHeight()) {
                // If that y would fall under the status bar, the menu goes below the left cursor
                // instead.
                y = (cursorLeft.y + cursorLeft.height).toInt()
            }
            //与结束游标重叠时显示到结束游标下方
            if (cursorRight.y > y && cursorRight.y < menuHeight + y) {
                y = (cursorRight.y + cursorRight.height).toInt()
            }
            //显示到 当前位置
            if (!textActionMenu.isShowing) {
                textActionMenu.showAtLocation(binding.layer, Gravity.TOP or Gravity.START, x, y)
            } else {
                // The window keeps its own size while it moves.
                textActionMenu.update(x, y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        // Only the search item is handled here. Any other id returns false, so the caller handles
        // it.
        if (itemId == R.id.menu_search_content) {
            readBookViewModel.searchContentQuery = getSelectedText()
            onSearchText(getSelectedText())
            return true
        }
        return false
    }

    override fun getSelectedText(): String {
        return binding.pageView.curPage.selectedText
    }

    override fun pageFactory() = binding.pageView.pageFactory

    /**
     * Cleared by upContent once a redraw has finished.
     */
    private var contentLoading = false
    /**
     * 更新视图
     */
    override fun upView() {
        launch {
            ReadState.book
            binding.readMenu.upBookView()
        }
    }

    override fun isVolumePaging() = binding.pageView.isScroll()


    override fun isAutoReadEnabled() = autoReadEnabled

    /**
     * Reports whether readBookViewModel has its book ready.
     */
    override fun isInitFinish(): Boolean = readBookViewModel.isBookReady()

    override fun headerHeight(): Int = binding.pageView.curPage.headerHeight

    override fun onTextActionDismiss() {
        //文本操作菜单
        textActionMenu.dismiss()
        //取消 文本选择
        binding.pageView.curPage.cancelSelect()
        //文本  非选中状态
        binding.pageView.setTextSelected(false)
    }

    /** Called when the style dialog is closed from code: the page drops any text selection. */
    fun clearPageState() {
        binding.pageView.curPage.cancelSelect()
        binding.pageView.setTextSelected(false)
    }

    /**
     * 更新广告视图
     */
    private fun upAdView() {
        // When slot "pos_3" is open, the banner loads into rlBottomDes with adListener, whose
        // onClose schedules the next load; otherwise only the slogan is shown.
        if (AdConfig.isAdOpen("pos_3")) {
            AdManager.loadBanner(this, binding.rlBottomDes, adListener)
        } else {
            showSlogan()
        }

    }

    private fun showSlogan() {
        // Removes whatever the area holds, including a loaded banner, before adding a single
        // centered text.
        binding.rlBottomDes?.removeAllViews()
        val view = TextView(this)
        view.text = "畅享品质阅读"
        view.setTextColor(Color.parseColor("#999999"))
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.rlBottomDes?.addView(
            view, params
        )

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results with RESULT_OK, this.requestCode (123) and non-null data are handled. index
        // defaults to the current chapter when the extra is absent.
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            val index = data.getIntExtra("index", ReadState.durChapterIndex)
            launch(Dispatchers.IO) {
                val indexWithinChapter = data.getIntExtra("indexWithinChapter", 0)

                //跳转到搜索结果所在章节
                readBookViewModel.searchContentQuery = data.getStringExtra("query") ?: ""
                // Saving progress at index starts loading that chapter; the loop below polls until
                // it is current.
                readBookViewModel.saveReadProgress(index)
                var pages = ReadState.curTextChapter?.pages

                //等待章节加载完成
                while (ReadState.durChapterIndex != index || pages == null) {
                    delay(100)
                    pages = ReadState.curTextChapter?.pages
                }
                // info[0] is the page compared with durPageIndex, info[1] and info[2] go to
                // selectStartMoveIndex, info[3] chooses how the end is set, and info[4] is the end
                // value for cases -1 and 1.
                val info = ReadState.searchResultPositions(
                    pages,
                    indexWithinChapter,
                    readBookViewModel.searchContentQuery
                )

                //等待跳转到结果所在页
                while (ReadState.durPageIndex != info[0]) {
                    // skipToPage is requested again every 100 ms until the current page is the
                    // result page.
                    delay(100)
                    ReadState.skipToPage(info[0])
                }
                //高亮
                withContext(Dispatchers.Main) {
                    binding.pageView.curPage.selectStartMoveIndex(0, info[1], info[2])
                    delay(20)
                    when (info[3]) {
                        -1 -> {
                            binding.pageView.curPage.selectEndMoveIndex(1, 0, info[4])
                        }
                        // The end is the last character of the match on the same index as the
                        // start. For example, a start at 5 with a 3-character query ends at 5 + 3
                        // - 1 = 7.
                        0 -> {
                            binding.pageView.curPage.selectEndMoveIndex(
                                0,
                                info[1],
                                info[2] + readBookViewModel.searchContentQuery.length - 1
                            )
                        }
                        1 -> {
                            binding.pageView.curPage.selectEndMoveIndex(0, info[1] + 1, info[4])
                        }
                    }
                    // Marks the page as holding a selection, so the highlight stays visible.
                    binding.pageView.setTextSelected(true)
                    delay(100)
                }

            }

        }
    }

    private fun scrollToCurrentChapter() {
        // Finds the list entry whose chapterIndex equals durChapterIndex and scrolls to its
        // position in the list. That position can differ from chapterIndex once the list is sorted
        // in descending order.
        readBookViewModel.getChapterListLiveData().value?.forEachIndexed { index, chapter ->
            //当前打开的书籍章节
            if (chapter.chapterIndex == ReadState.durChapterIndex) {
                ChapterScroller.scrollToPosition(mLayoutManager, binding.recyclerView, index)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both handlers' pending work is removed, so neither the screen-on release nor a banner
        // reload runs after destruction.
        mainHandler.removeCallbacks(releaseScreenOnRunnable)
        handler?.removeCallbacksAndMessages(null)
        //弹框消失
        textActionMenu.dismiss()
        binding.pageView.release()
        // Clears ReadState's state listener once the page view has been released.
        ReadState.setStateListener(null)
    }
}
