/*
 * Holds a text context and line metrics; both margin setters accept a value and store nothing.
 */
package text.layout

import text.context.TextContext
import text.metrics.LineMetrics

class PageState {

  var context: TextContext? = null;

  var lineMetrics: LineMetrics? = null;

  fun setMarginTop(value: Float) {
  }

  fun setMarginBottom(value: Float) {
  }
}
