/*
 * Shows search suggestions for the current keyword in a one-column list. The first keyword comes
 * from the "keyword" argument in onCreate. Each later keyword comes through the "SEARCH_HIT"
 * event, which stores it on the view model and asks for suggestions again. Once the view exists,
 * every update of the suggestions LiveData hands the adapter both the stored keyword and the new
 * list.
 */
package com.teltavik.read.ui.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentSearchHitBinding
import com.teltavik.read.ui.search.adapter.HitSearchAdapter
import com.teltavik.read.ui.search.vm.HitSearchViewModel
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.ext.observeEvent
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.orhanobut.logger.Logger

class HitSearchFragment: VMBaseFragment<HitSearchViewModel>(R.layout.fragment_search_hit) {
    private val binding: FragmentSearchHitBinding by viewBinding(FragmentSearchHitBinding::bind)
    private lateinit var mHitSearchAdapter: HitSearchAdapter
    /**
     * Resolved through getViewModel on every access instead of being kept in a field.
     */
    override val viewModel: HitSearchViewModel
        get() = getViewModel(HitSearchViewModel::class.java)


    override fun observeLiveBus() {
        super.observeLiveBus()

        // The keyword is stored before getSuggest is called, so the observer in bindViewModel
        // pairs the incoming list with the keyword it was requested for.
        observeEvent<String>("SEARCH_HIT") {
            Logger.d("SEARCH_HIT" + it)
            viewModel.apply {
                keyword = it
                getSuggest(it)
            }
        }
    }

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        bindViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // onCreate runs before the fragment's view exists, so the keyword is already set when
            // bindViewModel makes its first request.
            viewModel.keyword = it.getString("keyword").toString()
            Logger.d("keyword" + viewModel.keyword)
        }
    }

    override fun release() {

    }

    private fun setupRecycler() {
        binding.rvContent.apply {
            // A span count of 1 gives a single column, so the grid behaves as a plain vertical
            // list.
            layoutManager = GridLayoutManager(requireContext(), 1)
            mHitSearchAdapter = HitSearchAdapter()
            adapter = mHitSearchAdapter

            mHitSearchAdapter.setOnItemClickListener { _, _, _ -> }
        }
    }

    private fun bindViewModel() {
        with(viewModel) {
            // Suggestion LiveData 关联
            suggestions.observe(viewLifecycleOwner) {
                // The keyword is passed again with every list, so the adapter always receives it
                // together with the results.
                mHitSearchAdapter.apply {
                    setKeyword(viewModel.keyword)
                    setList(it)
                }
            }
            // The first request is made only after the observer is registered, so its result is
            // delivered to the adapter.
            getSuggest(viewModel.keyword)
        }
    }
}
