/*
 * Shows the consumption-record tab: a RecyclerView fed by ConSumeCardAdapter inside a refresh
 * layout that only pages forward. On creation it builds the adapter, then observes the view
 * model's list and load-state LiveData, requests the first page, and finally attaches load-more.
 * List changes reach the adapter 100 ms late. Load states drive the loading indicator, the
 * load-more footer and the error view.
 */
package com.teltavik.read.ui.recharge.recard

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentRechargeCardBinding
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.RefreshHelper
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.solbeno.network.model.ConsumeCard

import com.scwang.smart.refresh.layout.api.RefreshLayout

class ConsumeRecardFragment : VMBaseFragment<ConsumeCardFgViewModel>(R.layout.fragment_recharge_card) {
    private lateinit var consumeAdapter: ConSumeCardAdapter

    override fun initData() {

    }

    private val binding by viewBinding(FragmentRechargeCardBinding::bind)

    override fun initListener() {

    }

    //延迟更新列表数据
    private fun updateListDelayed(list: List<ConsumeCard>?) {
        // Rows are applied 100 ms after the LiveData emits, so a load state posted in the same
        // block is handled before the rows change.
        Handler().postDelayed({ applyList(list) }, 100L)
    }

    private fun applyList(list: List<ConsumeCard>?) {
        when {
            // Both an empty first page and a null list show the no-data layout. setList(null)
            // first clears any rows already shown.
            list == null || list.isEmpty() -> {
                consumeAdapter.setList(null)
                consumeAdapter.setEmptyView(R.layout.view_no_data)
                consumeAdapter.isUseEmpty = true
            }
            else -> {
                consumeAdapter.setList(list)
            }
        }
    }

    private fun onLoadStateChanged(state: Int?) {
        when (state) {
            2 -> showLoading()
            3 -> {
                hideLoading()
                // Resets the footer so paging works again after an earlier no-more-data state.
                binding.refreshLayout.setNoMoreData(false)
            }
            5 -> {
                //加载更多
            }
            6 -> {
                binding.refreshLayout.finishLoadMore()
            }
            // A page that failed to load ends the spinner and keeps the rows shown.
            7 -> binding.refreshLayout.finishLoadMore(false)
            // Both 8 and 9 end loading and mark the footer as having no more data.
            8,
            9 -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else                               -> {
                // Reached for 4 from the view model, and for null or any unlisted value. Any rows
                // already shown are cleared and the network-error layout is shown instead.
                hideLoading()
                consumeAdapter.setList(null)
                consumeAdapter.setEmptyView(createErrorView())
                consumeAdapter.isUseEmpty = true
            }
        }
    }

    /**
     * Callbacks from the refresh layout only page forward; the first page comes from loadFirstPage.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        obtainViewModel().loadMore()
    }

    private fun setupAdapter() {
        binding.rcDetail.layoutManager = LinearLayoutManager(context)
        consumeAdapter = ConSumeCardAdapter()
        binding.rcDetail.adapter = consumeAdapter
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observeData, because both observers use the lateinit consumeAdapter.
        setupAdapter()
        observeData()
        setupRefresh()
    }


    //创建错误视图
    private fun createErrorView(): View {
        // Inflated against rcDetail for its layout params but not attached; the adapter shows it
        // as its empty view.
        return layoutInflater.inflate(
            R.layout.view_net_error,
            binding.rcDetail,
            false
        )
    }


    override fun obtainViewModel(): ConsumeCardFgViewModel {
        return getViewModel(ConsumeCardFgViewModel::class.java)
    }
    //监听数据变化
    private fun observeData() {
        val viewModel = obtainViewModel()
        // 列表数据监听，延迟更新列表
        viewModel.cardListLiveData.observe(viewLifecycleOwner){
            list -> updateListDelayed(list)
        }
        viewModel.loadStateLiveData.observe(viewLifecycleOwner) {
                state -> onLoadStateChanged(state)
        }
        // The first page is requested only after both observers are registered.
        obtainViewModel().loadFirstPage()
    }
    //加载更多处理
    private fun setupRefresh() {
        RefreshHelper.attach(binding.refreshLayout)
            .setOnLoadMoreListener { onLoadMore(it) }
        // Pull-down refresh is disabled, so only the load-more gesture is active.
        binding.refreshLayout.setEnableRefresh(false)
    }



}
