// Stand-in for ExoPlayer's MediaItem (com.google.android.exoplayer2, not served by Maven Central):
// holds the uri of the item to play.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {

    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
