/*
 * Maps a loader id to a CursorLoader: id 1 yields a LocalFileLoader, and any other id throws
 * IllegalArgumentException.
 */
package app.local.loader;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

import com.teltavik.read.ui.local.media.LocalFileLoader;

public class LocalLoaderFactory {
    public static CursorLoader createLoader(Context context, int id, Bundle args) {
        CursorLoader loader = null;
        switch (id) {
            case 1:
                loader = new LocalFileLoader(context);
                break;
        }
        // An unknown id leaves loader null, so it fails here instead of returning null to
        // LoaderManager.
        if (loader == null) {
            throw new IllegalArgumentException("The id of Loader is invalid!");
        }
        return loader;
    }
}
