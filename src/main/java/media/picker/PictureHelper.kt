/*
 * Shows the bottom menu and, depending on the row tapped, starts a photo capture or a gallery pick
 * through PictureLauncher. When the result comes back, a non-empty selection list goes to the
 * PictureResultCallback, with the tapped row number (1 or 2) as its type. The source argument (1
 * from openCamera, 0 from openGallery) is only passed on to PictureLauncher; the tapped row
 * decides which launcher runs. resolvePath turns a selected LocalMedia into a single file path
 * string.
 */
package media.picker

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig

object PictureHelper {


  fun getMediaPath(media: LocalMedia?): String {
    // A null media gives an empty string instead of a path.
    return media?.run { resolvePath(media) } ?: ""
  }


  fun resolvePath(media: LocalMedia): String {
    // Candidates are tried in a fixed order: getCompressPath() when isCompressed() holds, then
    // getCutPath() when isCut() holds, then an
    // API-dependent fallback; the first non-empty value wins.
    var path: String? = if (media.isCompressed()) {
      media.getCompressPath()
    } else {
      null
    }
    // Example: for an item that is cut but not compressed, path is still null here, so the cut
    // path is taken; if that is empty too, the API-level fallback below runs.
    if (path == null || path.isEmpty()) {
      if (media.isCut()) {
        path = media.getCutPath()
      }
    }
    if (path == null || path.isEmpty()) {
      // From Android Q on, getAndroidQToPath() is the fallback; older releases use getPath().
      path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        media.getAndroidQToPath()
      } else {
        media.getPath()
      }
    }

    return path!!
  }

  fun openCamera(context: Activity, callback: PictureResultCallback) {
    showMenu(context, callback, 1)
  }

  fun openGallery(context: Activity, callback: PictureResultCallback) {
    showMenu(context, callback, 0)
  }

  /**
   * The dialog itself ignores source; only BottomMenuCallback carries it to the launcher.
   */
  fun showMenu(activity: Activity, callback: PictureResultCallback, source: Int) {
    val dialog = BottomMenuDialog(activity)
    dialog.setOnBottomListener(BottomMenuCallback(source, activity, callback))

    dialog.show()
  }

  /**
   * type is the menu row number, 1 for camera and 2 for gallery, and it is passed unchanged to the
   * callback.
   */
  fun handleResult(data: Intent, callback: PictureResultCallback, type: Int) {
    // Nothing is forwarded when obtainMultipleResult returns null or an empty list.
    val selectedList = PictureSelector.obtainMultipleResult(data)
    if (selectedList != null) {
      if (selectedList.size > 0) {
        callback.onResult(selectedList, type)
      }
    }
  }

  /**
   * Row 1 starts a capture and row 2 a gallery pick; row 0 (cancel) and any other number start
   * nothing. The activity must be a FragmentActivity, or the cast throws ClassCastException.
   */
  class BottomMenuCallback(
    private val source: Int,
    private val activity: Activity,
    private val callback: PictureResultCallback
  ) : BottomMenuDialog.OnBottomListener {
    override fun onItemSelected(item: Int) {
      if (item == 1) {
        PictureLauncher.takePhoto(source, activity as FragmentActivity) { requestCode, resultCode, data ->
          onPhotoResult(callback, item, requestCode, resultCode, data)
        }
      } else if (item == 2) {
        PictureLauncher.pickFromGallery(source, activity as FragmentActivity) { requestCode, resultCode, data ->
          onGalleryResult(callback, item, requestCode, resultCode, data)
        }
      }

    }

    /**
     * A capture result is forwarded only when resultCode is RESULT_OK and requestCode is
     * PictureConfig.CHOOSE_REQUEST; other results are dropped.
     */
    private fun onPhotoResult(
      callback: PictureResultCallback,
      item: Int,
      requestCode: Int,
      resultCode: Int,
      data: Intent?
    ) {
      if (resultCode == Activity.RESULT_OK) {
        when (requestCode) {
          PictureConfig.CHOOSE_REQUEST -> {
            PictureHelper.handleResult(data!!, callback, item)
          }
        }
      }
    }

    /**
     * Unlike onPhotoResult, a gallery result is forwarded whenever data is non-null, whatever the
     * request or result code.
     */
    private fun onGalleryResult(
      callback: PictureResultCallback,
      item: Int,
      requestCode: Int,
      resultCode: Int,
      data: Intent?
    ) {
      if (data != null) {
        PictureHelper.handleResult(data, callback, item)
      }
    }

  }

}
