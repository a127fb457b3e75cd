/*
 * Shows a small drop-down shelf menu inflated from a layout, with rows for switching display mode,
 * editing and local books. Each row click first dismisses the popup and then calls the matching
 * method on the ShelfMenuListener set through setMenuListener; with no listener set, the click
 * only closes the menu. The mode row's icon and label are chosen once, at construction, from the
 * stored "shelf_mode" preference. Every dismissal resets the host activity window's alpha to 1
 * through setWindowAlpha, while show itself leaves the alpha unchanged.
 */
package app.ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.app.reader.ppxs.R
import app.utils.common.PreferenceHelper

/**
 * 菜单弹窗
 * @param mAcitivty    Activity对象
 */
class ShelfPopupWindow(mAcitivty: Activity) : PopupWindow() {
    private val activity: Activity
    private var contentView: View
    /**
     * Null until setMenuListener is called; the row handlers use safe calls, so a missing listener
     * is skipped.
     */
    private var callback: ShelfMenuListener? = null
    init {
        activity = mAcitivty
        //获取 LayoutInflater 来加载布局文件
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // 加载布局文件
        contentView = inflater.inflate(R.layout.popuwindow_shelf, null)
        apply {
            setContentView(contentView)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isFocusable = true  // 可以聚焦
            update()
            isOutsideTouchable = false      // 外部点击不关闭弹窗
            setBackgroundDrawable(ColorDrawable(0x00000000))
            // Runs on every dismissal, including those started by the row handlers, so a dim a
            // caller applied through setWindowAlpha is undone.
            setOnDismissListener {
                resetAlpha()
            }
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // Any value other than "list", null included, shows the list icon and "列表模式"; "list"
            // shows the grid icon and "宫格模式".
            val type= PreferenceHelper.getString("shelf_mode")
            if (type != "list") {
                contentView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.drawable.ic_sj_manager_list)
                contentView.findViewById<TextView>(R.id.tv_type).text = "列表模式"
            } else {
                contentView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.drawable.ic_sj_manager_grid)
                contentView.findViewById<TextView>(R.id.tv_type).text = "宫格模式"
            }
            contentView.findViewById<LinearLayout>(R.id.ll_shelf_type).setOnClickListener { onTypeClick(it) }
            contentView.findViewById<LinearLayout>(R.id.ll_shelf_edit).setOnClickListener { onEditClick(it) }
            contentView.findViewById<LinearLayout>(R.id.ll_local).setOnClickListener { onLocalClick(it) }
        }
    }

    /**
     * 重置背景透明度
     */
    private fun resetAlpha() {
        setWindowAlpha(1f)
    }

    private fun onTypeClick(view: View) {
        // Closing first lets the dismiss listener restore the window alpha before the host reacts
        // to the choice.
        dismiss() // 关闭菜单
        callback?.onTypeSelected()
    }

    private fun onEditClick(view: View) {
        dismiss() // 关闭菜单
        callback?.onEditSelected()
    }

    private fun onLocalClick(view: View) {
        dismiss() // 关闭菜单
        callback?.onLocalSelected()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha            屏幕透明度0.0-1.0 1表示完全不透明
     */
    fun setWindowAlpha(bgAlpha: Float) {
        // The attributes are edited and then assigned back, because the reassignment is what
        // applies them to the window; FLAG_DIM_BEHIND is added on each call and never cleared
        // here.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    /**
     * 添加菜单的点击事件
     * @param call
     */
    fun setMenuListener(call: ShelfMenuListener) {
        callback = call
    }

    fun show(v:View) {
        // Skips showAsDropDown when the menu is already open, so repeated taps on the anchor do
        // nothing.
        if (!isShowing){
            showAsDropDown(v)
        }
    }

    /*
     * 创建一个菜单的点击事件接口，来定义菜单被选中的处理方法
     * */
    interface ShelfMenuListener {
        //切换类型的回调函数
        fun onTypeSelected()
        //编辑的回调函数
        fun onEditSelected()
        //本地书籍的回调函数
        fun onLocalSelected()
    }
}
