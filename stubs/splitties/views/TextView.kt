// Stand-in for Splitties' TextView helpers (com.louiscad.splitties:splitties-views, not served by
// Maven Central).
package splitties.views

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setCompoundDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
    intrinsicBounds: Boolean = false
) {
    if (intrinsicBounds) setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    else setCompoundDrawablesRelative(start, top, end, bottom)
}
