package shared.reader.app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.app.reader.ppxs.R

/**
 * 权限说明弹窗: the first consent dialog. Both buttons go to the listener set through
 * setOnClickListener, which tells them apart by id (tv_agree, tv_no).
 */
class PermissionDialog(activity: Activity) : Dialog(activity), View.OnClickListener {

    private var clickListener: View.OnClickListener? = null

    fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Only the buttons answer the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_premissions)
        findViewById<TextView>(R.id.tv_agree)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_no)?.setOnClickListener(this)
    }
}
