package app.utils.common

import androidx.appcompat.app.AppCompatDelegate

/**
 * Day or night, as the user chose it.
 */
object ThemeConfig {

    @JvmStatic
    fun isNightTheme(): Boolean = PreferenceHelper.getBoolean("isNightTheme", false)

    @JvmStatic
    fun setNightTheme(isNight: Boolean) {
        PreferenceHelper.putBoolean("isNightTheme", isNight)
        refresh()
    }

    @JvmStatic
    fun refresh() {
        AppCompatDelegate.setDefaultNightMode(
            if (isNightTheme()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
