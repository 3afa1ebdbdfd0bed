package app.registry;

import codec.Listener;

public final class LoaderEntry {
    public final Class dataClass;
    public final Listener factory;

    /**
     * Pairs a data class with its factory; both fields are final.
     */
    public LoaderEntry(Class dataClass, Listener factory) {
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
