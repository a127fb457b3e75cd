/*
 * Shows a promotional activity page as a vertical list of images, with a pay button on the last
 * image, and runs the purchase through ActivitysViewModel. observeViewModel registers every
 * observer before it calls viewModel.activity, so the loaded data reaches them. Tapping the button
 * opens a RechargeDialog built from the loaded payment_info. The pay type chosen there is stored
 * in payType, and when the view model returns an order, that value decides whether it goes to
 * Alipay or to WeChat. A payment result arriving as an OPENVIP event starts an order check.
 */
package com.teltavik.read.ui.activitys

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityActivitysBinding
import com.solbeno.ui.recharge.RechargeDialog
import com.teltavik.read.utils.ToastHelper
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.ext.observeEvent
import com.solbeno.network.model.VipItem

class ActivitysActivity : VMBaseActivity<ActivityActivitysBinding, ActivitysViewModel>() {

    private lateinit var adapter: ActivitysAdapter
    /**
     * This is set from the dialog just before orderPay and read when orderData arrives. Any value
     * other than "alipay" goes to WeChat.
     */
    var payType = "wx"
    override fun getViewBinding(): ActivityActivitysBinding {
        return ActivityActivitysBinding.inflate(layoutInflater)
    }

    override val viewModel: ActivitysViewModel
        get() = getViewModel(ActivitysViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initView()
        observeViewModel()
    }

    fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ActivitysAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setClickListener(object : ActivitysAdapter.ButtonClickListener {
            override fun onClick() {
                // The dialog is null while the activity data has not loaded or has no
                // payment_info, and then the tap does nothing.
                val dialog = viewModel.activityData.value?.payment_info?.let { rechargeData ->
                    RechargeDialog(this@ActivitysActivity, rechargeData)
                }
                dialog?.setCallback(object : RechargeDialog.Callback {
                    override fun onRecharge(info: VipItem, pay_type: String) {
                        this@ActivitysActivity.payType = pay_type
                        viewModel.orderPay(pay_type, info.id.toString())
                    }

                })
                dialog?.show()
            }

        })

        binding.titleView.setOnClickLeftListener {
            finish()
        }
    }

    fun observeViewModel() {
        // Falls back to id 1 when the Intent has no activityId extra.
        val id = intent.getIntExtra("activityId", 1)
        viewModel.activityData.observe(this) {
            binding.titleView.setTitle(it.title)
            // A null bg leaves the list as it is, while an empty bg shows the no-data view.
            it.bg?.let { data ->
                if (data.isEmpty()) {
                    //展示缺省页
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.view_no_data)
                    adapter.isUseEmpty = true
                } else {
                    adapter.isUseEmpty = false
                    adapter.setList(data.toList())
                    adapter.setButtonUrl(it.button)
                    // Color.parseColor throws IllegalArgumentException unless bg_coler is a color
                    // string such as #FF0000.
                    binding.recyclerView.setBackgroundColor(Color.parseColor(it.bg_coler))
                }
            }
        }

        viewModel.orderData.observe(this) {
            if (payType == "alipay") {
                viewModel.startAlipay(this, it)
            } else {
                viewModel.payWithWechat(this, it)
            }
        }
        viewModel.payStatus.observe(this) {
            // Status 2 shows the loading dialog, 3 and 4 dismiss it, and any other value is
            // ignored.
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
        viewModel.activity(id)
    }


    override fun observeLiveBus() {
        super.observeLiveBus()
        // payment result: 0 paid, -1 failed, -2 cancelled by the user
        observeEvent<Int>("OPENVIP") { status ->
            when (status) {
                0 -> {
                    viewModel.orderData.value?.let {
                        // The check uses the order number of the most recent order, and if no
                        // order exists nothing is checked.
                        viewModel.checkOrder(it.order_number)
                    }
                }

                -1 -> ToastHelper.show("支付失败")
                -2 -> ToastHelper.show("用户取消")
            }
        }
    }

}
