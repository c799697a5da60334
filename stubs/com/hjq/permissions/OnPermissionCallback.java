// Stand-in for XXPermissions (com.hjq.permissions, served only from JitPack), written for this build.
package com.hjq.permissions;

import java.util.List;

/** The outcome of a request: the granted permissions (all: every one asked for), then the denied. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
