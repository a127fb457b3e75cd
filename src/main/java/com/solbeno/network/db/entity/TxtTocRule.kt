/*
 * Stores a named table-of-contents rule as a LitePal row with a serial number and an enable flag;
 * id defaults to the creation time in milliseconds, so rules made in the same millisecond get the
 * same id.
 */
package com.solbeno.network.db.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable
import java.util.Objects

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
     * Two rules are equal only when all five fields match.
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
     * The hash is taken from the five fields that equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, name, rule, serialNumber, enable)
    }
}
