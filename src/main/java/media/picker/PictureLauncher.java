/*
 * Opens the picture selector for picking from the gallery or for taking a photo. Each entry
 * attaches an Act4Result assist fragment to the activity and stores the caller's callback on it.
 * It then builds a PictureSelectionModel on that fragment with ImageLoader as the image engine and
 * starts it with a request code. The int-taking wrappers map 0 to true and any other value to
 * false.
 */
package media.picker;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.app.reader.ppxs.R;
import com.zalratec.utils.img.Act4Result;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

public class PictureLauncher {

    public static void openPicker(boolean isOpenCamera, boolean isShowCamera, FragmentActivity activity, Act4Result.Callback callback, List<LocalMedia> selectList, int maxSelectNum) {
        // The callback is stored before the selector is built on this fragment, because the
        // selector is started from the fragment.
        Act4Result.AssistFragment assist = Act4Result.attach(activity);
        assist.callback = callback;
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(assist).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.theme(R.style.picture_white_style);
        // 多选 or 单选
        pictureSelectionModel.selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE);
        pictureSelectionModel.isWeChatStyle(false);
        pictureSelectionModel.isZoomAnim(true);
        pictureSelectionModel.maxSelectNum(maxSelectNum);
        // At least one image must be chosen to confirm.
        pictureSelectionModel.minSelectNum(1);
        pictureSelectionModel.imageSpanCount(3);
        // null when reached from pickFromGallery.
        pictureSelectionModel.selectionData(selectList);
        pictureSelectionModel.isPreviewImage(true);
        pictureSelectionModel.isPreviewVideo(false);
        pictureSelectionModel.isCamera(isShowCamera);
        pictureSelectionModel.isAndroidQTransform(true);
        pictureSelectionModel.synOrAsy(true);
        pictureSelectionModel.imageEngine(ImageLoader.getInstance());
        // Cropping is on only when isOpenCamera is true. It then starts square but can be dragged
        // freely, with no frame, grid or bottom controls.
        pictureSelectionModel.withAspectRatio(1, 1);
        pictureSelectionModel.hideBottomControls(true);
        pictureSelectionModel.isGif(false);
        pictureSelectionModel.freeStyleCropEnabled(true);
        pictureSelectionModel.enableCrop(isOpenCamera);
        pictureSelectionModel.showCropFrame(false);
        pictureSelectionModel.showCropGrid(false);
        pictureSelectionModel.isBmp(false);
        pictureSelectionModel.isPreviewEggs(true);
        pictureSelectionModel.minimumCompressSize(1024);
        // 2333 is the request code for the gallery picker; openCamera passes a different code.
        pictureSelectionModel.forResult(2333);
    }

    public static void pickFromGallery(int isOpenCamera, FragmentActivity activity, Act4Result.Callback callback) {
        // isOpenCamera 0 gives true and any other value gives false. The same flag drives both
        // cropping and the in-grid camera button; a null list and a maximum of 1 give single
        // selection with nothing preselected.
        boolean open = isOpenCamera == 0;
        openPicker(open, open, activity, callback, null, 1);
    }

    /**
     * Same mapping as pickFromGallery: 0 means true for both camera flags.
     */
    public static void takePhoto(int isOpenCamera, FragmentActivity activity, Act4Result.Callback callback) {
        boolean open = isOpenCamera == 0;
        openCamera(open, open, activity, callback);
    }

    /**
     * Same attach-and-callback setup as openPicker, but with fewer options set and
     * PictureConfig.CHOOSE_REQUEST (188) passed last instead of 2333.
     */
    public static void openCamera(boolean isOpenCamera, boolean isShowCamera, FragmentActivity activity, Act4Result.Callback callback) {
        Act4Result.AssistFragment assist = Act4Result.attach(activity);
        assist.callback = callback;
        // openCamera goes straight to capture instead of the gallery grid, and the output is saved
        // as PNG.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(assist).openCamera(PictureMimeType.ofImage());
        pictureSelectionModel.isAndroidQTransform(true);
        pictureSelectionModel.isCamera(isShowCamera);
        pictureSelectionModel.enableCrop(isOpenCamera);
        pictureSelectionModel.imageFormat(PictureMimeType.PNG);
        pictureSelectionModel.minimumCompressSize(1024);
        pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
