package com.teltavik.read.ui.main.mail

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a tap on a row of the recycler view it is added to, with the row's adapter position;
 * a tap that the row's own click listener or a clickable view inside the row takes is theirs.
 */
open class OnItemClickListener : RecyclerView.SimpleOnItemTouchListener() {

    private var detector: GestureDetector? = null

    open fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The detector is built on the first touch and then reused, so it stays bound to the first
        // recycler view it was given.
        val gestures = detector ?: GestureDetector(rv.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(ev: MotionEvent): Boolean {
                    val child = rv.findChildViewUnder(ev.x, ev.y) ?: return false
                    val vh = rv.getChildViewHolder(child)
                    // The tap point is moved into the row's own coordinates, taking off its offset
                    // and translation, before looking for clickable views.
                    if (takesTap(child, ev.x - child.left - child.translationX, ev.y - child.top - child.translationY, true)) return false
                    if (vh.adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClick(vh, vh.adapterPosition)
                    }
                    return true
                }
            }).also { detector = it }
        gestures.onTouchEvent(e)
        // This always returns false, so the events still reach the rows and their own listeners
        // keep working.
        return false
    }

    // Whether the row's click listener, or a clickable view inside it under (x, y) in its own coordinates, takes the tap
    private fun takesTap(view: View, x: Float, y: Float, row: Boolean): Boolean {
        // The row itself counts only if it has a click listener. Any clickable view below it
        // counts.
        if (if (row) view.hasOnClickListeners() else view.isClickable) return true
        if (view !is ViewGroup) return false
        // Scroll offsets are added so the point lines up with the children's layout bounds.
        val cx = x + view.scrollX
        val cy = y + view.scrollY
        return (0 until view.childCount).map { view.getChildAt(it) }.any {
            it.visibility == View.VISIBLE && cx >= it.left && cx < it.right && cy >= it.top && cy < it.bottom &&
                takesTap(it, cx - it.left, cy - it.top, false)
        }
    }
}
