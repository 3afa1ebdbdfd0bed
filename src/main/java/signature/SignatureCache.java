/*
 * Exposes one static ConcurrentHashMap shared by every caller; the class adds nothing else.
 */
package signature;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SignatureCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
