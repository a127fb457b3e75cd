/*
 * Holds the start-up configuration the server sends. Every level is nullable, from commom_config
 * down to each CommenFilter list, so callers must check for null at each step before they read a
 * value.
 */
package com.solbeno.network.model

/**
 * The start-up configuration the server hands out.
 */
data class SysInitBean(
    var commom_config: CommomConfig?
) {
    data class CommomConfig(
        var config: Config?,
        var ads_config: AdConfig?,
        var search_type: List<CommenFilter>?,
        var sort_filter: List<CommenFilter>?,
        var update_status_filter: List<CommenFilter>?,
        var words_filter: List<CommenFilter>?,
        var feedback_type: List<CommenFilter>?,
        var audio_per: List<CommenFilter>?,
        var channel: List<CommenFilter>?
    )

    data class Config(
        var share_url: String?,
        var contact_string: String?
    )
}
