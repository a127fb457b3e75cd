/*
 * A bottom-anchored dialog changes reading appearance: text size, line spacing, page-turn
 * animation, background style and screen brightness. Each choice is written straight into the
 * shared ReadBookConfig fields. Listeners then post an "upConfig" event on LiveEventBus or call
 * the host ReadBookActivity. The three inner adapters draw their highlight from those same fields,
 * so every selection is followed by a notify call that rebinds the affected rows. Setup runs from
 * onViewCreated in a fixed order (adapters, then data, then click listeners), and onDismiss saves
 * ReadBookConfig.
 */
package com.teltavik.read.ui.read.config

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.App
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.DialogReadBookStyleBinding
import com.teltavik.read.databinding.ItemReadStyleBinding
import com.teltavik.read.databinding.ItemReadStylePageAnimBinding
import com.teltavik.read.databinding.ItemReadStyleSpaceBinding
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.utils.BrightnessHelper
import app.utils.common.getPrefInt
import app.utils.common.putPrefInt
import com.teltavik.read.utils.ext.visible
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import app.utils.common.ChapterScroller
import app.utils.common.ThemeConfig
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * 阅读样式配置对话框
 */
class ReadStyleDialog : DialogFragment() {

    // ViewBinding
    private val binding by viewBinding { DialogReadBookStyleBinding.bind(it.requireView()) }

    // 适配器
    private lateinit var pageAnimAdapter: PageAnimAdapter
    /**
     * These adapters are assigned in setupAdapters. updateColors and the select handlers use them,
     * so none of those may run before initView.
     */
    private lateinit var spaceAdapter: SpaceAdapter
    private lateinit var styleAdapter: StyleAdapter


    /**
     * The dialog window exists by onStart, so its size and attributes are set here. MATCH_PARENT
     * with a transparent background and no decor padding leaves all visible drawing to the
     * layout's own views, pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            // A dim amount of zero keeps the reading page behind the dialog at full brightness.
            attributes.dimAmount = 0f
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * The binding delegate binds to requireView(), so binding is only usable once this view has
     * been returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_read_book_style, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * This runs however the dialog closes, including back or cancel, so config changes made here
     * are persisted each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReadBookConfig.save()
    }

    /**
     * Only a call to dismiss(), such as the outside tap set in applyColors, clears the host's page
     * state. The safe cast makes this a no-op when the host is not a ReadBookActivity.
     */
    override fun dismiss() {
        super.dismiss()
        getReadActivity()?.clearPageState()
    }

    // 初始化视图
    private fun initView() {
        // The order matters: setupAdapterData calls setList on the lateinit adapters, which throws
        // if setupAdapters has not assigned them first.
        setupAdapters()
        setupAdapterData()
        setupClickListeners()
    }

