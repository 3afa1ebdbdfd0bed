/*
 * Adapts a Function handler to both the Bridge and Manager interfaces, sending each call as a
 * SparseArray request with a request code under -99999987 and the expected result class under
 * -99999985. Results are wrapped by kind: Function answers become a FunctionLoader or
 * FunctionBridge, and a SparseArray answer becomes a ValueSet. A null handler makes every method
 * return null without building a request.
 */
package com.lorradex.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.activity.StringConcat;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Loader;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.bridge.FunctionBridge;
import com.lorradex.bridge.ValueSparseArray;
import com.lorradex.handler.DefaultHandler;
import com.lorradex.convert.ValueConverter;
import com.lorradex.annotation.ModuleVersion;

import java.util.function.Function;

@ModuleVersion(version = {0, 1, 851, 47})
public class FunctionManager implements Bridge, Manager {
    public final Function<SparseArray<Object>, Object> handler;

    public FunctionManager(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> tClass) {
        if (handler != null) {
            SparseArray<Object> arr = new ValueSparseArray<>(valueSet);
            arr.put(-99999987, type);
            arr.put(-99999985, tClass);
            Object obj = handler.apply(arr);
            // The handler's answer is converted first, and only a null after conversion sends the
            // same request to DefaultHandler.defaultFunction, so a non-null answer from the
            // handler takes precedence.
            obj = ValueConverter.convert(obj);
            if (obj != null) {
                // The cast is unchecked, so a result of the wrong type is not caught here but
                // fails where the caller uses it as T.
                return (T) obj;
            } else {
                return (T) DefaultHandler.defaultFunction.apply(arr);
            }
        }
        return null;
    }

    @Override
    public Loader createLoader(Context context) {
        if (handler != null) {
            SparseArray<Object> arr = new SparseArray<>();
            // The context key is set after StringConcat.putAdRequest, so it wins if StringConcat.putAdRequest wrote that key.
            StringConcat.putAdRequest(-999800, arr, -99999987, -99999985, Function.class);
            // Context goes under -998000, the same key the initializers use when forwarding it to
            // init.
            arr.put(-998000, context);
            Object obj = handler.apply(arr);
            if (obj instanceof Function)
                return new FunctionLoader((Function<SparseArray<Object>, Object>) obj);
        }
        return null;
    }

    @Override
    public Bridge getBridge(int type) {
        if (handler != null) {
            // Only type 1 is remapped: getBridge(1) requests code 999801, while getBridge(4)
            // requests code 4 unchanged.
            if (type == 1) {
                type = 999801;
            }
            SparseArray<Object> arr = new SparseArray<>();
            StringConcat.putAdRequest(type, arr, -99999987, -99999985, Function.class);
            Object obj = handler.apply(arr);
            if (obj instanceof Function)
                return new FunctionBridge((Function<SparseArray<Object>, Object>) obj);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (handler != null) {
            SparseArray<Object> arr = new SparseArray<>();
            StringConcat.putAdRequest(-99999986, arr, -99999987, -99999985, SparseArray.class);
            Object obj = handler.apply(arr);
            // Any other result, null included, makes values return null rather than an empty
            // ValueSet.
            if (obj instanceof SparseArray)
                return ValueConverter.toValueSet((SparseArray) obj);
        }
        return null;
    }
}
