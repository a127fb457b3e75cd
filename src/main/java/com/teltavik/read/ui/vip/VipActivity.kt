/*
 * Lets the user pick a VIP product and a pay method, then starts payment and confirms it. The
 * product list arrives from VipViewModel and fills a horizontal adapter, and the first item
 * becomes the priced selection. The pay button asks the view model for an order. When the order
 * data arrives, it goes to payByAlipay or payByWechat depending on payType. The pay result comes
 * back as an Int on the "OPENVIP" LiveEventBus key, and a 0 asks the view model to check the last
 * order. setupViews must run before observeViewModel, because the list observer uses the lateinit
 * adapter.
 */
package com.teltavik.read.ui.vip

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityVipBinding
import com.solbeno.network.model.VipItem
import com.gyf.immersionbar.ImmersionBar
import app.utils.common.DateUtils
import com.teltavik.read.utils.ImageLoader
import com.teltavik.read.utils.ToastHelper
import com.teltavik.read.utils.ext.ViewModelUtils
import com.teltavik.read.utils.ext.visible

class VipActivity : VMBaseActivity<ActivityVipBinding, VipViewModel>() {

    private lateinit var adapter: ProductAdapter
    /**
     * ProductAdapter.convert compares each row's adapter position with this value to decide which
     * row to highlight. It starts at 0, matching the first item being selected when the list
     * arrives.
     */
    var selectedIndex: Int = 0
        private set
    /**
     * This is the product whose price is shown and whose id is sent when paying. It stays null
     * until a non-empty list arrives or a row is clicked.
     */
    var selectedItem: VipItem? = null
    /**
     * Holds "wx" or "alipay". It is read when the order arrives, not when the pay button is
     * clicked.
     */
    var payType: String = "wx"
        private set

    override fun getViewBinding(): ActivityVipBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    override fun obtainViewModel(): VipViewModel {
        return ViewModelUtils.getViewModel(this, VipViewModel::class.java)
    }

    private fun observeViewModel() {
        obtainViewModel().apply {
            vipItems.observe(this@VipActivity) {
                adapter.setList(it)
                // An empty list leaves the previous selection and price text unchanged.
                if (it.size > 0) {
                    selectedItem = it[0]
                    val formatPrice = formatPrice(selectedItem?.price.toString())
                    binding.payPriceText.setText("￥$formatPrice")
                }
            }
            orderData.observe(this@VipActivity){
                if(payType =="alipay"){
                    payByAlipay(this@VipActivity,it)
                }else{
                    payByWechat(this@VipActivity,it)
                }
            }

            userInfoLiveData.observe(this@VipActivity){
                binding.payWechatText.setText(it?.nickname)
                ImageLoader.load(binding.imgHead,it?.head_pic)
                // Only is_vip == 1 shows the expiry date and the renewal label; any other value
                // just hides the VIP tag.
                if(it?.is_vip ==1){
                    val formatDate = DateUtils.formatDate(it.vip_expire_timestamp)
                    binding.payAlipayText.setText("${formatDate}到期")
                    binding.payText.setText("立即续费")
                    binding.ivVipTag.visible(true)
                }else{
                    binding.ivVipTag.visible(false)
                }

            }


            // 2: loading, 3: success, 4: failure
            statusLiveData.observe(this@VipActivity) {
                // Codes 3 and 4 both close the dialog, and other values are ignored.
                when (it) {
                    2 -> {
                        showLoadingDialog()
                    }
                    3 -> {
                        dismissLoadingDialog()
                    }
                    4 -> {
                        dismissLoadingDialog()
                    }

                }
            }
        }
        // This runs after every observer above has been registered.
        obtainViewModel().initData()
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter = ProductAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onProductClick(adapter, view, position)
        }
        binding.payText.setOnClickListener {
            onPayClick(it)
        }
        binding.weChatLayout.setOnClickListener {
            onWechatClick(it)
        }

