package utils

import java.nio.charset.StandardCharsets

object CharsetUtils {

    /**
     * The charset text was wrongly decoded with: "ISO-8859-1" when its characters are UTF-8 bytes
     * read one by one, else "UTF-8".
     */
    @JvmStatic
    fun detectCharset(text: String): String {
        val latin1 = StandardCharsets.ISO_8859_1
        if (!latin1.newEncoder().canEncode(text)) return "UTF-8"
        val decoder = StandardCharsets.UTF_8.newDecoder()
        return try {
            decoder.decode(java.nio.ByteBuffer.wrap(text.toByteArray(latin1)))
            "ISO-8859-1"
        } catch (e: java.nio.charset.CharacterCodingException) {
            "UTF-8"
        }
    }
}
