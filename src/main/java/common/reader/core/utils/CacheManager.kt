package common.reader.core.utils

import app.utils.common.VersionUtils
import com.solbeno.utils.NumberFormatUtils

/**
 * The app's cache folders, internal and external: how much they hold, and emptying them.
 */
class CacheManager private constructor() {

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }

    private val dirs
        get() = VersionUtils.getApplication().let { listOfNotNull(it.cacheDir, it.externalCacheDir) }

    /**
     * Walks both folders again on every call.
     */
    fun size(): String = NumberFormatUtils.formatFileSize(dirs.sumOf { FileUtils.size(it) })

    fun clear() = dirs.forEach { FileUtils.clearDir(it.absolutePath) }
}
