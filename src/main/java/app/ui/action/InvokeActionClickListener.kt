/*
 * Adapts a Kotlin lambda to View.OnClickListener, calling it with the clicked view.
 */
package app.ui.action

import android.view.View

class InvokeActionClickListener(val action: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(view)
    }
}
