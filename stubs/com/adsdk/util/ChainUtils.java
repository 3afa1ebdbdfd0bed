// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// fills a handler's service from the click (@InjectField keys looked up in the
// parameters, the extras, then the ad JSON) and keeps the result and the ad model in the parameters.
package com.adsdk.util;

import com.adsdk.model.AdModel;
import com.lorradex.inject.InjectField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChainUtils {
    public static final String KEY_RESULT = "chain_result";
    public static final String KEY_AD_MODEL = "ad_model";

    private ChainUtils() {
    }

    public static void bind(Object service, JSONObject data, Map<String, Object> extras, Map<String, Object> parameters) {
        for (Class<?> type = service.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                InjectField inject = field.getAnnotation(InjectField.class);
                if (inject == null || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                Object value = lookup(inject.key(), data, extras, parameters);
                if (value != null) {
                    set(service, field, value);
                }
            }
        }
    }

    private static Object lookup(String key, JSONObject data, Map<String, Object> extras, Map<String, Object> parameters) {
        if (parameters != null && parameters.get(key) != null) {
            return parameters.get(key);
        }
        if (extras != null && extras.get(key) != null) {
            return extras.get(key);
        }
        return data == null ? null : data.opt(key);
    }

    /** Sets the field when the value fits its type (numbers are narrowed, JSON text is parsed). */
    private static void set(Object service, Field field, Object value) {
        Class<?> type = field.getType();
        Object fitted = value;
        if ((type == int.class || type == Integer.class) && value instanceof Number) {
            fitted = ((Number) value).intValue();
        } else if ((type == long.class || type == Long.class) && value instanceof Number) {
            fitted = ((Number) value).longValue();
        } else if (type == JSONObject.class && value instanceof String) {
            try {
                fitted = new JSONObject((String) value);
            } catch (JSONException e) {
                return;
            }
        } else if (type == String.class && !(value instanceof String)) {
            fitted = String.valueOf(value);
        }
        if (!boxed(type).isInstance(fitted)) {
            return;
        }
        try {
            field.setAccessible(true);
            field.set(service, fitted);
        } catch (IllegalAccessException ignored) {
            // a field the SDK cannot write keeps its value
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    public static void setResult(Map<String, Object> parameters, Object result) {
        parameters.put(KEY_RESULT, result);
    }

    /** The ad model the click carries in its parameters, or null. */
    public static AdModel getAdModel(Object service, Map<String, Object> parameters) {
        Object model = parameters == null ? null : parameters.get(KEY_AD_MODEL);
        return model instanceof AdModel ? (AdModel) model : null;
    }
}
