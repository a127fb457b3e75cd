package com.solbeno.network.model

/**
 * Where a chapter's audio in the chosen voice is played from.
 */
data class ChapterAudioBean(
    var url: String = ""
)
