package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's bridge interface (the ad SDK is a host not rebuilt here): one side of
 * the SDK's call protocol, answering numbered calls with values.
 */
public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> type);

    ValueSet values();
}
