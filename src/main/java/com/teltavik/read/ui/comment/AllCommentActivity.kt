/*
 * Shows one book's comments in a refreshable list, 20 per request. load(1) replaces the list and
 * load(page + 1) appends to it. The page field only moves once a page has arrived. A refresh, the
 * first load and the "UP_COMMENT" event all reload from page 1. Liking a comment posts to the
 * server first, then marks the item and raises its count locally.
 */
package com.teltavik.read.ui.comment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solbeno.network.model.CommentItem
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.databinding.ActivityAllCommentBinding
import com.teltavik.read.databinding.ItemCommentBinding
import com.teltavik.read.utils.BookDialogHelper
import com.teltavik.read.utils.ImageLoader
import com.teltavik.read.utils.ext.observeEvent
import kotlinx.coroutines.launch

/**
 * The comments of one book, opened with the extras "bookId" and "bookName": liked once each,
 * a new one added from the top bar, more pages loaded at the end of the list.
 */
class AllCommentActivity : BaseActivity<ActivityAllCommentBinding>() {

    private val repository by lazy { BookRepository() }
    private val adapter = CommentAdapter()
    private var bookId = 0
    private var page = 1

    override fun getViewBinding(): ActivityAllCommentBinding =
        ActivityAllCommentBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The extra is read as a Long and narrowed to Int. It is 0 when the extra is absent.
        bookId = intent.getLongExtra("bookId", 0L).toInt()
        binding.mTitleView.setTitle(intent.getStringExtra("bookName"))
        binding.mTitleView.setOnClickLeftListener { finish() }
        binding.rlvContent.layoutManager = LinearLayoutManager(this)
        binding.rlvContent.adapter = adapter
        binding.llComment.setOnClickListener { BookDialogHelper.addComment(this, bookId, 5) }
        binding.smartRefreshLayout.setOnRefreshListener { load(1) }
        binding.smartRefreshLayout.setOnLoadMoreListener { load(page + 1) }
        observeEvent<String>("UP_COMMENT") { load(1) }
        load(1)
    }

    /**
     * The parameter shadows the page field, and the field is written only after a successful
     * request. A failed load-more therefore asks for the same next page again.
     */
    private fun load(page: Int) = launch {
        try {
            val result = repository.getCommentList(bookId, 20, page)
            this@AllCommentActivity.page = page
            // Page 1 replaces the whole list, so a refresh drops comments appended earlier.
            if (page == 1) adapter.setList(result.list) else adapter.addData(result.list)
            binding.smartRefreshLayout.finishRefresh()
            // For example, with total_page 3, loading page 3 shows the no-more-data footer, while
            // page 2 ends the load normally.
            if (page >= result.total_page) binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            else binding.smartRefreshLayout.finishLoadMore()
        } catch (e: Exception) {
            // Both indicators are ended as failed because the failing call may have come from
            // either a refresh or a load-more.
            binding.smartRefreshLayout.finishRefresh(false)
            binding.smartRefreshLayout.finishLoadMore(false)
        }
    }

    /**
     * The item changes only after postZan returns. On failure the exception is dropped, the item
     * stays unliked and it can be tapped again.
     */
    private fun like(item: CommentItem) = launch {
        try {
            repository.postZan(item.id)
            item.is_zan = 1
            item.like_number++
            adapter.notifyItemChanged(adapter.getItemPosition(item))
        } catch (e: Exception) {
        }
    }

    inner class CommentAdapter : BaseQuickAdapter<CommentItem, BaseViewHolder>(R.layout.item_comment) {
        override fun convert(holder: BaseViewHolder, item: CommentItem) {
            ItemCommentBinding.bind(holder.itemView).apply {
                tvComment.text = item.content
                tvNick.text = item.user_name
                ImageLoader.load(ivHead, item.head_pic)
                // The rating is half of star_number; for example, 7 gives 3.5.
                ratingBar.rating = 0.5f * item.star_number
                tvTime.text = item.create_time
                tvZanNum.text = item.like_number.toString()
                ivZan.setImageResource(if (item.is_zan == 1) R.drawable.ic_zan_red else R.drawable.ic_zan_gray)
                // is_zan is checked when tapped, so a comment that is already liked posts nothing.
                llZan.setOnClickListener { if (item.is_zan != 1) like(item) }
            }
        }
    }
}
