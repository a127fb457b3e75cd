package text.context

import android.text.TextPaint
import text.layout.doLayoutLines
import text.layout.findWordBoundaries
import text.layout.groupWordsIntoLines
import text.layout.measureWords
import text.model.Page

/**
 * 排版环境：画笔、内容区域和间距，把一章文字分成页
 */
class TextContext(val paint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)) {
    var width = 0f
    var height = 0f
    var indent = 0f
    var lineExtra = 0f
    var paraExtra = 0f
    var lang = "zh"

    /** 行高 */
    val textGap: Float
        get() = paint.fontMetrics.let { it.descent - it.ascent }

    /**
     * height must exceed one line's height, so at least one line fits a page.
     */
    val isReady: Boolean
        get() = width > 0 && height > textGap

    fun layout(text: String): List<Page.TextPage> {
        val words = findWordBoundaries(text, lang)
        measureWords(text, words, paint)
        val lines = groupWordsIntoLines(words, indent, width)
        // Pages run from y 0 down to height.
        return doLayoutLines(0f, height, lines, textGap, lineExtra, paraExtra)
    }
}
