// Stand-in for ExoPlayer's DatabaseProvider (not served by Maven Central).
package com.google.android.exoplayer2.database;

public interface DatabaseProvider {
}
