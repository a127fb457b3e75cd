/*
 * Turns a lambda into a View.OnClickListener that runs it with the tapped view.
 */
package app.ui.click

import android.view.View

class InvokeClickListener(private val action: (view: View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
