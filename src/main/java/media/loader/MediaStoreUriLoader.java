package media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;

import kotlin.collections.n_2;

import model.Decoder;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import key.UriFetcher;

/**
 * 处理MediaStore Uri 的加载器，仅在系统版本号29及以上生效
 */
public final class MediaStoreUriLoader implements Decoder {

    public final Context context;
    public final Decoder fileLoader;
    public final Decoder uriLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, Decoder fileLoader, Decoder uriLoader,
                        Class dataClass) {
        // Holds the application context so the loader keeps no reference to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object uri) {
        // Only from API 29 (Q); on older versions this loader declines every Uri and other loaders
        // must take it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && n_2.x((Uri) uri);
    }

    @Override
    public LoadData buildLoadData(Object uriModel, int width, int height, Options options) {
        Uri uri = (Uri) uriModel;
        return new LoadData(
            new UriFetcher(uri),
            new MediaStoreFetcher(context, fileLoader, uriLoader, uri, width, height, options, dataClass));
    }
}
