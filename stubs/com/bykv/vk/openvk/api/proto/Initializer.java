// Stand-in for the Pangle ad SDK proto API (com.bykv.vk.openvk.api.proto, not served): starts the SDK.
package com.bykv.vk.openvk.api.proto;

import android.content.Context;

public interface Initializer {
    Manager getManager();

    void init(Context context, ValueSet config);

    boolean isInitSuccess();
}
