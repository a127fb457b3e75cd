/*
 * Converts dp to pixels and reads resources through the Application that VersionUtils finds. The
 * display metrics are cached on first use.
 */
package app.utils.common;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static DisplayMetrics displayMetrics;

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        final float scale = getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Filled once and never refreshed, so a later change in density is not seen here.
        if (displayMetrics == null) {
            displayMetrics = VersionUtils.getApplication().getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static Resources getResources() {
        return VersionUtils.getApplication().getResources();
    }
}
