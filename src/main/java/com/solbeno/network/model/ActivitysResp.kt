/*
 * Models an activity response whose background entries are a string array and whose payment
 * details are a nested VipItem.
 */
package com.solbeno.network.model

data class ActivitysResp(
        var id: Int,
        var title: String,
        var bg_coler: String,
        var bg: Array<String>,
        var button: String,
        var payment_id: Int,
        var create_time: String,
        var update_time: String,
        var payment_info: VipItem,
        var is_participate: String
) {
    /**
     * A data class compares arrays by reference, so this override compares bg element by element
     * and every other field with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivitysResp) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (bg_coler != other.bg_coler) return false
        if (!bg.contentEquals(other.bg)) return false
        if (button != other.button) return false
        if (payment_id != other.payment_id) return false
        if (create_time != other.create_time) return false
        if (update_time != other.update_time) return false
        if (payment_info != other.payment_info) return false
        if (is_participate != other.is_participate) return false

        return true
    }

    /**
     * Mixes each field into the hash with the factor 31, in the same order that equals checks
     * them, and uses bg's content hash so equal arrays give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + bg_coler.hashCode()
        result = 31 * result + bg.contentHashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + payment_id
        result = 31 * result + create_time.hashCode()
        result = 31 * result + update_time.hashCode()
        result = 31 * result + payment_info.hashCode()
        result = 31 * result + is_participate.hashCode()
        return result
    }
}
