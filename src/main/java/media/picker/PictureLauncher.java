package media.picker;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.app.reader.ppxs.R;
import com.zalratec.utils.img.Act4Result;

import e.l.a.a.j0;
import e.l.a.a.k0;
import e.l.a.a.r0.a;

import java.util.List;

public class PictureLauncher {

    /**
     * assist.callback is set before the model is built, so the attached fragment holds the
     * caller's callback throughout.
     */
    public static void openPicker(boolean isOpenCamera, boolean isShowCamera, FragmentActivity activity, Act4Result.Callback callback, List<LocalMedia> selectList, int maxSelectNum) {
        Act4Result.AssistFragment assist = Act4Result.attach(activity);
        assist.callback = callback;
        j0 pictureSelectionModel = k0.a(assist).f(a.q());
        pictureSelectionModel.y(R.style.picture_white_style);
        // 多选 or 单选
        pictureSelectionModel.u(maxSelectNum > 1 ? 2 : 1);
        pictureSelectionModel.h(false);
        pictureSelectionModel.p(true);
        pictureSelectionModel.q(maxSelectNum);
        pictureSelectionModel.r(1);
        pictureSelectionModel.g(3);
        // null when reached from openImagePicker.
        pictureSelectionModel.t(selectList);
        pictureSelectionModel.n(true);
        pictureSelectionModel.o(false);
        pictureSelectionModel.k(isShowCamera);
        pictureSelectionModel.i(true);
        pictureSelectionModel.x(true);
        pictureSelectionModel.e(ImageLoader.getInstance());
        pictureSelectionModel.z(1, 1);
        pictureSelectionModel.d(true);
        pictureSelectionModel.l(false);
        pictureSelectionModel.c(true);
        pictureSelectionModel.a(isOpenCamera);
        pictureSelectionModel.v(false);
        pictureSelectionModel.w(false);
        pictureSelectionModel.j(false);
        pictureSelectionModel.m(true);
        pictureSelectionModel.s(1024);
        pictureSelectionModel.b(2333);
    }

    /**
     * 0 turns on both camera flags; any other value turns both off. Selection is limited to one
     * item.
     */
    public static void openImagePicker(int isOpenCamera, FragmentActivity activity, Act4Result.Callback callback) {
        boolean open = isOpenCamera == 0;
        openPicker(open, open, activity, callback, null, 1);
    }

    /**
     * Same mapping as openImagePicker: 0 means true for both camera flags.
     */
    public static void openVideoPicker(int isOpenCamera, FragmentActivity activity, Act4Result.Callback callback) {
        boolean open = isOpenCamera == 0;
        openVideoPickerConfigured(open, open, activity, callback);
    }

    /**
     * Same attach-and-callback setup as openPicker, but with fewer options set and 188 passed last
     * instead of 2333.
     */
    public static void openVideoPickerConfigured(boolean isOpenCamera, boolean isShowCamera, FragmentActivity activity, Act4Result.Callback callback) {
        Act4Result.AssistFragment assist = Act4Result.attach(activity);
        assist.callback = callback;
        j0 pictureSelectionModel = k0.a(assist).e(a.q());
        pictureSelectionModel.i(true);
        pictureSelectionModel.k(isShowCamera);
        pictureSelectionModel.a(isOpenCamera);
        pictureSelectionModel.f(a.s());
        pictureSelectionModel.s(1024);
        pictureSelectionModel.b(188);
    }
}
