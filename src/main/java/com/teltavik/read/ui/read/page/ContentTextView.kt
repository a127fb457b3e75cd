/*
 * Draws one page of a chapter character by character, using TextChapter.text and the page's
 * TextLines. It highlights the line being read aloud and the selected range. charPositions
 * measures each character's x, and that same measurement is used for drawing, for hit testing in
 * offsetAt and for cursor placement in upSelected. The selection is held as inclusive chapter
 * offsets selectStart..selectEnd: selectText starts it, the move methods change one end, and each
 * change reports cursor positions to the host through CallBack. setContent clears any selection.
 */
package com.teltavik.read.ui.read.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.lorvavan.TextChapter
import app.utils.common.accentColor
import text.context.TextContext
import text.model.Page
import text.model.TextLine

/**
 * 绘制一页文字，并处理页内的文字选择
 */
class ContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val callBack: CallBack? get() = context as? CallBack
    private var textChapter: TextChapter? = null
    private var page: Page.TextPage? = null
    /**
     * The mask keeps the accent's RGB and limits alpha to at most 0x55, so an opaque accent
     * 0xFFRRGGBB becomes a translucent 0x55RRGGBB highlight.
     */
    private val selectPaint = Paint().apply { color = context.accentColor and 0x55FFFFFF }
    var selectAble = true
    //选中文字在章节内的起止位置，-1 表示未选中
    private var selectStart = -1
    private var selectEnd = -1

    val selectedText: String
        get() {
            val text = textChapter?.text ?: return ""
            // Both ends are inclusive, hence selectEnd + 1, capped at the chapter's length.
            if (selectStart < 0 || selectEnd < selectStart) return ""
            return text.substring(selectStart, minOf(selectEnd + 1, text.length))
        }

    fun setContent(chapter: TextChapter?, textPage: Page.TextPage?) {
        textChapter = chapter
        page = textPage
        cancelSelect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = textChapter?.text ?: return
        val factory = callBack?.pageFactory() ?: return
        val paint = factory.paint
        val page = page ?: return
        // aloudOffset counts from the page start; adding offsetInText gives the chapter offset. A
        // page at 1200 with aloudOffset 35 gives 1235. The whole line that contains that offset is
        // drawn in the accent colour.
        val aloud = if (page.aloudOffset >= 0) page.offsetInText + page.aloudOffset else -1
        page.lines.forEach { line ->
            val positions = charPositions(line, factory)
            // y1 is the top of the line. The ascent is negative, so subtracting it moves down to
            // the baseline.
            val baseline = line.y1 - paint.fontMetrics.ascent
            positions.forEach { (offset, x) ->
                val c = text[offset]
                // With no selection both bounds are -1, and no valid offset is negative, so
                // nothing is highlighted.
                if (offset in selectStart..selectEnd) {
                    // The highlight is textGap tall, the same height upSelected uses for the
                    // cursor bottom.
                    canvas.drawRect(x, line.y1, x + paint.measureText(c.toString()), line.y1 + factory.textGap, selectPaint)
                }
                // Line breaks take a position and a width but are not drawn.
                if (c != '\n' && c != '\r') {
                    // The shared paint's colour is restored after each character, so the accent
                    // colour does not carry over to other lines.
                    val color = paint.color
                    if (aloud in line.offsetInText until lineEnd(line)) paint.color = context.accentColor
                    canvas.drawText(c.toString(), x, baseline, paint)
                    paint.color = color
                }
            }
        }
    }

    /**
     * The exclusive end offset of the line, just past its last word. A line with no words ends at
     * its own start and so has no characters.
     */
    private fun lineEnd(line: TextLine): Int =
        line.words.lastOrNull()?.let { it.offsetInText + it.length } ?: line.offsetInText

    /**
     * 行内每个字在章节里的位置和它的横坐标
     */
    private fun charPositions(line: TextLine, factory: TextContext): List<Pair<Int, Float>> {
        val text = textChapter?.text ?: return emptyList()
        // A paragraph's first line starts after the indent. With paddingLeft 16 and indent 32, the
        // first character sits at x 48, and each next one at the previous x plus its measured
        // width.
        var x = paddingLeft + if (line.startOfParagraph) factory.indent else 0f
        val positions = ArrayList<Pair<Int, Float>>()
        for (offset in line.offsetInText until lineEnd(line)) {
            positions.add(offset to x)
            x += factory.paint.measureText(text, offset, offset + 1)
        }
        return positions
    }

    /**
     * 坐标处的字在章节内的位置
     */
    private fun offsetAt(x: Float, y: Float): Int? {
        val factory = callBack?.pageFactory() ?: return null
        val lines = page?.lines ?: return null
        // A point above the first line falls back to the first line, and a point below the last
        // line takes the last line.
        val line = lines.lastOrNull { it.y1 <= y } ?: lines.firstOrNull() ?: return null
        // Picks the last character that starts at or left of x. A point left of the first
        // character gives the line's start.
        return charPositions(line, factory).lastOrNull { it.second <= x }?.first ?: line.offsetInText
    }

    private fun offsetAt(lineIndex: Int, charIndex: Int): Int? {
        val lines = page?.lines ?: return null
        val line = lines.getOrNull(lineIndex) ?: lines.lastOrNull() ?: return null
        // The char index is clamped to the line's last character, and a line index past the end
        // takes the last line. So Int.MAX_VALUE for both gives the page's last character.
        return line.offsetInText + charIndex.coerceAtMost(lineEnd(line) - line.offsetInText - 1)
    }

    /**
     * 长按开始选择一个字
     */
    fun selectText(x: Float, y: Float): Boolean {
        // Selection needs both this view's flag and the host's select mode.
        if (!selectAble || callBack?.isSelectMode() != true) return false
        val offset = offsetAt(x, y) ?: return false
        selectStart = offset
        selectEnd = offset
        upSelected()
        callBack?.showTextActionPopup()
        return true
    }

    fun selectStartMove(x: Float, y: Float) {
        // A start that would pass the current end is ignored, so the range never inverts;
        // selectEndMove does the same for the end.
        offsetAt(x, y)?.let { if (it <= selectEnd) selectStart = it }
        upSelected()
    }

    fun selectEndMove(x: Float, y: Float) {
        offsetAt(x, y)?.let { if (it >= selectStart) selectEnd = it }
        upSelected()
    }

    fun selectStartMoveIndex(lineIndex: Int, charIndex: Int) {
        offsetAt(lineIndex, charIndex)?.let {
            selectStart = it
            // Unlike the touch version, the start always moves here and pushes the end along when
            // it passes it.
            if (selectEnd < it) selectEnd = it
        }
        upSelected()
    }

    fun selectEndMoveIndex(lineIndex: Int, charIndex: Int) {
        offsetAt(lineIndex, charIndex)?.let { if (it >= selectStart) selectEnd = it }
        upSelected()
    }

    /**
     * 按选中范围更新两端游标
     */
    private fun upSelected() {
        // The redraw comes first, so the highlight updates even when the cursors cannot be placed.
        invalidate()
        val factory = callBack?.pageFactory() ?: return
        val lines = page?.lines ?: return
        // Cursor y values are shifted by headerHeight so they are measured from the top of the
        // parent page, not this view.
        val offsetTop = (callBack?.headerHeight() ?: 0).toFloat()
        // Finds the line that holds offset and gives its left edge for the start, or its right
        // edge (x plus the character's width) for the end. Returns null when the offset is not on
        // this page.
        fun cursor(offset: Int, end: Boolean): Pair<Float, TextLine>? {
            val line = lines.lastOrNull { it.offsetInText <= offset } ?: return null
            val x = charPositions(line, factory).firstOrNull { it.first == offset }?.second ?: return null
            return (if (end) x + factory.paint.measureText(textChapter!!.text, offset, offset + 1) else x) to line
        }
        // The left cursor gets both the line bottom (top + textGap) and the line top; the right
        // cursor gets only the bottom.
        cursor(selectStart, false)?.let { (x, line) ->
            callBack?.onCursorLeft(x, offsetTop + line.y1 + factory.textGap, offsetTop + line.y1)
        }
        cursor(selectEnd, true)?.let { (x, line) ->
            callBack?.onCursorRight(x, offsetTop + line.y1 + factory.textGap)
        }
    }

    fun cancelSelect() {
        val selected = selectStart >= 0
        selectStart = -1
        selectEnd = -1
        invalidate()
        // Cursors are hidden only if a selection existed, so setContent on a page with no
        // selection reports no hide.
        if (selected) callBack?.onCursorHide()
    }

    /**
     * Implemented by the hosting context, which also supplies the TextContext whose paint is used
     * for every measurement.
     */
    interface CallBack {
        fun onCursorLeft(x: Float, y: Float, top: Float)
        fun onCursorRight(x: Float, y: Float)
        fun onCursorHide()
        fun showTextActionPopup()
        fun headerHeight(): Int
        fun pageFactory(): TextContext
        fun isSelectMode(): Boolean
    }
}
