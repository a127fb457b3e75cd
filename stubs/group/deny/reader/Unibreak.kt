// Stand-in for the native libunibreak binding (group.deny.reader.Unibreak), which can't be had:
// the line-break opportunities come from the JDK's BreakIterator instead.
package group.deny.reader

import java.text.BreakIterator
import java.util.Locale

object Unibreak {
    private const val MUST_BREAK: Byte = 0
    private const val ALLOW_BREAK: Byte = 1
    private const val NO_BREAK: Byte = 2

    /**
     * Fills breaks with one flag per char: whether the line must, may or may not break after it.
     * A newline, and the end of the text, must break.
     */
    fun setLineBreakString(text: String, lang: String, breaks: ByteArray) {
        breaks.fill(NO_BREAK)
        val iterator = BreakIterator.getLineInstance(Locale(lang))
        iterator.setText(text)
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            if (end > 0) breaks[end - 1] = ALLOW_BREAK
            end = iterator.next()
        }
        text.forEachIndexed { i, c ->
            if (c == '\n' || (c == '\r' && text.getOrNull(i + 1) != '\n')) breaks[i] = MUST_BREAK
            else if (c == '\r') breaks[i] = NO_BREAK
        }
        if (text.isNotEmpty()) breaks[text.length - 1] = MUST_BREAK
    }
}
