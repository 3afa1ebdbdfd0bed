/*
 * A Glide DataFetcher for MediaStore Uris that chooses its real fetcher at load time. When
 * Environment.isExternalStorageLegacy is true, it queries the entry's DATA path and loads that
 * File; otherwise it passes the Uri on. The chosen fetcher is kept in delegate so that cleanup and
 * cancel reach it. cancelled covers a cancel that arrives before the delegate exists.
 */
package media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches a MediaStore Uri: through the File loader when the app still sees the legacy file path,
 * else through the Uri loader.
 */
public final class MediaStoreFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    /**
     * Set by cancel, which may run on another thread while loadData is still building the
     * delegate.
     */
    public volatile boolean cancelled;
    public volatile DataFetcher delegate;

    public MediaStoreFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri,
                             int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            DataFetcher fetcher = buildDelegate();
            if (fetcher == null) {
                // A null LoadData means the chosen loader cannot handle the model, so the load
                // fails instead of waiting forever.
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            // delegate is stored before cancelled is read. A cancel that came earlier is forwarded
            // here, and one that comes later finds delegate itself, so either way the delegate is
            // cancelled.
            delegate = fetcher;
            if (cancelled) {
                // In this branch the callback is never called.
                cancel();
            } else {
                fetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private DataFetcher buildDelegate() throws FileNotFoundException {
        // Legacy storage means the raw file path can still be read, so the file loader is used.
        LoadData loadData = Environment.isExternalStorageLegacy()
            ? fileLoader.buildLoadData(queryFile(), width, height, options)
            : uriLoader.buildLoadData(uri, width, height, options);
        return loadData == null ? null : loadData.fetcher;
    }

    private File queryFile() throws FileNotFoundException {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, since it is the one column read below.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (path == null || path.isEmpty()) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        } finally {
            // The cursor is closed on every path, including both throws above.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void cleanup() {
        // delegate is read once into a local, so the null check and the call see the same fetcher.
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the data came from the device.
        return DataSource.LOCAL;
    }
}
