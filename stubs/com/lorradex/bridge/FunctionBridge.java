// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// a Bridge whose calls go to a Function as SparseArray requests (type under -99999987, expected
// class under -99999985).
package com.lorradex.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public class FunctionBridge implements Bridge {
    public final Function<SparseArray<Object>, Object> handler;

    public FunctionBridge(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T call(int type, ValueSet valueSet, Class<T> tClass) {
        SparseArray<Object> arr = new ValueSparseArray<>(valueSet);
        arr.put(-99999987, type);
        arr.put(-99999985, tClass);
        return (T) handler.apply(arr);
    }
}
