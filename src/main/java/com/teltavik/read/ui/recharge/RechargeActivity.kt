/*
 * Shows a two-column grid of recharge packages with the gold balance, and starts a purchase
 * through Alipay or WeChat. Tapping a package opens a RechargeDialog. Its callback stores the
 * chosen pay type and asks RechargeViewModel for an order. When the order arrives in
 * orderLiveData, the stored type picks the pay SDK. Values from statusLiveData show or hide the
 * loading dialog. An OPENVIP event of 0 triggers an order check for the last order. initViews must
 * run before observeViewModel so that the adapter exists when the first list arrives.
 */
package com.teltavik.read.ui.recharge

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.solbeno.ui.recharge.RechargeDialog
import com.teltavik.read.utils.ToastHelper
import com.teltavik.read.utils.ext.ViewModelUtils
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityRechargeBinding
import com.teltavik.read.ui.recharge.recard.RechargeCardActivity
import com.teltavik.read.utils.ext.observeEvent
import com.solbeno.network.model.VipItem
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivity

class RechargeActivity : VMBaseActivity<ActivityRechargeBinding, RechargeViewModel>() {
    /**
     * Set from the dialog callback and read when orderLiveData changes. "alipay" selects Alipay
     * and any other value selects WeChat, so it must be set before orderPay is called.
     */
    var payType :String= "wx"
    /**
     * Assigned in initViews. Any observer touching it before then would throw because the lateinit
     * is still uninitialized.
     */
    lateinit var adapter: RechargeActivity.ProductAdapter
    override fun getViewBinding(): ActivityRechargeBinding =
        ActivityRechargeBinding.inflate(layoutInflater)

    override val viewModel: RechargeViewModel
        get() = ViewModelUtils.getViewModel(this, RechargeViewModel::class.java)

    fun observeViewModel() {
        viewModel.paymentLiveData.observe(this) {
            // Each page replaces the whole grid and the gold text. An empty list skips
            // onFirstItemLoaded.
            adapter.setList(it.list)
            if (it.list.size>0){
                onFirstItemLoaded(it.list[0])
            }
            binding.tvGold.setText(it.gold.toString())
        }

        viewModel.orderLiveData.observe(this) {
            when( payType ){
                "alipay" -> {
                    viewModel.startAlipayPay(this,it)
                }
                else -> {
                    viewModel.startWeChatPay(this,it)
                }
            }
        }
        // The view model sets 2 while a request runs, 3 on success and 4 on failure. Other values
        // leave the dialog as it is.
        viewModel.statusLiveData.observe(this) {
            when (it) {
                2 -> {
                    showLoadingDialog()
                }
                3,4 -> {
                    dismissLoadingDialog()
                }
            }
        }
        // Runs after every observer is attached, so the first page and its status changes are
        // seen.
        viewModel.initData()
    }

    fun onFirstItemLoaded( vip : VipItem){
    }

    fun initViews() {
        with(binding) {
            rvProduct.layoutManager = GridLayoutManager(this@RechargeActivity, 2)
            adapter = ProductAdapter()
            rvProduct.adapter = adapter
            // The position indexes the adapter's own list of VipItem, so the cast holds for any
            // row it bound.
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as VipItem
                val dialog = RechargeDialog(this@RechargeActivity, item)
                dialog.setCallback(object : RechargeDialog.Callback {
                    override fun onRecharge(byItem: VipItem, paytype:String) {
                        // Stored before ordering so the orderLiveData observer pays with the same
                        // method the user chose.
                        payType = paytype;
                        viewModel.orderPay(paytype, byItem.id.toString())
                    }
                })
                dialog.show()
            }
            titleBar.setOnClickLeftListener {
                finish()
            }
            btnCardZero.setOnClickListener {
                // Passes cardType 0 to RechargeCardActivity; the next button passes 1.
                startActivity<RechargeCardActivity>("cardType" to 0)
            }
            btnCardOne.setOnClickListener {
                startActivity<RechargeCardActivity>("cardType" to 1)
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            fitsSystemWindows(false)
            barColor(R.color._f6f6f6)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }
    }

    //去掉最后小数点
    fun formatPrice(rmb: String): String {
        // Removes one trailing zero, then a dot it leaves exposed. For example, "12.50" becomes
        // "12.5", "12.0" becomes "12" and "12.00" becomes "12.0", since only one zero is cut.
        if (rmb.isNotEmpty()) {
            val last = rmb.substring(rmb.length - 1)
            var sz = rmb
            if (last == "0") {
                sz = rmb.substring(0, rmb.length - 1)
                val last1 = sz.substring(sz.length - 1)
                if (last1 == ".") {
                    sz = sz.substring(0, sz.length - 1)
                }
            }
            return sz
        }else{
            return rmb
        }
    }

    inner class ProductAdapter :
        BaseQuickAdapter<VipItem, BaseViewHolder>(R.layout.item_recharge_product) {
        override fun convert(helper: BaseViewHolder, item: VipItem) {
            // The price text is trimmed with formatPrice, so a price whose text is "6.0" shows as
            // "¥ 6".
            val price = formatPrice(item.price.toString())
            helper.setText(R.id.tv_cion_num, item.gold.toString())
                .setText(R.id.tv_price, "¥ $price")
                .setText(R.id.tv_content, item.desc)

            // The hot badge shows only when is_recommend is exactly 1.
            helper.setVisible(R.id.hot, item.is_recommend == 1)
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        observeEvent<Int>("OPENVIP") {
            when (it) {
                0 -> {
                    // Checks the most recent order. If no order has been placed yet, nothing is
                    // checked.
                    val orderBean = viewModel.orderLiveData.value
                    if(orderBean != null ){
                        viewModel.checkOrder(orderBean.order_number)
                    }
                }
                -1 -> {
                    // -1 and -2 only show a toast for payment failure and user cancel. Any other
                    // value is ignored.
                    ToastHelper.show("支付失败")
                }
                -2 -> {
                    ToastHelper.show("用户取消")
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        with(binding) {
            // The views, and so the adapter, are set up before observers and data loading start.
            initViews()
            observeViewModel()
        }
    }
}
