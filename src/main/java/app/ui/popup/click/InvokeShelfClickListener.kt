/*
 * Adapts a lambda to View.OnClickListener, handing it the clicked view.
 */
package app.ui.popup.click

import android.view.View

class InvokeShelfClickListener(val action: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(view)
    }
}
