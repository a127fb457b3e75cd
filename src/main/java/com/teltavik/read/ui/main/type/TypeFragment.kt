package com.teltavik.read.ui.main.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solbeno.network.AppCache
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.CommenFilter
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.base.BaseViewModel
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentSortBinding
import com.teltavik.read.databinding.FragmentTypeBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.search.SearchActivity
import org.jetbrains.anko.startActivity

/**
 * 分类: a page per channel, with the channel's categories on the left and the books of the one
 * chosen on the right.
 */
class TypeFragment : VMBaseFragment<BaseViewModel>(R.layout.fragment_type) {

    private val repository by lazy { BookRepository() }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTypeBinding.bind(view)
        binding.ivSeach.setOnClickListener {
            requireActivity().startActivity<SearchActivity>()
        }
        binding.viewPager.adapter = ChannelAdapter(AppCache.channels ?: emptyList())
        binding.tabLayout1.setupWithViewPager(binding.viewPager)
    }

    inner class ChannelAdapter(private val channels: List<CommenFilter>) : PagerAdapter() {

        override fun getCount() = channels.size

        override fun getPageTitle(position: Int) = channels[position].name

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FragmentSortBinding.bind(
                LayoutInflater.from(container.context).inflate(R.layout.fragment_sort, container, false)
            )
            val books = NameAdapter<BookBean> { it.name + "  " + it.book_author }
            books.setOnItemClickListener { _, _, index ->
                BookDetailActivity.start(requireContext(), books.getItem(index).book_id, 1)
            }
            val categories = NameAdapter<CommenFilter> { it.name }
            categories.setOnItemClickListener { _, _, index ->
                loadBooks(channels[position].id, categories.getItem(index).id, books)
            }
            page.rcName.adapter = categories
            page.rcDetail.adapter = books
            viewModel.launch({
                val list = repository.getSort(channels[position].id).list
                categories.setList(list)
                list.firstOrNull()?.let { loadBooks(channels[position].id, it.id, books) }
            })
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    private fun loadBooks(channel: Int, category: Int, books: NameAdapter<BookBean>) {
        viewModel.launch({
            books.setList(repository.getSearchList(channel, category, 0, 0, 1).list)
        })
    }

    class NameAdapter<T>(private val name: (T) -> String) :
        BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_name_text) {
        override fun convert(holder: BaseViewHolder, item: T) {
            (holder.itemView as TextView).text = name(item)
        }
    }
}
