package app.reader.common.utils

import java.io.File

/**
 * The folders opened on the way down, so going back shows each one as it was left.
 */
class PathHistory {

    class Entry {
        var text: String = ""
        var files: List<File> = emptyList()
        var scrollOffset: Int = 0
    }

    private val entries = ArrayDeque<Entry>()

    fun push(entry: Entry) = entries.addLast(entry)

    fun pop(): Entry? = entries.removeLastOrNull()
}
