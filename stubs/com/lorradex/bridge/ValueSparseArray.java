// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): a
// SparseArray that starts as a copy of a ValueSet (empty for null).
package com.lorradex.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class ValueSparseArray<T> extends SparseArray<T> {
    @SuppressWarnings("unchecked")
    public ValueSparseArray(ValueSet values) {
        if (values != null) {
            for (int key : values.keys()) {
                put(key, (T) values.objectValue(key));
            }
        }
    }
}
