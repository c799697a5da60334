package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's value set (the ad SDK is a host not rebuilt here): the numbered
 * arguments of a bridge call.
 */
public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);
}
