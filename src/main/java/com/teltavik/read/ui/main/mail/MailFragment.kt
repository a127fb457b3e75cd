/*
 * Builds a store page in a VirtualLayoutManager list. The fragment's arguments pick a channel,
 * MailViewModel loads the page, and renderModules turns each module into delegate adapters held by
 * one StoreDelegateAdapter. Six LiveData streams drive the list, the loading overlay and the
 * refresh layout. Pull-to-refresh, load-more, the UP_MAIL event and tag clicks all call back into
 * the view model. The observers use the lateinit mRecommendAdapter and the adapters made beside
 * it, so initRecyclerView must have run before any of them fires.
 */
package com.teltavik.read.ui.main.mail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentMailBinding
import app.utils.common.ThemeConfig
import com.teltavik.read.stats.StatsReporter
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.main.mail.adapter.TagBookGridAdapter
import com.teltavik.read.ui.main.mail.adapter.BookTagAdapter
import com.teltavik.read.ui.main.mail.adapter.StoreBannerAdapter
import com.teltavik.read.ui.main.mail.adapter.StoreDelegateAdapter
import app.store.nav.StoreAdapterFactory
import com.teltavik.read.ui.main.mail.adapter.TypeListLoadMoreAdapter
import com.teltavik.read.ui.main.mail.adapter.TypeTitleAdapter
import com.teltavik.read.utils.RefreshHelper
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.ext.observeEvent
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.model.BookStoreModuleBean
import com.solbeno.network.model.BookStoreResult
import com.solbeno.network.model.CommenFilter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MailFragment : VMBaseFragment<MailViewModel>(R.layout.fragment_mail) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentMailBinding.bind(fragment.requireView())
    }

    /*** 首页推荐专区功能 **/
    private lateinit var mLayoutManager: VirtualLayoutManager
    /**
     * Parent of every section; each store result clears and rebuilds it, and recommended books are
     * appended after the modules.
     */
    private lateinit var mRecommendAdapter: StoreDelegateAdapter
    /**
     * These four adapters are made once in initRecyclerView and reused on every render, so their
     * data is replaced rather than new instances being made.
     */
    private var bookAdapter: TagBookGridAdapter? = null
    private var storeBannerAdapter: StoreBannerAdapter? = null
    private var bookTagAdapter: BookTagAdapter? = null
    private var loadMoreAdapter: TypeListLoadMoreAdapter? = null
    /**
     * Created on the main looper in initData, so the runnable's view updates run on the UI thread.
     */
    private var handler: Handler? = null
    /**
     * Cycles the suffix "", ".", "..", "..." every 300 ms; it reposts itself until onStatusChanged
     * removes it, so every non-loading status must cancel it, and so does onDestroyView.
     */
    private val loadingDotsRunnable = object : Runnable {
        // Kept across runs and never reset, so a restarted cycle goes on from the last suffix.
        private var dots = ""
        override fun run() {
            binding.loading.tvLoading.text = "加载中$dots"
            // Reposts before advancing, so runs show "加载中", "加载中.", "加载中..", "加载中..." and then, at
            // length 3, fall back to "".
            handler?.postDelayed(this, 300)
            dots = when (dots.length) {
                0 -> "."
                1 -> ".."
                2 -> "..."
                else -> ""
            }
        }
    }

    override fun initData() {
        if (handler == null) handler = Handler(Looper.getMainLooper())
        handler?.post(loadingDotsRunnable)

        observeViewModel()
    }




    private fun observeViewModel() {
        // Reads the arguments and starts the first refresh before the observers attach; LiveData
        // still hands over its latest value when observation begins.
        initFilter()
        val vm = viewModel

        vm.storeResult().observe(this) { result -> onStoreResult(result) }
        vm.statusState().observe(this) { status -> onStatusChanged(status) }
        vm.loadState().observe(this) { state -> onLoadStateChanged(state) }
        vm.recommendList().observe(this) { list -> onRecommendChanged(vm, list) }
        vm.bookState().observe(this) { state -> onBookAdapterState(state) }
        viewModel.contentResult().observe(this) { result -> onContentResult(result) }
    }

    private fun onStoreResult(result: BookStoreResult) {
        renderModules(result.list)
    }

    private fun onStatusChanged(status: Int?) {
        when (status) {
            // Status 2 means loading, so the overlay and its dots stay up.
            2 -> { }
            // Status 3 means success, and everything else, including 4 and null, means failure.
            // Both hide the overlay, stop the dots and end any pull or load-more in progress.
            3 -> {
                binding.loading.root.visibility = View.GONE
                handler?.removeCallbacks(loadingDotsRunnable)
                binding.loading.ivLoading.setImageDrawable(null)

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
            else -> {
                binding.loading.root.visibility = View.GONE
                binding.loading.ivLoading.setImageDrawable(null)
                handler?.removeCallbacks(loadingDotsRunnable)

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun onLoadStateChanged(state: Int?) {
        when (state) {
            // 9 ends load-more for good, 2 is ignored, and any other value, null included, ends
            // the refresh and load-more animations.
            9 -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            2 -> { /* 不处理 */ }
            else -> {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun onRecommendChanged(vm: MailViewModel, list: List<BookBean>) {
        // Only page 1 appends the "为你推荐" title and loadMoreAdapter, and only when that page has
        // books. Every page then adds its books, so page 1 with 10 books and page 2 with 10 leave
        // 20 rows under one title.
        if (vm.getPage() == 1) {
            if (list.isNotEmpty()) {
                mRecommendAdapter.addAdapter(
                    TypeTitleAdapter("为你推荐", 0L, 0, 1, false, 0, 0, true)
                )
                mRecommendAdapter.addAdapter(loadMoreAdapter)
            }
        }
        loadMoreAdapter?.addBooks(list)
    }

    private fun onBookAdapterState(state: Int?) {
        when (state) {
            // 4 hides the grid's empty view and 2 shows it; other values leave it as is.
            4 -> bookAdapter?.hideEmpty()
            2 -> bookAdapter?.showEmpty()
        }
    }

    private fun onContentResult(result: BookStoreContentResult) {
        bookAdapter?.setBooks(result.list)
    }


    private fun renderModules(list: List<BookStoreModuleBean>) {
        // The banner adapter always goes first as a header, even when no type-1 module arrives.
        mRecommendAdapter.clear()
        val adapters = mutableListOf<DelegateAdapter.Adapter<*>>()
        //设置header
        storeBannerAdapter?.let { adapters.add(it) }
        for (i in 0 until list.size) {
            when (list[i].type) {
                1 -> {
                    // Type 1 only refreshes the banner data, because the banner adapter is already
                    // in the list.
                    val it = list[i].banner_list
                    storeBannerAdapter?.updateBanners(it!!, viewModel.getBannerType())
                }
                // Type 4 adds a title, then the tag row when tag_list is non-null, then the shared
                // book grid.
                4 -> {
                    val titleAdapter = TypeTitleAdapter(
                        list[i].title,
                        0L,
                        0,
                        viewModel.getSourceId(),
                        list[i].is_have_more == 1,
                        list[i].location,
                        list[i].location_id,
                        false
                    )
                    adapters.add(titleAdapter)
                    list[i].tag_list?.let {
                        bookTagAdapter?.setTags(it)
                        adapters.add(bookTagAdapter!!)
                    }
                    bookAdapter?.setModuleBooks(list[i].book_list, list[i].type)
                    adapters.add(bookAdapter!!)
                }
                else -> StoreAdapterFactory.addAdapters(adapters, i,
                    list[i].type, list[i], viewModel.getSourceId())
            }
        }
        // Replaces the whole adapter list in one step; notifyDataSetChanged then redraws every
        // row.
        mRecommendAdapter.setAdapters(adapters)
        mRecommendAdapter.notifyDataSetChanged()
    }



    private fun initRecyclerView() {
        mLayoutManager = VirtualLayoutManager(requireContext())
        mRecommendAdapter = StoreDelegateAdapter(mLayoutManager, true)
        //设置adapter
        binding.homeList.layoutManager = mLayoutManager
        binding.homeList.adapter = mRecommendAdapter


        binding.homeList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                super.onItemClick(vh, position)
                // Positions are global across all sections, so the delegate adapter maps each one
                // to its book and module.
                val bookId = mRecommendAdapter.getBookId(position)
                // A row that holds no book, such as a module's title, opens nothing
                if (bookId == RecyclerView.NO_ID) return
                val sourceId = mRecommendAdapter.getModuleId(position)
                // Event "5" is reported with the module id and book id before the detail screen
                // opens.
                StatsReporter.report(
                    "5",
                    sourceId.toString(),
                    bookId.toString()
                )
                BookDetailActivity.start(requireContext(), bookId.toString(), 1)
            }
        })

        bookAdapter = TagBookGridAdapter()
        storeBannerAdapter = StoreBannerAdapter()
        loadMoreAdapter = TypeListLoadMoreAdapter()
        bookTagAdapter = BookTagAdapter().apply {
            // A tag choice stores the id and reloads; the new books come back through
            // contentResult into bookAdapter.setBooks.
            setTagItemClick(object : BookTagAdapter.TagItemListener {
                override fun onTagSelected(id: Int) {
                    viewModel.setTagIndex(id)
                    viewModel.loadBooks()
                }
            })
        }

    }

    private fun initFilter(){
        arguments?.let {
            // When arguments exist, "bean" must hold a CommenFilter, because the non-null cast
            // throws on a missing or different value. Without arguments, no channel is set and no
            // refresh starts here.
            val filter = it.getSerializable("bean") as CommenFilter
            viewModel.setChannelId(filter.id)
            viewModel.refresh()

            // A channel whose name contains "女生" sets gender 2; other names leave gender
            // unchanged.
            if (filter.name.contains("女生")) viewModel.setGender(2)
        }
    }

    /**
     * 初始化下拉刷新
     */
    private fun setupRefreshLayout() {
        RefreshHelper.attach(binding.refreshLayout).apply {
            setOnRefreshListener(::onRefresh)
            setOnLoadMoreListener(::onLoadMore)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
        // The appended recommendations are cleared as the reload starts, so the new page 1 does
        // not land after the old rows.
        loadMoreAdapter?.clearBooks()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(true)
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // UP_MAIL works like a pull-to-refresh, and its Boolean payload is ignored.
        observeEvent<Boolean>("UP_MAIL") {
            viewModel.refresh()
            loadMoreAdapter?.clearBooks()
        }
    }

    override fun initListener() {
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ThemeConfig.applyStyle(binding.homeList)
        // Lazy loading is switched on and the list and adapters are built before lazyLoad runs, so
        // everything the observers use exists beforehand.
        setLazyLoad(true)
        initRecyclerView()
        setupRefreshLayout()
        lazyLoad()
    }

    override val viewModel: MailViewModel
        get() = getViewModel(MailViewModel::class.java)

    override fun onDestroyView() {
        // The runnable writes into binding, so it is cancelled before the view is torn down.
        handler?.removeCallbacks(loadingDotsRunnable)
        super.onDestroyView()
    }

}
