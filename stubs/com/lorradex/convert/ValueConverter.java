// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// turns the SparseArray replies of the SDK's Functions into ValueSets.
package com.lorradex.convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueConverter {
    private ValueConverter() {
    }

    /** A SparseArray becomes a ValueSet; anything else is returned as it is. */
    public static Object convert(Object value) {
        return value instanceof SparseArray ? toValueSet((SparseArray) value) : value;
    }

    public static ValueSet toValueSet(SparseArray values) {
        return new ValueSet() {
            @Override
            public int[] keys() {
                int[] keys = new int[values.size()];
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = values.keyAt(i);
                }
                return keys;
            }

            @Override
            public Object objectValue(int key) {
                return values.get(key);
            }
        };
    }
}
