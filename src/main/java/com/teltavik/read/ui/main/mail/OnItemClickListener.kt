package com.teltavik.read.ui.main.mail

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a tap on a row of the recycler view it is added to, with the row's adapter position.
 */
open class OnItemClickListener : RecyclerView.SimpleOnItemTouchListener() {

    private var detector: GestureDetector? = null

    open fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val gestures = detector ?: GestureDetector(rv.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(ev: MotionEvent): Boolean {
                    val child = rv.findChildViewUnder(ev.x, ev.y) ?: return false
                    val vh = rv.getChildViewHolder(child)
                    if (vh.adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClick(vh, vh.adapterPosition)
                    }
                    return true
                }
            }).also { detector = it }
        gestures.onTouchEvent(e)
        return false
    }
}
