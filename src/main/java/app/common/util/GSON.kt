package app.common.util

import com.google.gson.Gson

/**
 * The one Gson the app writes and reads JSON with.
 */
val GSON: Gson = Gson()
