/*
 * Adapts a Function handler to the Initializer interface with the same requests as
 * FunctionInitializer: getManager asks for a Function to wrap in a FunctionManager, init forwards
 * the Context and config under code -999001, and isInitSuccess asks code -999002 for a boolean. A
 * null handler makes getManager return null, init do nothing and isInitSuccess return false.
 */
package com.lorradex.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.activity.StringConcat;

import com.bykv.vk.openvk.api.proto.Initializer;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.bridge.ValueSparseArray;
import com.lorradex.annotation.ModuleVersion;

import java.util.function.Function;

@ModuleVersion(version = {0, 1, 851, 21})
public class LegacyInitializer implements Initializer {
    public final Function<SparseArray<Object>, Object> handler;

    public LegacyInitializer(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    @Override
    public Manager getManager() {
        if (handler != null) {
            SparseArray<Object> arr = new SparseArray<>();
            StringConcat.putAdRequest(-999000, arr, -99999987, -99999985, Function.class);
            Object obj = handler.apply(arr);
            if (obj instanceof Function)
                return new FunctionManager((Function<SparseArray<Object>, Object>) obj);
        }
        return null;
    }

    @Override
    public void init(Context context, ValueSet config) {
        SparseArray<Object> arr = new ValueSparseArray<>(config);
        arr.put(-99999987, -999001);
        arr.put(-99999985, Void.class);
        // The Context goes under -998000, the key FunctionManager.createLoader also uses for its
        // Context.
        arr.put(-998000, context);
        if (handler != null) {
            handler.apply(arr);
        }
    }

    @Override
    public boolean isInitSuccess() {
        if (handler != null) {
            SparseArray<Object> arr = new SparseArray<>();
            arr.put(-99999987, -999002);
            arr.put(-99999985, boolean.class);
            Object obj = handler.apply(arr);
            // Null reads as false; a non-null result that is not a Boolean throws
            // ClassCastException on unboxing.
            if (obj != null) {
                return (boolean) obj;
            }
        }
        return false;
    }
}
