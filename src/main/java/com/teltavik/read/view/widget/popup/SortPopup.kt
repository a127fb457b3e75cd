/*
 * One-column list of the sort orders from the cached config, which passes null when the config is
 * absent. A tap reports the order and then dismisses the popup, so the listener sees onSelect
 * followed by onClose. setSelected only moves the mark.
 */
package com.teltavik.read.view.widget.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter
import com.teltavik.read.ui.search.pop.SortItemAdapter

/**
 * Drops down under the sort button of the search results with the server's sort orders.
 */
class SortPopup(anchor: View) : PopupWindow(
    RecyclerView(anchor.context), ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT, true
) {

    interface Listener {
        /** Called when the popup has closed. */
        fun onClose()
        fun onSelect(filter: CommenFilter)
    }

    private val adapter = SortItemAdapter()
    private var listener: Listener? = null

    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        (contentView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@SortPopup.adapter
        }
        adapter.setList(AppCache.sysInitBean?.commom_config?.sort_filter)
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onSelect(adapter.data[position])
            // Dismissing here triggers the dismiss listener, so onClose always follows onSelect.
            dismiss()
        }
        setOnDismissListener { listener?.onClose() }
    }

    /**
     * Redraws the whole list, since both the old and the new mark change their look.
     */
    fun setSelected(name: String) {
        adapter.selectedName = name
        adapter.notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }
}
