/*
 * Runs a book search screen: text typed into the input box switches between a hot list, a hint
 * list and a results list, and pressing Enter saves the query as history and resets the results
 * for a fresh search. The activity pushes keyword and page into SearchViewModel and observes its
 * integer status LiveData to drive the loading dialog, the refresh layout's load-more state and an
 * error view. The three adapters are created in the init methods and must exist before the
 * observer fires, so onActivityCreated calls them in a fixed order.
 */
package com.teltavik.read.ui.search

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivitySearch1Binding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.search.adapter.HitSearchAdapter
import com.teltavik.read.ui.search.adapter.HotAdapter
import com.teltavik.read.ui.search.adapter.SearchAdapter
import com.teltavik.read.ui.search.vm.SearchViewModel
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.RefreshHelper
import com.teltavik.read.utils.ToastHelper
import com.teltavik.read.utils.ext.getViewModel

/**
 * Each view-model access goes through createViewModel(), so keyword, page and results are all read
 * and written through that call rather than a stored field.
 */
class SearchActivity1 : VMBaseActivity<ActivitySearch1Binding, SearchViewModel>() {
    /**
     * Assigned in initSearchRecycler; the status observer and search() both touch it, so it must
     * be set before either runs.
     */
    lateinit var mSearchAdapter: SearchAdapter
    lateinit var mHotAdapter: HotAdapter
    lateinit var mHitSearchAdapter: HitSearchAdapter

    // 重写 getViewBinding 方法
    override fun getViewBinding(): ActivitySearch1Binding {
        return ActivitySearch1Binding.inflate(layoutInflater)
    }

    // 重写 createViewModel 方法
    override fun createViewModel(): SearchViewModel {

        return getViewModel(SearchViewModel::class.java)
    }

