/*
 * Holds the values a mini-app action reads: the DSL name, path and type, the mini-app JSON, target
 * URL, ext text, event tag, an int source and whether the action came from a landing page. Getters
 * return the fields as stored, except getMiniAppModel, which builds a model from the JSON on every
 * call.
 */
package com.lorradex.convert;

import android.content.Context;

import com.lorradex.ads.MiniAppModel;
import com.lorradex.inject.InjectField;
import com.lorradex.inject.Injectable;
import com.lorradex.annotation.ModuleVersion;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@ModuleVersion(value = {0, 1, 1624, 47})
@Injectable
public class MiniAppInfo implements MiniAppSource, ExtraParamsProvider {
    @InjectField(key = "context")
    public Context context;
    @InjectField(source = "DSL", key = "name")
    public String name;
    @InjectField(source = "DSL", key = "path")
    public String path;
    @InjectField(source = "DSL", key = "type")
    public int type;
    @InjectField(key = "wc_miniapp_info")
    public JSONObject miniAppInfo;
    @InjectField(key = "ext")
    public String extra;
    @InjectField(key = "target_url")
    public String targetUrl;

    @InjectField(key = "event_tag")
    public String eventTag;

    @InjectField(key = "convert_from_landing_page")
    public boolean convertFromLandingPage;

    @InjectField(key = "source")
    public int source;

    public boolean isConvertFromLandingPage() {
        return convertFromLandingPage;
    }

    @Override
    public Map<String, String> getParams() {
        // A new empty map each call; nothing a caller adds is kept.
        return new HashMap<>();
    }

    @Override
    public MiniAppModel getMiniAppModel() {
        // Not cached: each call runs MiniAppModel.fromJson on miniAppInfo again, so callers that
        // need one model should keep the result.
        return MiniAppModel.fromJson(miniAppInfo);
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    public String getEventTag() {
        return eventTag;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public Context getContext() {
        return context;
    }

    public int getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
