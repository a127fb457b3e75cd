package app.utils.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Brings a list's row into the middle of the list.
 */
object ChapterScroller {

    @JvmStatic
    fun scrollToPosition(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, position: Int) {
        // The offset is from the top, so the row's top edge sits at half the height, e.g. 800 px
        // down in a 1600 px list.
        layoutManager.scrollToPositionWithOffset(position, recyclerView.height / 2)
    }
}
