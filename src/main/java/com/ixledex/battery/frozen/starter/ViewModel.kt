/*
 * Starts the privileged service from its constructor, by root or adb, and gathers the starter's
 * lines into one growing text. Each line posts the whole text so far to output, so observers only
 * render the latest value.
 */
package com.ixledex.battery.frozen.starter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rikka.lifecycle.Resource
import rikka.shizuku.server.ServerStarter
import java.io.IOException

/**
 * Starts the privileged service, with root (su) or through adb at host:port, and keeps the
 * starter's output; a failure is posted as an error carrying the output so far.
 */
class ViewModel(context: Context, root: Boolean, host: String?, port: Int) : androidx.lifecycle.ViewModel() {

    private val appContext = context.applicationContext
    /**
     * Lines arrive from the starter callback on an IO thread, so every read and write of this
     * builder holds its monitor.
     */
    private val sb = StringBuilder()
    private val _output = MutableLiveData<Resource<CharSequence>>()
    val output = _output as LiveData<Resource<CharSequence>>

    init {
        if (root) {
            startRoot()
        } else {
            startAdb(host ?: "127.0.0.1", port)
        }
    }

    fun addOutputLine(line: String) {
        synchronized(sb) {
            sb.append(line).append('\n')
        }
        // postValue may drop earlier pending values, which loses nothing because each post holds
        // all lines.
        _output.postValue(Resource.success(snapshot()))
    }

    fun postError(throwable: Throwable) {
        _output.postValue(Resource.error(throwable, snapshot()))
    }

    private fun snapshot(): CharSequence = synchronized(sb) { sb.toString() }

    private fun startRoot() {
        addOutputLine("Starting with root...")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ServerStarter.startWithRoot(appContext) { addOutputLine(it) }
            } catch (e: IOException) {
                // The IO message is kept in the output, but the error posted is
                // NotRootedException.
                addOutputLine(e.message ?: e.toString())
                postError(NotRootedException())
            }
        }
    }

    private fun startAdb(host: String, port: Int) {
        addOutputLine("Starting with adb at $host:$port...")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ServerStarter.startWithAdb(appContext, host, port) { addOutputLine(it) }
            } catch (e: Throwable) {
                addOutputLine(e.toString())
                postError(e)
            }
        }
    }
}
