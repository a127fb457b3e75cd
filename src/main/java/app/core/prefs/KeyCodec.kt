package app.core.prefs

import java.util.Base64

/**
 * Turns a stored key into its Base64 form (UTF-8 bytes, standard alphabet).
 */
object KeyCodec {

    val encoder = Encoder()

    class Encoder {
        fun encode(key: String): String = Base64.getEncoder().encodeToString(key.toByteArray())
    }
}
