/*
 * Lists the installed apps, other than this one, that request API_PERMISSION. load runs the scan
 * on the IO dispatcher and posts a success or error Resource to packages, which observers read.
 */
package com.ixledex.battery.frozen.lib.management

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rikka.lifecycle.Resource
import rikka.lifecycle.viewModels

/**
 * The apps that ask to use the privileged service (they request the app's API permission).
 */
class AppsViewModel(private val application: Application) : androidx.lifecycle.ViewModel() {

    private val _packages = MutableLiveData<Resource<List<PackageInfo>>>()
    val packages = _packages as LiveData<Resource<List<PackageInfo>>>

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val self = application.packageName
                val list = application.packageManager
                    .getInstalledPackages(PackageManager.GET_PERMISSIONS)
                    .filter { it.packageName != self && it.requestedPermissions?.contains(API_PERMISSION) == true }
                _packages.postValue(Resource.success(list))
            } catch (e: Throwable) {
                // Any Throwable becomes an error Resource with null data, so observers see a
                // failure instead of a crash on the IO thread.
                _packages.postValue(Resource.error(e, null))
            }
        }
    }

    companion object {
        const val API_PERMISSION = "com.ixledex.battery.permission.API_V23"
    }
}

fun ComponentActivity.createAppsViewModel(): Lazy<AppsViewModel> = viewModels { AppsViewModel(application) }
