package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.e0;
import com.bumptech.glide.load.engine.n_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import transcode.Transcoder;

public final class ModelLoaderCache {
    /**
     * One shared instance with Object.class in every class slot, built once at class load.
     */
    public static final e0 EMPTY_LOADER = new e0(Object.class, Object.class, Object.class, Collections.singletonList(new n_2(Object.class, Object.class, Object.class, Collections.emptyList(), new Transcoder(0), null)), null);
    public final ArrayMap entries = new ArrayMap<>();
    public final AtomicReference cachedEntry = new AtomicReference<>();
}
