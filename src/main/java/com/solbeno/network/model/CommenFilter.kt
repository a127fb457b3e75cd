package com.solbeno.network.model

import java.io.Serializable

/**
 * One choice of a server-configured list (channel, search type, sort, filter, voice); check marks
 * the one selected on screen.
 */
class CommenFilter : Serializable {
    var id: Int = 0
    var name: String = ""
    /**
     * Defaults to false, so nothing is selected until the screen sets it.
     */
    var check: Boolean = false
}
