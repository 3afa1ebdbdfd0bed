/*
 * Immutable pairing of a data class with a Glide Encoder, held in public final fields set once by
 * the constructor.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

public final class LoaderEntry {
    public final Class dataClass;
    public final Encoder factory;

    public LoaderEntry(Class dataClass, Encoder factory) {
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
