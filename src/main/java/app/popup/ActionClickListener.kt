/*
 * Adapts a Kotlin function into a click listener, passing the clicked view, which may be null,
 * straight to the function.
 */
package app.popup

import android.view.View

/**
 * 将函数包装为点击监听
 */
class ActionClickListener(private val action: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action(view)
    }
}
