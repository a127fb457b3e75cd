// Stand-in for ExoPlayer's LeastRecentlyUsedCacheEvictor (not served by Maven Central): keeps the
// size limit; the stand-in cache stores nothing, so nothing is ever evicted.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {

    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
