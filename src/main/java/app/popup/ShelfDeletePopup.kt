/*
 * Shows a full-width bottom bar in a PopupWindow with back, select-all and delete-count views. All
 * three forward their clicks to one listener the caller registers, which tells them apart by view.
 * The count and select-all views are public so the caller can change their text. show and hide
 * only display and dismiss the same popup, which is built once in init.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import android.widget.TextView
import app.utils.common.DisplayUtils
import com.app.reader.ppxs.R

@SuppressLint("ClickableViewAccessibility")
class ShelfDeletePopup(
    private val anchorView: View,
    context: Context?
) : View.OnClickListener {
    private val popup: PopupWindow
    val deleteCountView: TextView
    private val backView: TextView
    val selectAllView: TextView

    /**
     * While it is null, taps on the three views are ignored.
     */
    private var clickListener: View.OnClickListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_shujia_dele_bottom, null)

        // Full width, fixed height of 60 converted through DisplayUtils.dp2px.
        popup = PopupWindow(contentView, MATCH_PARENT, DisplayUtils.dp2px(60f))
        popup.setBackgroundDrawable(BitmapDrawable())

        deleteCountView = contentView.findViewById(R.id.tv_delete_count)
        backView = contentView.findViewById(R.id.tv_sj_back)
        selectAllView = contentView.findViewById(R.id.tv_select_all)

        backView.setOnClickListener(this)
        selectAllView.setOnClickListener(this)
        deleteCountView.setOnClickListener(this)
    }

    fun hide() {
        popup.dismiss()
    }

    fun show() {
        //设置不获取焦点
        popup.isFocusable = false
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
        popup.update()
    }

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
