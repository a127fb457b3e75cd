/*
 * Shows a book's chapter list under its cover, title, author and chapter count, and opens the
 * reader on the tapped chapter. onActivityCreated builds the list and sort button, registers the
 * observers, and only then asks the view model to load the book from the "bookId" extra. Each
 * chapter update replaces the adapter's rows and, when a scroll is pending, scrolls once to the
 * chapter matching the book's durChapterIndex. The sort button flips viewModel.isAscending,
 * updates its label and icon, and calls sortChapters.
 */
package com.teltavik.read.ui.chapter

import android.annotation.SuppressLint
import android.os.Bundle
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityChapterList1Binding
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.widget.UpLinearLayoutManager
import com.solbeno.network.db.entity.BookChapter
import com.teltavik.read.utils.ImageLoader
import com.teltavik.read.utils.ext.getViewModel
import app.utils.common.ChapterScroller
import org.jetbrains.anko.startActivity

class ChapterListActivity1 : VMBaseActivity<ActivityChapterList1Binding, ChapterListViewModel>(), ChapterListAdapter.ChapterCallback {

    private lateinit var adapter: ChapterListAdapter
    /**
     * Kept so ChapterScroller can position the list directly; set in initViews before any observer
     * can use it.
     */
    private lateinit var mLayoutManager: UpLinearLayoutManager

    override fun getViewBinding() = ActivityChapterList1Binding.inflate(layoutInflater)

    override val viewModel: ChapterListViewModel
        get() = getViewModel(ChapterListViewModel::class.java)

    override fun observeLiveBus() {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun observeData() {
        viewModel.apply {
            chaptersLiveData.observe(this@ChapterListActivity1){
                adapter.setList(it)

                // The flag is cleared before scrolling, so later list updates such as a re-sort
                // keep the user's scroll position.
                if(viewModel.scrollToCurrentPending){
                    viewModel.scrollToCurrentPending = false
                    // Matches on chapterIndex, not list position: with 100 chapters indexed 0..99
                    // shown descending, durChapterIndex 5 scrolls to position 94.
                    viewModel.chaptersLiveData.value!!.forEachIndexed { index, bookChapter ->
                        if(bookChapter.chapterIndex == viewModel.bookLiveData.value!!.durChapterIndex){
                            ChapterScroller.scrollToPosition(mLayoutManager, binding.recyclerView, index)
                        }
                    }
                }
            }
            bookLiveData.observe(this@ChapterListActivity1){
                ImageLoader.load(binding.ivBookCover,it.cover)
                binding.tvBookName.text = it.name
                binding.tvBookAuthor.text = it.book_author
                // Shows the update status followed by the total chapter count.
                binding.tvChapterContent.text = "${it.update_status} 共${it.total_chapter}章"
            }
        }
    }

    fun initViews() {
        adapter = ChapterListAdapter(this)
        adapter.currentIndex = 0
        mLayoutManager = UpLinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        binding.mTitleView.setOnClickLeftListener {
            finish()
        }
        // The label and the icon rotation are derived from the new isAscending value, so they
        // always agree with the order requested from sortChapters.
        binding.clSort.setOnClickListener {
            //点击按钮，改变viewModel.isAscending和按钮上的内容
            viewModel.isAscending = !viewModel.isAscending
            binding.tvSort.text = if (viewModel.isAscending) "倒序" else "正序"
            binding.ivSort.rotation = if (viewModel.isAscending) 180f else 0f
            viewModel.sortChapters()
        }
    }

    override fun isUnlocked()=true

    /**
     * Passes the chapter's own chapterIndex, not its row position, so the reader opens the right
     * chapter in either sort order.
     */
    override fun onChapterClick(bookChapter: BookChapter) {
        startActivity<ReadBookActivity>(
            Pair("bookId", viewModel.bookId),
            Pair("chapterIndex", bookChapter.chapterIndex),
            Pair("bookOpenType",2),
            Pair("key", ""))
        // Closes the list so going back from the reader skips it.
        finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Must run before observeData, because the observers use the lateinit adapter and layout
        // manager.
        initViews()
        observeData()
        viewModel.initBook(intent.getStringExtra("bookId").toString())
    }
}
