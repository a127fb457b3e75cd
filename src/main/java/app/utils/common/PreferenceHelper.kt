/*
 * Reads and writes typed values in the default SharedPreferences of the application held by
 * VersionUtils. Writes go through apply(), which updates the values in memory at once and saves
 * them to disk in the background.
 */
package app.utils.common

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's default shared preferences, the same file that the preference screens write.
 */
object PreferenceHelper {

    /**
     * The preferences are looked up on every access, so VersionUtils must hold the application
     * first, as CommonModuleInit arranges.
     */
    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(VersionUtils.getApplication())

    @JvmStatic
    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    @JvmStatic
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    @JvmStatic
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    /**
     * A null value removes the key, so getString then returns the caller's default.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

/**
 * The receiver Context is not used; values come from the same preferences as PreferenceHelper.
 */
fun Context.getPrefString(key: String, default: String? = null) = PreferenceHelper.getString(key, default)

fun Context.getPrefInt(key: String, default: Int = 0) = PreferenceHelper.getInt(key, default)

fun Context.getPrefBoolean(key: String, default: Boolean = false) = PreferenceHelper.getBoolean(key, default)

fun Context.putPrefInt(key: String, value: Int) = PreferenceHelper.putInt(key, value)
