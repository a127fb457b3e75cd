package app.lorvavan

import android.net.Uri
import e.j.a.a.b4.n0
import e.j.a.a.b4.u0
import e.j.a.a.l2

object MediaSourceFactory {

    private val simpleCache: e.j.a.a.f4.r0.c by lazy(SimpleCacheFactory)

    /**
     * The cache sits in front of okHttpFactory, which serves requests the cache cannot.
     */
    private val httpFactory: CachingDataSource.Factory by lazy {
        val factory = CachingDataSource.Factory()
        factory.setCache(simpleCache)
        factory.setUpstreamFactory(okHttpFactory)
        factory
    }
    /**
     * Declared after httpFactory, but lazy resolves it on first use.
     */
    private val okHttpFactory: e.j.a.a.v3.a.a.b by lazy(OkHttpFactoryProvider)

    fun createMediaSource(
        uri: Uri,
        defaultRequestProperties: Map<String, String>,
    ): n0 {

        val item = l2.c(uri)

        // Sets the properties on the one shared factory, so each call affects it.
        httpFactory.setRequestProperties(defaultRequestProperties)

        val factory = u0.b(httpFactory)

        return factory.a(item)

    }

}
