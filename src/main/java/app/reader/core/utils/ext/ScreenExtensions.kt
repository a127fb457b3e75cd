package app.reader.core.utils.ext

import android.content.Context
import android.provider.Settings

/**
 * The system's screen-off timeout in milliseconds.
 */
val Context.sysScreenOffTime: Int
    get() = Settings.System.getInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 0)
