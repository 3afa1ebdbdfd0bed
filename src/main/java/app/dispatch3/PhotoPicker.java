/*
 * A shared singleton that keeps untyped references for one picture pick and resolves a content uri
 * to a file path. Callers set the fields as plain Objects; getImagePath relies on activity holding
 * an Activity, whose content resolver runs the query.
 */
package app.dispatch3;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The picture picked for a problem report: the screen that asked for it (activity), the handler
 * its upload reports to, the picked uri and the file path it resolves to.
 */
public final class PhotoPicker {
    public static volatile PhotoPicker instance;

    public Object activity;
    public Object handler;
    public Object uri;
    public Object imagePath;

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to the
     * unlocked check.
     */
    public static PhotoPicker getInstance() {
        if (instance == null) {
            synchronized (PhotoPicker.class) {
                if (instance == null) {
                    instance = new PhotoPicker();
                }
            }
        }
        return instance;
    }

    /**
     * The file path that the media provider stores for uri (its "_data" column), limited by
     * selection when one is given; null when the provider has no such row.
     */
    public String getImagePath(Uri uri, String selection) {
        String path = null;
        // activity must already hold an Activity, else the cast or the call fails; only the first
        // row is read, and getColumnIndexOrThrow throws when the data column is absent.
        Cursor cursor = ((Activity) activity).getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
