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

import rikka.shizuku.dx
import rikka.shizuku.ex1
import rikka.shizuku.m82
import rikka.shizuku.o62
import rikka.shizuku.rh

class PairModel : BaseViewModel() {

    private val _status = MutableLiveData<ex1<o62>>()
    val status = _status as LiveData<ex1<o62>>

    private fun isPortOpen(): Boolean {
        return try {
            // 尝试连接到本地 ADB 端口
            Socket("127.0.0.1", 5555).close()
            true // 连接成功，表示端口开启
        } catch (e: IOException) {
            false // 连接失败，表示端口关闭
        }
    }

    private fun buildStatus(): o62 {
        // When m82.L() is false, no permission checks run and an empty o62 is returned.
        if (!m82.L()) {
            return o62()
        }
        val info = m82.B()
        val permissionTest =
            m82.w("android.permission.GRANT_RUNTIME_PERMISSIONS") == PackageManager.PERMISSION_GRANTED


        Log.e("HJ", "permissionTest:" + permissionTest)
        ShizukuSystemApis.grantRuntimePermission("com.ixledex.battery.permission.API_V23", "com.ixledex.battery", 0)
        Log.e("HJ", "Info:" + info)
        return o62(info, permissionTest)
    }

    fun hasSu(): Boolean {
        val pathEnv = System.getenv("PATH")
        if (pathEnv != null) {
            // Existence only, not executability; an unset PATH returns false.
            for (path in pathEnv.split(File.pathSeparatorChar)) {
                if (File("$path/su").exists()) {
                    return true
                }
            }
        }
        return false
    }

    fun reload() {
        rh.b(viewModelScope, dx.b(), null) {
            try {
                val serviceStatus = buildStatus()
                // If c() is false but port 5555 accepts a connection, a fresh o62 with d(true) is
                // posted instead of serviceStatus.
                if (!serviceStatus.c()) {
                    if (isPortOpen()) {

                        val o62Rep = o62()
                        o62Rep.d(true)
                        _status.postValue(ex1.d.b(o62Rep))
                    } else {
                        _status.postValue(ex1.d.b(serviceStatus))
                    }
                } else {
                    _status.postValue(ex1.d.b(serviceStatus))
                }
            } catch (e: CancellationException) {
                // Cancellation and other errors follow the same rule: an open port posts through
                // ex1.d.b as the normal path does; otherwise the exception goes through ex1.d.a.
                if (isPortOpen()) {

                    val o62Rep = o62()
                    o62Rep.d(true)
                    _status.postValue(ex1.d.b(o62Rep))
                } else {
                    _status.postValue(ex1.d.a(e, o62()))
                }
            } catch (e: Throwable) {
                Log.e("HJ", "Error:" + e.message)
                if (isPortOpen()) {

                    val o62Rep = o62()
                    o62Rep.d(true)
                    _status.postValue(ex1.d.b(o62Rep))
                } else {
                    _status.postValue(ex1.d.a(e, o62()))
                }
            }
        }
    }

}