        binding.aliPayLayout.setOnClickListener {
            onAlipayClick(it)
        }
        binding.titleView.setOnClickLeftListener {
            onBackClick()
        }
    }

    private fun onProductClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new
        // selectedIndex row is drawn as selected.
        selectedItem = adapter.getItem(position) as VipItem
        selectedIndex = position
        adapter.notifyDataSetChanged()
        val formatPrice = formatPrice(selectedItem?.price.toString())
        binding.payPriceText.setText("￥$formatPrice")
    }

    private fun onPayClick(view: View) {
        // Sends the current payType with the selected product's id as a string. The reply arrives
        // through orderData.
        obtainViewModel().orderPay(payType,selectedItem?.id.toString())
    }

    private fun onWechatClick(view: View) {
        selectPayType("wx")
    }

    private fun onAlipayClick(view: View) {
        selectPayType("alipay")
    }

    private fun onBackClick() {
        finish()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
    }


    /**
     * Strips one trailing "0", and then a trailing "." if one is left. For example, "12.50"
     * becomes "12.5" and "30.0" becomes "30", while "12.00" becomes "12.0". An empty string is
     * returned unchanged.
     */
    fun formatPrice(rmb: String): String {
        if (rmb.isNotEmpty() && rmb.substring(rmb.length - 1) == "0") {
            val rmb2 = rmb.substring(0, rmb.length - 1)
            return if (rmb2.substring(rmb2.length - 1) == ".") {
                 rmb2.substring(0, rmb2.length - 1)
            } else {
                rmb2
            }
        }
        return rmb
    }

    /**
     * payType is always stored, but the icons change only for "wx" or "alipay".
     */
    fun selectPayType(type: String) {
        payType = type
        if (type == "wx") {
            binding.weChatIcon.setBackgroundResource(R.drawable.ic_vip_selected)
            binding.aliPayIcon.setBackgroundResource(R.drawable.ic_vip_normal)
        } else if (type == "alipay") {
            binding.aliPayIcon.setBackgroundResource(R.drawable.ic_vip_selected)
            binding.weChatIcon.setBackgroundResource(R.drawable.ic_vip_normal)
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // Listens on one key. A code of 0 checks the order number of the latest orderData and does
        // nothing if no order exists yet. A code of -1 shows a failure toast, -2 shows a cancel
        // toast, and other codes are ignored.
        arrayOf("OPENVIP").forEach {
            LiveEventBus.get(it, Int::class.javaObjectType).observe(this, Observer<Int> { code ->


                when (code) {
                    0 -> obtainViewModel().orderData.value?.let { orderBean ->
                        obtainViewModel().checkOrder(orderBean.order_number)
                    }

                    -1 -> ToastHelper.show("支付失败")
                    -2 -> ToastHelper.show("用户取消")
                }
            })
        }
    }

    /**
     * setupViews comes first so the adapter exists before observeViewModel attaches the list
     * observer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.apply {
            setupViews()
            observeViewModel()
        }
    }
     /**
      * This is an inner class so that convert can read the activity's selectedIndex and call its
      * formatPrice.
      */
     inner class ProductAdapter : BaseQuickAdapter<VipItem,BaseViewHolder>(R.layout.item_vip_product)  {

        override fun convert(helper: BaseViewHolder, item: VipItem) {
            // The original price is shown with a "¥ " prefix, and the payable price is shown
            // without one.
            val price = formatPrice(item.price_original.toString())
            val needPayPrice = formatPrice(item.price.toString())
            helper.setText(R.id.tv_price,"¥ "+price)
                .setText(R.id.tv_needPayPrice,needPayPrice)
                .setText(R.id.tv_title,item.title)
            // The give-coin badge is shown only when is_recommend is 1.
            helper.setVisible(R.id.iv_give_coin,item.is_recommend==1)
            // The row at selectedIndex gets the selected background and the "#9E8C6E" text colour.
            // Every other row is reset to the normal background and "#8F8F8F", so recycled views
            // do not keep an old highlight.
            if (helper.adapterPosition == this@VipActivity.selectedIndex) {
                helper.getView<ConstraintLayout>(R.id.lin_root).setBackgroundResource(R.drawable.shap_vip_item_sel)
                helper.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#9E8C6E"))
                helper.getView<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#9E8C6E"))

            } else {
                helper.getView<ConstraintLayout>(R.id.lin_root).setBackgroundResource(R.drawable.shap_vip_item_nor)
                helper.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#8F8F8F"))
                helper.getView<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#8F8F8F"))

            }

        }
    }
}
