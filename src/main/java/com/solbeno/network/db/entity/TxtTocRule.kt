package com.solbeno.network.db.entity

import app.common.util.GSON
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 目录规则
 */
data class TxtTocRule(
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var rule: String = "",
    var serialNumber: Int = -1,
    var enable: Boolean = true
) : LitePalSupport(), Serializable {

    /**
     * Two rules are equal only when all five fields match, including id and serialNumber.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false

        if (other !is TxtTocRule) return false

        return id == other.id
                && name == other.name
                && rule == other.rule
                && serialNumber == other.serialNumber
                && enable == other.enable
    }


    /**
     * The hash is taken from the Gson JSON text of the whole object, so any field that Gson
     * serializes changes it.
     */
    override fun hashCode(): Int {
        return GSON.toJson(this).hashCode()
    }
}
