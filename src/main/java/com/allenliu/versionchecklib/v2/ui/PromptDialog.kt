/*
 * Shows a centred, title-less prompt with a description, a version line, an update control and a
 * close area, and reports the user's choice through OnUpdateClick. onCreate inflates the layout,
 * sizes and dims the window, looks up the four views and registers the dialog as their click
 * listener. Callers must set the listener before the user clicks, and must call setDes and
 * setVersion only after onCreate has run, because the views stay null until then.
 */
package com.allenliu.versionchecklib.v2.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.app.reader.ppxs.R

class PromptDialog(var mContext: Activity) : Dialog(mContext), View.OnClickListener {

    var tvDes: TextView? = null

    var tvVersion: TextView? = null

    var tvUpdate: View? = null

    var fl_delete: FrameLayout? = null


    /**
     * onClick dereferences this with !!, so it has to be set before either control can be clicked.
     */
    private var mOnUpdateClick: OnUpdateClick? = null

    fun setOnUpdateClick(onUpdateClick: OnUpdateClick) {
        mOnUpdateClick = onUpdateClick
    }

    override fun onClick(v: View?) {
        // Each branch tells the listener first and then dismisses; clicks on any other view do
        // nothing.
        if (v == fl_delete) {
            mOnUpdateClick!!.no(v!!)
            dismiss()
        } else if (v == tvUpdate) {
            mOnUpdateClick!!.ok()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_promptview)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window?.attributes
        lp?.dimAmount = 0.4f
        window?.attributes = lp
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val dm = DisplayMetrics()
        window?.decorView?.setPadding(0, 0, 0, 0)
        //set window size
        mContext.windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels

        // The width is 70% of the screen, so a 1080 px wide display gives 756 px; the height
        // follows the content.
        window?.setLayout((screenWidth * 0.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        tvDes = findViewById(R.id.tvDes)
        tvVersion = findViewById(R.id.tv_version)
        tvUpdate = findViewById(R.id.tvUpdate)
        fl_delete = findViewById(R.id.fl_delete)

        tvUpdate!!.setOnClickListener(this)
        fl_delete!!.setOnClickListener(this)
        // The back key still cancels the dialog, but a touch outside does not.
        setCancelable(true)
    }


    /**
     * Needs onCreate to have run (the dialog shown), since tvDes is null before that.
     */
    fun setDes(des: String) {
        tvDes!!.text = des
    }

    fun setVersion(version: String) {
        tvVersion!!.text = version
    }

    interface OnUpdateClick {
        fun ok()
        fun no(v: View)
    }
}
