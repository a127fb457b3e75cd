/*
 * Lazy initializer for the ExoPlayer disk cache. It keeps its files in an exoplayer folder under
 * the external cache directory and its index in a standalone database.
 */
package app.lorvavan

import app.utils.common.VersionUtils
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object SimpleCacheFactory : () -> SimpleCache {

    override fun invoke(): SimpleCache {

        val source = StandaloneDatabaseProvider(VersionUtils.getApplication())

        // The limit is 1024 × 1024 × 100 = 104,857,600 bytes. Past that, the least recently used
        // content is removed.
        val evictor = LeastRecentlyUsedCacheEvictor(1024L * 1024 * 100)

        return SimpleCache(File(VersionUtils.getApplication().externalCacheDir, "exoplayer"), evictor, source)

    }

}
