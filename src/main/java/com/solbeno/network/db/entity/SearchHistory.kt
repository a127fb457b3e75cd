/*
 * Stores one search entry as a LitePal row: the key, its save time, and an encoded form of the
 * key.
 */
package com.solbeno.network.db.entity

import app.core.prefs.KeyCodec
import org.litepal.crud.LitePalSupport
import java.io.Serializable

class SearchHistory(var key: String = "", var saveTime: Long = 0L) : LitePalSupport(),
    Serializable {

    /**
     * Encoded form of [key].
     */
    val bKey
        get() = KeyCodec.encoder.encode(key)

    /**
     * Any object whose string form equals key counts as equal; otherwise the superclass decides.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other.toString() == key)
            return true
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + saveTime.hashCode()
        return result
    }
}
