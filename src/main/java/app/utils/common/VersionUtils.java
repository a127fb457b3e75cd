/*
 * Finds the running Application by reflection and reads the channel metadata and version info from
 * its package manager. The field is set only by getApplication or by outside assignment. The other
 * three methods read the field directly, so one of those must happen first. Otherwise they hit a
 * NullPointerException, which their catch turns into the default value.
 */
package app.utils.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {

    public static Application application;

    /**
     * 通过 ActivityThread 获取当前 Application
     */
    public static Application getApplication() {
        // Resolved once. If the reflective call fails, the field stays null and the next call
        // tries again.
        if (application == null) {
            try {
                // currentApplication is static, so invoke takes a null receiver.
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }

    /**
     * 获取渠道号
     */
    public static String getChannel() {
        String channelName = "local";
        try {
            PackageManager packageManager = application.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // A package with no meta-data bundle throws here and keeps "local". A bundle without
            // the key returns null, which replaces "local".
            channelName = applicationInfo.metaData.getString("MTA_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 获取版本号(内部识别号)
     *
     * @return 版本号
     */
    public static int getVersionCode() {
        try {
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 means the package info could not be read.
        return -1;
    }

    /**
     * 获取版本号名称
     *
     * @return 当前应用的版本号名称
     */
    public static String getVersionName() {
        try {
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无法获取到版本号";
    }
}
