/*
 * Builds the category browser: one ViewPager page per channel from AppCache.channels, with the
 * channel names as tab titles. Each page is a ChannelPage that stacks four vlayout sections in one
 * RecyclerView: categories, update statuses, word counts, then books. Each ChannelPage keeps its
 * own filter ids and page counter. Tapping any filter stores its id and calls load(1), which
 * replaces the list, while reaching the end calls load(page + 1), which appends. The category list
 * is fetched first, and its first entry is checked and chosen before the first load, so the first
 * search already carries a category.
 */
package com.teltavik.read.ui.main.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.app.reader.ppxs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solbeno.network.AppCache
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.CommenFilter
import com.solbeno.network.model.ReclassifyTypeResp
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentTypeBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.search.SearchActivity
import com.teltavik.read.ui.secondpage.adapter.ReclassifyContentAdapter
import com.teltavik.read.ui.secondpage.adapter.ReclassifyDelegateAdapter
import com.teltavik.read.ui.secondpage.adapter.ReclassifyTypeAdapter
import com.teltavik.read.ui.secondpage.adapter.ReclassifyUpdateAdapter
import com.teltavik.read.utils.RefreshHelper
import org.jetbrains.anko.startActivity

/**
 * 分类: a page per channel with the channel's categories, a row of update statuses and one of word
 * counts, then the books of that choice, a page at a time.
 */
class TypeFragment : VMBaseFragment<BaseViewModel>(R.layout.fragment_type) {

    /**
     * Created on first use and shared by every ChannelPage of this fragment.
     */
    private val repository by lazy { BookRepository() }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTypeBinding.bind(view)
        binding.ivSeach.setOnClickListener {
            requireActivity().startActivity<SearchActivity>()
        }
        // A null channel list gives an empty pager with no tabs.
        binding.viewPager.adapter = ChannelAdapter(AppCache.channels ?: emptyList())
        // Each tab takes its text from getPageTitle, so it shows its channel's name.
        binding.tabLayout1.setupWithViewPager(binding.viewPager)
    }

    inner class ChannelAdapter(private val channels: List<CommenFilter>) : PagerAdapter() {

        override fun getCount() = channels.size

        override fun getPageTitle(position: Int) = channels[position].name

        /**
         * Each page is keyed by its own root view, which is the object instantiateItem returns.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(R.layout.page_type, container, false)
            // The ChannelPage is not stored here; it stays reachable through the listeners it sets
            // on the view. A page that is destroyed and created again gets a fresh ChannelPage
            // with default filters, which fetches its categories and first page again.
            ChannelPage(channels[position].id, view)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /** One channel's page; a choice loads its first page again, the end of the list the next one. */
    inner class ChannelPage(private val channel: Int, view: View) {
        private val refreshLayout: SmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        private val types = ReclassifyTypeAdapter()
        private val books = ReclassifyContentAdapter()
        /**
         * All books loaded so far for the current filters; the whole list goes to the books
         * adapter after every load.
         */
        private val loaded = ArrayList<BookBean>()
        /**
         * These three ids are sent with every search. category is 0 only until the first category
         * arrives or one is tapped, and the two filters stay 0 until a choice is made.
         */
        private var category = 0
        private var wordStatus = 0
        private var updateStatus = 0
        /**
         * The last page that was loaded successfully. Load-more asks for page + 1, and this value
         * only moves once that request succeeds.
         */
        private var page = 1

        init {
            // Each page marks its own choices, so it gets its own copy of the filters.
            fun copy(list: List<CommenFilter>?) = list.orEmpty().map { f -> CommenFilter().also { it.id = f.id; it.name = f.name } }
            // If there is no init config, both filter rows are empty.
            val config = AppCache.sysInitBean?.commom_config
            val statuses = ReclassifyUpdateAdapter(copy(config?.update_status_filter))
            val words = ReclassifyUpdateAdapter(copy(config?.words_filter))
            types.setTypeItemClick(object : ReclassifyTypeAdapter.ReclassifyTypeItemClickListener {
                override fun onItemClick(typeId: Int) {
                    category = typeId
                    load(1)
                }
            })
            // Both filter rows share this listener: it stores the chosen id through choose, then
            // reloads from page 1.
            fun choice(choose: (Int) -> Unit) = object : ReclassifyUpdateAdapter.ReclassifyUpdateItemClickListener {
                override fun onItemClick(filterId: Int) {
                    choose(filterId)
                    load(1)
                }
            }
            statuses.setTypeItemClick(choice { updateStatus = it })
            words.setTypeItemClick(choice { wordStatus = it })
            books.setClick(object : ReclassifyContentAdapter.ReclassifyContentItemClickListener {
                override fun onItemClick(bookId: Int) {
                    // Book ids arrive as Int, but the detail screen takes a string.
                    BookDetailActivity.start(requireContext(), bookId.toString(), 1)
                }
            })
            val list: RecyclerView = view.findViewById(R.id.rlv_content)
            val layoutManager = VirtualLayoutManager(view.context)
            val adapter = ReclassifyDelegateAdapter(layoutManager, true)
            list.layoutManager = layoutManager
            list.adapter = adapter
            // The filter rows and the empty row share view type 2: no holder of it is kept for another row.
            list.recycledViewPool.setMaxRecycledViews(2, 0)
            // The order here is the order on screen: categories at the top, then the two filter
            // rows, then the books.
            adapter.setAdapters(listOf(types, statuses, words, books))
            RefreshHelper.attach(refreshLayout).setOnLoadMoreListener { load(page + 1) }
            // Only load-more is used. Pull-to-refresh is off, because filter choices do the
            // reloading.
            refreshLayout.setEnableRefresh(false)
            // Categories are fetched before any book search. If the channel has none, category
            // stays 0 and the search still runs.
            viewModel.launch({
                val categories = repository.getSort(channel).list.map { ReclassifyTypeResp(it.id, it.name) }
                categories.firstOrNull()?.let {
                    it.check = true
                    category = it.id
                }
                types.setTypes(categories)
                load(1)
            })
        }

        private fun load(next: Int) {
            viewModel.launch({
                val list = repository.getSearchList(channel, category, wordStatus, updateStatus, next).list
                // The list is cleared only after the reply arrives, so the old books stay on
                // screen while a new filter loads. If the request throws before this point, page
                // and loaded are untouched and the next load-more asks for the same page again.
                if (next == 1) loaded.clear()
                loaded.addAll(list)
                page = next
                books.setBooks(loaded)
                // A reply with fewer than 20 books is treated as the last page and turns load-more
                // off. For example, 20 books leave it on and 13 turn it off.
                refreshLayout.finishLoadMore(0, true, list.size < 20)
            }, { refreshLayout.finishLoadMore(false) })
        }
    }
}
