/*
 * Checks TextContext.layout under Robolectric with native graphics, so the paint measures real
 * glyph widths, on mixed Chinese and English text and on an empty string.
 */
package text.context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A chapter's text is laid out into pages that hold all of it, in order, within the page's size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextContextTest {

    @Test
    fun chapterTextFillsPagesInOrderWithinTheirSize() {
        // There are 12 lines, each ending in a newline, plus a closing sentence without one, so
        // there are 12 + 1 = 13 paragraphs.
        val text = "晨雾未散，山门前的石阶湿滑。少年背着一柄旧剑，一步一步往上走。\n".repeat(12) + "The end of the chapter."
        val context = TextContext().apply {
            paint.textSize = 20f
            width = 200f
            height = 150f
            indent = 40f
            lineExtra = 4f
            paraExtra = 8f
        }
        val pages = context.layout(text)

        // At 20px text on a 200×150 page, twelve sentences cannot fit on one page.
        assertTrue(pages.size > 1)
        val words = pages.flatMap { it.lines }.flatMap { it.words }
        // Joining each word's span of the text must rebuild the text exactly, so no character is
        // dropped, repeated or reordered, newlines included.
        assertEquals(text, words.joinToString("") { text.substring(it.offsetInText, it.offsetInText + it.length) })
        pages.forEach { page ->
            assertEquals(page.lines[0].offsetInText, page.offsetInText)
            page.lines.forEach { line ->
                assertTrue(line.width <= context.width)
                // A line's bottom plus the gap must stay inside the page height.
                assertTrue(line.y1 + context.textGap <= context.height)
            }
        }
        // Each newline ends a paragraph; the text's end ends the last.
        assertEquals(13, words.count { it.endOfParagraph })
    }

    @Test
    fun anEmptyTextIsOneEmptyPage() {
        // Uses the default paint and spacing; only the page size is set.
        val pages = TextContext().apply { width = 200f; height = 150f }.layout("")
        assertEquals(1, pages.size)
        assertTrue(pages[0].lines.isEmpty())
    }
}
