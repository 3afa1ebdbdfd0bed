/*
 * Immutable pairing of a data class with a Glide ResourceDecoder, set once in the constructor.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

public final class ResourceDecoderEntry {
    public final Class dataClass;
    public final ResourceDecoder decoder;

    public ResourceDecoderEntry(Class dataClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}
