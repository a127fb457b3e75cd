/*
 * Shows one ranking page: a left list of filter titles and a right list of ranked books, both fed
 * by LiveData from RankFgViewModel. onFragmentCreated first builds the two adapters. It then
 * observes titles, books, filter id and load state, and hands the fragment arguments to the view
 * model. Tapping a title moves the highlight, stores the new selectedIndex and writes filterId,
 * and the filterId observer then calls reload. The view model's selectedIndex is shared state:
 * both the click path and TitleAdapter.convert read it to decide which row is red. Tapping a book
 * opens its detail screen.
 */
package com.teltavik.read.ui.rank

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentRankNewBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.utils.RefreshHelper
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.teltavik.read.utils.ext.getViewModel
import com.solbeno.network.model.CommenFilter
import com.solbeno.network.model.RankItem

/**
 * 排行榜中的分页Fragment
 */
class RankFragment : VMBaseFragment<RankFgViewModel>(R.layout.fragment_rank_new) {

    /**
     * Binds the already inflated layout through requireView, so it can only be read while the
     * fragment has a view, from onFragmentCreated onward.
     */
    private val binding: FragmentRankNewBinding by viewBinding { fragment: Fragment ->
        FragmentRankNewBinding.bind(fragment.requireView())
    }
    /**
     * Created in setupRecyclerViews. The else branch of the load-state observer touches it without
     * delay, which is why the adapters are set up before any observer is registered.
     */
    private lateinit var sortDetailAdapter: RankBooksAdapter
    private var titleAdapter = TitleAdapter()
    override val viewModel: RankFgViewModel
        get() = getViewModel(RankFgViewModel::class.java)
    
    override fun initData() {}
    
    override fun releaseResources() {}
    
