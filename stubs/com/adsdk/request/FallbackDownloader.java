// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// starts a download through the given downloader.
package com.adsdk.request;

import com.adsdk.loader.BaseDownloader;
import com.lorradex.pip.PipController;

import java.util.Map;

public class FallbackDownloader {
    private final BaseDownloader downloader;
    private final PipController pipController;

    public FallbackDownloader(BaseDownloader downloader, PipController pipController) {
        this.downloader = downloader;
        this.pipController = pipController;
    }

    public boolean start(Map<String, Object> parameters) {
        return downloader != null && downloader.start(parameters);
    }
}
