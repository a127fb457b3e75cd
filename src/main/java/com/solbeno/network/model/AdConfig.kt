/*
 * Models ad settings: a string array of positions, a hide flag, a URL and a list of reward texts;
 * time defaults to 20 and num to 5.
 */
package com.solbeno.network.model

data class AdConfig(
    var pos_ads: Array<String>,
    var is_hide_ads: Int,
    var time: Int=20,
    var num: Int=5,
    var url: String,
    var content: List<AdRewardTxt>
) {
    /**
     * Compares pos_ads by content rather than by reference, and compares content with the List's
     * own element-wise equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (!pos_ads.contentEquals(other.pos_ads)) return false
        if (is_hide_ads != other.is_hide_ads) return false
        if (time != other.time) return false
        if (num != other.num) return false
        if (url != other.url) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pos_ads.contentHashCode()
        result = 31 * result + is_hide_ads
        result = 31 * result + time
        result = 31 * result + num
        result = 31 * result + url.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
