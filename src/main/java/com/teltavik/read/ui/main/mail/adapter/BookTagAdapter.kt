/*
 * Supplies a vlayout page with one row that holds a horizontal list of store tags. The row's inner
 * RecyclerView shares the outer list's recycled view pool, which is captured on attach and
 * released on detach. setTags marks the first tag selected and refreshes, and a tap on a tag is
 * turned from a position into a tag id for the TagItemListener set through setTagItemClick.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.solbeno.network.model.StoreTagBean
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.utils.common.DisplayUtils

class BookTagAdapter : DelegateAdapter.Adapter<HorizontalScrollHolder>() {

    private var recycledPool: RecyclerView.RecycledViewPool? = null
    private var tags: List<StoreTagBean> = ArrayList()
    private var listener: TagItemListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            setPaddingLeft(DisplayUtils.dp2px(16))
        }
    }

    override fun getItemCount(): Int {
        // The whole tag strip is a single item; the tags scroll inside it.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 401
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalScrollHolder {
        return HorizontalScrollHolder.FACTORY.createHolder(parent.context, parent, recycledPool)
            .apply {
                setScrollItemClick(object : HorizontalScrollHolder.ScrollItemListener {
                    override fun onItemSelected(position: Int) {
                        // Reads tags at tap time, so the position indexes the list last passed to
                        // setTags; with no listener set, the tap is ignored.
                        listener?.onTagSelected(tags[position].id)
                    }
                })
            }
    }

    override fun onBindViewHolder(holder: HorizontalScrollHolder, position: Int) {
        holder.bindTags(tags)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the first pool seen until detach clears it.
        if (recycledPool == null) {
            recycledPool = recyclerView.recycledViewPool
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycledPool = null
    }

    fun setTagItemClick(listener: TagItemListener) {
        this.listener = listener
    }

    fun setTags(tags: List<StoreTagBean>) {
        this@BookTagAdapter.tags = tags
        // Sets isSelect on the passed bean itself, so the first tag shows as highlighted; an empty
        // list just clears the strip.
        if (tags.isNotEmpty()) this@BookTagAdapter.tags[0].isSelect = true
        notifyDataSetChanged()
    }

    interface TagItemListener {
        fun onTagSelected(tagId: Int)
    }

}
