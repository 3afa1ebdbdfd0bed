// Stand-in for the Pangle ad SDK proto API (com.bykv.vk.openvk.api.proto, not served): told the result of a call.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int id, Result result);

    interface Result {
    }
}
