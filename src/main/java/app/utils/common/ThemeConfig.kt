package app.utils.common

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.EdgeEffect
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView

/**
 * Day or night, as the user chose it, and the colours that follow from it.
 */
object ThemeConfig {

    @JvmStatic
    fun isNightTheme(): Boolean = PreferenceHelper.getBoolean("isNightTheme", false)

    @JvmStatic
    fun setNightTheme(isNight: Boolean) {
        PreferenceHelper.putBoolean("isNightTheme", isNight)
        // Applied at once through AppCompat's default night mode.
        refresh()
    }

    @JvmStatic
    fun refresh() {
        // Only the stored flag decides; the system setting is not followed.
        AppCompatDelegate.setDefaultNightMode(
            if (isNightTheme()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /**
     * Whether chapters not yet unlocked are shown greyed in the chapter list.
     */
    @JvmStatic
    fun isLockEnabled(): Boolean = PreferenceHelper.getBoolean("isLockEnabled", true)

    /**
     * The bars' elevation in pixels as the user set it; below 0 means the default.
     */
    val elevation: Float
        get() = PreferenceHelper.getInt("barElevation", -1).toFloat()

    @JvmStatic
    fun defaultElevation(context: Context): Float = 4 * context.resources.displayMetrics.density

    @JvmStatic
    fun primary(context: Context): Int = context.themeColor(androidx.appcompat.R.attr.colorPrimary)

    /**
     * The night colour is fixed; day is plain white.
     */
    @JvmStatic
    fun backgroundColor(): Int = if (isNightTheme()) Color.parseColor("#1B1B1D") else Color.WHITE

    /**
     * Gives a scrolling list the accent colour at its edges.
     */
    @JvmStatic
    fun applyStyle(view: View) {
        if (view is RecyclerView) {
            view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                // Each edge gets its own effect, tinted with the accent colour.
                override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
                    EdgeEffect(view.context).apply { color = view.context.accentColor }
            }
        }
    }
}

val Context.accentColor: Int
    get() = themeColor(androidx.appcompat.R.attr.colorAccent)

private fun Context.themeColor(attr: Int): Int {
    val value = TypedValue()
    // resolveRefs true follows references, so an attribute pointing at a colour resource yields
    // the colour itself.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/**
 * Colours the dialog's buttons with the accent colour.
 */
fun AlertDialog.applyTint() {
    // getButton returns null before the dialog is shown and for absent buttons; those are skipped.
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(context.accentColor)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(context.accentColor)
    getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(context.accentColor)
}

/**
 * Gives the dialog the day or night background.
 */
fun AlertDialog.applyStyle() {
    // Skipped when the dialog has no window.
    window?.decorView?.setBackgroundColor(ThemeConfig.backgroundColor())
}
