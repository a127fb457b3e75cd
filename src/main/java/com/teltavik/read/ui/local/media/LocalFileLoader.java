/*
 * Queries the media store for files whose stored path ends in .txt, sorted by display name
 * descending. It then turns the cursor the loader delivers into a list of regular files that exist
 * on disk and hands that list to a callback. The constructor sets the whole query, so a loader can
 * start as soon as it is built, and collectTextFiles is called later with the finished cursor.
 */
package com.teltavik.read.ui.local.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import app.local.loader.LocalFileLoaderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 抽取本地文件读取逻辑，
 */
public class LocalFileLoader extends CursorLoader {
    public static final Uri MEDIA_FILE_URI = Uri.parse("content://media/external/file");
    public static final String[] PROJECTION = {MediaStore.Files.FileColumns.DATA, OpenableColumns.DISPLAY_NAME};

    public LocalFileLoader(Context context) {
        super(context);
        configureQuery();
    }

    public final void configureQuery() {
        setUri(MEDIA_FILE_URI);
        setProjection(PROJECTION);
        setSelection(MediaStore.Files.FileColumns.DATA + " like ?");
        // SQLite's LIKE ignores ASCII case, so this pattern matches any path ending in .txt,
        // including .TXT.
        setSelectionArgs(new String[]{"%.txt"});
        // 按文件名从 Z 到 A 排序
        setSortOrder(MediaStore.Files.FileColumns.DISPLAY_NAME + " DESC");
    }

    public void collectTextFiles(Cursor cursor, LocalFileLoaderHelper.FilesCallback callback) {
        List<File> files = new ArrayList<>();

        if (cursor == null) {
            callback.onFilesLoaded(files);
            return;
        }

        // Rewinds before the loop so that a cursor which was read before is walked again from its
        // first row.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                continue;
            }

            File file = new File(path);
            // Media store rows can point at folders or at paths that no longer exist, so only
            // files present on disk are kept. An empty cursor still reaches the callback with an
            // empty list.
            if (!file.isDirectory() && file.exists()) {
                files.add(file);
            }
        }

        if (callback != null) {
            callback.onFilesLoaded(files);
        }
    }
}
