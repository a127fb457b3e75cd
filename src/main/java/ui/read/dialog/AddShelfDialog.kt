/*
 * Shows a centered confirmation dialog with a given title and cancel and confirm buttons, and
 * forwards the choice to an optional AddShelfListener. onCreate sets up the window and then calls
 * initViews, which binds the title and both buttons. Each button dismisses the dialog before it
 * notifies the listener.
 */
package ui.read.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.app.reader.ppxs.R
import app.utils.common.ThemeConfig

class AddShelfDialog(mContext: Activity, private val title: String) : Dialog(mContext) {
    private var listener: AddShelfListener? = null
    private var context: Activity = mContext
    val activity: Activity
        get() = context

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must come before any content is set, so it runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_read_add_shelf)
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        params?.dimAmount = 0.4f
        window?.attributes = params
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.CENTER)
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touches outside the dialog do not close it. The back key can still cancel it, and then
        // neither listener method is called.
        setCanceledOnTouchOutside(false)
        initViews()
    }

    fun initViews() {
        findViewById<TextView>(R.id.title).text = title
        ThemeConfig.refresh()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(it: View) {
        // Dismisses first, then notifies. When the listener is null, the click only closes the
        // dialog.
        this.dismiss()
        listener?.onCancel()
    }

    private fun onConfirmClick(it: View) {
        this.dismiss()
        listener?.onConfirm()
    }

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    fun setOnClickListener(listener: AddShelfListener?) {
        this.listener = listener
    }

    interface AddShelfListener {
        fun onCancel()
        fun onConfirm()
    }
}
