/*
 * Wraps a lambda as a View.OnClickListener and forwards each click's view to it.
 */
package app.ui.action

import android.view.View

class InvokeButtonClickListener(val action: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(view)
    }
}
