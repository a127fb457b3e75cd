/*
 * Shows book search results for one keyword and lets the user re-sort and filter them. The keyword
 * comes from the fragment arguments or from a "SEARCH_CONTENT" bus event, and search() resets the
 * list and header state before asking the view model to search. The view model's searchResults and
 * pageState LiveData then fill the adapter and drive the refresh layout's load-more footer. The
 * sort and filter headers open popups that write sortKey, wordsKey or statusKey into the view
 * model and search again. initView must build the adapter before observeData, because observeData
 * runs the first search().
 */
package com.teltavik.read.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.SearchContentFragmentBinding
import com.teltavik.read.ui.search.adapter.SearchAdapter
import com.teltavik.read.ui.search.vm.SearchContentViewModel
import com.teltavik.read.utils.RefreshHelper
import com.teltavik.read.utils.ToastHelper
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.teltavik.read.view.widget.popup.FilterPopup
import com.teltavik.read.view.widget.popup.SortPopup
import com.solbeno.network.model.CommenFilter
import app.utils.common.DisplayUtils

class SearchContentFragment : VMBaseFragment<SearchContentViewModel>
    (R.layout.search_content_fragment) {

    private val binding by viewBinding(SearchContentFragmentBinding::bind)
    override val searchViewModel: SearchContentViewModel
        get() = getViewModel(SearchContentViewModel::class.java)
    /**
     * Created in initRecyclerView; search() and both observers use it, so they must not run before
     * initView.
     */
    lateinit var mSearchAdapter: SearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stored as the view model's keyword and read by the first search() that observeData
            // triggers.
            searchViewModel.keyword = it.getString("keyword").toString()
        }
    }

    private fun initRecyclerView() {
        binding.rlvSearch.layoutManager = LinearLayoutManager(requireContext())
        mSearchAdapter = SearchAdapter()
        binding.rlvSearch.adapter = mSearchAdapter

        // Load-more requests go straight to the view model, which is expected to append the next
        // page.
        RefreshHelper.attach(binding.refreshLayout).setOnLoadMoreListener {
            searchViewModel.loadMore()
        }
        binding.refreshLayout.setEnableRefresh(false)
        // Load-more stays off until pageState posts 3, so an empty or failed first search shows no
        // footer.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {

    }

    override fun initEvents() {
        super.initEvents()
        // Observed with the fragment itself as owner, so a new keyword replaces the current one
        // and reruns the whole search.
        LiveEventBus.get("SEARCH_CONTENT", String::class.java).observe(this,
            Observer<String> {
                searchViewModel.keyword = it
                search()
            })
    }

    private fun search() {
        // Only the blank check uses the trimmed value; the keyword stored in the view model is
        // left as it came.
        val key = searchViewModel.keyword.trim()
        if (key.isBlank()) {
            // A blank keyword stops here, before anything is cleared, so the previous results stay
            // on screen.
            ToastHelper.show("请输入内容")
            return
        }
        searchViewModel.loadDefaultFilters()
        // Both headers go back to their plain look and default labels. The sort label uses the
        // same text that the sort popup's onClose compares against.
        binding.zhText.setTextColor(resources.getColor(R.color._333333))
        binding.zhIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_down))
        binding.zhText.text="综合排序"
        binding.sxText.setTextColor(resources.getColor(R.color._333333))
        binding.sxIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_down))
        binding.sxText.text="筛选"
        // Page, view-model results and adapter data are all reset so that the next answer does not
        // mix with the old list.
        searchViewModel.page = 1
        searchViewModel.results.clear()
        mSearchAdapter.data.clear()
        mSearchAdapter.notifyDataSetChanged()
        searchViewModel.searchBook(
        )
    }

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        observeData()
        initViews()
    }

    fun createNetErrorView(): View {
        val errorView = layoutInflater.inflate(R.layout.view_net_error, binding.rlvSearch, false)
        return errorView
    }

    private fun initViews() {
        binding.llZh.setOnClickListener {
            val sortPopup = SortPopup(binding.llZh)
            // Pre-selects the current sort in the popup when the sort key has a name.
            searchViewModel.sortKey.name?.let { sortPopup.setSelected(it) }
            sortPopup.setListener(object : SortPopup.Listener {
                override fun onClose() {
                    binding.llZh.setBackgroundColor(resources.getColor(R.color.white))
                    // When the popup closes, the header stays highlighted with the red icon unless
                    // the selected sort's name equals the default label.
                    if (searchViewModel.sortKey.name.equals("综合排序")) {
                        binding.zhText.setTextColor(resources.getColor(R.color._333333))
                        binding.zhIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_down))
                    } else {
                        binding.zhText.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.zhIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_up_red))
                    }
                }

                override fun onSelect(filter: CommenFilter) {
                    searchViewModel.sortKey = filter
                    binding.zhText.text = searchViewModel.sortKey.name
                    // Changing the sort reissues the search from page 1, whose answer replaces the
                    // results.
                    searchViewModel.searchBook()
                }
            })
            sortPopup.show(binding.llZh)
            // While the popup is open, the header gets a grey background and the up icon. onClose
            // restores the white background.
            binding.llZh.setBackgroundColor(resources.getColor(R.color._f6f6f6))
            binding.zhText.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.zhIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_up))
        }

        binding.llSx.setOnClickListener {
            val filterPopup = FilterPopup(binding.llSx)
            // The popup is pre-selected only when both the word and the status keys have names. If
            // either is null, neither is set.
            searchViewModel.wordsKey.name?.let { wordsName ->
                searchViewModel.statusKey.name?.let { statusName ->
                    filterPopup.setSelected(statusName, wordsName)
                }
            }
            filterPopup.setListener(object : FilterPopup.Listener {
                override fun onClose() {
                    binding.llSx.setBackgroundColor(resources.getColor(R.color.white))
                    // The header counts as unfiltered only when both keys are named "全部". Any
                    // other choice shows "已筛选" in the highlight colour.
                    if (searchViewModel.statusKey.name.equals("全部") && searchViewModel.wordsKey.name
                            .equals("全部")
                    ) {
                        binding.sxText.setTextColor(resources.getColor(R.color._333333))
                        binding.sxIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_down))
                        binding.sxText.text="筛选"
                    } else {
                        binding.sxText.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.sxIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_up_red))
                        binding.sxText.text="已筛选"
                    }
                }

                override fun onSelect(filter: CommenFilter) {
                    // Each filter change runs a new search at once, so choosing both a word filter
                    // and a status filter runs two searches.
                    searchViewModel.wordsKey = filter
                    searchViewModel.searchBook()
                }

                override fun onStatusSelect(filter: CommenFilter) {
                    searchViewModel.statusKey = filter
                    searchViewModel.searchBook()
                }
            })
            filterPopup.show(binding.llSx)
            binding.llSx.setBackgroundColor(resources.getColor(R.color._f6f6f6))
            binding.sxText.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.sxIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_up))
        }
    }

    /**
     * 观察数据变化
     */
    private fun observeData() {
        with(searchViewModel) {
            searchResults.observe(viewLifecycleOwner) {
                // Null and empty results both clear the list and show the no-data layout as the
                // adapter's empty view.
                if (it.isNullOrEmpty()) {
                    mSearchAdapter.setList(null)
                    mSearchAdapter.setEmptyView(R.layout.view_no_data)
                    mSearchAdapter.isUseEmpty = true
                } else {
                    mSearchAdapter.setList(it)
                }
            }
            // page state codes posted by the view model
            pageState.observe(viewLifecycleOwner) {
                when (it) {
                    // Codes 2 and 5 change nothing on screen. Any code not listed falls through to
                    // the network-error branch.
                    2 -> {
                    }
                    3 -> {
                        // Turns load-more on and clears an earlier no-more-data state, so the
                        // footer can fetch the next page again.
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.refreshLayout.setNoMoreData(false)
                    }
                    5 -> {
                    }
                    6 -> {
                        binding.refreshLayout.finishLoadMore()
                    }
                    8, 9 -> {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    7 -> {
                        // Reported through the adapter's load-more module rather than the refresh
                        // layout.
                        mSearchAdapter.loadMoreModule.loadMoreFail()
                    }

                    else -> {
                        // Clears the list and uses a newly inflated error view as the empty view.
                        mSearchAdapter.setList(null)
                        mSearchAdapter.setEmptyView(createNetErrorView())
                        mSearchAdapter.isUseEmpty = true
                    }
                }
            }
            // Runs last so that both observers are in place before the first answer arrives.
            search()
        }
    }
}
