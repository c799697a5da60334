package com.ixledex.battery.frozen.lib.utils

import android.companion.virtual.VirtualDeviceManager
import android.content.pm.IPackageManager
import android.os.Build
import android.permission.IPermissionManager
import rikka.shizuku.ShizukuBinderWrapper
import rikka.shizuku.SystemServiceHelper

/**
 * System calls made with the privileged service's identity.
 */
object ShizukuSystemApis {

    /**
     * Looked up once, on first use. Calls through the wrapper carry the privileged service's
     * identity, not this app's.
     */
    private val packageManager: IPackageManager by lazy {
        IPackageManager.Stub.asInterface(ShizukuBinderWrapper(SystemServiceHelper.getSystemService("package")))
    }

    private val permissionManager: IPermissionManager by lazy {
        IPermissionManager.Stub.asInterface(ShizukuBinderWrapper(SystemServiceHelper.getSystemService("permissionmgr")))
    }

    /**
     * Grants a runtime permission to a package (from Android 11 the permission manager does it; from
     * Android 15 per device, here the default one).
     */
    fun grantRuntimePermission(packageName: String, permissionName: String, userId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The default device id grants the permission on the phone itself, not on a virtual
            // device.
            permissionManager.grantRuntimePermission(packageName, permissionName, VirtualDeviceManager.PERSISTENT_DEVICE_ID_DEFAULT, userId)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 to 14 take no device; that form is not in the API 35 classes built against.
            IPermissionManager::class.java
                .getMethod("grantRuntimePermission", String::class.java, String::class.java, Int::class.javaPrimitiveType)
                .invoke(permissionManager, packageName, permissionName, userId)
        } else {
            // Before Android 11 the package manager grants runtime permissions.
            packageManager.grantRuntimePermission(packageName, permissionName, userId)
        }
    }
}
