/*
 * Shows a dialog with a single message taken from error_not_enable_via_adb and an OK button with
 * no listener, which only closes it. showDialog does nothing once the fragment manager has saved
 * its state, so no exception is thrown from showing too late.
 */
package com.ixledex.battery.frozen.home

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ixledex.battery.R

class WadbNotEnabledDialogFragment : DialogFragment() {

    fun showDialog(fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved) {
            return
        }

        show(fragmentManager, WadbNotEnabledDialogFragment::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        return AlertDialog.Builder(context)
            .setMessage(R.string.error_not_enable_via_adb)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

}
