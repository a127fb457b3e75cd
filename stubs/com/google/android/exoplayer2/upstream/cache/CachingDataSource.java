// Stand-in for ExoPlayer's CachingDataSource (not served by Maven Central): a factory that puts the
// cache in front of an upstream factory. Request properties are handed to the upstream factory.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Map;

public final class CachingDataSource {

    public static final class Factory implements DataSource.Factory {

        private Cache cache;
        private DataSource.Factory upstreamFactory;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamFactory(DataSource.Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
            return this;
        }

        public Factory setRequestProperties(Map<String, String> requestProperties) {
            if (upstreamFactory instanceof OkHttpDataSource.Factory) {
                ((OkHttpDataSource.Factory) upstreamFactory).setDefaultRequestProperties(requestProperties);
            }
            return this;
        }
    }
}
