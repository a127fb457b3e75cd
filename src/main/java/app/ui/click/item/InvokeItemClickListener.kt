/*
 * Adapts a lambda to View.OnClickListener, passing the clicked item view through unchanged.
 */
package app.ui.click.item

import android.view.View

class InvokeItemClickListener(val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(view)
    }
}
