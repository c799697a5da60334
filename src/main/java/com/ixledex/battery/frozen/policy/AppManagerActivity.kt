/*
 * Shows three tabbed app lists (user, system and the smart power-saving list) and lets the toolbar
 * switch into a batch-select mode whose actions apply to the current page's type. It watches the
 * service status from homeModel. Depending on that status it opens a starter or boot screen, shows
 * a blocking dialog, or marks loading as started and asks policyViewModel to refresh. loadStarted,
 * bootPending and selectMode are shared by the status observer, the event handler, the Shizuku
 * binder listeners and onResume. Listeners registered in observeServiceState are removed in
 * onDestroy.
 */
package com.ixledex.battery.frozen.policy

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixledex.battery.App
import com.ixledex.battery.R
import com.ixledex.battery.bean.MessageEvent
import com.ixledex.battery.databinding.ActivityManagerLayoutBinding
import com.ixledex.battery.frozen.boot.BootActivity
import com.ixledex.battery.frozen.helper.PolicyHelperActivity
import com.ixledex.battery.frozen.home.PairModel
import com.ixledex.battery.frozen.lib.management.AppsViewModel
import com.ixledex.battery.frozen.lib.management.createAppsViewModel
import com.ixledex.battery.frozen.service.PolicyService
import com.ixledex.battery.frozen.starter.StarterActivity
import com.ixledex.battery.mvp.base.BaseFragmentViewPager
import com.ixledex.battery.mvvm.base.BaseActivity
import com.ixledex.battery.mvvm.pay.MemberPayActivity
import com.ixledex.battery.utils.StatusTitleUtil
import com.ixledex.battery.utils.anno.UserEvent
import java.net.InetAddress
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rikka.lifecycle.Resource
import rikka.lifecycle.Status
import rikka.lifecycle.viewModels
import rikka.shizuku.AdbServiceState
import rikka.shizuku.DialogHelper
import rikka.shizuku.PrefsHelper
import rikka.shizuku.Shizuku
import rikka.shizuku.ThemeHelper
import rikka.shizuku.LoginManager

/**
 * initView must assign policyViewModel before initViewPager runs, because initViewPager observes
 * policyViewModel's LiveData; the lateinit property would throw if read earlier.
 */
@UserEvent
class AppManagerActivity : BaseActivity<ActivityManagerLayoutBinding>() {

    /**
     * Supplies a status LiveData of Resource<AdbServiceState>, read both by the observer and
     * directly in onServiceStateChanged.
     */
    private val homeModel by viewModels<PairModel> { PairModel() }
    /**
     * load() is called once at startup and again every time a Shizuku binder is received.
     */
    private val appsViewModel: AppsViewModel by createAppsViewModel()
    private lateinit var policyViewModel: PolicyViewModel

    /**
     * Built lazily on the first call to showServiceNotStartedDialog and reused afterwards, so at
     * most one instance exists.
     */
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Set only when the user picks the dialog's positive button; onResume then closes this screen
     * if loading still hasn't started.
     */
    private var bootPending: Boolean = false
    /**
     * Becomes true once a refresh has been requested, either from a running service state or from
     * the success event; it stops onServiceStateChanged and the binder listener from starting the
     * service flow again.
     */
    private var loadStarted: Boolean = false
    /**
     * Read by the page-change listener, so the batch menu item is only relabelled while select
     * mode is active.
     */
    private var selectMode: Boolean = false

