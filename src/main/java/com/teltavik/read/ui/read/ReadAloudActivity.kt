/*
 * Runs the read-aloud (audio) screen for a book. It mirrors ReadAloudManager playback state into
 * the views, and optionally shows a timed ad before the controls unlock. onActivityCreated builds
 * the views, registers the observers and initialises the ViewModel from the intent. It then picks
 * the ad path or the no-ad path, which sets remainingSeconds. remainingSeconds is the shared gate:
 * any value of 1 or more blocks the playback controls, and the bookData observer reads it to
 * decide whether to start playback. Live-bus events sent during playback update progress,
 * duration, loading, purchase and timer state.
 */
package com.teltavik.read.ui.read

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.app.reader.ppxs.R
import com.bytedance.msdk.adapter.util.ThreadHelper
import com.bytedance.msdk.api.AdError
import com.blankj.utilcode.util.BarUtils
import com.teltavik.read.ad.AdListener
import com.teltavik.read.ad.AdManager
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.config.AdConfig
import com.teltavik.read.databinding.ActivityReadAloudBinding
import com.teltavik.read.model.audio.ReadAloudManager
import com.teltavik.read.service.AudioPlayService
import com.teltavik.read.ui.comment.AllCommentActivity
import ui.read.dialog.AudioPayDialog
import ui.read.dialog.AudioSettingDialog
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.utils.ImageLoader
import com.teltavik.read.utils.ext.observeEvent
import com.teltavik.read.utils.ToastHelper
import com.teltavik.read.utils.ext.getViewModel
import com.solbeno.common.AudioConfig
import com.teltavik.read.utils.ext.visible
import com.solbeno.utils.formatTime
import com.solbeno.network.model.ChapterContent
import com.solbeno.network.model.SearchCondition
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * 听书界面页
 */
class ReadAloudActivity : VMBaseActivity<ActivityReadAloudBinding, ReadAloudViewModel>() {

    /**
     * One dialog instance serves all four option kinds; setData picks the kind (0 speed, 1 timer,
     * 2 voice, 3 chapter), and onSelect receives the same number back as its type.
     */
    private val optionDialog by lazy { AudioSettingDialog(this) }
    /**
     * Created in onActivityCreated, so it is null before that; every use goes through a safe call.
     */
    private var payDialog: AudioPayDialog? = null
    /**
     * While true, audioProgress events leave the seek bar alone so the user's drag is not
     * overwritten.
     */
    private var seeking: Boolean = false //滑动进度条状态
    /**
     * Holds the ad countdown coroutine; it is cancelled before a restart and when the ad fails or
     * closes, so only one countdown runs.
     */
    private var adJob: Job? = null
    /**
     * Seconds left in the ad countdown. Any value of 1 or more locks the controls with a toast; 0
     * means unlocked. The no-ad path, a failed or closed ad, and the countdown's end each bring it
     * to 0.
     */
    var remainingSeconds = 6

    /**
     * Posts the ad request to the UI thread through the ad SDK's thread helper; any exception
     * thrown while posting is caught here.
     */
    private fun loadAdOnUiThread() {
        try {
            ThreadHelper.runOnUiThread {
                loadAd(this)
            }
        } catch (e: Exception) {
        }
    }

    // 显示广告并启动倒计时
    private fun loadAd(activity: ReadAloudActivity) {
        // Requests the ad for slot 175. The three callbacks either show the ad and start the
        // countdown, or end the ad at once.
        AdManager.loadAd(
            activity,
            175, object : AdListener {
                override fun onAdLoaded(adView: View) {
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER
                    // The ad view is attached on a later frame via post, but the countdown on the
                    // next line starts right away.
                    binding.adFrame.post {
                        binding.adFrame.addView(adView, layoutParams)
                    }
                    // Called on the activity passed in, which starts counting down from the
                    // current remainingSeconds, 6 on a fresh screen.
                    activity.startAdCountdown()
                }

                // On a failed load the countdown stops, the ad area is removed, playback starts
                // through resetAdView, and zeroing remainingSeconds unlocks the controls.
                override fun onAdLoadedFail(error: AdError) {
                    adJob?.cancel()
                    resetAdView(activity)
                    remainingSeconds = 0
                }

                // Closing the ad ends it the same way as a failed load, so the user need not wait
                // for the countdown.
                override fun onClose() {
                    adJob?.cancel()
                    resetAdView(activity)
                    remainingSeconds = 0
                }
            })
    }

