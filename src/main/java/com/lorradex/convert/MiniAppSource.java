/*
 * Read-only view of mini-app data: parsed model, target URL and extra text.
 */
package com.lorradex.convert;

import com.lorradex.ads.MiniAppModel;

public interface MiniAppSource {
    MiniAppModel getMiniAppModel();

    String getTargetUrl();

    String getExtra();
}
