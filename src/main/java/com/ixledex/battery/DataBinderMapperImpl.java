/*
 * Maps Android layout resource ids and root-view tags to data binding classes for 67 bound
 * layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a local id from 1 to 67. The switch in
 * getDataBinder uses that local id to check the view's tag and construct the matching binding, and
 * ids it does not know give null. getLayoutId goes the other way, from tag text to layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * Every table is static, filled once when its class initializes and only read afterwards, so the
 * tables and the switch must list the same layouts with the same tags.
 */
package com.ixledex.battery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.databinding.AcitivityPayBindingImpl;
import com.ixledex.battery.databinding.ActivityAdbComputeLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityBatteryDetailLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityBatteryWaveLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityBootLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityCbatteryLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityChargeAnimLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityChargePreLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityChargingAnimMoreLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityChartBindingImpl;
import com.ixledex.battery.databinding.ActivityChartshowLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityClockLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityCustomVideoSettingLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityFloatSettingLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityIslandpermissionLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityIslandsetLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityLoginLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityMainBindingImpl;
import com.ixledex.battery.databinding.ActivityManagerLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityMemberpayLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityMusicSelectLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityMusicSettingLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityOnePercentLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityPolicyLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityPolicyhelperLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityRewardLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivitySpaceLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivitySrceenSettingLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivitySuperCircleLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityTtsSettingLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityUserCenterLayoutBindingImpl;
import com.ixledex.battery.databinding.ActivityWebwiewBindingImpl;
import com.ixledex.battery.databinding.ActivityWelcomeBindingImpl;
import com.ixledex.battery.databinding.AdbDialogBindingImpl;
import com.ixledex.battery.databinding.AdbPairDialogBindingImpl;
import com.ixledex.battery.databinding.AdbStarActivityLayoutBindingImpl;
import com.ixledex.battery.databinding.ChargeChatActivityLayoutBindingImpl;
import com.ixledex.battery.databinding.ChartChatFragmentLayoutBindingImpl;
import com.ixledex.battery.databinding.CustomBatteryUserBindingImpl;
import com.ixledex.battery.databinding.CustomCaptionBindingImpl;
import com.ixledex.battery.databinding.CustomChangeCompleteBindingImpl;
import com.ixledex.battery.databinding.CustomChangeSpeedBindingImpl;
import com.ixledex.battery.databinding.CustomChangeStatueBindingImpl;
import com.ixledex.battery.databinding.CustomDischargeCpuBindingImpl;
import com.ixledex.battery.databinding.CustomExpectTimeBindingImpl;
import com.ixledex.battery.databinding.CustomLossBindingImpl;
import com.ixledex.battery.databinding.FragmentAboutBindingImpl;
import com.ixledex.battery.databinding.FragmentBatteryStatisicsLayoutBindingImpl;
import com.ixledex.battery.databinding.FragmentBatteryUserLayoutBindingImpl;
import com.ixledex.battery.databinding.FragmentChargeUiBindingImpl;
import com.ixledex.battery.databinding.FragmentDischargeBindingImpl;
import com.ixledex.battery.databinding.FragmentFeedbackBindingImpl;
import com.ixledex.battery.databinding.FragmentFiindLayoutBindingImpl;
import com.ixledex.battery.databinding.FragmentHomeLayoutBindingImpl;
import com.ixledex.battery.databinding.FragmentLifeBindingImpl;
import com.ixledex.battery.databinding.FragmentLocalLayoutBindingImpl;
import com.ixledex.battery.databinding.FragmentMoreBindingImpl;
import com.ixledex.battery.databinding.FragmentOnlineLayoutBindingImpl;
import com.ixledex.battery.databinding.FragmentStatisicsLayoutBindingImpl;
import com.ixledex.battery.databinding.ListFragmentLayoutBindingImpl;
import com.ixledex.battery.databinding.PopwindowAppLayoutBindingImpl;
import com.ixledex.battery.databinding.RankChargeDetailFragmentLayoutBindingImpl;
import com.ixledex.battery.databinding.RankFragmentLayoutBindingImpl;
import com.ixledex.battery.databinding.RecyclerviewLayoutBindingImpl;
import com.ixledex.battery.databinding.SettingFragmentLayoutBindingImpl;
import com.ixledex.battery.databinding.ShrikLayoutBindingImpl;
import com.ixledex.battery.databinding.StarterActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper that the binding runtime queries with a
 * layout id or a tag. It holds no instance state: every method reads only the static tables below,
 * so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value of 0 or less as a layout this mapper does not handle. Giving a
   * layout the id 0 would make it unreachable.
   */
  private static final int LAYOUT_ACITIVITYPAY = 1;

  /**
   * Each constant is a switch label only; its numeric value has no meaning beyond being unique,
   * positive and paired with exactly one R.layout entry in the static block.
   */
  private static final int LAYOUT_ACTIVITYADBCOMPUTELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYBATTERYDETAILLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYBATTERYWAVELAYOUT = 4;

  private static final int LAYOUT_ACTIVITYBOOTLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCBATTERYLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCHARGEANIMLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCHARGEPRELAYOUT = 8;

  private static final int LAYOUT_ACTIVITYCHARGINGANIMMORELAYOUT = 9;

  private static final int LAYOUT_ACTIVITYCHART = 10;

  private static final int LAYOUT_ACTIVITYCHARTSHOWLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYCLOCKLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMVIDEOSETTINGLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYFLOATSETTINGLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYISLANDPERMISSIONLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYISLANDSETLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 17;

  /**
   * Example pairing: R.layout.activity_main is stored against 18 in INTERNAL_LAYOUT_ID_LOOKUP, and
   * 18 selects the case that builds ActivityMainBindingImpl. Changing the number here changes both
   * ends together, because both refer to this constant.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMANAGERLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYMEMBERPAYLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYMUSICSELECTLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYMUSICSETTINGLAYOUT = 22;

  private static final int LAYOUT_ACTIVITYONEPERCENTLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYPOLICYLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYPOLICYHELPERLAYOUT = 25;

  private static final int LAYOUT_ACTIVITYREWARDLAYOUT = 26;

  private static final int LAYOUT_ACTIVITYSPACELAYOUT = 27;

  private static final int LAYOUT_ACTIVITYSRCEENSETTINGLAYOUT = 28;

  private static final int LAYOUT_ACTIVITYSUPERCIRCLELAYOUT = 29;

  private static final int LAYOUT_ACTIVITYTTSSETTINGLAYOUT = 30;

  private static final int LAYOUT_ACTIVITYUSERCENTERLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYWEBWIEW = 32;

  private static final int LAYOUT_ACTIVITYWELCOME = 33;

  /**
   * The adb_* layouts start here; like the rest, their ids continue the single sequence, so
   * inserting a layout in the middle would mean renumbering every later constant or appending it
   * at the end instead.
   */
  private static final int LAYOUT_ADBDIALOG = 34;

  private static final int LAYOUT_ADBPAIRDIALOG = 35;

  private static final int LAYOUT_ADBSTARACTIVITYLAYOUT = 36;

  private static final int LAYOUT_CHARGECHATACTIVITYLAYOUT = 37;

  private static final int LAYOUT_CHARTCHATFRAGMENTLAYOUT = 38;

  private static final int LAYOUT_CUSTOMBATTERYUSER = 39;

  private static final int LAYOUT_CUSTOMCAPTION = 40;

  private static final int LAYOUT_CUSTOMCHANGECOMPLETE = 41;

  private static final int LAYOUT_CUSTOMCHANGESPEED = 42;

  private static final int LAYOUT_CUSTOMCHANGESTATUE = 43;

  private static final int LAYOUT_CUSTOMDISCHARGECPU = 44;

  private static final int LAYOUT_CUSTOMEXPECTTIME = 45;

  private static final int LAYOUT_CUSTOMLOSS = 46;

  private static final int LAYOUT_FRAGMENTABOUT = 47;

  private static final int LAYOUT_FRAGMENTBATTERYSTATISICSLAYOUT = 48;

  private static final int LAYOUT_FRAGMENTBATTERYUSERLAYOUT = 49;

  private static final int LAYOUT_FRAGMENTCHARGEUI = 50;

  private static final int LAYOUT_FRAGMENTDISCHARGE = 51;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 52;

  private static final int LAYOUT_FRAGMENTFIINDLAYOUT = 53;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 54;

  private static final int LAYOUT_FRAGMENTLIFE = 55;

  private static final int LAYOUT_FRAGMENTLOCALLAYOUT = 56;

  private static final int LAYOUT_FRAGMENTMORE = 57;

  private static final int LAYOUT_FRAGMENTONLINELAYOUT = 58;

  private static final int LAYOUT_FRAGMENTSTATISICSLAYOUT = 59;

  private static final int LAYOUT_LISTFRAGMENTLAYOUT = 60;

  private static final int LAYOUT_POPWINDOWAPPLAYOUT = 61;

  private static final int LAYOUT_RANKCHARGEDETAILFRAGMENTLAYOUT = 62;

  private static final int LAYOUT_RANKFRAGMENTLAYOUT = 63;

  private static final int LAYOUT_RECYCLERVIEWLAYOUT = 64;

  private static final int LAYOUT_SETTINGFRAGMENTLAYOUT = 65;

  private static final int LAYOUT_SHRIKLAYOUT = 66;

  /**
   * 67 is the highest local id and equals the number of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout needs
   * the next free number plus an entry in both tables and a new switch case.
   */
  private static final int LAYOUT_STARTERACTIVITY = 67;

  /**
   * Key is the R.layout resource id, value is the local id constant. A SparseIntArray keeps int
   * keys unboxed; looking up an id that was never put returns 0, which is the "not mine" signal
   * getDataBinder relies on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Runs once, when the class is first initialized, before any getDataBinder call can read the
    // table. The order of puts has no effect on lookups. Example: R.layout.acitivity_pay is stored
    // with value 1, so getDataBinder for that layout id reaches the LAYOUT_ACITIVITYPAY case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_pay, LAYOUT_ACITIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adb_compute_layout, LAYOUT_ACTIVITYADBCOMPUTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_detail_layout, LAYOUT_ACTIVITYBATTERYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_wave_layout, LAYOUT_ACTIVITYBATTERYWAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boot_layout, LAYOUT_ACTIVITYBOOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cbattery_layout, LAYOUT_ACTIVITYCBATTERYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_anim_layout, LAYOUT_ACTIVITYCHARGEANIMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_pre_layout, LAYOUT_ACTIVITYCHARGEPRELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_anim_more_layout, LAYOUT_ACTIVITYCHARGINGANIMMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chartshow_layout, LAYOUT_ACTIVITYCHARTSHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_layout, LAYOUT_ACTIVITYCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_video_setting_layout, LAYOUT_ACTIVITYCUSTOMVIDEOSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_float_setting_layout, LAYOUT_ACTIVITYFLOATSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_islandpermission_layout, LAYOUT_ACTIVITYISLANDPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_islandset_layout, LAYOUT_ACTIVITYISLANDSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
    // Each put pairs a layout with the constant of the same name; if two puts used the same
    // R.layout key, the later one would overwrite the earlier and one binding class could never be
    // chosen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_layout, LAYOUT_ACTIVITYMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memberpay_layout, LAYOUT_ACTIVITYMEMBERPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_select_layout, LAYOUT_ACTIVITYMUSICSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_setting_layout, LAYOUT_ACTIVITYMUSICSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_percent_layout, LAYOUT_ACTIVITYONEPERCENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy_layout, LAYOUT_ACTIVITYPOLICYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policyhelper_layout, LAYOUT_ACTIVITYPOLICYHELPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_layout, LAYOUT_ACTIVITYREWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_space_layout, LAYOUT_ACTIVITYSPACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_srceen_setting_layout, LAYOUT_ACTIVITYSRCEENSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_circle_layout, LAYOUT_ACTIVITYSUPERCIRCLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tts_setting_layout, LAYOUT_ACTIVITYTTSSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center_layout, LAYOUT_ACTIVITYUSERCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webwiew, LAYOUT_ACTIVITYWEBWIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // From here the layout names no longer start with activity_, but the mapping rule is
    // unchanged: one resource id to one local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adb_dialog, LAYOUT_ADBDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adb_pair_dialog, LAYOUT_ADBPAIRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adb_star_activity_layout, LAYOUT_ADBSTARACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_chat_activity_layout, LAYOUT_CHARGECHATACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_chat_fragment_layout, LAYOUT_CHARTCHATFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_battery_user, LAYOUT_CUSTOMBATTERYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_caption, LAYOUT_CUSTOMCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_change_complete, LAYOUT_CUSTOMCHANGECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_change_speed, LAYOUT_CUSTOMCHANGESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_change_statue, LAYOUT_CUSTOMCHANGESTATUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_discharge_cpu, LAYOUT_CUSTOMDISCHARGECPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_expect_time, LAYOUT_CUSTOMEXPECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_loss, LAYOUT_CUSTOMLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_statisics_layout, LAYOUT_FRAGMENTBATTERYSTATISICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_user_layout, LAYOUT_FRAGMENTBATTERYUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge_ui, LAYOUT_FRAGMENTCHARGEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discharge, LAYOUT_FRAGMENTDISCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fiind_layout, LAYOUT_FRAGMENTFIINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life, LAYOUT_FRAGMENTLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_layout, LAYOUT_FRAGMENTLOCALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_layout, LAYOUT_FRAGMENTONLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statisics_layout, LAYOUT_FRAGMENTSTATISICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_fragment_layout, LAYOUT_LISTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_app_layout, LAYOUT_POPWINDOWAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_charge_detail_fragment_layout, LAYOUT_RANKCHARGEDETAILFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_fragment_layout, LAYOUT_RANKFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_layout, LAYOUT_RECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_layout, LAYOUT_SETTINGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shrik_layout, LAYOUT_SHRIKLAYOUT);
    // Last of the 67 entries; every constant from 1 to 67 now has exactly one layout pointing at
    // it, matching one case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.starter_activity, LAYOUT_STARTERACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout. The layout id picks the case, and the root view's
   * tag must then confirm the same layout before a binding is constructed. Each successful call
   * returns a new binding object, since nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense local id. An id from another module, or from a
    // layout without data binding, is absent and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on to the tag check. Any other id skips straight to the final
    // return null without reading the view's tag, so a view without a tag does not fail in that
    // case.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object; every case below compares it with a String literal, so
      // only a String with exactly the expected text passes.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here for every layout, before the switch,
      // with a RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: compare the tag with "layout/<name>_0", construct that
      // layout's binding class on a match, otherwise throw. No case falls through, because every
      // branch either returns or throws.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.acitivity_pay gives local id 1. A tag of
        // "layout/acitivity_pay_0" returns a new AcitivityPayBindingImpl. A tag of
        // "layout/activity_main_0" or "layout/acitivity_pay_1" throws IllegalArgumentException
        // whose message includes the received tag.
        case  LAYOUT_ACITIVITYPAY: {
          // equals is called on the literal, not on the tag, so the comparison itself cannot throw
          // even for an unusual tag object; a non-String tag simply compares unequal.
          if ("layout/acitivity_pay_0".equals(tag)) {
            return new AcitivityPayBindingImpl(component, view);
          }
          // A mismatch means the view was not inflated from the layout whose id was passed, so the
          // binding constructor is never run on a view tree it does not fit.
          throw new IllegalArgumentException("The tag for acitivity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADBCOMPUTELAYOUT: {
          if ("layout/activity_adb_compute_layout_0".equals(tag)) {
            return new ActivityAdbComputeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adb_compute_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYDETAILLAYOUT: {
          if ("layout/activity_battery_detail_layout_0".equals(tag)) {
            return new ActivityBatteryDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYWAVELAYOUT: {
          if ("layout/activity_battery_wave_layout_0".equals(tag)) {
            return new ActivityBatteryWaveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_wave_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOTLAYOUT: {
          if ("layout/activity_boot_layout_0".equals(tag)) {
            return new ActivityBootLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_boot_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCBATTERYLAYOUT: {
          if ("layout/activity_cbattery_layout_0".equals(tag)) {
            return new ActivityCbatteryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cbattery_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEANIMLAYOUT: {
          if ("layout/activity_charge_anim_layout_0".equals(tag)) {
            return new ActivityChargeAnimLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_anim_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEPRELAYOUT: {
          if ("layout/activity_charge_pre_layout_0".equals(tag)) {
            return new ActivityChargePreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_pre_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGINGANIMMORELAYOUT: {
          if ("layout/activity_charging_anim_more_layout_0".equals(tag)) {
            return new ActivityChargingAnimMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charging_anim_more_layout is invalid. Received: " + tag);
        }
        // activity_chart and activity_chartshow_layout have separate constants, cases and tags;
        // the tag comparison is exact, so "layout/activity_chart_0" never matches the chartshow
        // case even though one name begins the other.
        case  LAYOUT_ACTIVITYCHART: {
          if ("layout/activity_chart_0".equals(tag)) {
            return new ActivityChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTSHOWLAYOUT: {
          if ("layout/activity_chartshow_layout_0".equals(tag)) {
            return new ActivityChartshowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chartshow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKLAYOUT: {
          if ("layout/activity_clock_layout_0".equals(tag)) {
            return new ActivityClockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMVIDEOSETTINGLAYOUT: {
          if ("layout/activity_custom_video_setting_layout_0".equals(tag)) {
            return new ActivityCustomVideoSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_video_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATSETTINGLAYOUT: {
          if ("layout/activity_float_setting_layout_0".equals(tag)) {
            return new ActivityFloatSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_float_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYISLANDPERMISSIONLAYOUT: {
          if ("layout/activity_islandpermission_layout_0".equals(tag)) {
            return new ActivityIslandpermissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_islandpermission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYISLANDSETLAYOUT: {
          if ("layout/activity_islandset_layout_0".equals(tag)) {
            return new ActivityIslandsetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_islandset_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINLAYOUT: {
          if ("layout/activity_login_layout_0".equals(tag)) {
            return new ActivityLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
        }
        // The tag here must stay identical to the key "layout/activity_main_0" in
        // InnerLayoutIdLookup; getLayoutId and this case then agree on the same layout in both
        // directions.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERLAYOUT: {
          if ("layout/activity_manager_layout_0".equals(tag)) {
            return new ActivityManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERPAYLAYOUT: {
          if ("layout/activity_memberpay_layout_0".equals(tag)) {
            return new ActivityMemberpayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memberpay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICSELECTLAYOUT: {
          if ("layout/activity_music_select_layout_0".equals(tag)) {
            return new ActivityMusicSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICSETTINGLAYOUT: {
          if ("layout/activity_music_setting_layout_0".equals(tag)) {
            return new ActivityMusicSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEPERCENTLAYOUT: {
          if ("layout/activity_one_percent_layout_0".equals(tag)) {
            return new ActivityOnePercentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_percent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYLAYOUT: {
          if ("layout/activity_policy_layout_0".equals(tag)) {
            return new ActivityPolicyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYHELPERLAYOUT: {
          if ("layout/activity_policyhelper_layout_0".equals(tag)) {
            return new ActivityPolicyhelperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policyhelper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDLAYOUT: {
          if ("layout/activity_reward_layout_0".equals(tag)) {
            return new ActivityRewardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACELAYOUT: {
          if ("layout/activity_space_layout_0".equals(tag)) {
            return new ActivitySpaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSRCEENSETTINGLAYOUT: {
          if ("layout/activity_srceen_setting_layout_0".equals(tag)) {
            return new ActivitySrceenSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_srceen_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPERCIRCLELAYOUT: {
          if ("layout/activity_super_circle_layout_0".equals(tag)) {
            return new ActivitySuperCircleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_circle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTTSSETTINGLAYOUT: {
          if ("layout/activity_tts_setting_layout_0".equals(tag)) {
            return new ActivityTtsSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tts_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTERLAYOUT: {
          if ("layout/activity_user_center_layout_0".equals(tag)) {
            return new ActivityUserCenterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBWIEW: {
          if ("layout/activity_webwiew_0".equals(tag)) {
            return new ActivityWebwiewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webwiew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The adb_dialog case checks its tag the same way as the activity layouts; nothing in this
        // mapper treats the layouts differently by name prefix.
        case  LAYOUT_ADBDIALOG: {
          if ("layout/adb_dialog_0".equals(tag)) {
            return new AdbDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adb_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADBPAIRDIALOG: {
          if ("layout/adb_pair_dialog_0".equals(tag)) {
            return new AdbPairDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adb_pair_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADBSTARACTIVITYLAYOUT: {
          if ("layout/adb_star_activity_layout_0".equals(tag)) {
            return new AdbStarActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adb_star_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGECHATACTIVITYLAYOUT: {
          if ("layout/charge_chat_activity_layout_0".equals(tag)) {
            return new ChargeChatActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_chat_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTCHATFRAGMENTLAYOUT: {
          if ("layout/chart_chat_fragment_layout_0".equals(tag)) {
            return new ChartChatFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_chat_fragment_layout is invalid. Received: " + tag);
        }
        // custom_* layouts follow the identical tag rule: the expected string is always "layout/"
        // plus the resource name plus "_0".
        case  LAYOUT_CUSTOMBATTERYUSER: {
          if ("layout/custom_battery_user_0".equals(tag)) {
            return new CustomBatteryUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_battery_user is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCAPTION: {
          if ("layout/custom_caption_0".equals(tag)) {
            return new CustomCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHANGECOMPLETE: {
          if ("layout/custom_change_complete_0".equals(tag)) {
            return new CustomChangeCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_change_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHANGESPEED: {
          if ("layout/custom_change_speed_0".equals(tag)) {
            return new CustomChangeSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_change_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHANGESTATUE: {
          if ("layout/custom_change_statue_0".equals(tag)) {
            return new CustomChangeStatueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_change_statue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDISCHARGECPU: {
          if ("layout/custom_discharge_cpu_0".equals(tag)) {
            return new CustomDischargeCpuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_discharge_cpu is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEXPECTTIME: {
          if ("layout/custom_expect_time_0".equals(tag)) {
            return new CustomExpectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_expect_time is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOSS: {
          if ("layout/custom_loss_0".equals(tag)) {
            return new CustomLossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_loss is invalid. Received: " + tag);
        }
        // fragment_* layouts start here; as with the others, the binding is built from the already
        // inflated root view passed in, and this method does no inflating itself.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYSTATISICSLAYOUT: {
          if ("layout/fragment_battery_statisics_layout_0".equals(tag)) {
            return new FragmentBatteryStatisicsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_statisics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYUSERLAYOUT: {
          if ("layout/fragment_battery_user_layout_0".equals(tag)) {
            return new FragmentBatteryUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEUI: {
          if ("layout/fragment_charge_ui_0".equals(tag)) {
            return new FragmentChargeUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCHARGE: {
          if ("layout/fragment_discharge_0".equals(tag)) {
            return new FragmentDischargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // The expected tag repeats the resource name exactly as spelled, "fragment_fiind_layout",
        // and must be kept in step with the key in InnerLayoutIdLookup if the resource is renamed.
        case  LAYOUT_FRAGMENTFIINDLAYOUT: {
          if ("layout/fragment_fiind_layout_0".equals(tag)) {
            return new FragmentFiindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fiind_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELAYOUT: {
          if ("layout/fragment_home_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFE: {
          if ("layout/fragment_life_0".equals(tag)) {
            return new FragmentLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALLAYOUT: {
          if ("layout/fragment_local_layout_0".equals(tag)) {
            return new FragmentLocalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINELAYOUT: {
          if ("layout/fragment_online_layout_0".equals(tag)) {
            return new FragmentOnlineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISICSLAYOUT: {
          if ("layout/fragment_statisics_layout_0".equals(tag)) {
            return new FragmentStatisicsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statisics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFRAGMENTLAYOUT: {
          if ("layout/list_fragment_layout_0".equals(tag)) {
            return new ListFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWINDOWAPPLAYOUT: {
          if ("layout/popwindow_app_layout_0".equals(tag)) {
            return new PopwindowAppLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_app_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKCHARGEDETAILFRAGMENTLAYOUT: {
          if ("layout/rank_charge_detail_fragment_layout_0".equals(tag)) {
            return new RankChargeDetailFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_charge_detail_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKFRAGMENTLAYOUT: {
          if ("layout/rank_fragment_layout_0".equals(tag)) {
            return new RankFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWLAYOUT: {
          if ("layout/recyclerview_layout_0".equals(tag)) {
            return new RecyclerviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTLAYOUT: {
          if ("layout/setting_fragment_layout_0".equals(tag)) {
            return new SettingFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHRIKLAYOUT: {
          if ("layout/shrik_layout_0".equals(tag)) {
            return new ShrikLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shrik_layout is invalid. Received: " + tag);
        }
        // Final case, local id 67. A local id that passed the > 0 check but had no case would
        // leave the switch and return null; with the tables as filled, each stored id has a case.
        case  LAYOUT_STARTERACTIVITY: {
          if ("layout/starter_activity_0".equals(tag)) {
            return new StarterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for starter_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for a layout given as several root views; the tag of the first view stands for the
   * whole layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local-id table as the single-view overload, so the 0 result for unknown
    // layouts means the same here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; the tags of any further views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so no layout here is matched in the array form; after a
      // successful tag check the method always reaches return null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout resource id, using the same tag texts that
   * getDataBinder checks. Example: "layout/activity_main_0" returns R.layout.activity_main; null
   * returns 0 without touching any table.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap.get(null) is legal and would simply miss, but
    // returning early skips loading InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that holder class's static initializer,
    // so the 67-entry map is only built once something asks for a tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 here; unboxing null directly would throw
    // NullPointerException, so the conditional guards it. 0 is never a real resource id in this
    // mapping.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a variable id from 0 to 7, for example 3 gives "fragment". An id outside
   * that range is absent from the SparseArray, whose get returns null, so null is passed straight
   * back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: exactly one, the library's baseAdapters mapper. A
   * new list and a new mapper instance are created on each call, and the caller may modify the
   * returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table; Java initializes it only on its first use, which
   * happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keyed by int avoids boxing; capacity 8 matches the eight ids 0 to 7 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is named "_all"; the remaining ids 1 to 7 follow in sorted order of their names, so
      // an added variable would shift into this sequence rather than being appended blindly.
      sKeys.put(0, "_all");
      sKeys.put(1, "SPUtils");
      sKeys.put(2, "activity");
      sKeys.put(3, "fragment");
      sKeys.put(4, "key");
      sKeys.put(5, "layout");
      sKeys.put(6, "unlock");
      // Last entry, id 7; ids above 7 are unknown to this table.
      sKeys.put(7, "user");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialized lazily by the JVM on first
   * access like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Key is the full tag text "layout/<name>_0", value the R.layout id. Its 67 keys must equal
     * the 67 tags checked in getDataBinder, or the two directions of lookup would disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Example round trip: "layout/acitivity_pay_0" gives R.layout.acitivity_pay,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case 1 expects this same tag, so the
      // chain returns AcitivityPayBindingImpl.
      sKeys.put("layout/acitivity_pay_0", R.layout.acitivity_pay);
      sKeys.put("layout/activity_adb_compute_layout_0", R.layout.activity_adb_compute_layout);
      sKeys.put("layout/activity_battery_detail_layout_0", R.layout.activity_battery_detail_layout);
      sKeys.put("layout/activity_battery_wave_layout_0", R.layout.activity_battery_wave_layout);
      sKeys.put("layout/activity_boot_layout_0", R.layout.activity_boot_layout);
      sKeys.put("layout/activity_cbattery_layout_0", R.layout.activity_cbattery_layout);
      sKeys.put("layout/activity_charge_anim_layout_0", R.layout.activity_charge_anim_layout);
      sKeys.put("layout/activity_charge_pre_layout_0", R.layout.activity_charge_pre_layout);
      sKeys.put("layout/activity_charging_anim_more_layout_0", R.layout.activity_charging_anim_more_layout);
      sKeys.put("layout/activity_chart_0", R.layout.activity_chart);
      sKeys.put("layout/activity_chartshow_layout_0", R.layout.activity_chartshow_layout);
      sKeys.put("layout/activity_clock_layout_0", R.layout.activity_clock_layout);
      sKeys.put("layout/activity_custom_video_setting_layout_0", R.layout.activity_custom_video_setting_layout);
      sKeys.put("layout/activity_float_setting_layout_0", R.layout.activity_float_setting_layout);
      sKeys.put("layout/activity_islandpermission_layout_0", R.layout.activity_islandpermission_layout);
      sKeys.put("layout/activity_islandset_layout_0", R.layout.activity_islandset_layout);
      sKeys.put("layout/activity_login_layout_0", R.layout.activity_login_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manager_layout_0", R.layout.activity_manager_layout);
      sKeys.put("layout/activity_memberpay_layout_0", R.layout.activity_memberpay_layout);
      sKeys.put("layout/activity_music_select_layout_0", R.layout.activity_music_select_layout);
      sKeys.put("layout/activity_music_setting_layout_0", R.layout.activity_music_setting_layout);
      sKeys.put("layout/activity_one_percent_layout_0", R.layout.activity_one_percent_layout);
      sKeys.put("layout/activity_policy_layout_0", R.layout.activity_policy_layout);
      sKeys.put("layout/activity_policyhelper_layout_0", R.layout.activity_policyhelper_layout);
      sKeys.put("layout/activity_reward_layout_0", R.layout.activity_reward_layout);
      sKeys.put("layout/activity_space_layout_0", R.layout.activity_space_layout);
      sKeys.put("layout/activity_srceen_setting_layout_0", R.layout.activity_srceen_setting_layout);
      sKeys.put("layout/activity_super_circle_layout_0", R.layout.activity_super_circle_layout);
      sKeys.put("layout/activity_tts_setting_layout_0", R.layout.activity_tts_setting_layout);
      sKeys.put("layout/activity_user_center_layout_0", R.layout.activity_user_center_layout);
      sKeys.put("layout/activity_webwiew_0", R.layout.activity_webwiew);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // Keys are compared by String.equals through the HashMap, so the tag must match character
      // for character, including the "layout/" prefix and the "_0" suffix.
      sKeys.put("layout/adb_dialog_0", R.layout.adb_dialog);
      sKeys.put("layout/adb_pair_dialog_0", R.layout.adb_pair_dialog);
      sKeys.put("layout/adb_star_activity_layout_0", R.layout.adb_star_activity_layout);
      sKeys.put("layout/charge_chat_activity_layout_0", R.layout.charge_chat_activity_layout);
      sKeys.put("layout/chart_chat_fragment_layout_0", R.layout.chart_chat_fragment_layout);
      sKeys.put("layout/custom_battery_user_0", R.layout.custom_battery_user);
      sKeys.put("layout/custom_caption_0", R.layout.custom_caption);
      sKeys.put("layout/custom_change_complete_0", R.layout.custom_change_complete);
      sKeys.put("layout/custom_change_speed_0", R.layout.custom_change_speed);
      sKeys.put("layout/custom_change_statue_0", R.layout.custom_change_statue);
      sKeys.put("layout/custom_discharge_cpu_0", R.layout.custom_discharge_cpu);
      sKeys.put("layout/custom_expect_time_0", R.layout.custom_expect_time);
      sKeys.put("layout/custom_loss_0", R.layout.custom_loss);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_battery_statisics_layout_0", R.layout.fragment_battery_statisics_layout);
      sKeys.put("layout/fragment_battery_user_layout_0", R.layout.fragment_battery_user_layout);
      sKeys.put("layout/fragment_charge_ui_0", R.layout.fragment_charge_ui);
      sKeys.put("layout/fragment_discharge_0", R.layout.fragment_discharge);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_fiind_layout_0", R.layout.fragment_fiind_layout);
      sKeys.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_life_0", R.layout.fragment_life);
      sKeys.put("layout/fragment_local_layout_0", R.layout.fragment_local_layout);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_online_layout_0", R.layout.fragment_online_layout);
      sKeys.put("layout/fragment_statisics_layout_0", R.layout.fragment_statisics_layout);
      sKeys.put("layout/list_fragment_layout_0", R.layout.list_fragment_layout);
      sKeys.put("layout/popwindow_app_layout_0", R.layout.popwindow_app_layout);
      sKeys.put("layout/rank_charge_detail_fragment_layout_0", R.layout.rank_charge_detail_fragment_layout);
      sKeys.put("layout/rank_fragment_layout_0", R.layout.rank_fragment_layout);
      sKeys.put("layout/recyclerview_layout_0", R.layout.recyclerview_layout);
      sKeys.put("layout/setting_fragment_layout_0", R.layout.setting_fragment_layout);
      sKeys.put("layout/shrik_layout_0", R.layout.shrik_layout);
      // Final entry; the map now holds one key for each layout constant from 1 to 67 and is only
      // read after this block completes.
      sKeys.put("layout/starter_activity_0", R.layout.starter_activity);
    }
  }
}
