/*
 * Receives a list of picked media items together with an int code.
 */
package media.picker;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface PictureResultCallback {
  void onResult(List<LocalMedia> result, int code);
}
