/*
 * Starts a cursor loader for local files through the activity's LoaderManager and sends the
 * finished cursor, together with the caller's callback, back to that loader. load registers
 * FileLoaderCallbacks under id 1. LoaderManager then calls onCreateLoader, which asks
 * LocalLoaderFactory for the loader built for that id, and later calls onLoadFinished, which hands
 * the cursor and listener to the loader's collectTextFiles.
 */
package app.local.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.teltavik.read.ui.local.media.LocalFileLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class LocalFileLoaderHelper {

    /**
     * Id 1 must match the id that LocalLoaderFactory accepts. If a loader with that id already
     * exists for this activity, initLoader reuses it rather than creating a new one.
     */
    public static void load(FragmentActivity activity, FilesCallback listener) {
        LoaderManager.getInstance(activity)
                .initLoader(1, null,
                        new FileLoaderCallbacks(activity, listener));
    }

    /**
     * 加载完成之后给予的回调
     */
    public interface FilesCallback {
        // 加载到本地文件后进行回调
        void onFilesLoaded(List<File> files);
    }

    public static class FileLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Held weakly so that the callbacks do not keep the activity alive. If the activity has
         * been collected, get() returns null and that null is what reaches the factory.
         */
        public WeakReference<Context> contextRef;
        public FilesCallback listener;

        public FileLoaderCallbacks(Context context, FilesCallback listener) {
            this.contextRef = new WeakReference<>(context);
            this.listener = listener;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return LocalLoaderFactory.createLoader(contextRef.get(), id, args);
        }

        /**
         * The cast holds because the factory only ever builds LocalFileLoader for the accepted id.
         */
        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            ((LocalFileLoader) loader).collectTextFiles(data, listener);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }


}
