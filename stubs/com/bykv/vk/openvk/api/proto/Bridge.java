// Stand-in for the Pangle ad SDK proto API (com.bykv.vk.openvk.api.proto, not served): one call into the SDK.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet valueSet, Class<T> tClass);
}