    /**
     * titles and fragments are parallel lists: index i's title labels fragment i, and that index
     * order is what getType and the page-2 checks rely on.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()


    override fun getLayoutId(): Int {
        return R.layout.activity_manager_layout
    }

    override fun initView() {
        StatusTitleUtil.applyStatusBar(this)

        // 初始化toolbar
        initToolbar()

        // 初始化viewModel
        policyViewModel = getViewModel(PolicyViewModel::class.java)

        // 初始化viewPager
        initViewPager()

        // 观察服务状态
        observeServiceState()

    }

    private fun initToolbar() {

        // 设置toolbar
        binding!!.toolbar.setNavigationOnClickListener { v -> finish() }
        // Picks a dark or light overflow popup theme to match the current night mode.
        if (ThemeHelper.isNightMode()) {
            binding!!.toolbar.popupTheme = R.style.ThemeOverlay_AppCompat_Dark
        } else {
            binding!!.toolbar.popupTheme = R.style.ThemeOverlay_AppCompat_Light
        }
        binding!!.toolbar.inflateMenu(R.menu.appmanager_menu)
        binding!!.toolbar.setOnMenuItemClickListener { item ->
            val itemId: Int = item.itemId
            // Tapping R.id.home leaves select mode instead of finishing the screen.
            if (itemId == R.id.home) {
                exitSelectMode()
            } else if (itemId == R.id.action_policy_help) {
                startActivity(Intent(context, PolicyHelperActivity::class.java))
            } else if (itemId == R.id.action_policy_setting) {
                val intent = Intent(context, PolicyActivity::class.java)
                intent.putExtra("isAppCustom", false)
                startActivity(intent)
            } else if (itemId == R.id.action_select_mode) {
                // 不能滑动页面
                binding!!.viewPager.setNoScroll(true)
                // 进入选择模式
                selectMode = true
                // 禁用tab
                setTabsEnabled(false)
                // 切换到选择模式的菜单
                binding!!.toolbar.menu.clear()
                // The menu is cleared immediately but the batch menu is only inflated 500 ms
                // later, so the toolbar is empty in between. When the inflate runs, page 2 (the
                // power-saving list) gets the remove icon and title, and pages 0 and 1 get the add
                // variant.
                Handler().postDelayed({
                    binding!!.toolbar.inflateMenu(R.menu.appmanager_batch_action_menu)
                    val freeze: MenuItem =
                        binding!!.toolbar.menu.findItem(R.id.action_select_standby)
                    if (binding!!.viewPager.currentItem == 2) {
                        freeze.setIcon(R.drawable.remove_from_standby_battery_m3_24px)
                        freeze.title = "移除智能省电"
                    } else {
                        freeze.setIcon(R.drawable.fc_ic_add_min)
                        freeze.title = "加入智能省电"
                    }
                }, 500)
                // Runs at tap time, not after the delay, using the type of the page shown when
                // select mode was entered.
                policyViewModel.selectAll(getType())
            } else if (itemId == R.id.action_select_freeze) {
                // 批量冻结
                executeIfVip {
                    // 调用ViewModel方法进行批量冻结
                    policyViewModel!!.freezeChecked(getType())
                    // 退出选择模式
                    exitSelectMode()
                }

            } else if (itemId == R.id.action_select_unfreeze) {
                // 批量解冻
                policyViewModel!!.unfreezeChecked(getType())
                // 退出选择模式
                exitSelectMode()
            } else if (itemId == R.id.action_select_standby) {
                // 批量加入待机模式
                executeIfVip {
                    // Inside executeIfVip, so for non-members this block never runs and select
                    // mode stays active.
                    policyViewModel!!.standbyChecked(getType())
                    // The toast is posted right after the call returns, independent of what
                    // standbyChecked did.
                    App.showToastAsync("操作成功")
                    exitSelectMode()
                }

            } else if (itemId == R.id.action_select_unstandby) {
                // 批量移除待机模式
                executeIfVip {
                    policyViewModel!!.unstandbyChecked(getType())
                    App.showToastAsync("操作成功")
                    // 退出选择模式
                    exitSelectMode()
                }

            } else if (itemId == R.id.action_select_move) {
                // 批量移动
                executeIfVip {
                    policyViewModel!!.moveChecked(getType())
                    App.showToastAsync("操作成功")
                    // 退出选择模式
                    exitSelectMode()
                }

            } else if (itemId == R.id.action_clear_all) {
                // 清除全部
                policyViewModel!!.clearChecks(getType())
                // Same pattern as the batch actions, but clearChecks is not wrapped in
                // executeIfVip.
                App.showToastAsync("操作成功")
                // 退出选择模式
                exitSelectMode()
            } else if (itemId == R.id.action_select_all) {
                // 全选
                policyViewModel!!.setChecked(getType(), true, true)
            } else if (itemId == R.id.action_unselect_all) {
                // 取消全选
                policyViewModel!!.setChecked(getType(), false, true)
            }
            // Returns true for every item id, so each click counts as handled even when no branch
            // matched.
            true
        }
    }

    /**
     * Fills the two lists in a fixed order (user, system, power-saving list), then builds the
     * adapter from them.
     */
    private fun initViewPager() {
        titles.add("用户")
        titles.add("系统")
        titles.add("智能省电清单")
        fragments.add(UserAppListFragment.newInstance())
        fragments.add(SystemAppListFragment.newInstance())
        fragments.add(PolicyAppListFragment.newInstance())
        val adapter = BaseFragmentViewPager(
            supportFragmentManager,
            fragments,
            titles
        )
        binding!!.viewPager.adapter = adapter
        // The tabs take their labels from the adapter's titles, so tab i matches page i.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Repeats the relabelling done in the delayed inflate so the item follows the page:
            // position 2 shows remove, any other position shows add.
            override fun onPageSelected(position: Int) {
                if (selectMode) {
                    val item: MenuItem =
                        binding!!.toolbar.getMenu().findItem(R.id.action_select_standby)
                    if (position == 2) {
                        item.setIcon(R.drawable.remove_from_standby_battery_m3_24px)
                        item.title = "移除智能省电"
                    } else {
                        item.setIcon(R.drawable.fc_ic_add_min)
                        item.title = "加入智能省电"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 应用列表变化时启动省电服务
        policyViewModel.getAllAppsLiveData().observe(this) { allApps ->
            // 启动服务应用
            startPolicyService()
        }
    }

    private fun observeServiceState() {
        // Every status emission goes through this observer, including those triggered by reload()
        // and by the binder listeners.
        val status = homeModel!!.status
        status.observe(this) { ex ->
            if (ex!!.status == Status.SUCCESS) {
                // A successful status is not used directly here; onServiceStateChanged re-reads
                // the LiveData's current value.
                onServiceStateChanged()
            } else {
                // The error message may be null; a null message skips the permission branch and
                // shows a fallback text.
                val err: String? = ex.error.message
                // A message containing either "checkPermission" or "Permission Denial" counts as
                // missing authorization. That case hides the retry text view and shows the service
                // dialog.
                if (err != null &&
                    err.contains("checkPermission") ||
                    err != null &&
                    err.contains("Permission Denial")
                ) {
                    //如果出现错误，弹出授权框
                    binding!!.titleText.setText("未授予权限...")
                    binding!!.superTextView.setVisibility(View.GONE)
                    showServiceNotStartedDialog()
                } else {
                    // For any other error, the message (or the fallback) is shown, and
                    // superTextView becomes visible as the way to reach BootActivity. The progress
                    // bar is hidden.
                    binding!!.titleText.setText(if (err != null) err else "未知异常")
                    binding!!.superTextView.setVisibility(View.VISIBLE)
                    binding!!.progressBar.setVisibility(View.GONE)
                }
            }
        }
        // The app list and service state are loaded before listeners register; the sticky binder
        // listener, posted to the main thread, fires if a binder already exists and loads again.
        appsViewModel.load()
        // Registered after load(), so a binder that already exists makes the listener fire and
        // call load() a second time.
        Shizuku.addBinderReceivedListenerSticky(binderReceivedListener)
        // A dead binder only triggers a status reload; the observer then decides what to show.
        Shizuku.addBinderDeadListener(binderDeadListener)

        // 去启动服务
        binding!!.superTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openActivity(BootActivity::class.java)
            }
        })
        // Requests the first status emission, which drives the observer above.
        homeModel.reload()
    }

