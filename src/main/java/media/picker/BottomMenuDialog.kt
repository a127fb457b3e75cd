/*
 * Shows a full-width dialog pinned to the bottom of the screen with three text rows. Tapping a row
 * dismisses the dialog and reports a number to the single registered listener: 1 for the camera
 * row, 2 for the gallery row and 0 for cancel. Closing the dialog by touching outside it reports
 * nothing.
 */
package media.picker

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.app.reader.ppxs.R

class BottomMenuDialog(context: Activity) : Dialog(context) {
  /**
   * Only one listener is kept, and a later setOnBottomListener call replaces it; while it is null,
   * taps only dismiss the dialog.
   */
  private var listener: OnBottomListener? = null
  val activity: Activity = context
  
  private fun onCameraClick(view: View?) {
    dismiss()
    listener?.onItemSelected(1)
  }
  
  private fun onGalleryClick(view: View?) {
    dismiss()
    listener?.onItemSelected(2)
  }
  
  private fun onCancelClick(view: View?) {
    dismiss()
    listener?.onItemSelected(0)
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    setCanceledOnTouchOutside(true)
    // Gravity and animation are set on the window before super.onCreate and setContentView.
    window?.setGravity(Gravity.BOTTOM)
    window?.setWindowAnimations(R.style.bottom_menu_animation)
    
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_bottom_layout)
    
    // Applied after setContentView so the dialog spans the screen width and is only as tall as the
    // layout.
    window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    
    setCanceledOnTouchOutside(true)
    
    findViewById<TextView>(R.id.tv_open_phone)
        .setOnClickListener {
          onCameraClick(it)
        }
    
    findViewById<TextView>(R.id.tv_open_gallery)
        .setOnClickListener {
          onGalleryClick(it)
        }
    
    
    findViewById<TextView>(R.id.tv_cancel)
        .setOnClickListener {
          onCancelClick(it)
        }
  }
  
  fun setOnBottomListener(listener: OnBottomListener) {
    this.listener = listener
  }
  
  interface OnBottomListener {
    fun onItemSelected(item: Int)
  }
}
