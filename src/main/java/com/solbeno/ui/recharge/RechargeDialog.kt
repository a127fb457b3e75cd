/*
 * A bottom-anchored dialog shows a VipItem's price and lets the user pick one of two pay types,
 * "wx" or "alipay", before confirming. onCreate builds the window and routes the layout's clicks
 * to the on...Click methods. selectPayType records the choice and swaps the icons. onRechargeClick
 * passes the product and current pay type to the callback from setCallback, then closes the
 * dialog.
 */
package com.solbeno.ui.recharge

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.reader.ppxs.R
import com.solbeno.network.model.VipItem

class RechargeDialog(context: Activity, product: VipItem) : Dialog(context) {

    /**
     * Starts as "wx" without touching the icons, so until a row is clicked the icons show whatever
     * the layout sets.
     */
    private var payType: String = "wx"
    private var activity: Activity = context
    private var product: VipItem = product
    private var callback: Callback? = null

    interface Callback {
        fun onRecharge(product: VipItem, payType: String)
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onWeChatClick(view: View) {
        selectPayType("wx")
    }

    fun onAliPayClick(view: View) {
        selectPayType("alipay")
    }

    fun onRechargeClick(view: View) {
        // The callback runs before dismiss. If setCallback was never called, the tap only closes
        // the dialog.
        this.callback?.onRecharge(this.product, this.payType)
        this.dismiss()
    }

    public fun getActivity(): Activity {
        return this.activity
    }

    public fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Any other string is still stored but leaves both icons unchanged. This uses findViewById, so
     * it only works after onCreate has set the content view.
     */
    fun selectPayType(payType: String) {
        this.payType = payType
        if (payType == "wx") {
            findViewById<ImageView>(R.id.imgWeChat).setBackgroundResource(R.drawable.ic_vip_selected)
            findViewById<ImageView>(R.id.imgAliPay).setBackgroundResource(R.drawable.ic_vip_normal)
        } else if (payType == "alipay") {
            findViewById<ImageView>(R.id.imgAliPay).setBackgroundResource(R.drawable.ic_vip_selected)
            findViewById<ImageView>(R.id.imgWeChat).setBackgroundResource(R.drawable.ic_vip_normal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        this.window?.setWindowAnimations(R.style.bottom_menu_animation)   //添加动画
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge);
        // Sizing and gravity are applied after setContentView, so the dialog spans the full width
        // and sits at the bottom with a 0.3 dim behind it.
        this.window?.apply {
            val lp = attributes
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            lp.dimAmount = 0.3f // 调暗背景屏幕

            lp.gravity = Gravity.BOTTOM // 显示，将窗口位置设置到底部
            attributes = lp
            setGravity(Gravity.BOTTOM) // Dialog展示的位置
        }
        findViewById<ImageView>(R.id.iv_dis).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<TextView>(R.id.tv_need_price).text = this.product.price + "元"
        findViewById<TextView>(R.id.tv_price).text = "价值￥" + this.product.price_original
        findViewById<ConstraintLayout>(R.id.layoutWeChat).setOnClickListener {
            onWeChatClick(it)
        }
        findViewById<ConstraintLayout>(R.id.layoutAliPay).setOnClickListener {
            onAliPayClick(it)
        }
        findViewById<TextView>(R.id.recharge).setOnClickListener {
            onRechargeClick(it)
        }
    }
}
