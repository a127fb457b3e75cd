/*
 * Shows a list of chapters for purchase and drives payment through PurchaseChapterViewModel.
 * onActivityCreated sets up the RecyclerView and adapter, then subscribes to the view model's
 * chapter list and pay state and calls initData with the launching intent. Adapter callbacks send
 * chapter taps to selectChapter, and the footer button goes either to orderPay or to
 * RechargeActivity. LiveEventBus events reload the data on "UP_USER" and, on "OPENVIP", check the
 * current order or show a toast.
 */
package com.teltavik.read.ui.read

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityPurchaseChapterBinding
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.utils.ToastHelper
import com.teltavik.read.utils.ext.ViewModelUtils
import com.solbeno.network.model.PayChapterInfoEntity

class PurchaseChapterActivity :
    VMBaseActivity<ActivityPurchaseChapterBinding, PurchaseChapterViewModel>() {
    lateinit var adapter: PurchaseChapterAdapter

    override fun getViewBinding(): ActivityPurchaseChapterBinding {
        return ActivityPurchaseChapterBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): PurchaseChapterViewModel {
        return ViewModelUtils.getViewModel(this, PurchaseChapterViewModel::class.java)
    }

    fun observeViewModel() {
        // initData takes the intent that started this activity, so the chapters loaded depend on
        // the extras it was launched with.
        createViewModel().apply {
            chaptersLiveData.observe(this@PurchaseChapterActivity) { onChapterInfoLoaded(it) }
            payStateLiveData.observe(this@PurchaseChapterActivity) { onPayFinished(it) }
        }.initData(intent = intent)
    }

    private fun onChapterInfoLoaded(chapters: MutableList<PayChapterInfoEntity>) {
        // The book name comes from the first entry only, while the whole list, footer entry
        // included, goes to the adapter, which picks a row layout per item type.
        binding.bookName.text = chapters[0].payChapterInfoList.book_name
        adapter.setList(chapters)
    }

    private fun onPayFinished(state: Int?) {
        // Only pay state 3 closes the screen; any other value, and null, leaves it open.
        if (state == 3) finish()
    }

    fun initView() {
        binding.chapterList.layoutManager = LinearLayoutManager(this)
        adapter = PurchaseChapterAdapter()
        binding.chapterList.adapter = adapter
        adapter.setOnItemClickListener(this::onItemClick)
        adapter.setOnPurchaseListener(object : PurchaseChapterAdapter.PurchaseListener {

            override fun onUnlock(position: Int) {
                // position is the adapter position the chapter row reports at the moment it is
                // tapped.
                createViewModel().selectChapter(position)
            }

            override fun onPurchaseClick(isPurchasable: Boolean) {
                // The adapter's footer computes isPurchasable as balance >= price of the entry's
                // info.
                if (isPurchasable) {
                    createViewModel().orderPay()
                } else {
                    startActivity(Intent(this@PurchaseChapterActivity, RechargeActivity::class.java))
                }
            }
        })

        binding.titleView.setOnClickLeftListener {goBack()}

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    private fun goBack(){
        finish()
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // Re-runs initData with the original intent so the list and footer are rebuilt from fresh
        // data.
        LiveEventBus.get("UP_USER", Boolean::class.javaObjectType).observe(this) {
            createViewModel().initData(intent)
        }
        LiveEventBus.get("OPENVIP", Int::class.javaObjectType).observe(this) {
            when (it) {
                0 -> {
                    // Result 0 checks the pending order by its order_number; if orderLiveData
                    // holds null, nothing happens.
                    createViewModel().orderLiveData.value?.let {
                        createViewModel().checkOrder(it.order_number)
                    }
                }
                -1 -> {
                    ToastHelper.show("支付失败")
                }
                -2 -> {
                    ToastHelper.show(
                        "用户取消"
                    )
                }
            }
        }
    }

    /**
     * initView must run first: the chapter observer calls adapter.setList, which would throw on an
     * uninitialised lateinit adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initView()
        observeViewModel()
    }

}
