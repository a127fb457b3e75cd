/*
 * Models one reward text entry with id, name and ratio; equals and hashCode both use exactly these
 * three fields, in the same order.
 */
package com.solbeno.network.model

data class AdRewardTxt(
    var id: Int,
    var name: String,
    var ratio: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRewardTxt) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (ratio != other.ratio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + ratio
        return result
    }
}
