package com.solbeno.network

import app.common.util.GSON
import app.utils.common.DateUtils
import app.utils.common.PreferenceHelper
import com.google.gson.reflect.TypeToken
import com.solbeno.network.model.ShelfBookBean

/**
 * The app's own stored values: the local books on the shelf and this week's reading time.
 */
object PrefsManager {

    private const val LOCAL_BOOK = "local_book"
    private const val WEEK_READ_TIME = "week_read_time"
    private const val READ_WEEK = "read_week"
    private const val TEADY_SHOW = "teady_show"

    fun getLocalBook(): MutableList<ShelfBookBean>? {
        // null when nothing has been stored.
        val json = PreferenceHelper.getString(LOCAL_BOOK) ?: return null
        return GSON.fromJson(json, object : TypeToken<MutableList<ShelfBookBean>>() {}.type)
    }

    fun setLocalBook(list: List<ShelfBookBean>?) {
        // A null list is stored as a null string, not as an empty list.
        PreferenceHelper.putString(LOCAL_BOOK, list?.let { GSON.toJson(it) })
    }

    /**
     * Seconds read in the current week; a new week starts again from 0.
     */
    fun getWeekReadTime(): Long {
        // A stored week other than this one means the count belongs to an earlier week, so it
        // reads as 0 without being cleared.
        if (PreferenceHelper.getString(READ_WEEK) != thisWeek()) return 0L
        return PreferenceHelper.getLong(WEEK_READ_TIME)
    }

    fun setWeekReadTime(seconds: Long) {
        // The week is stored with the seconds because getWeekReadTime compares it before trusting
        // them.
        PreferenceHelper.putString(READ_WEEK, thisWeek())
        PreferenceHelper.putLong(WEEK_READ_TIME, seconds)
    }

    // 1 once the start recommendation has been shown
    fun getTeadyShow(): Int = PreferenceHelper.getInt(TEADY_SHOW)

    fun setTeadyShow(show: Int) {
        PreferenceHelper.putInt(TEADY_SHOW, show)
    }

    private fun thisWeek(): String {
        // formatTimestamp is given seconds, so the milliseconds are divided by 1000.
        val today = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000, "yyyy-MM-dd")
        // The calendar year and the week number joined by a dash.
        return today.substring(0, 4) + "-" + DateUtils.getWeekOfYear(today)
    }
}
