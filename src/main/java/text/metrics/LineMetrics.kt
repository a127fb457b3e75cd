/*
 * Exposes a lineSpacing property whose getter always throws NullPointerException.
 */
package text.metrics

class LineMetrics {

  /**
   * 行间距
   */
  val lineSpacing: Int
    get() {
      throw NullPointerException()
    }
}
