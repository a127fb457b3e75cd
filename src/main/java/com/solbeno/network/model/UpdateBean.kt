package com.solbeno.network.model

/**
 * An uploaded picture: where the server keeps it.
 */
data class UpdateBean(
    var url: String = ""
)
