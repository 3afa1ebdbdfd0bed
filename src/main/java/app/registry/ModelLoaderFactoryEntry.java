package app.registry;

import codec.LoaderFactory;

public final class ModelLoaderFactoryEntry {
    public final Class dataClass;
    public final LoaderFactory factory;
    public final Class modelClass;

    /**
     * The fields are final, so an entry never changes after construction.
     */
    public ModelLoaderFactoryEntry(Class modelClass, Class dataClass, LoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
