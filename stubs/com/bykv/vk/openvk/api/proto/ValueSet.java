// Stand-in for the Pangle ad SDK proto API (com.bykv.vk.openvk.api.proto, not served): a read-only
// set of values by int key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int[] keys();

    Object objectValue(int key);
}
