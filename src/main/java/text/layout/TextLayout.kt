/*
 * Turns a text string into pages in four steps that must run in order. findWordBoundaries splits
 * the text into TextWord spans at Unibreak break codes. measureWords fills each word's width from
 * the Paint. groupWordsIntoLines packs the words into lines no wider than contentWidth.
 * doLayoutLines stacks those lines vertically into Page.TextPage objects and writes each line's
 * y1.
 */
package text.layout

import android.graphics.Paint
import group.deny.reader.Unibreak
import text.model.Page
import text.model.TextLine
import text.model.TextWord

/**
 * 找到每一个单词的边界，文本分析。
 */
internal fun findWordBoundaries(text: String, lang: String): List<TextWord> {

  val length = text.length

  // One byte per character; the code at index i decides whether a word ends after character i.
  val linebreaks = ByteArray(length)
  Unibreak.setLineBreakString(text, lang, linebreaks) // Set linebreaks

  val words = arrayListOf<TextWord>()
  var start = 0
  var end = 0
  var startOfParagraph = true

  for (i in 0 until length) {

    end = i

    // Codes other than 0 and 1 add the character to the current word, so characters after the last
    // 0 or 1 code are not part of any word.
    when (linebreaks[i].toInt()) {

      // 單字分隔，一般主是空格
      1 -> {
        // Width here counts characters, not pixels. Example: with start 0 and code 1 at index 2,
        // the word covers offsets 0 to 2 (length 3), and the next word starts at 3.
        val width = end - start + 1
        words.add(TextWord(start, width, startOfParagraph, i == text.length - 1))
        start = end + 1
        startOfParagraph = false
      }

      // 一段上的全部文字
      0 -> {
        val width = end - start + 1
        words.add(TextWord(start, width, startOfParagraph, true))
        start = end + 1
        startOfParagraph = true
      }
    }
  }

  return words
}

/**
 * Measure TextWord.
 *
 * @param text String
 * @param words List<TextWord>
 * @param paint Paint
 */
internal fun measureWords(text: String, words: List<TextWord>, paint: Paint) {

  val widths = FloatArray(text.length)
  // getTextWidths fills one advance per character, and each word sums the advances of its own
  // characters.
  paint.getTextWidths(text, widths)

  for (word in words) {

    val p = word.offsetInText
    val len = word.length
    var width = 0f

    for (i in 0 until len) {
      width += widths[p + i]
    }

    word.width = width
  }
}

/**
 * Measure TextLine.
 *
 * @param words List<TextWord>
 * @param textStart Float
 * @param contentWidth Float
 * @return List<TextLine>
 */
internal fun groupWordsIntoLines(words: List<TextWord>, textStart: Float, contentWidth: Float): List<TextLine> {

  val lines = ArrayList<TextLine>()

  var wordsInLine = arrayListOf<TextWord>()

  var lineWidth = 0f

  var startOfParagraph = false

  var offsetInText = 0

  var indexOfParagraph = 0

  for (word in words) {
    val wordWidth = word.width
    if (word.startOfParagraph) {
      offsetInText = word.offsetInText
      // The first line of each paragraph starts at textStart, which acts as an indent; wrapped
      // lines start at 0 because lineWidth becomes just the word width.
      lineWidth = textStart
      startOfParagraph = true
    }

    val newWidth = lineWidth + wordWidth

    if (newWidth <= contentWidth) {
      wordsInLine.add(word)
      lineWidth = newWidth
    } else {
      // The finished line keeps the width it had before this word, and this word starts the next
      // line.
      lines.add(TextLine(wordsInLine, startOfParagraph, false, offsetInText, indexOfParagraph, lineWidth))

      // restore to next value
      startOfParagraph = false

      offsetInText = word.offsetInText
      lineWidth = wordWidth
      wordsInLine = arrayListOf(word)
    }

    // paragraph break - start a new line at the next paragraph
    if (word.endOfParagraph) {
      // A paragraph end closes the line even if there is room left, so no line mixes two
      // paragraphs; indexOfParagraph counts these closures.
      lines.add(TextLine(wordsInLine, startOfParagraph, true, offsetInText, indexOfParagraph, lineWidth))
      wordsInLine = arrayListOf()
      ++indexOfParagraph

      // restore to next value
      startOfParagraph = false
    }
  }

  return lines
}

/**
 * Layout TextLine into pages.
 */
internal fun doLayoutLines(
    top: Float,
    bottom: Float,
    lines: List<TextLine>,
    textGap: Float,
    lineExtra: Float,
    paraExtra: Float
): List<Page.TextPage> {

  val pages = ArrayList<Page.TextPage>()

  var currY = top
  var currLines = mutableListOf<TextLine>() // 单页内字符串的总和

  for (it in lines) {
    val nextY = currY + textGap

    when {
      nextY <= bottom -> {
        // 行高对齐
        it.y1 = currY

        currY = nextY + when (it.endOfParagraph) {
          true -> (paraExtra + lineExtra)
          else -> lineExtra
        }

        currLines.add(it)
      }

      else -> {
        // 分页
        pages += Page.TextPage(pages.size, currLines, currLines[0].offsetInText, bottom - currY, currY)
        // On a new page the carried line sits at y1 0 rather than top, and currY continues from
        // its height plus the gap that follows it.
        currY = when {
          it.endOfParagraph -> (paraExtra + lineExtra + textGap)
          else -> (lineExtra + textGap)
        }

        currLines = arrayListOf(it)
        it.y1 = 0f
      }
    }

  }

  // 添加最后一页，没有行的文字得到一个空页
  pages += Page.TextPage(pages.size, currLines, currLines.firstOrNull()?.offsetInText ?: 0, bottom - currY, currY)
  currLines = mutableListOf()

  return pages
}
