/*
 * Wraps a lambda as a View.OnClickListener, passing the clicked view.
 */
package ui.read.listener

import android.view.View

class PurchaseChapterClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
