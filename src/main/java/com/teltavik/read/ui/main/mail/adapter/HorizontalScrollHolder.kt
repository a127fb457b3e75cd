/*
 * Holds a bare horizontal RecyclerView that lists store tags as chips, with selection kept in each
 * StoreTagBean's isSelect flag. Factory builds the list with a given recycled pool and a
 * horizontal LinearLayoutManager. bindTags gives it a fresh ScrollItemAdapter; a tap reports the
 * position to the ScrollItemListener, then moves the selection to that tag and redraws.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solbeno.network.model.StoreTagBean

class HorizontalScrollHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    private var itemListener: ScrollItemListener? = null
    /**
     * The item view must be the RecyclerView built by Factory; any other view fails this cast.
     */
    private val scrollList: RecyclerView = itemView as RecyclerView
    private val rootView: View = itemView

    fun bindTags(tags: List<StoreTagBean>) {
        // A new adapter is made on every bind, so each bind starts from the isSelect values
        // already stored in the tags.
        val adapter = ScrollItemAdapter()
        scrollList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            itemListener?.onItemSelected(position)

            val scrollItemAdapter = scrollList.adapter as ScrollItemAdapter
            // Clearing every flag before setting the tapped one leaves exactly one chip
            // highlighted; the listener has already run with the same position.
            for (tag in scrollItemAdapter.data) {
                tag.isSelect = false
            }
            scrollItemAdapter.data[position].isSelect = true
            scrollItemAdapter.notifyDataSetChanged()
        }
        adapter.setList(tags)
    }

    fun setScrollItemClick(listener: ScrollItemListener) {
        itemListener = listener
    }

    class Factory {
        fun createHolder(context: Context, parent: ViewGroup, recycledPool: RecyclerView.RecycledViewPool?): HorizontalScrollHolder {
            val list = RecyclerView(context)
            list.setRecycledViewPool(recycledPool)
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)

            return HorizontalScrollHolder(list)
        }
    }

    class ScrollItemAdapter : BaseQuickAdapter<StoreTagBean, BaseViewHolder>(R.layout.item_book_shore_tag) {

        /**
         * Selected chips get a red background with white text; the others get a light gray
         * background with gray text.
         */
        override fun convert(helper: BaseViewHolder, item: StoreTagBean) {
            helper.setText(R.id.tv_tag, item.name)
            if (item.isSelect) {
                helper.setBackgroundColor(R.id.tv_tag, Color.parseColor("#EC3440"))
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#FFFFFF"))
            } else {
                helper.setBackgroundColor(R.id.tv_tag, Color.parseColor("#F8F8F8"))
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#999999"))
            }
        }
    }

    interface ScrollItemListener {
        fun onItemSelected(position: Int)
    }

}
