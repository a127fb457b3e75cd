/*
 * Wraps a horizontal RecyclerView as the item view of an outer list and fills it with filter
 * chips. Factory.create builds that RecyclerView with an optional shared view pool and a
 * horizontal layout manager. bindItems attaches a new ScrollItemAdapter each time it is called. A
 * tap marks only the tapped filter as checked, redraws the row, and passes the position to the
 * listener given to setScrollItemClick.
 */
package com.teltavik.read.ui.secondpage.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solbeno.network.model.CommenFilter

class ReclassifyTypeHorizontalScrollHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The cast requires the item view to be a RecyclerView, which is what Factory.create builds.
     */
    private val recyclerView: RecyclerView = view as RecyclerView
    private var scrollItemListener: ScrollItemClickListener? = null

    /**
     *  横向条目适配器
     */
    class ScrollItemAdapter :
        BaseQuickAdapter<CommenFilter, BaseViewHolder>(R.layout.item_book_reclassify2) {
        /**
         * The colour follows the item's check flag alone. Both branches set a colour, so a
         * recycled chip never keeps the colour of its previous item.
         */
        override fun convert(helper: BaseViewHolder, item: CommenFilter) {
            helper.setText(R.id.tv_title, item.name)
            if (item.check) {
                helper.getView<TextView>(R.id.tv_title)
                    .setTextColor(Color.parseColor("#EC3440"))
            } else {
                helper.getView<TextView>(R.id.tv_title)
                    .setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    fun bindItems(data: List<CommenFilter>) {
        // A new adapter and click handler are made on every bind, so the row always shows the list
        // passed in last.
        val adapter = ScrollItemAdapter()
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onScrollItemClick(this, adapter, view, position)
        }
        adapter.setList(data)
    }

    fun setScrollItemClick(itemListener: ScrollItemClickListener) {
        scrollItemListener = itemListener
    }

    /**
     *  点击子item回调
     */
    private fun onScrollItemClick(
        holder: ReclassifyTypeHorizontalScrollHolder, adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter is read back from the RecyclerView, so bindItems must have run before any
        // tap can arrive.
        val currentAdapter = holder.recyclerView.adapter as ScrollItemAdapter
        currentAdapter.data.forEach {
            it.check = false
        }
        // The check flags change and the list is refreshed, so the colour follows at once.
        currentAdapter.data[position].check = true
        currentAdapter.notifyDataSetChanged()
        // Only the position is reported. The caller maps it to a filter through the same list it
        // passed to bindItems.
        holder.scrollItemListener?.onItemClick(position)
    }

    companion object Factory {
        /**
         *  工厂函数
         */
        fun create(
            context: Context, parent: ViewGroup,
            viewPool: RecyclerView.RecycledViewPool?
        ): ReclassifyTypeHorizontalScrollHolder {
            val view = RecyclerView(context)
            // When a pool is passed in, nested rows share recycled chip views with the pool's
            // owner. When it is null, the RecyclerView uses a pool of its own.
            view.setRecycledViewPool(viewPool)
            view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            return ReclassifyTypeHorizontalScrollHolder(view)
        }
    }

    interface ScrollItemClickListener {
        fun onItemClick(position: Int)
    }
}
