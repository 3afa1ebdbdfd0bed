/*
 * Glide model loader for MediaStore Uris. It claims a Uri only on Android Q (API 29) or later, and
 * only when MediaStoreUtil recognises it. For such a Uri it returns load data keyed by the Uri and
 * leaves fetching to a MediaStoreFetcher.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import signature.ObjectKey;

/**
 * 处理MediaStore Uri 的加载器，仅在系统版本号29及以上生效
 */
public final class MediaStoreUriLoader implements ModelLoader {

    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader,
                        Class dataClass) {
        // The application context is stored, so the loader does not keep the caller's own context,
        // such as an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object uri) {
        // The model is cast to Uri without a check, so only Uri models may be passed in.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUtil.isMediaStoreUri((Uri) uri);
    }

    @Override
    public LoadData buildLoadData(Object uriModel, int width, int height, Options options) {
        Uri uri = (Uri) uriModel;
        // Width and height reach only the fetcher, while the cache key uses just the Uri, so
        // requests for one Uri at different sizes share a key.
        return new LoadData(
            new ObjectKey(uri),
            new MediaStoreFetcher(context, fileLoader, uriLoader, uri, width, height, options, dataClass));
    }
}
