package common.reader.core.utils

import java.io.File

object FileUtils {

    /**
     * Deletes everything inside the folder at path, keeping the folder itself.
     */
    @JvmStatic
    fun clearDir(path: String) {
        // A missing or unreadable folder lists as null, and nothing is deleted.
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * The bytes of all files under file.
     */
    @JvmStatic
    fun size(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
