package com.solbeno.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Counts as shown to readers: below ten thousand as they are, above in 万 with one decimal.
 */
object NumberFormatUtils {

    private val TEN_THOUSAND = BigDecimal(10000)

    /**
     * "123456" gives "12.3万", "8000" gives "8000"; text that is no number comes back as it is.
     */
    @JvmStatic
    fun format(number: String?): String = formatNumber(number) + formatUnit(number)

    /**
     * The number part of format.
     */
    @JvmStatic
    fun formatNumber(number: String?): String {
        // Null gives "". Text that is no number comes back unchanged, without trimming.
        val value = number?.trim()?.toBigDecimalOrNull() ?: return number ?: ""
        // Negative numbers land here too, so they are never shown in 万.
        if (value < TEN_THOUSAND) return value.stripTrailingZeros().toPlainString()
        // Truncates rather than rounds: 129999 gives 12.9, and 100000 gives 10 once the trailing
        // zero goes.
        return value.divide(TEN_THOUSAND, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }

    /**
     * The unit part of format: "万" from ten thousand on, else "".
     */
    @JvmStatic
    fun formatUnit(number: String?): String {
        val value = number?.trim()?.toBigDecimalOrNull() ?: return ""
        return if (value < TEN_THOUSAND) "" else "万"
    }

    /**
     * Bytes as B, KB, MB or GB with up to two decimals.
     */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "${size}B"
        val units = arrayOf("KB", "MB", "GB")
        var value = size / 1024.0
        var unit = 0
        // Stops at GB, so larger sizes stay in GB: 2048 GB shows as 2048GB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Rounded to two places and trailing zeros dropped, so 1536 gives 1.5KB and 1024 gives
        // 1KB.
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit]
    }
}

/**
 * Milliseconds as mm:ss, or h:mm:ss from an hour on.
 */
val Int.formatTime: String
    get() {
        // Integer division drops the leftover milliseconds: 61999 gives 01:01, and 3723000 gives
        // 1:02:03.
        val seconds = this / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }
