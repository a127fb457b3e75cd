package text.model

/**
 * @property offsetInText Int
 * @property startOfParagraph Boolean
 * @property endOfParagraph Boolean
 * @property width Float
 * @constructor
 */
data class TextWord(
    val offsetInText: Int,
    val length: Int,
    val startOfParagraph: Boolean,
    val endOfParagraph: Boolean
) {

  /**
   * Sum of per-char widths; stays 0 until measureWords runs.
   */
  var width: Float = 0f

}
