/*
 * Shows the welfare screen as one vertical list built from up to three section adapters: banner,
 * check-in and daily tasks. They are stacked in a DelegateAdapter. Data comes from
 * WelfareViewModel: each resume asks it to load, and each new Benefits value clears the list and
 * re-adds the sections that have content. Check-in taps send the sign-in request and change the
 * current Benefits in place so the adapter updates at once. The load state shows or hides the
 * loading dialog.
 */
package com.teltavik.read.ui.welfare

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityWelfareBinding
import com.teltavik.read.event.TabChangeEvent
import com.teltavik.read.ui.main.mail.adapter.StoreBannerAdapter
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.user.LoginActivity
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ext.ViewModelUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class WelfareActivity : VMBaseActivity<ActivityWelfareBinding, WelfareViewModel>() {
    lateinit var mAdapter: DelegateAdapter
    lateinit var mCheckInAdapter: CheckInAdapter
    lateinit var mStoreBannerAdapter: StoreBannerAdapter
    lateinit var mDailyAdapter: BenefitAdapter
    override fun getViewBinding(): ActivityWelfareBinding =
        ActivityWelfareBinding.inflate(layoutInflater)

    override fun createViewModel(): WelfareViewModel =
        ViewModelUtils.getViewModel(this, WelfareViewModel::class.java)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The order matters: observeData uses mAdapter and the section adapters, which are
        // lateinit and only assigned in initViews.
        initViews()
        observeData()
    }

    override fun onResume() {
        // Reloads on every resume, so coming back from login or recharge refreshes the tasks
        // shown.
        super.onResume()
        createViewModel().loadData()
    }

    //初始化UI
    fun initViews() {
        // The same manager goes to DelegateAdapter here and to the RecyclerView below, so the
        // delegate lays out its sections on the list that shows them.
        val manager = OffsetComputeLinearLayoutManager(this)
        mAdapter = DelegateAdapter(manager)
        //签到
        mCheckInAdapter = CheckInAdapter(this)
        // Updates the shown data locally before the sign-in request finishes. A failed request
        // reloads the data from the server.
        mCheckInAdapter.setOnSignInListener {
            createViewModel().signIn()
            // Changes the Benefits object the LiveData already holds without posting a new value,
            // then passes it straight to the check-in adapter. For example, with sign_in_days 3,
            // week_gold 50 and a day_type 1 entry worth 10 gold, these become 4 and 60.
            createViewModel().benefitsLiveData.value?.let { benefits ->
                benefits.sign_in.forEach { signIn ->
                    if (signIn.day_type == 1) {
                        benefits.is_sign_in = 1
                        benefits.sign_in_days = benefits.sign_in_days + 1
                        benefits.week_gold = benefits.week_gold + signIn.gold
                        signIn.is_sign_in = 1
                    }
                }
                mCheckInAdapter.setBenefits(benefits)
            }
        }
        //海报
        mStoreBannerAdapter = StoreBannerAdapter()
        //任务中心
        mDailyAdapter = BenefitAdapter(this)
        // Task codes: 1 opens login and 3 opens recharge. Codes 2 and 4 post a TabChangeEvent for
        // tab 1 or 2 and close this screen. Any other code does nothing.
        mDailyAdapter.setOnItemClickListener {
            when (it) {
                1 -> {
                    startActivity<LoginActivity>()
                }

                2 -> {
                    EventBus.getDefault().post(TabChangeEvent(1))
                    finish()
                }

                3 -> {
                    startActivity<RechargeActivity>()
                }

                4 -> {
                    EventBus.getDefault().post(TabChangeEvent(2))
                    finish()
                }
            }
        }
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = mAdapter
        // With no item animator, the clear and re-add in observeData redraws the sections without
        // item animations.
        binding.recyclerView.itemAnimator = null

        //最后一项底部留出空白
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // This is the layout position. Only the item at the last
                // index of the combined adapter gets the 68dp bottom gap.
                when (val position = parent.getChildLayoutPosition(view)) {
                    // For example, with five items in total, only index 4 gets the bottom offset.
                    mAdapter.itemCount - 1 -> {
                        outRect.bottom = DisplayUtils.dp2px(68)
                    }
                }
            }
        })
        binding.mTitleView.setOnClickLeftListener {
            finish()
        }

    }

    /**
     * 观察数据改变UI
     */
    fun observeData() {
        createViewModel().benefitsLiveData.observe(this) { benefits ->
            mAdapter.clear()
            if (benefits.banner.isNotEmpty()) {
                mStoreBannerAdapter.updateBanners(benefits.banner, 4)
                mAdapter.addAdapter(mStoreBannerAdapter)
            }
            if (benefits.sign_in.isNotEmpty()) {  //签到
                mCheckInAdapter.setBenefits(benefits)
                mAdapter.addAdapter(mCheckInAdapter)
            }
            if (benefits.daily_task.isNotEmpty()) { //任务
                mDailyAdapter.updateBenefits(benefits)
                mAdapter.addAdapter(mDailyAdapter)
            }

        }
        createViewModel().loadStateLiveData.observe(this) { loadState ->
            when (loadState) {
                // WelfareViewModel sets 2 when loading starts, 3 on success and 4 on failure.
                // Other values leave the dialog as it is.
                2 -> {
                    showLoadingDialog()
                }

                3, 4 -> {
                    dismissLoadingDialog()
                }
            }
        }
    }
}
