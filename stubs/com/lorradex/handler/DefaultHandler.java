// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// answers a request nobody handled with the default of the expected class (under -99999985):
// false, zero, or null.
package com.lorradex.handler;

import android.util.SparseArray;

import java.util.function.Function;

public final class DefaultHandler {
    public static final Function<SparseArray<Object>, Object> defaultFunction = request -> {
        Object type = request.get(-99999985);
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class || type == short.class || type == byte.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        return null;
    };

    private DefaultHandler() {
    }
}
