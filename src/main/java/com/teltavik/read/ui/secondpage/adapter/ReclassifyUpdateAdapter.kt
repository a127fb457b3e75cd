/*
 * Shows a fixed list of filters as a single vlayout row with 6 dp of left padding. The row is a
 * ReclassifyTypeHorizontalScrollHolder. Its click callback turns the tapped position into that
 * filter's id, which goes to the listener given to setTypeItemClick. The host RecyclerView's view
 * pool is kept while the adapter is attached and handed to each new holder, so the nested chip
 * lists can share recycled views with the outer list.
 */
package com.teltavik.read.ui.secondpage.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.utils.common.DisplayUtils
import com.solbeno.network.model.CommenFilter

/**
 * filters is fixed at construction. The holder shows this same list, so a tapped position indexes
 * it directly.
 */
class ReclassifyUpdateAdapter(val filters: List<CommenFilter>) :
    DelegateAdapter.Adapter<ReclassifyTypeHorizontalScrollHolder>() {

    /**
     * Null until the adapter is attached to a RecyclerView, and null again after it is detached.
     * Holders created while it is null use their own pool.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    private var itemClickListener: ReclassifyUpdateItemClickListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            setPaddingLeft(DisplayUtils.dp2px(6))
        }
    }

    override fun onBindViewHolder(holder: ReclassifyTypeHorizontalScrollHolder, position: Int) {
        // The same fixed filters list is bound every time, as a single horizontal row.
        holder.bindItems(filters)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReclassifyTypeHorizontalScrollHolder {
        // parent.context is used to build the nested RecyclerView, and the currently stored pool
        // is handed to it.
        val holder =
            ReclassifyTypeHorizontalScrollHolder.create(parent.context, parent, recycledViewPool)
        holder.setScrollItemClick(object :
            ReclassifyTypeHorizontalScrollHolder.ScrollItemClickListener {
            override fun onItemClick(position: Int) {
                // The click position indexes filters, which must be the same list that bindItems
                // was given.
                itemClickListener?.onItemClick(
                    filters[position].id
                )
            }
        })
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the first pool it receives and does not replace it while one is already stored.
        if (recycledViewPool == null) {
            recycledViewPool = recyclerView.recycledViewPool
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the pool on detach so the adapter stops holding a reference to the old
        // RecyclerView's pool.
        recycledViewPool = null
    }

    fun setTypeItemClick(itemListener: ReclassifyUpdateItemClickListener) {
        itemClickListener = itemListener
    }

    override fun getItemCount(): Int {
        // Always a single row, whatever the number of filters. The filters scroll sideways inside
        // that row.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }

    interface ReclassifyUpdateItemClickListener {
        fun onItemClick(filterId: Int)
    }
}
