package utils

import android.graphics.Color

/**
 * Lightens (factor above 1) or darkens (below 1) a colour, keeping its alpha.
 */
object ShadeUtils {

    @JvmStatic
    fun shift(color: Int, factor: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * factor).coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
