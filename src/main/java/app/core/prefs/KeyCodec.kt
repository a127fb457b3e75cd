package app.core.prefs

/**
 * The form a search key is shown and searched again in: the history list labels its rows with it
 * and hands it back to the search box, so it is the key as the reader typed it.
 */
object KeyCodec {

    val encoder = Encoder()

    class Encoder {
        // Returns the key unchanged, so the stored and shown forms are identical.
        fun encode(key: String): String = key
    }
}
