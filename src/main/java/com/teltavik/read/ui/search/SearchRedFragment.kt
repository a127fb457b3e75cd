/*
 * Shows a two-column grid of ranked books for one search category, with the category id taken from
 * the fragment's "id" argument. onFragmentCreated sets up the grid first, then registers observers
 * and asks the view model to load data for that id. Each hotSearchList emission replaces the
 * adapter's contents. Any statusLiveData value other than 2 or 3 clears the list and shows a
 * network error layout as the adapter's empty view.
 */
package com.teltavik.read.ui.search

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentSearchRedBinding
import com.teltavik.read.ui.search.adapter.SearchRedContentAdapter
import com.teltavik.read.ui.search.vm.SearchRedViewModel
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.viewbindingdelegate.viewBinding

class SearchRedFragment :
    VMBaseFragment<SearchRedViewModel>(R.layout.fragment_search_red) {

    private val binding by viewBinding(FragmentSearchRedBinding::bind)
    /**
     * The item decoration below reads itemCount from this same lazy instance, so the spacing
     * follows whatever list was last set.
     */
    private val adapter by lazy { SearchRedContentAdapter() }

    override fun initData() {}

    override fun lazyLoad() {}

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeViewModel()
    }

    override fun createViewModel(): SearchRedViewModel {
        return getViewModel(SearchRedViewModel::class.java)
    }

    private fun setupRecyclerView() {
        // Two spans, so each row holds two items.
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Items in the last row get no bottom gap; with 2 spans and 7 items, positions 0
                // to 5 get it and 6 does not.
                if (position < (adapter.itemCount - 1) / layoutManager.spanCount * layoutManager.spanCount) {
                    // 10dp gap under every item that is not in the last row.
                    outRect.bottom = DisplayUtils.dp2px(10)
                }
                // Every item gets a 16dp right gap, including items in the right-hand column.
                outRect.right = DisplayUtils.dp2px(16)
            }
        })
        binding.rvContent.adapter = adapter
    }

    private fun observeViewModel() {
        val searchRedViewModel = createViewModel()
        searchRedViewModel.hotSearchList.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list rather than appending to it.
            adapter.setList(it)
        }
        searchRedViewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                // Statuses 2 and 3 leave the list as it is
                2, 3 -> {

                }
                else -> {
                    // The list is cleared so the empty view can show; isUseEmpty then lets the
                    // adapter display the error layout in place of rows.
                    adapter.setList(null)
                    adapter.setEmptyView(createErrorView())
                    adapter.isUseEmpty = true
                }
            }
        }

        // Without arguments no load is requested. Bundle.getInt returns 0 when the key is absent,
        // and an id of 5 is sent as "5".
        arguments?.let {
            val id = it.getInt("id")
            createViewModel().initData(id.toString())

        }
    }

    private fun createErrorView(): View {
        // Inflated against rvContent so it gets matching layout params, but not attached; the
        // adapter adds it as its empty view.
        return layoutInflater.inflate(R.layout.view_net_error, binding.rvContent, false)
    }


}