    /**
     * Handles a successful status once. needsTcp opens StarterActivity with a non-root flag, the
     * loopback host name and port 5555. running stores the mode and starts loading. hasSu opens
     * StarterActivity as root. Otherwise the dialog is shown. After loadStarted is set, a later
     * success only hides superTextView.
     */
    private fun onServiceStateChanged() {
        binding!!.superTextView.setVisibility(View.GONE)
        if (loadStarted) {
            return
        }
        // A null resource or null data falls through every branch, so nothing happens.
        val prd: Resource<AdbServiceState>? = homeModel.status.getValue()
        if (prd != null) {
            val state: AdbServiceState? = prd.data
            if (state != null) {
                if (state.needsTcp()) {
                    val host: String = InetAddress.getLoopbackAddress().getHostName()
                    val intent: Intent = Intent(context, StarterActivity::class.java)
                    intent.putExtra("com.ixledex.battery.extra.IS_ROOT", false)
                    intent.putExtra("com.ixledex.battery.extra.HOST", host)
                    intent.putExtra("com.ixledex.battery.extra.PORT", 5555)
                    startActivity(intent)
                } else if (state.running()) {
                    //如果已经启动了，把是什么模式存下
                    if (state.mode() == 0) {
                        // mode() 0 is stored as "root"; every other value is stored as "adb".
                        PrefsHelper.getInstance().putString("adb_service_mode", "root")
                    } else {
                        PrefsHelper.getInstance().putString("adb_service_mode", "adb")
                    }
                    // Set before refresh so later status emissions return early instead of
                    // refreshing again.
                    loadStarted = true
                    policyViewModel!!.refresh()
                    binding!!.titleText.setText("应用加载中..")
                } else if (homeModel.hasSu()) {
                    val intent = Intent(context, StarterActivity::class.java)
                    intent.putExtra("com.ixledex.battery.extra.IS_ROOT", true)
                    startActivity(intent)
                } else {
                    showServiceNotStartedDialog()
                }
            }
        }
    }

