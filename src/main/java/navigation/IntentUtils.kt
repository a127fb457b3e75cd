/*
 * Lets callers start an activity through Anko's helper by passing a plain array of key-value pairs
 * as extras.
 */
package navigation

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

object IntentUtils {

    /**
     * Opens the screen with the given extras.
     */
    fun startActivity(context: Context, target: Class<out Activity>, params: Array<Pair<String, Any?>>) {
        AnkoInternals.internalStartActivity(context, target, params)
    }
}
