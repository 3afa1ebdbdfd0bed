/*
 * Adapts a Function handler to the Loader interface: load packs its type and values into one
 * SparseArray request and hands it to the handler.
 */
package com.lorradex.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Loader;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.bridge.ValueSparseArray;
import com.lorradex.annotation.ModuleVersion;

import java.util.function.Function;

@ModuleVersion(version = {0, 1, 851, 32})
public class FunctionLoader implements Loader {
    public Function<SparseArray<Object>, Object> handler;

    public FunctionLoader(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }


    @Override
    public void load(int type, ValueSet valueSet, EventListener listener) {
        // A null valueSet or handler makes load do nothing, and the handler's result is never
        // read.
        if (valueSet != null && handler != null) {
            SparseArray<Object> arr = new ValueSparseArray<>(valueSet);
            // The same type goes under two keys, so load(3, ...) puts 3 under both -99999987 and
            // -99999982.
            arr.put(-99999987, type);
            arr.put(-99999982, type);
            handler.apply(arr);
        }
    }
}
