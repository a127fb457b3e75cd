/*
 * Shows a bottom dialog listing the options for one audio setting. mode picks which of four lists
 * it is and, through getTitleText, its title. setData can be called before or after onCreate.
 * Before, it only stores the list and mode for onCreate to bind. After, it rebinds the adapter at
 * once. Tapping an item makes it the only checked condition, reports the mode and index to
 * SelectListener, and closes the dialog.
 */
package ui.read.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.read.model.audio.ReadAloudManager
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teltavik.read.ui.read.config.AudioSettingContentAdapter
import com.solbeno.network.model.SearchCondition
import app.utils.common.ChapterScroller

/**
 * 听书相关设置
 *
 */
class AudioSettingDialog(mContext: Activity) : Dialog(mContext) {
    /**
     * Optional. When it is null, a tap still updates the check marks and closes the dialog.
     */
    var listener: SelectListener? = null

    /**
     * Selects the title and whether the list scrolls to the current chapter. It is also sent back
     * with every selection.
     */
    private var mode = 0
    private var context: Activity = mContext
    val activity: Activity
        get() = context
    private var recyclerView: RecyclerView? = null
    /**
     * Built lazily with the dialog's context on first use, then shared by onCreate and setData for
     * scrolling.
     */
    val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    private var contentAdapter: AudioSettingContentAdapter? = null
    /**
     * onItemClick changes the check flags on these objects and hands the same list back to the
     * adapter.
     */
    private var conditions: List<SearchCondition> = ArrayList()

    fun setData(mode: Int, mData: List<SearchCondition>) {
        this.conditions = mData
        this.mode = mode
        // The adapter is null until onCreate runs, so an earlier call only stores the values.
        if (contentAdapter != null) {
            contentAdapter!!.setList(mData)
            if (mode == 3) {
                // Mode 3 scrolls to the current chapter and needs ReadAloudManager.book to be non-null,
                // else the !! throws.
                recyclerView?.let { ChapterScroller.scrollToPosition(layoutManager, it, ReadAloudManager.book!!.durChapterIndex) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_audio_adjus)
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

        contentAdapter = AudioSettingContentAdapter()
        recyclerView = findViewById(R.id.rv_content)
        recyclerView?.apply {
            layoutManager = this@AudioSettingDialog.layoutManager
            adapter = contentAdapter
        }
        contentAdapter!!.setList(conditions)
        // Repeats the setData scroll for data that was set before the dialog was created.
        if (mode == 3) {
            recyclerView?.let { ChapterScroller.scrollToPosition(layoutManager, it, ReadAloudManager.book!!.durChapterIndex) }
        }
        contentAdapter!!.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        findViewById<TextView>(R.id.tv_title).text = getTitleText()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<FrameLayout>(R.id.fl_bg).setOnClickListener {
            onBackgroundClick(it)
        }
        setOnDismissListener(DialogInterface.OnDismissListener {

        })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears every flag first so that exactly one condition ends up checked. position indexes
        // conditions, so the adapter must be showing this same list.
        conditions.forEach {
            it.check = false
        }
        conditions[position].check = true
        contentAdapter!!.setList(conditions)
        // The listener fires before dismiss, with the mode that was active when the item was
        // tapped.
        listener?.onSelect(mode, position)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    /**
     * Any mode other than 0 to 3 gives an empty title.
     */
    fun getTitleText(): String {
        return when (mode) {
            0 -> {
                "语速设置"
            }
            1 -> {
                "定时播放"
            }
            2 -> {
                "切换声音"
            }
            3 -> {
                "目录"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 要设置的项
     */
    interface SelectListener {
        fun onSelect(mode: Int, index: Int)
    }


}
