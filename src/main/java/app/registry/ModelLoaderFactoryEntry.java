/*
 * Immutable record tying a model class and a data class to a Glide ModelLoaderFactory. The
 * constructor takes modelClass first, which is not the order the fields are declared in.
 */
package app.registry;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class ModelLoaderFactoryEntry {
    public final Class dataClass;
    public final ModelLoaderFactory factory;
    public final Class modelClass;

    public ModelLoaderFactoryEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
