/*
 * Holds the outcome of one ad request: request and ad-unit ids, a result code, the parsed ad
 * items, the raw response JSON and a load time, all filled through plain setters.
 */
package com.lorradex.ads;

import com.lorradex.annotation.ModuleVersion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@ModuleVersion(version = {0,1,239,21})
public class AdResponse
{
    // ************************************************ 基本属性 ************************************************
    public String requestId;
    public String adUnitId;
    public int resultCode;
    // Starts as an empty list, so addItem works without a prior setItems call.
    public List<AdItem>  items = new ArrayList<AdItem>();
    public JSONObject rawJson;
    public long loadTime;


    // ************************************************ 方法 ************************************************
    public List<AdItem> getItems()
    {
        return this.items;
    }


    public int getResultCode()
    {
        return this.resultCode;
    }


    public void setRequestId(String requestId)
    {
        this.requestId = requestId;
    }


    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }


    public void setResultCode(int code)
    {
        this.resultCode = code;
    }


    public void addItem(AdItem item)
    {
        this.items.add(item);
    }


    public void setItems(List<AdItem> items)
    {
        // Stores the caller's list itself, so later changes to it show here; passing null makes a
        // later addItem throw NullPointerException.
        this.items = items;
    }


    public void setRawJson(JSONObject rawJson)
    {
        this.rawJson = rawJson;
    }


    public void setLoadTime(long loadTime)
    {
        this.loadTime = loadTime;
    }


    public JSONObject getRawJson()
    {
        return this.rawJson;
    }


}
