/*
 * Shows the user's recharge cards in a paged list. On creation the fragment builds the adapter,
 * subscribes to the view model's card and load-state LiveData, and only then starts the first page
 * load. Later pages come from the refresh layout's load-more gesture, because pull-to-refresh is
 * turned off. Load-state numbers control the loading overlay and the list footer. A failed first
 * load, or any other state without its own branch, replaces the list with an error view.
 */
package com.teltavik.read.ui.recharge.recard

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentRechargeCardBinding
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.RefreshHelper
import com.teltavik.read.utils.viewbindingdelegate.viewBinding

class RechargeCardFragment :
    VMBaseFragment<RechargeCardFgViewModel>(R.layout.fragment_recharge_card) {

    /**
     * Binds to the fragment's existing view, so it works only while that view exists.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentRechargeCardBinding.bind(fragment.requireView()) }
    private lateinit var mRechargeCardAdapter: RechargeCardAdapter

    override val viewModel: RechargeCardFgViewModel
        get() = getViewModel(RechargeCardFgViewModel::class.java)

    /**
     * initRecycler must run before observeData, because the observers write to the adapter and
     * observeData also starts the first load.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecycler()
        observeData()

        initRefresh()
    }

    override fun initData() {}

    override fun initListener() {}

    private fun initRecycler() {
        binding.rcDetail.layoutManager = LinearLayoutManager(context)
        mRechargeCardAdapter = RechargeCardAdapter()
        binding.rcDetail.adapter = mRechargeCardAdapter
    }

    private fun initRefresh() {
        RefreshHelper.attach(binding.refreshLayout).setOnLoadMoreListener {
            viewModel.loadMore()
        }
        binding.refreshLayout.setEnableRefresh(false)

    }

    private fun observeData() = viewModel.run {
        getCardsLiveData().observe(viewLifecycleOwner) {
            // Applies each new list 100 ms later through a Handler on the calling thread's looper.
            Handler().postDelayed({
                // A null or empty list clears the rows and shows the no-data layout.
                if (it.isNullOrEmpty()) {
                    mRechargeCardAdapter.setList(null)
                    mRechargeCardAdapter.setEmptyView(R.layout.view_no_data)
                    mRechargeCardAdapter.isUseEmpty = true
                } else {
                    mRechargeCardAdapter.setList(it)
                }
            }, 100)

        }
        getLoadStateLiveData().observe(viewLifecycleOwner) {
            when (it) {
                2 -> showLoading()
                3 -> {
                    hideLoading()
                    // Re-enables load-more after a first page, in case an earlier load ended in
                    // the no-more-data footer.
                    binding.refreshLayout.setNoMoreData(false)
                }
                5 -> {

                }

                6-> {
                    binding.refreshLayout.finishLoadMore()
                }
                // A page that failed to load ends the spinner and keeps the rows shown.
                7-> {
                    binding.refreshLayout.finishLoadMore(false)
                }

                // The view model sends state 8 right after state 6 once the current page reaches
                // total_page. This switches the footer to no-more-data.
                8->{
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                9->{
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    // Reached for state 4, a failed first page, and for any state without its own
                    // branch. It drops the rows and shows the network-error layout.
                    hideLoading()
                    mRechargeCardAdapter.setList(null)
                    mRechargeCardAdapter.setEmptyView(createErrorView())
                    mRechargeCardAdapter.isUseEmpty = true
                }
            }
        }
        loadFirstPage()
    }

    private fun createErrorView(): View {
        // Passes rcDetail as the parent so the view gets the RecyclerView's layout params, but
        // does not attach it.
        return layoutInflater.inflate(R.layout.view_net_error, binding.rcDetail, false)

    }


}