    override fun getViewBinding(): ActivityReadAloudBinding {
        return ActivityReadAloudBinding.inflate(layoutInflater)
    }

    override fun obtainViewModel(): ReadAloudViewModel {
        return getViewModel(ReadAloudViewModel::class.java)
    }

    /**
     * The order here matters: views and observers are set up first, then the ViewModel receives
     * the intent, and the ad decision comes last. The ad is only considered when the playback
     * service is not already running and the "pos_6" ad switch is on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setupSystemBar()
        // Sizes the top spacer to the status bar height so content starts below it.
        val statusBarParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight())
        binding.topView.layoutParams = statusBarParams
        payDialog = AudioPayDialog(this)
        refreshPlayerUi()
        setupSeekBar()
        observeData()
        //使用 Intent 中的数据初始化 ViewModel
        obtainViewModel().initData(intent)
        setupListeners()
        // 条件检查是否展示播放广告
        if (!AudioPlayService.isRun() && AdConfig.isAdOpen("pos_6")) {
            // Hiding bottomLayout removes the controls until resetAdView shows them again.
            hideControlsForAd()
            loadAdOnUiThread()
        } else {
            showControlsWithoutAd()
        }
    }

    //展示广告时隐藏控制按钮
    private fun hideControlsForAd() {
        binding.bottomLayout.visibility = View.GONE
    }

    //不展示广告时显示控制按钮
    private fun showControlsWithoutAd() {
        // Zeroing here matters: the bookData observer starts first-load playback only when
        // remainingSeconds is 0.
        remainingSeconds = 0
        binding.bottomLayout.visibility = View.VISIBLE
    }

    // 设置监听器
    private fun setupListeners() {
        // 设置目录点击事件，显示选项对话框
        binding.catalogue.setOnClickListener {
            // This gate, with the loading check and the empty-list check below, keeps the chapter
            // list from opening during an ad, while audio loads, or before any chapters exist.
            if (remainingSeconds >= 1) {
                ToastHelper.show("广告播放完就可以继续听了")
                return@setOnClickListener
            }
            if (binding.loaddingPb.isVisible) {
                return@setOnClickListener
            }
            if (obtainViewModel().chapterConditions.isEmpty()) {
                return@setOnClickListener
            }
            // Clears every check mark and then marks exactly one chapter. The manager's playing
            // book wins; otherwise the ViewModel's book is used. durChapterIndex must be a valid
            // index into chapterConditions, or the lookup throws.
            for (chapter in obtainViewModel().chapterConditions) {
                chapter.check = false
            }
            val playingBook = ReadAloudManager.currentBook()
            if (playingBook == null) {
                //默认定位到当前章节
                obtainViewModel().bookData.value?.let { book ->
                    obtainViewModel().chapterConditions[book.durChapterIndex].check = true
                }
            } else {
                obtainViewModel().chapterConditions[playingBook.durChapterIndex].check = true
            }
            // Type 3 comes back through onSelect as a chapter pick, which plays the chapter by its
            // id.
            optionDialog.setData(3, obtainViewModel().chapterConditions)
            optionDialog.show()
        }
        // 设置评论点击事件，跳转到评论Activity
        binding.comment.setOnClickListener {
            // Local books have no comments page, so the click does nothing for them; book_id is
            // passed as a Long.
            obtainViewModel().bookData.value?.let { book ->
                if (book.isLocalBook) {
                    return@setOnClickListener
                }
                startActivity<AllCommentActivity>(
                    "bookId" to book.book_id.toLong(),
                    "bookName" to book.name
                )
            }
        }
        // 设置播放按钮点击事件
        binding.ivReadAloudPlay.setOnClickListener {
            if (remainingSeconds >= 1) {
                ToastHelper.show("广告播放完就可以继续听了")
                return@setOnClickListener
            }
            // Play status codes as used here: 1 pauses, 3 resumes, and any other value starts
            // playback from scratch.
            when (ReadAloudManager.playStatus()) {
                1 -> {//当前播放
                    ReadAloudManager.pause(this)
                }
                3 -> {//当前暂停
                    ReadAloudManager.resume(this)
                }
                else -> {
                    ReadAloudManager.play(this)
                }
            }
        }
        // 设置下一步按钮点击事件
        binding.nextButton.setOnClickListener { view -> onNextClick(view) }
        // 设置上一步按钮点击事件
        binding.prevButton.setOnClickListener { view -> onPreviousClick(view) }
        // 设置速度文本点击事件
        binding.speedText.setOnClickListener { view -> onSpeedClick(view) }
        // 设置定时器点击事件
        binding.alarmLayout.setOnClickListener { view -> onTimerClick(view) }
        // 设置语音布局点击事件
        binding.voiceLayout.setOnClickListener { view -> onVoiceClick(view) }
        // 设置关闭按钮点击事件
        binding.titleView.setOnClickLeftListener { closeActivity() }
        // 加入书架
        binding.tvReadAloudAddBookshelf.setOnClickListener {
            addToBookshelf()
        }
        // 跳转原版
        binding.originalButton.setOnClickListener {
            // Only acts when the manager has a current book. The current chapter is then assumed
            // non-null (!!), and this screen finishes after opening the reader.
            ReadAloudManager.currentBook()?.let { book ->
                startActivity<ReadBookActivity>(
                    "bookId" to book.book_id.toString(),
                    "chapterIndex" to ReadAloudManager.currentChapter()!!.chapterIndex,
                    "bookOpenType" to 3,
                    "key" to ""
                )
                finish()
            }
        }
        // 为AudioSetting对话框设置选择监听器
        optionDialog.listener = (object : AudioSettingDialog.SelectListener {
            // Each branch clears the check marks of its list and then checks the picked index, so
            // exactly one entry per list stays checked.
            override fun onSelect(type: Int, index: Int) {
                // 根据选择的类型和索引处理逻辑
                when (type) {
                    0 -> {
                        // 处理速度选项
                        for (condition in obtainViewModel().speedConditions) {
                            condition.check = false
                        }
                        obtainViewModel().speedConditions[index].check = true
                        // The speed entry's content must parse as a float, or toFloat throws.
                        ReadAloudManager.setSpeed(this@ReadAloudActivity, obtainViewModel().speedConditions[index].content.toFloat())
                    }
                    1 -> {
                        // 处理计时器选项
                        for (condition in obtainViewModel().timerConditions) {
                            condition.check = false
                        }
                        obtainViewModel().timerConditions[index].check = true
                        // A timer content of -1 means "no timer": the timer is disabled and set to
                        // 0. Any other value, for example 30, enables it with that value.
                        val time: Int = obtainViewModel().timerConditions[index].content.toInt()
                        ReadAloudManager.setTimerEnabled(time != -1)
                        ReadAloudManager.setTimer(this@ReadAloudActivity, if (time != -1) time else 0)
                    }
                    2 -> {
                        // 处理音色选项
                        for (condition in obtainViewModel().audioConditions) {
                            condition.check = false
                        }
                        obtainViewModel().audioConditions[index].check = true
                        binding.openingText.text = obtainViewModel().audioConditions[index].name
                        // The voice content is the speaker id. It is saved through AudioConfig, so
                        // the loadState observer can show the matching name later, and then
                        // applied to playback.
                        val speakerId = obtainViewModel().audioConditions[index].content.toInt()
                        AudioConfig.setVoice(speakerId)
                        ReadAloudManager.changeVoice(this@ReadAloudActivity, speakerId)
                    }
                    // Index is a position in chapterConditions, and the chapter's own id is what
                    // is sent to playback.
                    3 -> {
                        // 处理章节选择
                        ReadAloudManager.playChapter(this@ReadAloudActivity, obtainViewModel().chapterConditions[index].id)
                    }
                }
            }
        })
        // autoBuy true buys the chapter through the manager; false sends the user to the recharge
        // screen instead.
        payDialog?.listener = (object : AudioPayDialog.PurchaseListener {
            override fun onPurchase(autoBuy: Boolean) {
                if (autoBuy) {
                    ReadAloudManager.buyChapter(this@ReadAloudActivity)
                } else {
                    //跳转充值
                    startActivity<RechargeActivity>()
                }
            }
        })
    }

    // 处理上一步按钮点击
    private fun onPreviousClick(view: View) {
        if (remainingSeconds >= 1) {
            ToastHelper.show("广告播放完就可以继续听了")
            return
        }
        if (binding.loaddingPb.isVisible) {
            return
        }
        // Like next, this is blocked while an ad counts down or while the loading indicator is
        // visible.
        ReadAloudManager.prevChapter(this)
    }

    // 处理下一步按钮点击
    private fun onNextClick(view: View) {
        if (remainingSeconds >= 1) {
            ToastHelper.show("广告播放完就可以继续听了")
            return
        }
        if (binding.loaddingPb.isVisible) {
            return
        }
        ReadAloudManager.nextChapter(this)
    }

    // 处理速度点击
    private fun onSpeedClick(view: View) {
        if (remainingSeconds >= 1) {
            ToastHelper.show("广告播放完就可以继续听了")
            return
        }
        // Unlike the voice and chapter options, speed and timer can be opened while audio is still
        // loading.
        optionDialog.setData(0, obtainViewModel().speedConditions)
        optionDialog.show()
    }

    // 处理计时器点击
    private fun onTimerClick(view: View) {
        if (remainingSeconds >= 1) {
            ToastHelper.show("广告播放完就可以继续听了")
            return
        }
        optionDialog.setData(1, obtainViewModel().timerConditions)
        optionDialog.show()
    }

    // 处理语音点击
    private fun onVoiceClick(view: View) {
        if (remainingSeconds >= 1) {
            ToastHelper.show("广告播放完就可以继续听了")
            return
        }
        if (binding.loaddingPb.isVisible) {
            return
        }
        // Blocked while loading, as are chapter changes.
        optionDialog.setData(2, obtainViewModel().audioConditions)
        optionDialog.show()
    }

    // 关闭活动
    private fun closeActivity() {
        finish()
    }

    // 从 ViewModel 中观察数据变化
    private fun observeData() {
        // The speed and timer lists are built once here from string arrays. Speed starts with
        // index 1 checked and timer with index 0 checked; the last argument becomes each
        // condition's final constructor value.
        obtainViewModel().apply {
            // 观察书籍的变化并更新 UI
            bookData.observe(this@ReadAloudActivity) { book ->
                ImageLoader.load(binding.bookCover, book.cover)
                binding.author.text = String.format("作者：%s", book.book_author)
                binding.titleView.setTitle(book.name)
                binding.description.text = "${book.description}"
                binding.chapterName.text = "当前播放：${ReadAloudManager.currentChapter()?.name}"
                // Playback restarts from zero only when firstLoad holds and no ad countdown is pending.
                // While an ad runs, playback is deferred to resetAdView.
                if (obtainViewModel().firstLoad && remainingSeconds == 0) {
                    // The pause, the zeroed seek bar and then play restart the first load from the
                    // beginning, whatever state the manager had.
                    ReadAloudManager.pause(this@ReadAloudActivity)
                    binding.speedSeekBar.progress = 0
                    if (remainingSeconds == 0) {
                        ReadAloudManager.play(this@ReadAloudActivity)
                    }
                } else {
                    // Outside a first load with no ad, playback is only kicked when the status is
                    // 4; other states are left as they are.
                    if (ReadAloudManager.playStatus() == 4) {
                        ReadAloudManager.play(this@ReadAloudActivity)
                    }
                }
                binding.tvReadAloudAddBookshelf.text = if (book.is_add == 0) "加入书架" else "已加入书架"
            }
            // 解析播放速率条件列表
            val rateArray = resources.getStringArray(R.array.audio_adjust_status)
            // Every string-array entry must contain a comma; see parseConditions.
            parseConditions(rateArray, 1, 0)
                .also { speedRates ->
                    speedConditions = speedRates
                }
            // 解析定时器条件列表
            val timerArray = resources.getStringArray(R.array.audio_timing_status)
            parseConditions(timerArray, 0, 1)
                .also { time -> timerConditions = time }
            // 观察选定的选项并更新 UI
            loadState.observe(this@ReadAloudActivity) { index ->
                if (index == 3) {
                    // Shows the name of the voice whose content matches the saved voice id. If
                    // none match, the label stays unchanged; if several match, the last one wins.
                    for (condition in obtainViewModel().audioConditions) {
                        if (condition.content.toInt() == AudioConfig.getVoice()) {
                            binding.openingText.text = condition.name
                        }
                    }
                }
            }
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // 监听音频的总时长
        observeEvent<Long>("audioSize") { duration ->
            // 更新当前章节名称并设置 SeekBar 的最大值和播放时长
            binding.chapterName.text = "当前播放：${ReadAloudManager.currentChapter()?.name}"
            // The seek bar max and the audioProgress positions share one unit, so progress maps
            // straight onto max.
            binding.speedSeekBar.max = duration.toInt()
            binding.duration.text = duration.toInt().formatTime
        }
        // 监听音频当前播放位置
        observeEvent<Int>("audioProgress") { position ->
            // 拖动进度条时不覆盖拖到的位置
            if (seeking) return@observeEvent
            // 更新 SeekBar 和当前播放时间的 UI 显示
            binding.speedSeekBar.progress = position
            binding.currentPosition.text = position.formatTime
        }
        //显示购买弹窗
        observeEvent<ChapterContent>("audioPay") { chapter ->
            payDialog?.show()
            payDialog?.bindChapter(chapter)
        }
        observeEvent<Int>("book_aloud_finish") {
            finish()
        }
        observeEvent<Int>("ttsDs") {
            val timerEnabled = ReadAloudManager.isTimerEnabled()
            if (timerEnabled) {
                binding.tvReadAloudAlarm.visible(it > 0)
                // With the timer on, the label hides once the remaining value reaches 0. The value
                // is multiplied by 1000 before going through the same formatter used for playback
                // positions.
                binding.tvReadAloudAlarm.text = (it * 1000).formatTime
            } else {
                binding.tvReadAloudAlarm.visible(true)
                // With the timer off, the label always shows the end-of-chapter mode instead of a
                // countdown.
                binding.tvReadAloudAlarm.text = "播完当前章节"
            }
        }
        //监听加载中
        observeEvent<Boolean>("audioLoading") {
            // The play button and the loading bar swap places. The bar's visibility is also the
            // "loading" test used by the chapter, prev, next and voice handlers.
            binding.ivReadAloudPlay.visible(!it)
            binding.loaddingPb.visible(it)
        }
        //关闭购买弹窗
        observeEvent<Boolean>("audioPayChapter") {
            payDialog?.dismiss()
        }
        observeEvent<Int>("payChapters") {
            payDialog?.dismiss()
            obtainViewModel().updateChapterState(it)
            // Unlike payChapter, a multi-chapter purchase also reloads the current chapter so
            // playback picks up the newly bought content.
            ReadAloudManager.reloadChapter(this)
        }
        observeEvent<Int>("payChapter") {
            payDialog?.dismiss()
            // A single-chapter purchase only dismisses the dialog and updates that chapter's state
            // in the ViewModel.
            obtainViewModel().updateChapterState(it)
        }
        observeEvent<Int>("audioState") {
            // The status is written back into the manager before the icon updates, so later
            // playStatus calls see the same value.
            ReadAloudManager.setPlayStatus(it)
            updatePlayButton(it)
        }
    }

    /**
     * The new intent is not passed to initData, so the screen keeps the data from the intent that
     * created it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    // 处理 SeekBar 滑动事件的监听器
    private fun setupSeekBar() {
        // onProgressChanged updates the time label for user drags and programmatic updates alike.
        // Only releasing the thumb seeks the audio, after clearing seeking.
        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // SeekBar 进度改变时的回调
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 更新当前播放时间的 UI 显示
                binding.currentPosition.text = progress.formatTime
            }

            // SeekBar 开始拖动时的回调
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 设置当前状态为滑动中
                seeking = true
            }

            // SeekBar 停止拖动时的回调
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 设置当前状态为非滑动中
                seeking = false
                // 根据 SeekBar 的进度调整音频播放位置
                ReadAloudManager.seekTo(this@ReadAloudActivity, seekBar.progress)
            }
        })
    }

    // 更新播放器 UI，包括时长、书籍信息、播放状态和章节名称等
    private fun refreshPlayerUi() {
        // Runs before the ViewModel is initialised, so it shows whatever the manager already
        // holds. With no current book it sets max 100 and progress 0, then returns; the book
        // fields wait for bookData.
        binding.apply {
            speedSeekBar.progress = 0
            titleView.setShowLine(false)
            updatePlayButton(ReadAloudManager.playStatus())
            duration.text = ReadAloudManager.duration().toInt().formatTime
            val book = ReadAloudManager.currentBook()
            if (book == null) {
                speedSeekBar.progress = 0
                speedSeekBar.max = 100
                return
            }
            speedSeekBar.max = ReadAloudManager.duration().toInt()
            ImageLoader.load(bookCover, book.cover)
            author.text = "作者：${book.book_author}"
            titleView.setTitle(book.name)
            description.text = "${book.description}"
            binding.chapterName.text = "当前播放：${ReadAloudManager.currentChapter()?.name}"
            // Progress is only restored when a duration is known; otherwise the bar stays at 0.
            if (ReadAloudManager.duration() > 0L) {
                speedSeekBar.progress = ReadAloudManager.progress()
            } else {
                speedSeekBar.progress = 0
            }
            binding.tvReadAloudAddBookshelf.text = if (book.is_add == 0) "加入书架" else "已加入书架"
        }
    }

    //加入书架
    fun addToBookshelf() {
        // Does nothing when the manager has no current book, and only toasts when the book is
        // already added.
        ReadAloudManager.currentBook()?.let { book ->
            if (book.is_add != 0) {
                ToastHelper.show("已加入书架")
                return
            } else {
                // The flag is set on the manager's shared book object, so the guard above will see
                // the book as added on any later press.
                ReadAloudManager.currentBook()!!.is_add = 1
                // RESULT_OK tells the caller that the shelf state changed.
                setResult(Activity.RESULT_OK)
                binding.tvReadAloudAddBookshelf.text = "已加入书架"
                ReadAloudManager.currentBook()?.let {
                    obtainViewModel().joinShujia(it)
                }
            }
        }
    }

    /**
     * 将字符串数组解析为条件列表，每项以第一个逗号分隔名称和内容。
     *
     * @param ss: 要解析的字符串数组。
     * @param parseIndex: 要设置为“已检查”的条件的索引。
     * @param defaultIndex: 作为最后一个参数传给每个条件的值。
     */
    private fun parseConditions(
        ss: Array<String>,
        parseIndex: Int,
        defaultIndex: Int
    ): List<SearchCondition> {
        // Each entry splits at its first comma. For example, "A,B,C" gives name "A" and content
        // "B,C". An entry without a comma makes indexOf return -1, so the first substring throws.
        return ArrayList<SearchCondition>().apply {
            for ((index, s) in ss.withIndex()) {
                val name = s.substring(startIndex = 0, endIndex = s.indexOf(","))
                val value = s.substring(startIndex = s.indexOf(",") + 1)
                add(SearchCondition(index, name, index == parseIndex, value, defaultIndex))
            }
        }
    }

