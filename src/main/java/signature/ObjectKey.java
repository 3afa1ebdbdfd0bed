package signature;

import cache.CacheKey;

import java.security.MessageDigest;

import keyutil.Checks;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object obj) {
        // Null is rejected here, so the other methods can dereference object freely.
        Checks.checkNotNull(obj, "Argument must not be null");
        object = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest uses toString in CacheKey.CHARSET. equals and hashCode use the object's own
        // methods.
        messageDigest.update((object).toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return object.equals((((ObjectKey) obj).object));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (object).hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + (object) + "}";
    }
}
