/*
 * Defines the sealed Page type and its TextPage variant, which holds the page's lines, its
 * starting text offset, the space left below the last line, the used height and a read-aloud
 * offset.
 */
package text.model

/**
 * 页面
 */
sealed class Page {


  data class TextPage(
      val indexOfPage:Int = -1,
      val lines:List<TextLine> = emptyList(),
      val offsetInText:Int = 0,
      val remainingSpace: Float = 0f,
      val totalHeight: Float = 0f
  ):Page() {
      /** 朗读到的位置（相对本页开头），-1 表示没有朗读标记 */
      var aloudOffset = -1

      fun upPageAloudSpan(offset: Int) {
          aloudOffset = offset
      }

      fun removePageAloudSpan() {
          aloudOffset = -1
      }
  }
}
