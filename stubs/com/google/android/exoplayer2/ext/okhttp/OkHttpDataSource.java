// Stand-in for ExoPlayer's OkHttp extension (not served by Maven Central): a data source factory
// over an OkHttp client, holding the request properties it would send.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public final class OkHttpDataSource {

    public static final class Factory implements DataSource.Factory {

        private final Call.Factory callFactory;
        private final Map<String, String> defaultRequestProperties = new HashMap<>();

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setDefaultRequestProperties(Map<String, String> requestProperties) {
            defaultRequestProperties.clear();
            defaultRequestProperties.putAll(requestProperties);
            return this;
        }
    }
}
