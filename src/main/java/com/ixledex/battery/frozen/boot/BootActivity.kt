/*
 * Sets up a boot screen whose left layout is hidden only when the activity is started with a
 * "from" extra of 1; a missing extra defaults to 0 and keeps it visible. initView creates the
 * dialog once, and onClick shows it if it is not already showing or switches to
 * PolicyHelperActivity.
 */
package com.ixledex.battery.frozen.boot

import android.view.View

import com.ixledex.battery.R
import com.ixledex.battery.databinding.ActivityBootLayoutBinding
import com.ixledex.battery.frozen.base.BasePowerServiceActivity
import com.ixledex.battery.frozen.helper.PolicyHelperActivity

import rikka.shizuku.u4

class BootActivity : BasePowerServiceActivity<ActivityBootLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_boot_layout
    }

    private lateinit var dialog: u4

    override fun initView() {
        val fromType = intent.getIntExtra("from", 0)
        binding.leftLayout.visibility = if (fromType == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Created here so that onClick can use it; a click arriving before initView would reach an
        // uninitialized lateinit.
        dialog = u4(mContext)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onClick(view: View) {
        when (view.id) {
            R.id.btnShizuku -> {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            R.id.btnNext -> {
                switch(PolicyHelperActivity::class.java)
            }
            else -> {
            }
        }
    }

}
