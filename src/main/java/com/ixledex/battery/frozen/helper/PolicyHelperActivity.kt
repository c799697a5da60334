/*
 * Policy help screen: it only names its layout for the base screen and keeps the base's empty
 * initView and initService.
 */
package com.ixledex.battery.frozen.helper

import com.ixledex.battery.R
import com.ixledex.battery.databinding.ActivityPolicyhelperLayoutBinding
import com.ixledex.battery.frozen.base.BasePowerServiceActivity

/**
 * The power-saving policy help page.
 */
class PolicyHelperActivity : BasePowerServiceActivity<ActivityPolicyhelperLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_policyhelper_layout
    }
}