    // 启动广告倒计时
    private fun startAdCountdown() {
        adJob?.cancel()
        // Each pass shows the current value, decrements, then waits a second. From 6 the label
        // reads 6 down to 1, and adTime becomes visible on the pass where the value is 5. When the
        // value drops below 1, resetAdView runs on the UI thread and the loop ends.
        adJob = launch {
            while (isActive) {
                if (remainingSeconds < 1) {
                    runOnUiThread { resetAdView(this@ReadAloudActivity) }
                    break
                }
                if (remainingSeconds == 5) {
                    binding.adTime.visibility = View.VISIBLE
                }
                runOnUiThread { showAdCountdownText(this@ReadAloudActivity) }
                // The decrement happens after the text is posted, so the shown number is the value
                // before this step.
                remainingSeconds = remainingSeconds - 1
                delay(1000)
            }
        }
    }

    //重置广告内容信息
    private fun resetAdView(activity: ReadAloudActivity) {
        // Removes the ad, hides its container, shows the controls and starts playback. The
        // failure, close and countdown-end paths all end here.
        activity.binding.adFrame.removeAllViews()
        activity.binding.adContainer.visibility = View.GONE
        activity.binding.bottomLayout.visibility = View.VISIBLE
        ReadAloudManager.play(activity)
    }

    //显示广告倒计时
    private fun showAdCountdownText(activity: ReadAloudActivity) {
        // The label reads the activity's remainingSeconds at the moment the posted runnable runs.
        activity.binding.adTime.text = "会员免广告 剩余${activity.remainingSeconds}秒"
    }

    /**
     * 更新播放按钮的资源。
     *
     * @param state: 播放状态。
     */
    private fun updatePlayButton(state: Int) {
        // Only status 1 (playing) shows the pause icon; every other status shows the play icon.
        binding.ivReadAloudPlay.setBackgroundResource(
            if (state == 1) R.drawable.ic_read_aloud_pause
            else R.drawable.ic_read_aloud_play
        )
    }

    /**
     * Left empty so the base class does nothing here; the bar is handled by setupSystemBar and the
     * top spacer in onActivityCreated.
     */
    override fun initStatusBar() {}

    override fun onDestroy() {
        // Audio that is playing (status 1) keeps going after the screen closes; in any other
        // state, playback is stopped.
        if (ReadAloudManager.playStatus() != 1) {
            ReadAloudManager.stop(this)
        }
        super.onDestroy()
    }

}
