/*
 * Builds its content in code: a vertical LinearLayout with two four-column grids, status first and
 * word counts second. Both grids are filled once from the cached commom_config, and when that
 * config is absent they get null lists. A tap marks the chip by its name, redraws and reports to
 * the listener while the popup stays open. Any close reports onClose, and setSelected restores
 * both marks.
 */
package com.teltavik.read.view.widget.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter
import com.teltavik.read.ui.search.pop.ScreenStatusAdapter
import com.teltavik.read.ui.search.pop.ScreenWordNumsAdapter

/**
 * Drops down under the filter button of the search results: the update-status chips above the
 * word-count chips, each picked on its own.
 */
class FilterPopup(anchor: View) : PopupWindow(
    LinearLayout(anchor.context), ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT, true
) {

    interface Listener {
        /** Called when the popup has closed. */
        fun onClose()
        /** A word-count filter was picked. */
        fun onSelect(filter: CommenFilter)
        /**
         * Reports an update-status pick; the popup stays open after it, unlike a pick in
         * SortPopup.
         */
        fun onStatusSelect(filter: CommenFilter)
    }

    private val statusAdapter = ScreenStatusAdapter()
    private val wordsAdapter = ScreenWordNumsAdapter()
    /**
     * Null until setListener is called; picks made before then still move the marks but report
     * nothing.
     */
    private var listener: Listener? = null

    /**
     * The anchor given to the constructor only supplies the context; the content is the
     * LinearLayout made in the super call.
     */
    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        (contentView as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, 4)
                adapter = statusAdapter
            })
            addView(RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, 4)
                adapter = wordsAdapter
            })
        }
        val config = AppCache.sysInitBean?.commom_config
        statusAdapter.setList(config?.update_status_filter)
        wordsAdapter.setList(config?.words_filter)
        statusAdapter.setOnItemClickListener { _, _, position ->
            val filter = statusAdapter.data[position]
            // The whole list is redrawn because both the previously marked chip and the new one
            // change their look.
            statusAdapter.selectedName = filter.name
            statusAdapter.notifyDataSetChanged()
            listener?.onStatusSelect(filter)
        }
        wordsAdapter.setOnItemClickListener { _, _, position ->
            val filter = wordsAdapter.data[position]
            wordsAdapter.selectedName = filter.name
            wordsAdapter.notifyDataSetChanged()
            listener?.onSelect(filter)
        }
        // Runs on every dismissal, whatever caused it.
        setOnDismissListener { listener?.onClose() }
    }

    /**
     * Only sets the marks and redraws, with no listener call, so restoring earlier choices reports
     * nothing.
     */
    fun setSelected(statusName: String, wordsName: String) {
        statusAdapter.selectedName = statusName
        wordsAdapter.selectedName = wordsName
        statusAdapter.notifyDataSetChanged()
        wordsAdapter.notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }
}
