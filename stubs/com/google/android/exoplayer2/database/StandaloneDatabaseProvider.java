// Stand-in for ExoPlayer's StandaloneDatabaseProvider (not served by Maven Central).
package com.google.android.exoplayer2.database;

import android.content.Context;

public final class StandaloneDatabaseProvider implements DatabaseProvider {

    private final Context context;

    public StandaloneDatabaseProvider(Context context) {
        this.context = context;
    }
}
