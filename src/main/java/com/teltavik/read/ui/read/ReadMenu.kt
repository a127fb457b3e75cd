/*
 * An overlay reading menu, hidden at first, that the host activity drives through
 * ReadMenu.CallBack. The view gets that callback by casting its context. Buttons that open another
 * panel first toggle the menu with runMenuIn, which also asks the host to update the system bars.
 * The chapter buttons and the page seek bar act on ReadState directly, and the host keeps the bar
 * in step by calling setSeekPage or upBookView.
 */
package com.teltavik.read.ui.read

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import app.lorvavan.ReadState
import app.utils.common.ThemeConfig
import com.teltavik.read.databinding.ViewReadMenuBinding

/**
 * 阅读界面菜单
 */
class ReadMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Looked up on each use. It is null when the context is not a CallBack, and then every
     * callback call in this view does nothing.
     */
    private val callBack: CallBack? get() = context as? CallBack

    init {
        isVisible = false
        // Tapping the dimmed background closes the menu, because runMenuIn toggles visibility.
        binding.vwMenuBg.setOnClickListener { runMenuIn() }
        // Back finishes the activity directly instead of going through the callback.
        binding.back.setOnClickListener { (context as? Activity)?.finish() }
        binding.ivHome.setOnClickListener { callBack?.toMain() }
        binding.add.setOnClickListener { callBack?.addToShelf() }
        binding.ivComment.setOnClickListener { callBack?.openComments() }
        binding.ivReadAloud.setOnClickListener {
            runMenuIn()
            callBack?.openReadAloud()
        }
        binding.llCatalog.setOnClickListener {
            runMenuIn()
            callBack?.openDrawer()
        }
        binding.llFont.setOnClickListener {
            runMenuIn()
            callBack?.openReadStyle()
        }
        binding.llSetting.setOnClickListener {
            runMenuIn()
            callBack?.showMoreStyle()
        }
        binding.llNight.setOnClickListener {
            // Flips the stored theme, then recolours the menu bars and the night toggle to match.
            ThemeConfig.setNightTheme(!ThemeConfig.isNightTheme())
            upColorConfig()
        }
        binding.tvPre.setOnClickListener { openChapter(ReadState.moveToPrevChapter()) }
        binding.tvNext.setOnClickListener { openChapter(ReadState.moveToNextChapter()) }
        binding.seekReadPage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The seek bar is 0-based and max is the last page index, so the label shows
                // 1-based numbers: progress 4 with max 9 reads "5/10". Only user drags update the
                // label here; setSeekPage writes it itself.
                if (fromUser) binding.tvPage.text = "${progress + 1}/${seekBar.max + 1}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The jump happens only when the drag ends, not on every step.
                ReadState.skipToPage(seekBar.progress)
            }
        })
    }

    //换章后从章首显示，和翻页一样通知页码变化
    private fun openChapter(moved: Boolean) {
        // If the move did not happen, the page and page count are left alone.
        if (!moved) return
        ReadState.skipToPage(0)
        ReadState.callback?.pageChanged()
    }

    /**
     * 显示菜单，已显示时收起
     */
    fun runMenuIn() {
        isVisible = !isVisible
        callBack?.upSystemUiVisibility()
    }

    fun setTitle(title: String?) {
        binding.title.text = title
        binding.tvChapterName.text = title
    }

    //是否已加入书架，已加入时隐藏加入按钮
    fun setAdd(inBookshelf: Boolean) {
        binding.add.isVisible = !inBookshelf
    }

    fun setReadAloud(isAudioMode: Boolean) {
        binding.ivReadAloud.isSelected = isAudioMode
    }

    fun setSeekPage(index: Int) {
        // A chapter with no pages, or none loaded, gives max 0, which is one page. A chapter of 12
        // pages gives max 11, and index 3 shows "4/12".
        binding.seekReadPage.max = (ReadState.curTextChapter?.pages?.size ?: 1) - 1
        binding.seekReadPage.progress = index
        binding.tvPage.text = "${index + 1}/${binding.seekReadPage.max + 1}"
    }

    fun upBookView() {
        // Reapplies the current position so that max and the label follow a newly paged chapter.
        // SeekBar clamps progress when max drops below it.
        setSeekPage(binding.seekReadPage.progress)
    }

    fun upColorConfig() {
        val night = ThemeConfig.isNightTheme()
        binding.ivNight.isSelected = night
        binding.tvNight.isSelected = night
        binding.llBottomBg.setBackgroundColor(ThemeConfig.backgroundColor())
        binding.clTitle.setBackgroundColor(ThemeConfig.backgroundColor())
    }

    /**
     * Implemented by the activity that hosts the menu.
     */
    interface CallBack {
        fun toMain()
        fun addToShelf()
        fun openComments()
        fun openReadAloud()
        fun openDrawer()
        fun openReadStyle()
        fun showMoreStyle()
        fun upSystemUiVisibility()
    }
}
