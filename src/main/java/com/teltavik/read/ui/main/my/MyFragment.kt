/*
 * Drives the profile tab: a header shows the cached user's name, avatar, coin balance and VIP
 * state, and a row of text views each opens another activity. User data is refreshed through
 * MyViewModel.getUserInfo on resume and whenever the page becomes visible; the view model writes
 * AppCache.user and then emits on its LiveData. Both that LiveData observer and the "UP_USER"
 * event end in updateUserInfo, which always re-reads AppCache.user instead of taking the emitted
 * value. Views are reached through a binding built from requireView, so header updates only work
 * while the fragment's view exists.
 */
package com.teltavik.read.ui.main.my

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentMyBinding
import com.teltavik.read.ui.feedback.FeedBackActivity
import com.teltavik.read.ui.history.BookHistoryActivity
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.setting.SettingActivity
import com.teltavik.read.ui.user.LoginActivity
import com.teltavik.read.ui.user.UserInfoActivity
import com.teltavik.read.ui.user.UserLikeActivity
import com.teltavik.read.ui.vip.VipActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import app.utils.common.DateUtils
import com.teltavik.read.utils.ImageLoader
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.teltavik.read.utils.ext.observeEvent
import com.teltavik.read.utils.ext.ViewModelUtils
import com.solbeno.network.AppCache
import app.utils.common.PreferenceHelper
import com.tendcloud.tenddata.TalkingDataSDK
import com.blankj.utilcode.util.BarUtils
import app.utils.common.DisplayUtils
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivity

class MyFragment: VMBaseFragment<MyViewModel>(
    R.layout.fragment_my
) {
    /**
     * Resolved through BindingFactory, which calls requireView and so throws if touched before the
     * view is created or after it is destroyed.
     */
    private val binding by viewBinding(BindingFactory)

    override fun initImmersionBar() {
        // By onCreate the fragment is already attached, so context is the host Activity and the
        // cast holds there.
        ImmersionBar.with(context as Activity).run {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun observeUserUpdateEvent() {
        super.observeUserUpdateEvent()
        // refresh the header whenever the user data changes elsewhere
        observeEvent<Boolean>(
            "UP_USER"
        ) {
            updateUserInfo()
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Top padding is the 20 used on the sides plus BarUtils.getStatusBarHeight(), so the header starts lower than
        // its side margins.
        binding.mUserInfo.setPadding(
            DisplayUtils.dp2px(20f),
            BarUtils.getStatusBarHeight()+DisplayUtils.dp2px(20f),
            DisplayUtils.dp2px(20f),
            DisplayUtils.dp2px(15f)
        )
        // Fills the header at once from whatever AppCache.user already holds, before any network
        // reply arrives.
        updateUserInfo()
        observeUserInfo()
        // Each view opens the activity named in its listener, whatever the view's id says; for
        // example coinTitleText opens FeedBackActivity and historyText opens VipActivity.
        binding.run {
            coinTitleText.setOnClickListener {
                openFeedback(it)
            }
            rechargeText.setOnClickListener {
                openSetting(it)
            }
            optionsText.setOnClickListener {
                openRecharge(it)
            }
            historyText.setOnClickListener {
                openVip(it)
            }
            coinText.setOnClickListener {
                openBookHistory(it)
            }
            settingText.setOnClickListener {
                openUserLike(it)
            }
            mUserInfo.setOnClickListener {
                openUserInfoOrLogin(it)
            }
            serviceText.setOnClickListener {
                openWelfare(it)
            }
        }
    }

    private fun openWelfare(view: View?) {
        requireActivity().startActivity<WelfareActivity>()
    }

    private fun openUserInfoOrLogin(view: View?) {
        // Only the exact stored string "1" counts as logged in; a missing or any other value sends
        // the tap to LoginActivity.
        if (PreferenceHelper.getString("is_login") == "1") {
            requireActivity().startActivity<UserInfoActivity>()
        } else {
            requireActivity().startActivity<LoginActivity>()
        }
    }

    private fun openUserLike(view: View?) {
        UserLikeActivity.start(activity, 1)
    }

    private fun openBookHistory(view: View?) {
        requireActivity().startActivity<BookHistoryActivity>()
    }

    private fun openVip(view: View?) {
        requireActivity().startActivity<VipActivity>()
    }

    private fun openRecharge(view: View?) {
        requireActivity().startActivity<RechargeActivity>()
    }

    private fun openSetting(view: View?) {
        requireActivity().startActivity<SettingActivity>()
    }

    private fun openFeedback(view: View?) {
        requireActivity().startActivity<FeedBackActivity>()
    }

    /**
     * The emitted value is ignored; it works because MyViewModel assigns AppCache.user before
     * setting the LiveData value.
     */
    private fun observeUserInfo() = viewModel.getUserInfoLiveData().observe(viewLifecycleOwner) {
        updateUserInfo()
    }

    private fun updateUserInfo() {
        // May be null, for example when nothing has been fetched; the safe calls below then give a
        // null name and a coin count of 0.
        val user = AppCache.user
        binding.run {
            nameText.text = user?.nickname
            ImageLoader.load(mImg, user?.head_pic)
            // Gold falls back to 0 when the user or the field is null, so a null user still shows
            // a count starting with 0.
            callText.text = "${user?.gold ?: 0}书币"
            // Only is_vip equal to 1 takes this branch; null users and any other value show the
            // non-VIP state, and inside it user is smart-cast to non-null.
            if(user?.is_vip == 1){
                val time = DateUtils.formatDate(user.vip_expire_timestamp)
                historyText.text = "续费"
                signText.text = "${time}到期"
                vipTagImage.visibility = View.VISIBLE
            }else{
                historyText.text = "开通"
                vipTagImage.visibility = View.GONE
                signText.text = "尊贵VIP、全场无广告"
            }
            // Uses the server's contact string when every link in the chain is present, otherwise
            // the hard-coded fallback text.
            tvPayVip.text = AppCache.sysInitBean?.commom_config?.config?.contact_string?: "客服微信：support_demo"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here rather than in setupViews so the status bar is styled once per fragment
        // instance.
        initImmersionBar()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so returning from recharge, VIP or login screens updates the
        // header.
        viewModel.getUserInfo()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each visibility change to true also refetches, and the analytics page begin and end
        // calls use the same page name so they pair up.
        if(isVisibleToUser){
            viewModel.getUserInfo()
            TalkingDataSDK.onPageBegin(activity, "我的")
        }else{
            TalkingDataSDK.onPageEnd(activity, "我的")
        }

    }

    override val viewModel get() = ViewModelUtils.getViewModel(this, MyViewModel::class.java)

    override fun lazyInit() {

    }

    /**
     * Binds to the already inflated layout, since the layout id is passed to the base class
     * constructor.
     */
    private object BindingFactory : (Fragment) -> FragmentMyBinding {
        override fun invoke(fragment: Fragment): FragmentMyBinding {
            return FragmentMyBinding.bind(fragment.requireView())
        }
    }
}
