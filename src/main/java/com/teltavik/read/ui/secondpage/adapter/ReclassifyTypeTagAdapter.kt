/*
 * Builds one tag view for each category in the parent ReclassifyTypeAdapter and handles taps on
 * the tags. Labels and check state are read from the parent adapter's types list by position. A
 * tap reports the type id, moves the checked flag to the tapped tag, and redraws every tag.
 */
package com.teltavik.read.ui.secondpage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.reader.ppxs.R
import com.teltavik.read.ui.widget.flowlayout.FlowLayout
import app.ui.tag.TagFlowAdapter
import com.solbeno.network.model.ReclassifyTypeResp

/**
 *  分类标签flowAdapter
 */
class ReclassifyTypeTagAdapter(
    private val holder: ReclassifyTypeAdapter.TypeHolder,
    private val adapter: ReclassifyTypeAdapter
) : TagFlowAdapter<ReclassifyTypeResp>() {

    override fun createView(layout: FlowLayout, position: Int, item: ReclassifyTypeResp): View {
        val view = LayoutInflater.from(holder.itemView.context)
            .inflate(R.layout.item_book_reclassify, holder.tagFlowLayout, false)
        val title: TextView = view.findViewById(R.id.tv_title)
        val line: View = view.findViewById(R.id.tv_line)
        val resp = adapter.types[position]
        title.text = resp.name
        // INVISIBLE rather than GONE keeps the underline's space, so tags do not change size when
        // the selection moves.
        line.visibility = if (resp.check) View.VISIBLE else View.INVISIBLE
        if (resp.check) {
            // Only the checked tag gets a colour. The others keep the layout's default colour,
            // because every view is freshly inflated.
            title.setTextColor(Color.parseColor("#EC3440"))
        }
        view.setOnClickListener {
            onTagClick(adapter, position, this, it)
        }
        return view
    }

    private fun onTagClick(
        adapter: ReclassifyTypeAdapter,
        position: Int,
        tagAdapter: ReclassifyTypeTagAdapter,
        view: View?
    ) {
        // The listener runs before the check flags change, so while it runs the previously checked
        // tag is still marked as checked.
        adapter.typeItemClickListener?.onItemClick(adapter.types[position].id)
        adapter.types.forEach { it.check=false }
        adapter.types[position].check = true
        // Redrawing recreates every tag view through createView, which moves the underline and the
        // red colour to the tapped tag.
        tagAdapter.notifyDataChanged()
    }


}
