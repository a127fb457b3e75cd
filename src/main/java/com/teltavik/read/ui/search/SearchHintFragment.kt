/*
 * Search landing page showing the saved search history and a tabbed pager. History comes from the
 * view model's history LiveData and is shown in a wrapping flexbox list, which hides together with
 * its divider when empty. Tapping an entry posts its bKey on the "SEARCH_HINT" bus for other
 * screens to run the search. The delete button asks for confirmation, removes all rows through
 * searchDao and reloads the history so the observer can update the list.
 */
package com.teltavik.read.ui.search

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.app.reader.ppxs.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.App
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.SearchHintFragBinding
import com.teltavik.read.lib.dialogs.alert
import com.teltavik.read.ui.search.adapter.HistoryAdapter
import com.teltavik.read.ui.search.adapter.SearchFragmentPagerAdapter
import com.teltavik.read.ui.search.vm.SearchHintViewModel
import app.utils.common.applyStyle
import app.utils.common.applyTint
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.solbeno.network.AppCache

/**
 * 搜索页
 */
class SearchHintFragment : VMBaseFragment<SearchHintViewModel>
    (R.layout.search_hint_frag) {

    private val binding by viewBinding(SearchHintFragBinding::bind)
    override val searchViewModel: SearchHintViewModel
        get() = getViewModel(SearchHintViewModel::class.java)

    lateinit var mHisAdapter: HistoryAdapter
    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initHistoryList()
        initViews()
        observeData()
        binding.deleteButton.setOnClickListener {
            val dialog = requireActivity().alert(
                "操作提示",
                "确认删除全部记录吗?"
            ) {
                positiveButton(R.string.yes) {
                    // Reloading right after the delete lets the history observer see the new list
                    // and hide the layout if it is empty.
                    App.getDatabase().searchDao.deleteAll()
                    searchViewModel.loadHistory()
                }
                negativeButton(R.string.no) { }
            }.show()
            // Tint and style are applied to the dialog after show() returns it.
            dialog.applyTint()
            dialog.applyStyle()
        }
    }

    private fun initHistoryList() {
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            setFlexDirection(0)
            setFlexWrap(1)
            setAlignItems(4)
        }
        mHisAdapter = HistoryAdapter()
        binding.historyList.layoutManager = flexboxLayoutManager
        binding.historyList.adapter = mHisAdapter
        // The position is looked up in the history LiveData's current value, which is the same
        // list the observer gave the adapter. A missing value posts null.
        mHisAdapter.setOnItemClickListener { adapter, view, position ->
            LiveEventBus.get<String>("SEARCH_HINT").post(searchViewModel.history.value?.get(position)?.bKey)
        }
    }

    /**
     * 观察数据变化
     */
    private fun observeData() {
        with(searchViewModel) {
            history.observe(this@SearchHintFragment) {
                if (it.isNullOrEmpty()) {
                    binding.historyLayout.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                } else {
                    binding.historyLayout.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                }
                // The adapter gets the list even when it is null or empty, so old entries never
                // stay visible.
                mHisAdapter.setList(it)
            }
            loadHistory()
        }
    }

    private fun initViews() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        with(binding.viewPager) {
            adapter = SearchFragmentPagerAdapter(childFragmentManager)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the selected tab in step with the page shown by the pager.
                    binding.tabLayout.getTabAt(position)?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        AppCache.getSysInitBean()?.commom_config?.search_type?.let {
            // Allows as many offscreen pages as there are configured search types. Without that
            // config, the pager's default limit stays.
            binding.viewPager.setOffscreenPageLimit(it.size)
        }
    }
}
