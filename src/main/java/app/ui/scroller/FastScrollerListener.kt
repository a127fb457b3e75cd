/*
 * Callbacks for the start and end of scrolling, each receiving the FastScroller concerned.
 */
package app.ui.scroller

import com.teltavik.read.ui.widget.scroller.FastScroller

interface FastScrollerListener {
    fun onScrollStart(fastScroller: FastScroller)
    fun onScrollEnd(fastScroller: FastScroller)
}
