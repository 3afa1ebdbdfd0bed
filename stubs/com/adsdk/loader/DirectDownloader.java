// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// hands the ad's download URL to the system DownloadManager.
package com.adsdk.loader;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorradex.convert.DownloadAdInfo;

import java.util.Map;

public class DirectDownloader extends BaseDownloader {
    private final Context context;
    private final String downloadUrl;

    public DirectDownloader(DownloadAdInfo info, Context context, String eventTag, boolean clickButton,
                            String downloadUrl, boolean enableUpdateDownloadModel,
                            Map<String, Object> parameters, boolean async) {
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public boolean start(Map<String, Object> parameters) {
        DownloadManager manager = context == null ? null : context.getSystemService(DownloadManager.class);
        if (manager == null || TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        manager.enqueue(new DownloadManager.Request(Uri.parse(downloadUrl)));
        return true;
    }
}
