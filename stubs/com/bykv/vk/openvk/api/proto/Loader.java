// Stand-in for the Pangle ad SDK proto API (com.bykv.vk.openvk.api.proto, not served): loads ads of a type.
package com.bykv.vk.openvk.api.proto;

public interface Loader {
    void load(int type, ValueSet valueSet, EventListener listener);
}
