/*
 * Shows the category tags as one full-width vlayout row that holds a TagFlowLayout. Each bind
 * creates a fresh ReclassifyTypeTagAdapter that reads the shared types list and reports taps
 * through typeItemClickListener. The more button switches the flow layout between all lines and
 * two lines, swapping the arrow icon to match. setTypes replaces the contents of the list and
 * rebinds the single row.
 */
package com.teltavik.read.ui.secondpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.app.reader.ppxs.R
import com.teltavik.read.ui.widget.flowlayout.TagFlowLayout
import com.solbeno.network.model.ReclassifyTypeResp
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 *  分类类型adapter
 */
class ReclassifyTypeAdapter :
    DelegateAdapter.Adapter<ReclassifyTypeAdapter.TypeHolder>() {

    /**
     * Public because ReclassifyTypeTagAdapter reads names, check flags and ids from it by
     * position. Its contents are swapped in place by setTypes.
     */
    val types = arrayListOf<ReclassifyTypeResp>()

    /**
     * Lives on the adapter rather than the holder, so the folded or expanded state survives
     * rebinding. It starts folded.
     */
    private var isFolded = true

    var typeItemClickListener: ReclassifyTypeItemClickListener? = null

    inner class TypeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tagFlowLayout: TagFlowLayout = view.findViewById(R.id.tag_flow_layout)
        val moreTagButton: ImageView = view.findViewById(R.id.more_tag_bt)
        val moreTagContainer: ConstraintLayout = view.findViewById(R.id.cl_more_tag_bt)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onBindViewHolder(holder: TypeHolder, position: Int) {
        // A new tag adapter is built on every bind, so tag views are created again from the
        // current types list.
        val tagAdapter = ReclassifyTypeTagAdapter(holder, this)
        holder.tagFlowLayout.adapter = tagAdapter
        holder.moreTagContainer.setOnClickListener {
            if (isFolded) {
                // Int.MAX_VALUE lets every line of tags show, and refreshLines lays the tags out
                // again with the new limit.
                holder.tagFlowLayout.minLines = Int.MAX_VALUE
                holder.tagFlowLayout.refreshLines()
                isFolded = false
                holder.moreTagButton.setImageResource(R.drawable.ic_detail_content_up)
            } else {
                holder.tagFlowLayout.minLines = 2
                holder.tagFlowLayout.refreshLines()
                isFolded = true
                holder.moreTagButton.setImageResource(R.drawable.ic_detail_content_down)
            }
        }
        // Data is given only after the tag adapter is attached to the flow layout and the toggle
        // is wired.
        tagAdapter.setData(types)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
        return TypeHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.header_reclassify,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Returns a fixed id because the section only ever has one row.
        return 536870911
    }

    override fun getItemViewType(position: Int): Int {
        return 4
    }

    fun setTypes(data: List<ReclassifyTypeResp>) {
        types.clear()
        types.addAll(data)
        // The section has a single row, so refreshing position 0 rebinds the whole header with the
        // new types.
        notifyItemChanged(0)
    }

    fun setTypeItemClick(itemListener: ReclassifyTypeItemClickListener) {
        typeItemClickListener = itemListener
    }


    interface ReclassifyTypeItemClickListener {
        fun onItemClick(typeId: Int)
    }
}
