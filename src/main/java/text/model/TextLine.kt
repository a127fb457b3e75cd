package text.model

/**
 * @property words List<TextWord>
 * @property startOfParagraph Boolean
 * @property endOfParagraph Boolean
 * @property indexOfParagraph Int
 * @constructor
 */
data class TextLine(
    val words: List<TextWord>,

    /*段落的第一行*/
    val startOfParagraph: Boolean,

    /*段落的最后一行*/
    val endOfParagraph: Boolean,

    val offsetInText: Int,

    /*本行属于哪一段*/
    val indexOfParagraph: Int,

    var width: Float
) {
    /**
     * Top y of the line on its page; doLayoutLines sets it, 0 for the first line of each later
     * page.
     */
    var y1:Float = 0f
}
