package media.loader;

import app.callbacks.SeekBarHolder;

import com.bumptech.glide.load.data.l_2;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.util.ArrayDeque;

import model.Decoder;
import model.DeviceFragmentPresenter;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import model.Model;
import model.ModelKey;

/**
 * Loads URL models, optionally reusing equal models through a cache.
 */
public final class CachedUrlLoader implements Decoder {
    /**
     * Read through options.get in buildLoadData; the default of 2500 applies when the caller's
     * Options carry no value for this key.
     */
    public static final Option TIMEOUT =
        Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * Optional cache used to reuse equal URL models; may be null.
     */
    public final SeekBarHolder modelCache;

    //创建HttpUrl加载器
    public CachedUrlLoader(SeekBarHolder modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(Object url) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object urlModel, int width, int height, Options options) {
        Model url = (Model) urlModel;
        //通过ModelCache从缓存中查找
        SeekBarHolder cache = modelCache;
        if (cache != null) {
            ModelKey key = ModelKey.get(url);
            DeviceFragmentPresenter modelCache = (DeviceFragmentPresenter) cache.target;
            // The pooled key is only used for lookup, so it goes back to the shared queue right
            // after; put builds a fresh key because the map keeps the one it stores.
            Model result = (Model) modelCache.get(key);
            //查找完毕后把key放回复用队列
            ArrayDeque queue = ModelKey.QUEUE;
            // ModelKey.QUEUE is static and shared by every loader instance, so offers are
            // serialized on the queue itself.
            synchronized (queue) {
                queue.offer(key);
            }
            // On a miss the incoming url becomes the cached value, so later equal models resolve
            // to this same instance.
            if (result == null) {
                //缓存没有找到，则向ModelCache缓存起来：key就是把带只接封装的url包装为ModelKey类
                modelCache.put(ModelKey.get(url), url);
            } else {
                //否则使用缓存的值
                url = result;
            }
        }
        //读取超时选项
        int timeout = (int) options.get(TIMEOUT);
        //创建带超时设置的数据获取器
        return new LoadData(url, new l_2(url, timeout));
    }

}
