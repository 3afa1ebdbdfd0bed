/*
 * Holds a placeholder Glide LoadPath built entirely on Object.class. Its single DecodePath has an
 * empty decoder list and a UnitTranscoder, which passes resources through unchanged. Beside it sit
 * an ArrayMap and an AtomicReference, both starting empty and both using raw types.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


public final class ModelLoaderCache {
    public static final LoadPath EMPTY_LOADER = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap entries = new ArrayMap<>();
    public final AtomicReference cachedEntry = new AtomicReference<>();
}