    // 设置适配器
    private fun setupAdapters() {
        // 更新背景颜色
        applyColors()

        // 初始化主题配置适配器
        styleAdapter = StyleAdapter()
        binding.styleRecyclerView.adapter = styleAdapter

        // 初始化行间距适配器
        spaceAdapter = SpaceAdapter()
        binding.spaceRecyclerView.adapter = spaceAdapter

        // 初始化翻页动画适配器
        pageAnimAdapter = PageAnimAdapter()
        binding.rvPage.adapter = pageAnimAdapter

        // 设置亮度SeekBar
        binding.lightSeekBar.max = BrightnessHelper.getMaxBrightness(requireContext())
        binding.lightSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so the programmatic progress set in setupAdapterData also
            // applies brightness when the dialog opens.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                activity?.let { BrightnessHelper.setBrightness(progress, it) }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The preference is written once per drag, when the touch ends, not on every step.
            // setupAdapterData reads it back the next time.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                context?.putPrefInt("brightness", binding.lightSeekBar.progress)
            }
        })
    }

    // 设置数据
    private fun setupAdapterData() {
        // 行间距数据
        val spaces = arrayListOf(
            11, 15, 17, 19
        )

        // 更新配置
        refreshConfig()

        // 阅读亮度
        context?.let {
            // When no value has been saved, the current screen brightness is used as the default.
            val brightness =
                it.getPrefInt("brightness", BrightnessHelper.getScreenBrightness(requireContext()))
            binding.lightSeekBar.progress = brightness
        }

        // 主题数据
        styleAdapter.setList(ReadBookConfig.configList)

        // 行间距数据
        spaceAdapter.setList(spaces)

        // 翻页动画数据
        val pageAnimData = arrayListOf(0, 1, 2, 3, 4)
        // Each item's value equals its index, and these values are ReadBookConfig.pageAnim codes.
        // That equality is why pageAnim can be passed as a scroll position below.
        pageAnimAdapter.setList(pageAnimData)

        // 设置翻页动画RecyclerView的滚动位置
        val pageLayoutManager = binding.rvPage.layoutManager as LinearLayoutManager
        // The list scrolls so the currently selected animation is in view when the dialog opens.
        ChapterScroller.scrollToPosition(
            pageLayoutManager,
            binding.rvPage,
            ReadBookConfig.pageAnim
        )
    }

    // 设置点击监听
    private fun setupClickListeners() {
        binding.apply {
            // 文字大小
            nbTextSizeAdd.setOnClickListener {
                // Size moves in steps of 2 between 14 and 36. For example, 34 goes to 36, and a
                // further tap returns early without posting.
                if (ReadBookConfig.textSize >= 36) return@setOnClickListener
                ReadBookConfig.textSize += 2
                // This posts true, the same flag setLineSpacing uses. selectStyle posts false
                // instead.
                LiveEventBus.get<Boolean>("upConfig").post(true)
                nbTextSize.text = "${ReadBookConfig.textSize}"
            }

            nbTextSizeDec.setOnClickListener {
                if (ReadBookConfig.textSize <= 14) return@setOnClickListener
                ReadBookConfig.textSize -= 2
                LiveEventBus.get<Boolean>("upConfig").post(true)
                nbTextSize.text = "${ReadBookConfig.textSize}"
            }

            // The label starts with the stored size, and the two buttons update it after each
            // step.
            nbTextSize.text = "${ReadBookConfig.textSize}"

            // 阻止点击事件传递
            backgroundLayout.setOnClickListener { }
            seekLayout.setOnClickListener { }
        }
    }

    /**
     * 更新主题颜色
     */
    private fun updateColors() {
        // Each adapter reads ThemeConfig.isNightTheme() inside convert, so after a theme switch
        // every row must rebind, not just the selected ones.
        applyColors()

        // 通知适配器更新数据
        pageAnimAdapter.notifyDataSetChanged()
        spaceAdapter.notifyDataSetChanged()
        styleAdapter.notifyDataSetChanged()
    }

    /**
     * 按日间/夜间主题设置颜色
     */
    private fun applyColors() {
        // Night mode uses a translucent white for buttons and a near-black panel. Day mode uses
        // white with grey text.
        val isNightTheme = ThemeConfig.isNightTheme()
        val buttonColor = if (isNightTheme) "#50FFFFFF" else "#FFFFFF"
        val textColor = if (isNightTheme) "#BFBFBF" else "#666666"
        val backgroundColor = if (isNightTheme) "#0D0C0A" else "#FFFFFF"

        binding.apply {
            nbTextSize.textColor = Color.parseColor(textColor)
            nbTextSizeAdd.backgroundColor = Color.parseColor(buttonColor)
            nbTextSizeDec.backgroundColor = Color.parseColor(buttonColor)
            // The outside-tap dismiss listener is attached here, so it is set again on every theme
            // change.
            rootLayoutCopy.setOnClickListener { dismiss() }
            backgroundLayout.setBackgroundColor(Color.parseColor(backgroundColor))
        }
    }

    /**
     * 刷新配置
     */
    private fun refreshConfig() {
        binding.apply {
        }
    }

    // 主题配置适配器
    private inner class StyleAdapter :
        BaseBindingAdapter<ReadBookConfig.Config, ItemReadStyleBinding>() {

        override fun convert(
            holder: VBViewHolder<ItemReadStyleBinding>,
            item: ReadBookConfig.Config
        ) {
            holder.binding.apply {
                // When bgType is 1, a 100 by 150 thumbnail drawable comes from the config.
                // Otherwise bgStr is parsed as a colour, and parseColor throws
                // IllegalArgumentException on a malformed string. The image is cleared first so a
                // recycled row does not keep an old thumbnail.
                if (item.bgType == 1) {
                    ivStyle.setImageDrawable(null)
                    ivStyle.setImageDrawable(item.curBgDrawable(100, 150))
                }
                else {
                    ivStyle.setImageDrawable(null)
                    ivStyle.setBackgroundColor(Color.parseColor(item.bgStr))
                }

                // In night mode no stroke is drawn. The last row, which is the night option, hides
                // ivBg while all other rows show it. In day mode the row matching styleSelect gets
                // a black stroke.
                if (ThemeConfig.isNightTheme()) {
                    ivStyle.setStrokeColor(Color.parseColor("#00000000"))
                    if (holder.layoutPosition == styleAdapter.itemCount - 1) {
                        ivBg.visible(false)
                    } else {
                        ivBg.visible(true)
                    }
                } else {
                    ivBg.visible(false)
                    if (ReadBookConfig.styleSelect == holder.layoutPosition) {
                        ivStyle.setStrokeColor(Color.parseColor("#000000"))
                    } else {
                        ivStyle.setStrokeColor(Color.parseColor("#00000000"))
                    }
                }

                // layoutPosition is read when the tap happens, so the index stays correct after
                // rows move.
                ivStyle.setOnClickListener { selectStyle(holder.layoutPosition) }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemReadStyleBinding {
            return ItemReadStyleBinding.inflate(inflater, parent, false)
        }
    }

    // 行间距适配器
    private inner class SpaceAdapter : BaseBindingAdapter<Int, ItemReadStyleSpaceBinding>() {
        /**
         * Each item is the line spacing value itself, and it is compared directly with
         * ReadBookConfig.lineSpacingExtra.
         */
        override fun convert(holder: VBViewHolder<ItemReadStyleSpaceBinding>, item: Int) {
            bindSpace(holder, item)
        }

        private fun bindSpace(holder: VBViewHolder<ItemReadStyleSpaceBinding>, item: Int) {
            holder.binding.apply {
                // Only 11, 15, 17 and 19 set an icon. Any other value leaves the recycled row's
                // previous image in place.
                when (item) {
                    11 -> space.setImageResource(R.drawable.ic_space0)
                    15 -> space.setImageResource(R.drawable.ic_space1)
                    17 -> space.setImageResource(R.drawable.ic_space2)
                    19 -> space.setImageResource(R.drawable.ic_space3)
                }

                // Night mode marks the selection with a stronger translucent background, while day
                // mode marks it with a black stroke over a light grey one.
                if (ThemeConfig.isNightTheme()) {
                    clSpace.setStrokeColor(Color.parseColor("#00000000"))
                    if (ReadBookConfig.lineSpacingExtra == item) {
                        clSpace.setBackgroundColor(Color.parseColor("#50FFFFFF"))
                    } else {
                        clSpace.setBackgroundColor(Color.parseColor("#10FFFFFF"))
                    }
                } else {
                    clSpace.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    if (ReadBookConfig.lineSpacingExtra == item) {
                        clSpace.setStrokeColor(Color.parseColor("#000000"))
                    } else {
                        clSpace.setStrokeColor(Color.parseColor("#F0F0F0"))
                    }
                }

                clSpace.setOnClickListener { setLineSpacing(item) }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemReadStyleSpaceBinding {
            return ItemReadStyleSpaceBinding.inflate(inflater, parent, false)
        }
    }

    // 翻页动画适配器
    private inner class PageAnimAdapter :
        BaseBindingAdapter<Int, ItemReadStylePageAnimBinding>() {

        override fun convert(holder: VBViewHolder<ItemReadStylePageAnimBinding>, item: Int) {
            bindPageAnim(holder, item)
        }

        private fun bindPageAnim(holder: VBViewHolder<ItemReadStylePageAnimBinding>, item: Int) {
            holder.binding.apply {
                // Codes 0 to 3 get named labels, and code 4, like any other value, falls to the
                // else label.
                tvAnim.text = when (item) {
                    0 -> "覆盖"
                    1 -> "平移"
                    2 -> "仿真"
                    3 -> "上下"
                    else -> "无"
                }

                // The selected item is marked by background and text colour at night and by stroke
                // colour in the day.
                if (ThemeConfig.isNightTheme()) {
                    tvAnim.setStrokeColor(Color.parseColor("#00000000"))
                    if (ReadBookConfig.pageAnim == item) {
                        tvAnim.setBackgroundColor(Color.parseColor("#50FFFFFF"))
                        tvAnim.textColor = Color.parseColor("#0D0C0A")
                    } else {
                        tvAnim.setBackgroundColor(Color.parseColor("#10FFFFFF"))
                        tvAnim.textColor = Color.parseColor("#BFBFBF")
                    }
                } else {
                    tvAnim.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    if (ReadBookConfig.pageAnim == item) {
                        tvAnim.setStrokeColor(Color.parseColor("#000000"))
                    } else {
                        tvAnim.setStrokeColor(Color.parseColor("#F0F0F0"))
                    }
                    tvAnim.textColor = Color.parseColor("#666666")
                }

                tvAnim.setOnClickListener { setPageAnim(item) }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemReadStylePageAnimBinding {
            return ItemReadStylePageAnimBinding.inflate(inflater, parent, false)
        }

    }

    // 设置翻页动画
    private fun setPageAnim(animKey: Int) {
        // Nothing happens when the animation is unchanged. Otherwise every row rebinds, because
        // both the old and the new selection change their highlight.
        if (animKey != ReadBookConfig.pageAnim) {
            ReadBookConfig.pageAnim = animKey
            pageAnimAdapter.notifyDataSetChanged()
            getReadActivity()?.upPageAnim()
        }
    }

    // 选择主题
    private fun selectStyle(index: Int) {
        // The last row turns on night theme without changing styleSelect. Any other row applies
        // when it differs from the current style or when night theme is on. For example, with
        // styleSelect 2 and night on, tapping 2 turns night off; the same tap in day mode returns
        // early.
        val oldIndex = ReadBookConfig.styleSelect

        if (index == styleAdapter.itemCount - 1) {
            ThemeConfig.setNightTheme(true)
        } else if (index != oldIndex || ThemeConfig.isNightTheme()) {
            ReadBookConfig.styleSelect = index
            ThemeConfig.setNightTheme(false)
        } else {
            return
        }
        // A recreate event is sent and the background is rebuilt from the updated selection before
        // the rows are refreshed.
        App.getApp().sendRecreateEvent()
        ReadBookConfig.upBg()
        refreshConfig()

        // The old and new rows are notified, and updateColors below then rebinds every row for the
        // new theme colours.
        styleAdapter.notifyItemChanged(oldIndex)
        styleAdapter.notifyItemChanged(index)
        LiveEventBus.get<Boolean>("upConfig").post(false)

        // 更新颜色
        updateColors()
    }

    // 设置行间距
    private fun setLineSpacing(spacing: Int) {
        // Nothing happens when the spacing is unchanged. Otherwise it stores the new value,
        // redraws the rows and posts true to "upConfig".
        if (spacing != ReadBookConfig.lineSpacingExtra) {
            ReadBookConfig.lineSpacingExtra = spacing
            spaceAdapter.notifyDataSetChanged()
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }
    }

    // 获取ReadBookActivity引用
    private fun getReadActivity(): ReadBookActivity? {
        // This returns null when the dialog is detached or hosted elsewhere, and callers use ?. to
        // skip the call in that case.
        return activity as? ReadBookActivity
    }
}