    // Click & event handlers
    private fun onTitleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The old highlight is cleared through the stored selectedIndex before the tapped row is
        // highlighted. For example, with selectedIndex 0 and a tap on row 2, row 0 turns grey, row
        // 2 turns red, selectedIndex becomes 2, and the new filterId then reaches
        // reloadOnTabChange through its observer.
        val item = adapter.getItem(position) as CommenFilter
        updateTitleSelection(viewModel.selectedIndex, false)
        updateTitleSelection(position, true)
        viewModel.filterId.value = item.id
    }
    
    private fun onBookItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity?.let {
            val bookItem = sortDetailAdapter.data[position]
            BookDetailActivity.start(it, bookItem.book_id.toString(), 0)
        }
    }
    
    // Data submission handlers
    private fun submitTitles(titles: List<CommenFilter>?) {
        // Applies the list 100 ms later on a Handler bound to the calling thread's looper, which
        // is the main thread because LiveData observers run there.
        Handler().postDelayed({ applyTitles(titles) }, 100)
    }
    
    private fun applyTitles(titles: List<CommenFilter>?) {
        titleAdapter.setList(titles)
    }
    
    private fun submitBooks(books: List<RankItem>?) {
        Handler().postDelayed({ applyBooks(books) }, 100)
    }
    
    private fun applyBooks(books: List<RankItem>?) {
        // Null and empty lists are treated alike: the list is cleared and the no-data layout is
        // turned on as the empty view.
        if (books.isNullOrEmpty()) {
            sortDetailAdapter.setList(null)
            sortDetailAdapter.setEmptyView(R.layout.view_no_data)
            sortDetailAdapter.isUseEmpty = true
        } else {
            sortDetailAdapter.setList(books)
        }
    }
    
    // State change handlers
    // Load state codes come from RankFgViewModel; any unlisted value shows the error view
    private fun onLoadStateChanged(state: Int?) {
        // A null state also takes the else branch and shows the network error view. States 8 and 9
        // both end load-more with no more data. State 3 resets the no-more-data flag, so loading
        // more works again.
        when (state) {
            2 -> showLoading()
            3 -> {
                hideLoading()
                binding.refreshLayout.setNoMoreData(false)
            }
            5 -> {
            }
            6 -> binding.refreshLayout.finishLoadMore()
            8 -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            9 -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else -> {
                hideLoading()
                sortDetailAdapter.setList(null)
                sortDetailAdapter.setEmptyView(createErrorView())
                sortDetailAdapter.isUseEmpty = true
            }
        }
    }
    
    private fun reloadOnTabChange(vm: RankFgViewModel, tabId: Int?) {
        // Every filterId value reloads, so a title click reaches the view model only through this
        // observer.
        vm.reload()
    }
    
    // Setup methods
    private fun setupRefreshLayout() {
        RefreshHelper.attach(binding.refreshLayout).setOnRefreshListener { onRefresh() }
        // Refresh is disabled right after the listener is attached, so the pull gesture does not
        // reach onRefresh while it stays disabled.
        binding.refreshLayout.setEnableRefresh(false)
    }
    
    private fun onRefresh() {
        viewModel.refresh()
    }
    
    private fun setupRecyclerViews() {
        binding.rcName.layoutManager = LinearLayoutManager(context)
        // A new title adapter is made for each view, replacing the one created with the field.
        titleAdapter = TitleAdapter()
        binding.rcName.adapter = titleAdapter
        titleAdapter.setOnItemClickListener { adapter, view, position -> onTitleItemClick(adapter, view, position) }
        
        binding.detailList.layoutManager = LinearLayoutManager(context)
        sortDetailAdapter = RankBooksAdapter()
        binding.detailList.adapter = sortDetailAdapter
        sortDetailAdapter.setOnItemClickListener { adapter, view, position -> onBookItemClick(adapter, view, position) }
    }
    
    private fun setupViewModel() {
        val vm = viewModel
        // Both list observers defer through the 100 ms post, while loadState is handled at once.
        vm.titleList.observe(viewLifecycleOwner) { submitTitles(it) }
        vm.bookList.observe(viewLifecycleOwner) { submitBooks(it) }
        vm.filterId.observe(viewLifecycleOwner) { reloadOnTabChange(vm, it) }
        vm.loadState.observe(viewLifecycleOwner) { onLoadStateChanged(it) }
        
        // Receive arguments from Activity
        arguments?.let { viewModel.loadArguments(it) }
    }
    
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Adapters must exist before the observers fire, and arguments are passed to the view
        // model only after the observers are in place.
        setupRecyclerViews()
        setupViewModel()
        setupRefreshLayout()
    }
    
    private fun updateTitleSelection(position: Int, selected: Boolean) {
        // If a row has no bound view, the cast fails and the catch skips that row; convert
        // repaints it from selectedIndex when it is bound again. selectedIndex changes only on the
        // selecting call.
        try {
            val tagView = titleAdapter.getViewByPosition(position, R.id.titleTag) as TextView
            val textView = titleAdapter.getViewByPosition(position, R.id.titleTv) as TextView
            
            if (selected) {
                textView.setTextColor(resources.getColor(R.color._EC3440))
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tagView.visibility = View.VISIBLE
                viewModel.selectedIndex = position
            } else {
                textView.setTextColor(resources.getColor(R.color._999999))
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tagView.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }
    
    private fun createErrorView(): View {
        // rcName is passed only to supply layout params; attachToRoot is false, so the adapter
        // places the view as its empty view.
        return layoutInflater.inflate(R.layout.view_net_error, binding.rcName, false)
    }
    
    inner class TitleAdapter :
        BaseQuickAdapter<CommenFilter, BaseViewHolder>(R.layout.item_rank_left_title) {
        override fun convert(holder: BaseViewHolder, item: CommenFilter) {
            // The highlight is worked out from selectedIndex at bind time, which keeps recycled
            // rows in step with the last click.
            val position = holder.layoutPosition
            holder.setText(R.id.titleTv, item.name)
            val titleView = holder.getView<TextView>(R.id.titleTv)
            val tagView = holder.getView<TextView>(R.id.titleTag)
            
            if (position == viewModel.selectedIndex) {
                titleView.setTextColor(resources.getColor(R.color._EC3440))
                tagView.visibility = View.VISIBLE
                titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                titleView.setTextColor(resources.getColor(R.color._999999))
                titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tagView.visibility = View.GONE
            }
        }
    }
    
}
