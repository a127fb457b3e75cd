/*
 * Lists read books from the view model. Each bookList value replaces the whole list and ends the
 * refresh, loadMoreState ends a load-more, and deleteAllDone empties the list. A tap opens the
 * reader at the book's durChapterIndex with bookOpenType 1. The first page is requested once at
 * creation.
 */
package com.teltavik.read.ui.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityBookHistoryBinding
import com.teltavik.read.ui.read.ReadBookActivity
import com.solbeno.network.db.entity.BookBean
import org.jetbrains.anko.startActivity

/**
 * The books the user has read, from the server, 20 a page; the title's right text clears them all.
 */
class BookHistoryActivity : VMBaseActivity<ActivityBookHistoryBinding, BookHistoryVm>() {

    /**
     * Uses the platform's two-line item, with the book name above and durChapterTitle below.
     */
    private val adapter = object : BaseQuickAdapter<BookBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: BookBean) {
            holder.setText(android.R.id.text1, item.name)
            holder.setText(android.R.id.text2, item.durChapterTitle)
        }
    }

    override fun getViewBinding(): ActivityBookHistoryBinding =
        ActivityBookHistoryBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.mTitleView.setOnClickLeftListener { finish() }
        binding.mTitleView.setOnClickRightListener { viewModel.deleteAll() }
        binding.mHistoryRv.layoutManager = LinearLayoutManager(this)
        binding.mHistoryRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val book = adapter.getItem(position)
            startActivity<ReadBookActivity>("bookId" to book.book_id, "chapterIndex" to book.durChapterIndex, "bookOpenType" to 1)
        }
        binding.smartRefreshLayout.setOnRefreshListener { viewModel.getBookHistory() }
        binding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.bookList.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            // toList passes the adapter a copy, not the view model's own collection.
            adapter.setList(it.toList())
        }
        viewModel.loadMoreState.observe(this) {
            // 8 shows the no-more-data footer and 5 leaves the footer as it is. Any other value
            // ends the load-more normally.
            if (it == 8) binding.smartRefreshLayout.finishLoadMoreWithNoMoreData() else if (it != 5) binding.smartRefreshLayout.finishLoadMore()
        }
        // A null list empties the adapter.
        viewModel.deleteAllDone.observe(this) { adapter.setList(null) }
        viewModel.getBookHistory()
    }
}