    /**
     * The positive button sets bootPending before opening BootActivity, so coming back without
     * loading finishes this screen in onResume. The negative button closes the screen, and the
     * dialog can't be cancelled any other way.
     */
    private fun showServiceNotStartedDialog() {
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(this)
                .setMessage("省电服务未开启,请前往开启")
                .setCancelable(false)
                .setPositiveButton("去开启", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        bootPending = true
                        dialog!!.dismiss()
                        openActivity(BootActivity::class.java)
                    }
                })
                .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog!!.dismiss()
                        finish()
                    }
                })
                .show()
        } else if (!alertDialog!!.isShowing) {
            // Only re-shows the existing dialog if it was dismissed; no second dialog is built.
            alertDialog!!.show()
        }
        // The title is updated on every call, whether the dialog was just built or only re-shown.
        binding!!.titleText.setText("服务未启动")
    }

    // 收到类型为24的事件时开始加载应用
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(messageEvent: MessageEvent) {
        // A second path into loading, separate from the status observer. It sets loadStarted and
        // refreshes without checking whether loading had already started.
        if (messageEvent.getType() == MessageEvent.POWER_SERVICE_SUCCESS) {
            loadStarted = true
            policyViewModel!!.refresh()
            binding!!.titleText.setText("应用加载中..")
        }
    }

    /**
     * Called on each emission of the all-apps LiveData. Every time, it swaps the bottom layout for
     * the top one and requests the foreground PolicyService. When charging, it schedules the
     * standby notice 3000 ms later.
     */
    private fun startPolicyService() {
        binding!!.bottomLayout.setVisibility(View.GONE)
        binding!!.topLayout.setVisibility(View.VISIBLE)
        androidx.core.content.ContextCompat.startForegroundService(context, Intent(context, PolicyService::class.java))
        if (policyViewModel!!.isCharging()) {
            // 显示充电状态下设置待机模式的提示
            Handler().postDelayed({
                showStandbyNotice()
            }, 3000)
        }
    }

    /**
     * 获取当前Viewpager对应的应用类型
     * @return 应用类型
     */
    private fun getType(): Int {
        // Any index other than 0 or 1 maps to TYPE_FROZEN.
        val currentItem = binding!!.viewPager!!.currentItem
        // For example, the power-saving list tab at index 2 falls to the else branch and yields
        // TYPE_FROZEN.
        return when (currentItem) {
            0 -> {
                PolicyViewModel.TYPE_USER // 用户应用
            }

            1 -> {
                PolicyViewModel.TYPE_SYSTEM // 系统应用
            }

            else -> PolicyViewModel.TYPE_FROZEN // 智能省电清单
        }
    }

    /**
     * Restores paging, clears the checks for the current page's type, swaps back to the normal
     * menu and re-enables the tabs.
     */
    private fun exitSelectMode() {
        binding!!.viewPager.setNoScroll(false)
        selectMode = false
        policyViewModel!!.setChecked(getType(), false, false) // 清除选中
        binding!!.toolbar.menu.clear()
        binding!!.toolbar.inflateMenu(R.menu.appmanager_menu) // 恢复普通菜单
        setTabsEnabled(true) // 恢复Tab
    }

    // 会员直接执行,否则提示开通会员
    private fun executeIfVip(r: () -> Unit) {
        // Members run the action at once; non-members get a confirm dialog instead and the action
        // is dropped.
        if (LoginManager.isVip()) {
            r()
        } else {
            // Only the positive button has a handler, which opens MemberPayActivity; the lambda r
            // is not kept, so paying does not run the action afterwards.
            DialogHelper.showConfirmDialog(
                this,
                "该功能为会员专享功能,是否前往开通会员?",
                { dialog, which ->
                    // 跳转到会员开通页面
                    MemberPayActivity.start(this)
                },
                null
            )
        }
    }

    // ==================== 其他辅助方法 ====================

    private fun showStandbyNotice() {
        // The notice is posted 3 seconds after being scheduled, so the activity may be closing by
        // then; in that case no dialog is shown.
        if (!isFinishing()) {
            DialogHelper.showNoticeDialog(
                context,
                "充电状态下App将不被允许加入StandBy模式,请知悉",
                { dialog, which -> dialog?.dismiss() }
            )
        }
    }

    /**
     * Toggles the tab layout, its direct children and their direct children: two levels, with no
     * deeper recursion.
     */
    private fun setTabsEnabled(enabled: Boolean) {
        // 启用或禁用 MainTabLayout
        binding!!.tabLayout.setEnabled(enabled)
        // selected is set to the same value as enabled, so re-enabling also marks these views as
        // selected.
        binding!!.tabLayout.setSelected(enabled)
        binding!!.tabLayout.setClickable(enabled)

        // 遍历子视图及其直接子视图,一并禁用或启用
        var i = 0
        val childCount = binding!!.tabLayout.childCount
        while (i < childCount) {
            val child: View? = binding!!.tabLayout.getChildAt(i)
            if (child != null) {
                // 启用或禁用子视图
                child.setEnabled(enabled)
                child.setSelected(enabled)
                child.setClickable(enabled)

                // 如果是 ViewGroup,设置其直接子视图
                if (child is ViewGroup) {
                    setChildrenEnabled(child, enabled)
                }
            }
            i++
        }
    }

    // 辅助方法:启用或禁用 ViewGroup 的直接子视图
    private fun setChildrenEnabled(viewGroup: ViewGroup?, enabled: Boolean) {
        var i = 0
        val childCount = viewGroup!!.childCount

        while (i < childCount) {
            val child: View? = viewGroup.getChildAt(i)
            if (child != null) {
                // 启用或禁用子视图
                child.setEnabled(enabled)
                child.setSelected(enabled)
                child.setClickable(enabled)
            }
            i++
        }
    }

    /**
     * Removes the same listener instances registered in observeServiceState, which works because
     * both listeners are fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        Shizuku.removeBinderReceivedListener(binderReceivedListener)
        Shizuku.removeBinderDeadListener(binderDeadListener)
    }

    /**
     * Covers the case where the user left for BootActivity from the dialog and came back before
     * any loading started.
     */
    override fun onResume() {
        super.onResume()
        if (bootPending && !loadStarted) {
            finish()
        }
    }

    // ==================== Lambda回调 ====================
    private val binderReceivedListener = Shizuku.OnBinderReceivedListener {
        if (!loadStarted) {
            homeModel.reload()
        }
        appsViewModel.load()
    }

    /**
     * Reloading makes the status observer run again; with loadStarted already true, a success only
     * hides the retry text, while an error still updates the title or shows the dialog.
     */
    private val binderDeadListener = Shizuku.OnBinderDeadListener {
        homeModel.reload()
    }

}
