// Stand-in for ExoPlayer's Cache (not served by Maven Central).
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
