package app.registry;

import codec.Decoder;

public final class ResourceDecoderEntry {
    public final Class dataClass;
    public final Decoder decoder;

    /**
     * A fixed pairing of a data class with its decoder; the fields are final.
     */
    public ResourceDecoderEntry(Class dataClass, Decoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}
