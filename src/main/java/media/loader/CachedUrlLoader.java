package media.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * Loads URL models, optionally reusing equal models through a cache.
 */
public final class CachedUrlLoader implements ModelLoader {
    /**
     * Read through options.get in buildLoadData; the default of 2500 applies when the caller's
     * Options carry no value for this key.
     */
    public static final Option TIMEOUT =
        Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Optional cache used to reuse equal URL models; may be null.
     */
    public final ModelCache modelCache;

    //创建HttpUrl加载器
    public CachedUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(Object url) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object urlModel, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) urlModel;
        //通过ModelCache从缓存中查找
        ModelCache cache = modelCache;
        if (cache != null) {
            // ModelCache pools its lookup keys itself and puts them back after the lookup.
            GlideUrl result = (GlideUrl) cache.get(url, 0, 0);
            // On a miss the incoming url becomes the cached value, so later equal models resolve
            // to this same instance.
            if (result == null) {
                //缓存没有找到，则向ModelCache缓存起来：key就是把带只接封装的url包装为ModelKey类
                cache.put(url, 0, 0, url);
            } else {
                //否则使用缓存的值
                url = result;
            }
        }
        //读取超时选项
        int timeout = (int) options.get(TIMEOUT);
        //创建带超时设置的数据获取器
        return new LoadData(url, new HttpUrlFetcher(url, timeout));
    }

}
