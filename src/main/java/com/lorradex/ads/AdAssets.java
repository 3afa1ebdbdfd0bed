/*
 * Turns a JSON array of ad assets into a list of AdAsset objects and gives static checks on an
 * AdItem that reach that list through item.getAssets() and the public assets field. hasAssets and
 * getAssets only look at that list. findPrimaryAsset scans it for the first valid asset whose kind
 * and slot are both 1. isDisplayable chains the checks: a non-null item that is not expired,
 * ad-free mode off in the shared AdConfig, at least one asset, and a primary asset found.
 */
package com.lorradex.ads;

import com.lorradex.dialog.AdConfig;
import com.lorradex.annotation.ModuleVersion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ModuleVersion(version = {0,1,239,258})
public class AdAssets
{
    // ************************************************ 基本属性 ************************************************
    public List<AdAsset> assets;


    // ************************************************ 方法 ************************************************
    // 构造方法
    public AdAssets(JSONArray assetsJsonArr)
    {
        // A null array leaves assets null rather than empty, and hasAssets and getAssets treat
        // both cases as no assets.
        if (assetsJsonArr == null)
            return;

        assets = new ArrayList<AdAsset>();

        for (int i = 0; i < assetsJsonArr.length(); i++)
        {
            // optJSONObject gives null for an entry that is not an object, and that null still
            // goes to the AdAsset constructor, so every index adds one element.
            JSONObject assetJson = assetsJsonArr.optJSONObject(i);
            AdAsset asset = new AdAsset(assetJson, 4);

            assets.add(asset);
        }
    }


    // § 是否包含资源
    public static boolean hasAssets(AdItem item)
    {
        if (item == null)
            return false;

        AdAssets assets = item.getAssets();
        if (assets == null)
            return false;

        List<AdAsset> asseetsAll = assets.assets;
        if (asseetsAll == null || asseetsAll.isEmpty())
            return false;

        return true;
    }


    /**
     * § 是否可显示
     */
    public static boolean isDisplayable(AdItem item)
    {
        if (item == null)
            return false;

        if (AdItem.isExpired(item))
            return false;

        // The ad-free setting comes from the shared AdConfig instance and turns off display for
        // every item, whatever its assets.
        AdConfig infoAccess = AdConfig.getInstance();
        boolean adFree = infoAccess.isAdFree();

        if (adFree)
            return false;

        boolean hasAssets = hasAssets(item);
        if (!hasAssets)
            return false;

        AdAsset asset = findPrimaryAsset(item);
        if (asset != null)
            return true;

        return false;
    }


    // § 获取广告素材列表
    public static List<AdAsset> getAssets(AdItem item)
    {
        if (item == null)
            return null;

        AdAssets adAssets = item.getAssets();
        if (adAssets == null)
            return null;

        List<AdAsset> assets = adAssets.assets;

        return assets;
    }


    // § 返回第一个有效且类型与槽位均为 1 的素材
    public static AdAsset findPrimaryAsset(AdItem item)
    {
        boolean hasAssets = hasAssets(item);
        if (!hasAssets)
            return null;

        List<AdAsset> assets = getAssets(item);
        if (assets == null || assets.isEmpty())
            return null;

        // The first match in list order wins: for [kind 1 slot 2, kind 1 slot 1] the second asset
        // is returned, and an asset that fails isValid is skipped even when its kind and slot are
        // 1.
        for (AdAsset asset : assets)
        {
            if (asset == null || !asset.isValid())
                continue;

            int kind = asset.getKind();
            boolean isVideo = 1 == kind;

            int slot = asset.getSlot();

            boolean isPrimary = 1 == slot;

            if (isPrimary && isVideo)
                return asset;
        }

        return null;
    }
}
