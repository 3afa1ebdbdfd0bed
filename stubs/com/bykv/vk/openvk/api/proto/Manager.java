// Stand-in for the Pangle ad SDK proto API (com.bykv.vk.openvk.api.proto, not served): makes loaders and bridges.
package com.bykv.vk.openvk.api.proto;

import android.content.Context;

public interface Manager {
    Loader createLoader(Context context);

    Bridge getBridge(int type);

    ValueSet values();
}
