/*
 * Builds progressive ExoPlayer media sources that read through a least-recently-used disk cache
 * with OkHttp behind it. The cache and both factories are created lazily once and shared by every
 * source this object returns.
 */
package app.lorvavan

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

object MediaSourceFactory {

    private val simpleCache: Cache by lazy(SimpleCacheFactory)

    private val httpFactory: CacheDataSource.Factory by lazy {
        val factory = CacheDataSource.Factory()
        factory.setCache(simpleCache)
        factory.setUpstreamDataSourceFactory(okHttpFactory)
        factory
    }
    /**
     * Declared after httpFactory, but lazy initialisation means it is only built when httpFactory
     * first needs it.
     */
    private val okHttpFactory: OkHttpDataSource.Factory by lazy(OkHttpFactoryProvider)

    fun createMediaSource(
        uri: Uri,
        defaultRequestProperties: Map<String, String>,
    ): MediaSource {

        val item = MediaItem.fromUri(uri)

        // Headers go on the single shared OkHttp factory, so each call replaces the headers for
        // later requests made through it.
        okHttpFactory.setDefaultRequestProperties(defaultRequestProperties)

        val factory = ProgressiveMediaSource.Factory(httpFactory)

        return factory.createMediaSource(item)

    }

}
