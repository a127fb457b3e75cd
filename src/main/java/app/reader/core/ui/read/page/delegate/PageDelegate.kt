package app.reader.core.ui.read.page.delegate

/**
 * Turns the pages of the reader's page view.
 */
abstract class PageDelegate {

    enum class Direction {
        NONE, PREV, NEXT
    }

    /** Whether the page turn under way is to be dropped instead of completed. */
    var isCancel = false

    fun setCanceled(canceled: Boolean) {
        isCancel = canceled
    }

    /**
     * Turns one page in the given direction, as a volume or arrow key does.
     */
    abstract fun keyTurnPage(direction: Direction)
}
