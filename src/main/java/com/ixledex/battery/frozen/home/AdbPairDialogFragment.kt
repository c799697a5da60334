/*
 * Shows an ADB pairing dialog, for Android R and later, that reads a port number and launches
 * StarterActivity with it. onCreateDialog builds an AlertDialog with null button listeners. Once
 * the dialog is shown, the neutral and positive buttons get their own listeners, so those clicks
 * no longer dismiss it automatically. A positive click checks the port; a valid one starts
 * StarterActivity with the loopback host and then dismisses the dialog.
 */
package com.ixledex.battery.frozen.home

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ixledex.battery.R
import com.ixledex.battery.databinding.AdbPairDialogBinding
import com.ixledex.battery.frozen.starter.StarterActivity

import java.net.InetAddress

@RequiresApi(Build.VERSION_CODES.R)
class AdbPairDialogFragment : DialogFragment() {

    fun showPairDialog(fragmentManager: FragmentManager) {
        // Showing after state is saved would make the fragment transaction throw, so the request
        // is dropped silently.
        if (fragmentManager.isStateSaved) {
            return
        }

        show(fragmentManager, AdbPairDialogFragment::class.java.simpleName)
    }

    private lateinit var binding: AdbPairDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        binding = AdbPairDialogBinding.inflateWithDefaultComponent(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.adb_pair)
            .setView(binding.root)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.help, null)
            .create()

        dialog.setCanceledOnTouchOutside(false)
        // Buttons exist only after the dialog is shown, so their listeners are attached from the
        // show listener and not from the builder.
        dialog.setOnShowListener { onDialogShow(this, dialog) }

        return dialog
    }

    override fun getDialog() = super.getDialog() as AlertDialog?

    private fun onDialogShow(fragment: AdbPairDialogFragment, dialog: AlertDialog) {
        fragment.setButtonListeners(dialog)
    }

    private fun setButtonListeners(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { openDevelopmentSettings(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onPairClick(this, it) }
    }

    private fun openDevelopmentSettings(view: View) {
        val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
        // Opens developer settings as a new task and clears any existing one; if no activity
        // handles the action, the catch leaves the dialog as it is.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun onPairClick(fragment: AdbPairDialogFragment, view: View) {
        val context = view.context

        // Stays -1 (invalid) when the field is empty or not a number
        var port = -1
        try {
            port = fragment.binding.port.editText!!.text.toString().toInt()
        } catch (e: Exception) {
        }
        // For example, "5555" parses and starts the starter, while "0", "70000" or text that is
        // not a number falls through to the error.
        if (port in 1..65535) {
            fragment.startStarter(port)
            return
        }
        // An invalid port keeps the dialog open and marks the port field with an error message.
        fragment.binding.port.visibility = View.VISIBLE
        fragment.binding.port.error = context.getString(R.string.dialog_adb_invalid_port)
    }

    private fun startStarter(port: Int) {
        // StarterActivity receives this loopback host name together with the port and a false root
        // flag.
        val host = InetAddress.getLoopbackAddress().hostName

        val intent = Intent(context, StarterActivity::class.java)
            .putExtra("com.ixledex.battery.extra.IS_ROOT", false)
            .putExtra("com.ixledex.battery.extra.HOST", host)
            .putExtra("com.ixledex.battery.extra.PORT", port)
        requireContext().startActivity(intent)
        // Allowing state loss means the dismiss does not throw if state was saved once the new
        // activity came up.
        dismissAllowingStateLoss()
    }

}
