/*
 * Builds MediaStoreUriLoader instances for Glide. Each build asks the multi-model factory for a
 * File loader and a Uri loader that produce the same data class. It then hands both, with the
 * context, to the new loader.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * 创建处理MediaStore Uri 的加载器的工厂
 */
public final class FileUriLoaderFactory implements ModelLoaderFactory {
    public final Class dataClass;
    public final Context context;

    public FileUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        //获取File 的加载器
        ModelLoader fileLoader = multiFactory.build(File.class, dataClass);
        //获取Uri 的加载器
        ModelLoader uriLoader = multiFactory.build(Uri.class, dataClass);
        // The inner loaders are looked up on each build rather than cached in the factory.
        return new MediaStoreUriLoader(context, fileLoader, uriLoader, dataClass);
    }

    /**
     * Nothing is held between builds, so there is nothing to release.
     */
    @Override
    public void teardown() {}
}
