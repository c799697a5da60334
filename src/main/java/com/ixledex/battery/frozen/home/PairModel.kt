/*
 * Reports Shizuku and ADB service state to observers through LiveData wrapped in Resource. reload
 * runs buildStatus on the IO dispatcher. buildStatus pings the Shizuku binder, reads its uid and
 * checks a remote permission. If the service is not running, or building the state throws, a
 * successful connection to local port 5555 replaces the result with a new state flagged as needing
 * TCP. hasSu works on its own and searches PATH for an su file.
 */
package com.ixledex.battery.frozen.home

import android.content.pm.PackageManager
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixledex.battery.frozen.lib.utils.ShizukuSystemApis
import com.ixledex.battery.mvvm.base.model.BaseViewModel

import java.io.File
import java.io.IOException
import java.net.Socket
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rikka.lifecycle.Resource
import rikka.shizuku.AdbServiceState
import rikka.shizuku.Shizuku

class PairModel : BaseViewModel() {

    private val _status = MutableLiveData<Resource<AdbServiceState>>()
    /**
     * Read-only view of _status; values are posted from a background thread and reach observers on
     * the main thread.
     */
    val status = _status as LiveData<Resource<AdbServiceState>>

    private fun isPortOpen(): Boolean {
        return try {
            // 尝试连接到本地 ADB 端口
            Socket("127.0.0.1", 5555).close()
            true // 连接成功，表示端口开启
        } catch (e: IOException) {
            false // 连接失败，表示端口关闭
        }
    }

    private fun buildStatus(): AdbServiceState {
        // When Shizuku.pingBinder() is false, no permission checks run and an empty AdbServiceState is returned.
        if (!Shizuku.pingBinder()) {
            return AdbServiceState()
        }
        val info = Shizuku.getUid()
        // Computed before the grant call below, so that call does not change the reported
        // permission result.
        val permissionTest =
            Shizuku.checkRemotePermission("android.permission.GRANT_RUNTIME_PERMISSIONS") == PackageManager.PERMISSION_GRANTED


        Log.e("HJ", "permissionTest:" + permissionTest)
        ShizukuSystemApis.grantRuntimePermission("com.ixledex.battery", "com.ixledex.battery.permission.API_V23", 0)
        Log.e("HJ", "Info:" + info)
        return AdbServiceState(info, permissionTest)
    }

    fun hasSu(): Boolean {
        val pathEnv = System.getenv("PATH")
        if (pathEnv != null) {
            // For example, a PATH of /sbin:/system/bin checks /sbin/su and then /system/bin/su,
            // and returns true at the first one that exists; an unset PATH gives false.
            for (path in pathEnv.split(File.pathSeparatorChar)) {
                if (File("$path/su").exists()) {
                    return true
                }
            }
        }
        return false
    }

    fun reload() {
        // Each call launches a separate coroutine, so overlapping calls may post in any order, and
        // the last value posted wins.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val serviceStatus = buildStatus()
                // If running() is false but port 5555 accepts a connection, a fresh state with needsTcp is
                // posted instead of serviceStatus.
                if (!serviceStatus.running()) {
                    if (isPortOpen()) {

                        // The state is built new, which drops the uid and permission result held
                        // in serviceStatus.
                        val o62Rep = AdbServiceState()
                        o62Rep.setNeedsTcp(true)
                        _status.postValue(Resource.success(o62Rep))
                    } else {
                        _status.postValue(Resource.success(serviceStatus))
                    }
                } else {
                    _status.postValue(Resource.success(serviceStatus))
                }
            } catch (e: CancellationException) {
                // Cancellation and other errors follow the same rule: an open port posts through
                // Resource.success as the normal path does; otherwise the exception goes through Resource.error.
                if (isPortOpen()) {

                    val o62Rep = AdbServiceState()
                    o62Rep.setNeedsTcp(true)
                    _status.postValue(Resource.success(o62Rep))
                } else {
                    _status.postValue(Resource.error(e, AdbServiceState()))
                }
            } catch (e: Throwable) {
                // Failures other than cancellation are logged before the same port check.
                Log.e("HJ", "Error:" + e.message)
                if (isPortOpen()) {

                    val o62Rep = AdbServiceState()
                    o62Rep.setNeedsTcp(true)
                    _status.postValue(Resource.success(o62Rep))
                } else {
                    _status.postValue(Resource.error(e, AdbServiceState()))
                }
            }
        }
    }

}
