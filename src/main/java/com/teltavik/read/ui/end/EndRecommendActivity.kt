/*
 * Shows an end-of-book screen with a list of recommended books and a title loaded through
 * EndRecommendVm, plus a status message chosen from the "status" intent extra. onActivityCreated
 * runs initView before initData, because the LiveData observer writes into the lateinit adapter
 * that initView creates. The view model's recommend call posts a RecommendResp to
 * recommendLiveData, whose books_info fills the adapter and whose title fills the header text.
 */
package com.teltavik.read.ui.end

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityEndRecommendBinding
import app.utils.common.ThemeConfig
import com.teltavik.read.utils.ext.ViewModelUtils

class EndRecommendActivity : VMBaseActivity<ActivityEndRecommendBinding, EndRecommendVm>() {

    private lateinit var adapter: EndRecommendAdapter
    override fun getViewBinding(): ActivityEndRecommendBinding = ActivityEndRecommendBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears every system UI visibility flag on the decor view before the base class's
        // onCreate runs.
        window.decorView.systemUiVisibility = 0
        super.onCreate(savedInstanceState)
    }

    /**
     * Resolved through ViewModelUtils on each access; the getter keeps no field of its own.
     */
    override val viewModel: EndRecommendVm
        get() = ViewModelUtils.getViewModel(this, EndRecommendVm::class.java)

    private fun initData() {
        val status = intent.getStringExtra("status")
        viewModel.recommendLiveData.observe(this, Observer {
            adapter.setList(it.books_info)
            binding.titleText.text = it.title
        })
        viewModel.recommend()
        // String?.equals is null-safe, so a missing status extra falls to the completed message;
        // only an exact match on the ongoing label shows the to-be-continued text.
        if (status.equals("连载中")) {
            binding.descText.text = "未完待续，作者正在努力码字…"
        } else {
            binding.descText.text = "本书已完结"
        }
    }

    private fun initView() {
        ThemeConfig.applyStyle(binding.endRecycler)
        adapter = EndRecommendAdapter()
        binding.endRecycler.layoutManager = LinearLayoutManager(this)
        binding.endRecycler.adapter = adapter
        binding.titleView.setOnClickLeftListener {
            finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initView()
        initData()
    }
}
