// Stand-in for the Android host's media store (Robolectric has none): image and video rows in an
// in-memory SQLite table, for any volume ("external", "external_primary", ...). A new row's file
// lies in the public folder its RELATIVE_PATH names (default Pictures or Movies).
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaProvider extends ContentProvider {
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media", 1);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media/#", 11);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media", 3);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media/#", 13);
    }

    /** Adds an existing picture or video file (told by its extension) to the store. */
    public static Uri add(String path) {
        boolean video = path.matches("(?i).*\\.(mp4|3gp|mkv|webm|mov)$");
        ContentValues values = new ContentValues();
        values.put(MediaColumns.DATA, path);
        return Utils.getApp().getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER, _data TEXT,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, relative_path TEXT, is_pending INTEGER DEFAULT 0,"
                + " date_added INTEGER, date_modified INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER)");
        return true;
    }

    private int type(Uri uri) {
        int match = MATCHER.match(uri);
        if (match < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        return match;
    }

    private String where(Uri uri, String selection) {
        int match = type(uri);
        String where = "media_type=" + match % 10 + (match > 10 ? " AND _id=" + ContentUris.parseId(uri) : "");
        return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return type(uri) % 10 == 1 ? "image/*" : "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int mediaType = type(uri);
        ContentValues row = new ContentValues(values);
        String path = row.getAsString(MediaColumns.DATA);
        long now = System.currentTimeMillis();
        if (path == null) {
            String dir = row.getAsString(MediaColumns.RELATIVE_PATH);
            if (dir == null) dir = mediaType == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES;
            String name = row.getAsString(MediaColumns.DISPLAY_NAME);
            if (name == null) name = now + (mediaType == 1 ? ".jpg" : ".mp4");
            File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
            file.getParentFile().mkdirs();
            path = file.getPath();
        }
        File file = new File(path);
        row.put(MediaColumns.DATA, path);
        row.put("media_type", mediaType);
        if (!row.containsKey(MediaColumns.DISPLAY_NAME)) row.put(MediaColumns.DISPLAY_NAME, file.getName());
        if (!row.containsKey(MediaColumns.DATE_ADDED)) row.put(MediaColumns.DATE_ADDED, now / 1000);
        row.put(MediaColumns.DATE_MODIFIED, (file.exists() ? file.lastModified() : now) / 1000);
        row.put(MediaColumns.SIZE, file.length());
        // Stores only the given columns plus path, type, name, dates and size. Unlike the
        // platform's provider, nothing fills mime_type, title, width, height or duration from the
        // file.
        long id = db.insert("files", null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor c = query(uri, new String[]{MediaColumns.DATA}, selection, selectionArgs, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaColumns.DATA}, null, null, null)) {
            if (type(uri) < 10 || !c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
