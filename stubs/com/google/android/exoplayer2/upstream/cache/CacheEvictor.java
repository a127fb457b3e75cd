// Stand-in for ExoPlayer's CacheEvictor (not served by Maven Central).
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
