package utils

import java.nio.charset.Charset

object CharsetUtils {

    /**
     * The charset the text's characters fit: ISO-8859-1 when every character is one byte in it
     * (UTF-8 bytes read as Latin-1), else UTF-8.
     */
    fun detectCharset(text: String): String {
        val latin1 = Charset.forName("ISO-8859-1")
        return if (latin1.newEncoder().canEncode(text)) "ISO-8859-1" else "UTF-8"
    }
}
