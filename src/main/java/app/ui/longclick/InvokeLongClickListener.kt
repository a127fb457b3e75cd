/*
 * Adapts a lambda to View.OnLongClickListener; the lambda's Boolean is returned as whether the
 * long click was consumed.
 */
package app.ui.longclick

import android.view.View

class InvokeLongClickListener(private val action: (view: View)->Boolean) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return action(view)
    }
}
