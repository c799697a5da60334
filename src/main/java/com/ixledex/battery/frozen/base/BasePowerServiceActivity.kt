package com.ixledex.battery.frozen.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.ixledex.battery.mvvm.base.BaseActivity

/**
 * Base of the service start screens: binds the layout, runs initView, then initService.
 */
abstract class BasePowerServiceActivity<B : ViewDataBinding> : BaseActivity<B>() {

    val mContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // initService runs only after super.onCreate, so the base class's binding and initView
        // come first.
        super.onCreate(savedInstanceState)
        initService()
    }

    override fun initView() {
    }

    open fun initService() {
    }

    /** Opens the screen of the given activity class. */
    fun switch(activityClass: Class<*>) {
        // The new activity starts on top of this one, which stays open.
        startActivity(Intent(this, activityClass))
    }
}
