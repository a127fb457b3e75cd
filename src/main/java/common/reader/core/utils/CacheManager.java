package common.reader.core.utils;

import com.solbeno.utils.NumberFormatUtils;
import com.teltavik.read.App;

import java.io.File;

/**
 * The app's cache folder: how much it holds, and emptying it.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * The size of everything in the cache folder, as text such as "1.5MB".
     */
    public String size() {
        return NumberFormatUtils.formatFileSize(sizeOf(App.getApp().getCacheDir()));
    }

    /**
     * Deletes everything in the cache folder; the folder itself stays.
     */
    public void clear() {
        File[] files = App.getApp().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
