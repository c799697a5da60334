/*
 * Shows the progress of starting the power service. The activity observes the view model's output.
 * When the starter exits successfully, it registers a Shizuku binder listener and starts a
 * five-second timeout. Errors are mapped to message dialogs. The view model is built from intent
 * extras, appendLog collects status lines into the title text, and onDestroy cancels pending
 * handler posts and the listener so neither runs after the screen is gone.
 */
package com.ixledex.battery.frozen.starter

import android.app.AlertDialog
import android.os.Handler
import android.util.Log
import com.ixledex.battery.R
import com.ixledex.battery.adb.AdbKeyException
import com.ixledex.battery.bean.MessageEvent
import com.ixledex.battery.databinding.StarterActivityBinding
import com.ixledex.battery.frozen.base.BasePowerServiceActivity
import java.net.ConnectException
import javax.net.ssl.SSLProtocolException
import rikka.lifecycle.Status
import rikka.lifecycle.viewModels
import rikka.shizuku.Shizuku
import rikka.shizuku.o9

class StarterActivity : BasePowerServiceActivity<StarterActivityBinding>() {
    /**
     * Holds every status line so far, and appendLog rewrites the whole title from it.
     */
    private val logBuilder = StringBuilder()
    /**
     * When an extra is missing from the intent, root mode defaults to true and the port to 0; the
     * host can be null.
     */
    private val viewModel by viewModels {
        ViewModel(
            this,
            intent.getBooleanExtra(
                "com.ixledex.battery.extra.IS_ROOT",
                true
            ),
            intent.getStringExtra("com.ixledex.battery.extra.HOST"),
            intent.getIntExtra("com.ixledex.battery.extra.PORT", 0)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.starter_activity
    }

    private val handler = Handler()

    /**
     * Kept only so onDestroy can unregister a listener that never fired.
     */
    private var binderListener: Shizuku.OnBinderReceivedListener? = null

    override fun initService() {
        appendLog("正在初始化服务...")

        viewModel.output.observe(this) { resource ->
            resource.data!!.trim().let {
                Log.e("HJ", it.toString())
                // Only output ending with this exit line counts as a successful start (the lines
                // added below end it otherwise, so it is handled once); any other output is
                // checked for an error status.
                if (it.endsWith("info: shizuku_starter exit with 0")) {
                    appendLog("服务启动中,请稍等...")
                    viewModel.addOutputLine("")
                    viewModel.addOutputLine("服务启动中,请稍等...")
                    // A sticky listener is also called if the binder was already received before
                    // it was registered.
                    Shizuku.addBinderReceivedListenerSticky(object :
                        Shizuku.OnBinderReceivedListener {
                        override fun onBinderReceived() {
                            // Clears the pending five-second timeout so a success is not followed
                            // by a failure report.
                            handler.removeCallbacksAndMessages(null)
                            Shizuku.removeBinderReceivedListener(this)
                            appendLog("服务启动成功!!")
                            binding.loadingView.stopSpinning()
                            // Posts the success event two seconds after the binder arrives.
                            handler.postDelayed({
                                MessageEvent.post(MessageEvent.POWER_SERVICE_SUCCESS)
                                o9.c().b()
                            }, 2000)
                        }
                    }.also { binderListener = it })
                    // Report a failure if the binder has not arrived in time
                    handler.postDelayed({
                        viewModel.postError(NotOpenServiceException())
                    }, 5000)
                } else if (resource.status == Status.ERROR) {
                    (resource.error).let {
                        // Unknown error types map to 0, which shows no dialog; for example, the
                        // timeout's NotOpenServiceException gives starter_exit_code.
                        val resId = when (it) {
                            is AdbKeyException -> R.string.requires_wireless_debugging
                            is NotRootedException -> R.string.requires_root
                            is ConnectException -> R.string.tls_connect_failed
                            is SSLProtocolException -> R.string.requires_wireless_pairing
                            is NotOpenServiceException -> R.string.starter_exit_code
                            else -> 0
                        }

                        if (resId != 0) {
                            AlertDialog.Builder(this)
                                .setMessage(resId)
                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                    finish()
                                }
                                .show()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout or delayed success post, which would otherwise run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        binderListener?.let { Shizuku.removeBinderReceivedListener(it) }
        binderListener = null
        binding.loadingView.run { requestStop(); stopSpinning() }
    }

    fun appendLog(str: String) {
        // Each line is prefixed with a newline, so the text begins with an empty line.
        logBuilder.append("\n" + str)
        binding.titleText.text = logBuilder.toString()
    }

    companion object
}