    // 初始化 Activity
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // initSearchRecycler runs before observeViewModel because the observer's branches use
        // mSearchAdapter, which would throw if still uninitialized.
        binding.apply {
            // 重置 ViewModel 状态
            createViewModel().reset()
            // 初始化热门搜索记录
            initHotRecycler()
            // 初始化搜索结果列表
            initSearchRecycler()
            // 观察 ViewModel 的 LiveData
            observeViewModel()
            // 初始化搜索建议列表
            initHitSearchRecycler()
            // 设置监听器
            setupListeners()
        }
    }

    // 初始化搜索建议列表
    fun initHitSearchRecycler() {
        // A one-column grid, so hints stack like a vertical list.
        binding.hitList.layoutManager = GridLayoutManager(this, 1)
        mHitSearchAdapter = HitSearchAdapter()
        binding.hitList.adapter = mHitSearchAdapter

        mHitSearchAdapter.setOnItemClickListener { _, _, _ ->
            // 点击不做处理
        }
    }

    // 设置监听器
    fun setupListeners() {
        binding.apply {
            // 添加文本改变监听器
            searchInput.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The blank case returns early, so the view model's keyword and page keep
                    // their last values when the box is emptied.
                    if (s.toString().trim { it <= ' ' } == "") {
                        binding.hotLayout.visibility = View.VISIBLE
                        binding.hitList.visibility = View.GONE
                        binding.rlvSearch.visibility = View.GONE
                        binding.filterLayout.visibility = View.GONE
                        binding.clearInputIcon.visibility= View.GONE
                        return
                    } else {
                        binding.clearInputIcon.visibility= View.VISIBLE
                        binding.hotLayout.visibility = View.GONE
                    }
                    // For input "  abc " the keyword becomes "abc" and paging restarts at 1 on
                    // every non-blank keystroke, but no results are loaded here.
                    createViewModel().apply {
                        page = 1
                        keyword = s.toString().trim()
                    }

                    binding.hitList.visibility = View.VISIBLE
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // 添加按键监听器
            searchInput.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    // 当按下回车键时，触发搜索
                    saveHistory()
                    search()
                    true
                } else {
                    false
                }
            }

            // 为返回按钮添加监听器
            cancelText.setOnClickListener {
                // 触发返回按钮的点击事件
                onBackPressed()
            }

            // 为清除按钮添加监听器
            clearInputIcon.setOnClickListener {
                // 清除搜索输入框内容
                searchInput.setText("")
            }
        }
    }


    // 初始化热门搜索记录
    fun initHotRecycler() {
        // Hot items are laid out two per row.
        binding.hotList.layoutManager = GridLayoutManager(this, 2)
        mHotAdapter = HotAdapter()
        binding.hotList.adapter = mHotAdapter

        // The position indexes the adapter's data list, and the id is passed as a string.
        mHotAdapter.setOnItemClickListener { _, _, position ->
            // 处理点击事件
            BookDetailActivity.start(this, mHotAdapter.data[position].id.toString(), 0)
        }
    }

    // 初始化搜索结果列表
    fun initSearchRecycler() {
        binding.rlvSearch.layoutManager = LinearLayoutManager(this)
        mSearchAdapter = SearchAdapter()
        binding.rlvSearch.adapter = mSearchAdapter

        // 空回调
        RefreshHelper.attach(binding.refreshLayout).setOnRefreshListener { }
        // Both gestures start disabled; load-more is switched on only by the status branch that
        // also dismisses the loading dialog.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    // 观察 ViewModel 的 LiveData，按加载状态码更新界面
    fun observeViewModel() {
        createViewModel().statusLiveData.observe(this) { it ->
            when (it) {
                // Each listed status code maps to one UI action; any code not listed, for example
                // 1 or 4, falls to the else branch.
                2 -> {
                    showLoadingDialog()
                }

                3 -> {
                    dismissLoadingDialog()
                    // Re-enables load-more and clears any earlier no-more-data flag so the next
                    // page can be requested.
                    binding.refreshLayout.setEnableLoadMore(true)
                    binding.refreshLayout.setNoMoreData(false)
                }

                5 -> {
                }

                6 -> {
                    binding.refreshLayout.finishLoadMore()
                }

                8 -> {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                9 -> {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                7 -> {
                    // This failure is reported through the adapter's load-more module, not through
                    // refreshLayout.
                    mSearchAdapter.loadMoreModule.loadMoreFail()
                }

                else -> {
                    // Empties the list and shows a fresh error view; isUseEmpty makes the adapter
                    // display it while the data is empty.
                    dismissLoadingDialog()
                    // 当数据状态改变时，重置搜索结果列表
                    mSearchAdapter.setList(null)
                    // 设置搜索列表为网络错误
                    mSearchAdapter.setEmptyView(createNetErrorView())
                    mSearchAdapter.isUseEmpty = true
                }
            }
        }
    }


    // 创建网络错误视图
    fun createNetErrorView(): View {
        // Inflated against rlvSearch without attaching, so it gets that parent's layout params but
        // is owned by the adapter as its empty view.
        val view = layoutInflater.inflate(R.layout.view_net_error, binding.rlvSearch, false)
        // Tapping the error view calls search(), which rereads the current input text.
        view.setOnClickListener {
            // 触发搜索操作
            search()
        }
        return view
    }

    // 执行搜索操作
    fun search() {
        val searchText = binding.searchInput.text.toString().trim()

        // For input "   " the trimmed text is empty, so a toast is shown and no view or view-model
        // state changes.
        if (searchText.isBlank()) {
            ToastHelper.show("请输入内容")
            return
        }
        binding.hitList.visibility = View.GONE
        binding.rlvSearch.visibility = View.VISIBLE
        binding.filterLayout.visibility = View.VISIBLE
        createViewModel().keyword = binding.searchInput.text.toString().trim()

        // Both the sort and filter headers are set back to their default text, colour and
        // down-arrow icon for each new search.
        binding.comprehensiveText.setTextColor(resources.getColor(R.color._333333))
        binding.comprehensiveIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_down))
        binding.comprehensiveText.text = "综合排序"
        binding.filterText.setTextColor(resources.getColor(R.color._333333))
        binding.filterIcon.setImageDrawable(DisplayUtils.getDrawable(R.drawable.screen_down))
        binding.filterText.text = "筛选"

        // Paging restarts at 1 and both the view model's results and the adapter's data are
        // cleared in place; notifyDataSetChanged is needed because clearing the data list directly
        // does not notify the RecyclerView.
        createViewModel().page = 1
        createViewModel().searchResults.clear()
        mSearchAdapter.data.clear()
        mSearchAdapter.notifyDataSetChanged()
    }

    // 保存搜索历史
    fun saveHistory() {
        // 获取搜索框中的文本内容，并去除首尾空格
        val trim = binding.searchInput.text.toString().trim { it <= ' ' }

        // 保存搜索历史记录
        createViewModel().saveSearchHistory(trim)
    }

    // 当返回按钮被按下时，调用父类的 onBackPressed 方法
    override fun onBackPressed() {
        // Only delegates, so the cancel text's click handler behaves the same as the system back
        // key.
        super.onBackPressed()
    }


}
