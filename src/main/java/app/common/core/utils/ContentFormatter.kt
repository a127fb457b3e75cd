package app.common.core.utils

/**
 * Blank lines are dropped, so paragraphs are joined with no empty line between.
 */
object ContentFormatter {

    /**
     * Chapter text as paragraphs: each non-blank line trimmed and indented by two full-width
     * spaces.
     */
    @JvmStatic
    fun formatContent(content: String): String =
        content.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n") { "\u3000\u3000$it" }
}
