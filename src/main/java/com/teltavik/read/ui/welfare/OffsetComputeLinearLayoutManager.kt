/*
 * Gives RecyclerView a vertical scroll offset for vlayout lists whose rows differ in height, by
 * recording each child's height after every layout pass and adding up the heights of the rows
 * above the first visible one.
 */
package com.teltavik.read.ui.welfare

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager

class OffsetComputeLinearLayoutManager(context: Context) :
    VirtualLayoutManager(context) {

    // Height of each laid-out child, keyed by its adapter position
    private val heightMap: MutableMap<Int, Int> = HashMap()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        try {
            val firstVisiblePosition = findFirstVisibleItemPosition()
            val firstVisibleView = findViewByPosition(firstVisiblePosition)!!
            // Starts with how far the first visible view sits above the top: first position 2 at y
            // -30, with heights 100 and 200, gives 30 + 300 = 330; positions with no recorded
            // height count as 0.
            var offset = (-firstVisibleView.y).toInt()
            for (i in 0 until firstVisiblePosition) {
                offset += heightMap[i] ?: 0
            }
            return offset

        } catch (e: Exception) {

        }
        return 0
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView?.let {
                // The key is the child's adapter position, not its index among the attached views.
                heightMap[getPosition(it)] = it.height
            }
        }
    }

}
