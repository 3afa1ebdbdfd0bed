package media.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import model.Decoder;
import model.ImageLoaderRegistry;
import model.Loader2;

/**
 * 创建处理MediaStore Uri 的加载器的工厂
 */
public final class FileUriLoaderFactory implements Loader2 {
    public final Class dataClass;
    public final Context context;

    public FileUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    /**
     * Both delegates are resolved for the same dataClass, so the loader can hand either a File or
     * a Uri to a loader producing that type.
     */
    @Override
    public Decoder build(ImageLoaderRegistry multiFactory) {
        //获取File 的加载器
        Decoder fileLoader = multiFactory.getLoader(File.class, dataClass);
        //获取Uri 的加载器
        Decoder uriLoader = multiFactory.getLoader(Uri.class, dataClass);
        return new MediaStoreUriLoader(context, fileLoader, uriLoader, dataClass);
    }
}
