/*
 * Shows a list of books for the location id and type passed in the launching intent.
 * onActivityCreated wires the title bar, builds the RecyclerView with a VirtualLayoutManager and a
 * ReclassifyDelegateAdapter, and starts observing the view model. It then copies the intent extras
 * into the view model and calls loadData. Each non-empty bookResult is wrapped in one
 * BookStoreModuleBean and expanded into sub-adapters by StoreAdapterFactory, and a tap opens
 * BookDetailActivity for that book.
 */
package com.teltavik.read.ui.secondpage

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import app.store.nav.StoreAdapterFactory
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityCommonBookBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.main.mail.OnItemClickListener
import com.teltavik.read.ui.secondpage.adapter.ReclassifyDelegateAdapter
import com.teltavik.read.ui.secondpage.vm.CommonBookViewModel
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.model.BookStoreModuleBean
import com.teltavik.read.utils.ext.getViewModel
import org.jetbrains.anko.internals.AnkoInternals

class CommonBookActivity : VMBaseActivity<ActivityCommonBookBinding, CommonBookViewModel>() {

    override fun getViewBinding(): ActivityCommonBookBinding = ActivityCommonBookBinding.inflate(layoutInflater)

    override val provideViewModel: CommonBookViewModel
        get() = getViewModel(CommonBookViewModel::class.java)
    private lateinit var mLayoutManager: VirtualLayoutManager
    private lateinit var mReclassifyAdapter: ReclassifyDelegateAdapter
    private fun initRecyclerView() {
        mLayoutManager = VirtualLayoutManager(this)
        mReclassifyAdapter = ReclassifyDelegateAdapter(mLayoutManager, true)
        binding.contentRecycler.layoutManager = mLayoutManager
        binding.contentRecycler.adapter = mReclassifyAdapter
        binding.contentRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                super.onItemClick(vh, position)
                // recordClick runs before the detail screen opens, and the book id is passed on as
                // a string.
                val id = mReclassifyAdapter.getBookId(position)
                mReclassifyAdapter.recordClick(position)
                BookDetailActivity.start(this@CommonBookActivity, id.toString(), 1)
            }
        })
    }

    private fun BookStoreContentResult.showContent() {
        // Each result rebuilds the sub-adapters from scratch by clearing, building and setting
        // them, then notifying a full data change.
        mReclassifyAdapter.clear()
        val mutableList = mutableListOf<DelegateAdapter.Adapter<*>>()
        // The result list goes into a single module bean with its other fields zeroed, null or
        // fixed, and the factory reads provideViewModel.type, which onActivityCreated sets before
        // loadData.
        val bookStoreModuleBean = BookStoreModuleBean(this.list, 0, 0, 0, 0, 0, 0, 0, null, null, null, 1, "")
        StoreAdapterFactory.addAdapters(mutableList, 0, provideViewModel.type, bookStoreModuleBean, 1)
        mReclassifyAdapter.setAdapters(mutableList)
        mReclassifyAdapter.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleView.setOnClickLeftListener { closeActivity() }
        initRecyclerView()
        // Observers are attached and the extras copied before loadData, so the load uses this
        // launch's location id and type, with 0 when an extra is missing.
        observeData()
        provideViewModel.locationId = intent.getIntExtra("location_id", 0)
        provideViewModel.type = intent.getIntExtra("type", 0)
        binding.titleView.setTitle(intent.getStringExtra("title"))
        provideViewModel.loadData()

    }
    private fun closeActivity() {
        finish()
    }

    private fun observeData() {
        provideViewModel.run {
            bookResult.observe(this@CommonBookActivity, { result ->
                if (result.list.isEmpty()) {
                    binding.bookStatus.showEmpty()
                } else {
                    result.showContent()
                }
            })
            loadStatus.observe(this@CommonBookActivity, { res ->
                when (res) {
                    // Only statuses 2 and 3 change the status view; 5, 6 and 8 are matched and
                    // ignored, and any other value has no effect.
                    2 -> binding.bookStatus.showLoading()
                    3 -> binding.bookStatus.showSuccess()
                    5 -> {}
                    6 -> {}
                    8 -> {}

                }
            })
        }
    }


    companion object Launcher {
        /**
         * The extras use the keys location_id, title and type, the same keys onActivityCreated
         * reads back.
         */
        fun start(context: Context, locationId: Int, type: Int, title: String) {
            AnkoInternals.internalStartActivity(
                context,
                CommonBookActivity::class.java,
                arrayOf("location_id" to locationId, "title" to title, "type" to type)
            )
        }
    }
}
