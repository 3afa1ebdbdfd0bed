// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): lazily
// made single instances.
package com.adsdk.common;

public final class SingletonFactory {
    private SingletonFactory() {
    }

    /** Makes its instance with create() on the first get() and hands the same one after. */
    public abstract static class Holder<T> {
        private volatile T instance;

        public abstract T create(Object... args);

        public T get(Object... args) {
            T value = instance;
            if (value == null) {
                synchronized (this) {
                    value = instance;
                    if (value == null) {
                        value = create(args);
                        instance = value;
                    }
                }
            }
            return value;
        }
    }
}
